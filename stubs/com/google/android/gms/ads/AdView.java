// Stand-in for the ad service's banner view: the real ad SDK is not served here. A plain empty view
// that layouts can hold; it contacts nothing and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty, unlike the real AdView, which fetches a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
