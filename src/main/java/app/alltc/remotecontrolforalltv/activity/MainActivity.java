/*
 * Shows the app's home menu. It loads a banner ad and an interstitial ad, restores the favourites
 * list shared with MyDeviceActivity, and wires six views to listeners that go back, share, or open
 * other screens. While the app runs, the favourites live in the static MyDeviceActivity.favList.
 * They are persisted as a string set under "DATE_LIST" in the private "App_settings" preferences.
 * onCreate reads that set into the list, and onBackPressed and onActivityResult write the list
 * back. This way, edits made in child screens reach storage.
 */
package app.alltc.remotecontrolforalltv.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.alltc.remotecontrolforalltv.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashSet;
import java.util.Set;

public class MainActivity extends AppCompatActivity {
    ImageView ivBack;
    TextView tvTVR, tvMy, tvTVB, tvShare, tvInfo;
    /**
     * Opened in onCreate and used later by onBackPressed and onActivityResult, so both of those
     * rely on onCreate having run first.
     */
    SharedPreferences shared;
    LinearLayout nativeAdContainer;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mInterstitialAd = new InterstitialAd(MainActivity.this);
        mInterstitialAd.setAdUnitId(getApplicationContext().getString(R.string.banner_ad_id));


        mAdView = findViewById(R.id.adView3);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(MainActivity.this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));


        AdRequest adRequest2 = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest2);
        // Keeps one interstitial loading. A failed load is requested again at once, and closing a
        // shown ad requests a fresh one, because each loaded interstitial can be shown only once.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

                Log.e("asdkasnd", "load");

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdRequest adRequest2 = new AdRequest.Builder()
                        .build();
                mInterstitialAd.loadAd(adRequest2);
                Log.e("asdkasnd", " err  " + errorCode);

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                AdRequest adRequest2 = new AdRequest.Builder()
                        .build();
                mInterstitialAd.loadAd(adRequest2);
            }
        });
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (mInterstitialAd.isLoaded()) {
                }
            }
        }, 3 * 1000);

        shared = getSharedPreferences("App_settings", MODE_PRIVATE);
        // The key is checked first because getStringSet returns the null default when the key is
        // absent, so a null set never reaches addAll.
        if ((shared.contains("DATE_LIST"))) {
            Set<String> favSet = shared.getStringSet("DATE_LIST", null);
            // Stored entries replace the shared static list, so opening this screen again in the
            // same run adds no copies.
            MyDeviceActivity.favList.clear();
            MyDeviceActivity.favList.addAll(favSet);
            Log.d("retrivesharedPrefernces", "" + savedInstanceState);
        }




        ivBack = findViewById(R.id.ivBack);
        tvTVR = findViewById(R.id.tvTVR);
        tvTVB = findViewById(R.id.tvTVB);
        tvMy = findViewById(R.id.tvMy);
        tvShare = findViewById(R.id.tvShare);
        tvInfo = findViewById(R.id.tvInfo);
        tvShare = findViewById(R.id.tvShare);
        nativeAdContainer = findViewById(R.id.native_ad_container);


        ivBack.setOnClickListener(new BackButtonListener());
        tvShare.setOnClickListener(new ShareClickListener());
        tvTVR.setOnClickListener(new SmartTvClickListener());
        tvInfo.setOnClickListener(new InfoClickListener());
        tvTVB.setOnClickListener(new TvBrandClickListener());
        tvMy.setOnClickListener(new MyDeviceClickListener());

    }


    class BackButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }

    class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share via"));
        }
    }

    class SmartTvClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Request code 100 is the one onActivityResult checks, so when this screen returns
            // RESULT_OK the favourites are saved. TVBrandActivity and MyDeviceActivity use the
            // same code, while InfoActivity is started without a result and triggers no save.
            startActivityForResult(new Intent(MainActivity.this, SmartTVActivity.class), 100);
        }
    }

    class InfoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(MainActivity.this, InfoActivity.class));
        }
    }

    class TvBrandClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            startActivityForResult(new Intent(MainActivity.this, TVBrandActivity.class), 100);
        }
    }

    class MyDeviceClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            startActivityForResult(new Intent(MainActivity.this, MyDeviceActivity.class), 100);
        }
    }

    @Override
    public void onBackPressed() {

        // The list is copied into a HashSet because putStringSet takes a Set. Duplicates collapse,
        // so a list holding A, B, A is stored as just A and B. The order read back in onCreate
        // follows the set, not the old list. apply writes in the background, so finish does not
        // wait for the write.
        SharedPreferences.Editor editor = shared.edit();
        Set<String> set = new HashSet<String>();
        set.addAll(MyDeviceActivity.favList);
        editor.putStringSet("DATE_LIST", set);
        editor.apply();
        Log.d("storesharedPreferences", "" + set);


        // Reports a normal close to whichever activity started this one.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Performs the same save as onBackPressed whenever a child started with code 100 returns
        // RESULT_OK. Favourites changed there are therefore written out before this menu is left.
        if (requestCode == 100 && resultCode == RESULT_OK) {

            SharedPreferences.Editor editor = shared.edit();
            HashSet<String> set = new HashSet<String>();
            set.addAll(MyDeviceActivity.favList);
            editor.putStringSet("DATE_LIST", set);
            editor.apply();
        }
    }
}
