/*
 * Displays a full-screen TV remote layout whose buttons give vibration feedback and trigger
 * interstitial ads; no button here sends any command. onCreate requests a borderless full-screen
 * window and starts loading an interstitial. It then schedules one attempt to show the ad after
 * half a second and registers this activity as the touch listener for all 28 button views. onTouch
 * shows an ad on a counted schedule, then dispatches on the touched view's id. Most cases vibrate
 * for 100 ms, the home button leaves the screen, and iv12 swaps the number pad and the control
 * panel. Back and the home button both report RESULT_OK to the caller.
 */
package app.alltc.remotecontrolforalltv.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.alltc.remotecontrolforalltv.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class RemoteActivity extends AppCompatActivity implements View.OnTouchListener {
    ImageView tvHome, tvPower, tvMute, tvMenu, ivvol, iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9,
            iv0, ivup, ivleft, ivok, ivright, ivdown, ivch, iv11, iv12, iv13, tv14, tv15, tv17, tv18;
    Vibrator vibe;
    /**
     * The iv12 button swaps llNumber and llControl, so after each press exactly one of them is
     * visible.
     */
    LinearLayout llNumber, llcenter, llControl;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the framework refuses window features once
        // content is added. The flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_remote);

        mInterstitialAd = new InterstitialAd(RemoteActivity.this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));


        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
        // Keeps an interstitial available for onTouch and the timed show. A failed load is
        // requested again at once, and a closed ad is replaced by a new load, since each loaded
        // interstitial can be shown only once.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

                Log.e("asdkasnd", "load");

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mInterstitialAd.loadAd(adRequest);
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
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mInterstitialAd.loadAd(adRequest);
            }
        });
        final Handler handler = new Handler();
        // Shows the interstitial once, 500 ms after creation, but only if loading has finished by
        // then. Nothing retries this timed show, so the next chance comes from the touch counter
        // in onTouch.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }, 500);
        // Fetched once and shared by every case in onTouch.
        vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        llNumber = findViewById(R.id.llNumber);
        llcenter = findViewById(R.id.llcenter);
        llControl = findViewById(R.id.llControl);

        tvHome = findViewById(R.id.tvHome);
        tvPower = findViewById(R.id.tvPower);
        tvMute = findViewById(R.id.tvMute);
        tvMenu = findViewById(R.id.tvMenu);
        ivvol = findViewById(R.id.ivvol);
        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);
        iv3 = findViewById(R.id.iv3);
        iv4 = findViewById(R.id.iv4);
        iv5 = findViewById(R.id.iv5);
        iv6 = findViewById(R.id.iv6);
        iv7 = findViewById(R.id.iv7);
        iv8 = findViewById(R.id.iv8);
        iv9 = findViewById(R.id.iv9);
        iv0 = findViewById(R.id.iv0);
        ivup = findViewById(R.id.ivup);
        ivleft = findViewById(R.id.ivleft);
        ivok = findViewById(R.id.ivok);
        ivright = findViewById(R.id.ivright);
        ivdown = findViewById(R.id.ivdown);
        ivch = findViewById(R.id.ivch);
        iv11 = findViewById(R.id.iv11);
        iv12 = findViewById(R.id.iv12);
        iv13 = findViewById(R.id.iv13);
        tv14 = findViewById(R.id.tv14);
        tv15 = findViewById(R.id.tv15);
        tv17 = findViewById(R.id.tv17);
        tv18 = findViewById(R.id.tv18);

        tvHome.setOnTouchListener(this);
        tvPower.setOnTouchListener(this);
        tvMute.setOnTouchListener(this);
        tvMenu.setOnTouchListener(this);
        ivvol.setOnTouchListener(this);
        iv1.setOnTouchListener(this);
        iv2.setOnTouchListener(this);
        iv3.setOnTouchListener(this);
        iv4.setOnTouchListener(this);
        iv5.setOnTouchListener(this);
        iv6.setOnTouchListener(this);
        iv7.setOnTouchListener(this);
        iv8.setOnTouchListener(this);
        iv9.setOnTouchListener(this);
        iv0.setOnTouchListener(this);
        ivup.setOnTouchListener(this);
        ivleft.setOnTouchListener(this);
        ivok.setOnTouchListener(this);
        ivright.setOnTouchListener(this);
        ivdown.setOnTouchListener(this);
        ivch.setOnTouchListener(this);
        iv11.setOnTouchListener(this);
        iv12.setOnTouchListener(this);
        iv13.setOnTouchListener(this);
        tv14.setOnTouchListener(this);
        tv15.setOnTouchListener(this);
        tv17.setOnTouchListener(this);
        tv18.setOnTouchListener(this);

    }
    /**
     * Counts every onTouch call across all 28 buttons, starting at 0.
     */
    int clickCount=0;
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Show an interstitial on every fifth touch event
        if (clickCount%5==0&&mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        // The count is incremented after the check, so counts 0, 5, 10 and so on qualify. The very
        // first touch can already show an ad, and a touch at count 5 that finds no ad loaded waits
        // until count 10.
        clickCount++;
        // Every listed id vibrates for 100 ms, and only tvHome and iv12 do more. An id with no
        // case gets only the ad check and the count.
        switch (view.getId()) {

            case R.id.tvHome:
                // Finishes the screen with RESULT_OK. The vibration below still runs, because
                // finish only schedules the teardown.
                onBackPressed();
                vibe.vibrate(100);

                break;
            case R.id.tvPower:
                vibe.vibrate(100);

                break;
            case R.id.tvMute:
                vibe.vibrate(100);

                break;
            case R.id.tvMenu:
                vibe.vibrate(100);

                break;
            case R.id.ivvol:
                vibe.vibrate(100);

                break;
            case R.id.iv1:
                vibe.vibrate(100);

                break;
            case R.id.iv2:
                vibe.vibrate(100);

                break;
            case R.id.iv3:
                vibe.vibrate(100);

                break;
            case R.id.iv4:
                vibe.vibrate(100);

                break;
            case R.id.iv5:
                vibe.vibrate(100);

                break;
            case R.id.iv6:
                vibe.vibrate(100);

                break;
            case R.id.iv7:
                vibe.vibrate(100);

                break;
            case R.id.iv8:
                vibe.vibrate(100);

                break;
            case R.id.iv9:
                vibe.vibrate(100);

                break;
            case R.id.iv0:
                vibe.vibrate(100);

                break;
            case R.id.ivup:
                vibe.vibrate(100);

                break;
            case R.id.ivleft:
                vibe.vibrate(100);

                break;
            case R.id.ivok:
                vibe.vibrate(100);

                break;
            case R.id.ivright:
                vibe.vibrate(100);

                break;
            case R.id.ivdown:
                vibe.vibrate(100);

                break;
            case R.id.ivch:
                vibe.vibrate(100);

                break;

            case R.id.iv11:
                vibe.vibrate(100);

                break;
            case R.id.iv12:
                // The test is against GONE rather than VISIBLE, so a pad left INVISIBLE counts as
                // shown and gets hidden. Each press sets one panel VISIBLE and the other GONE.
                if (llNumber.getVisibility() == View.GONE) {
                    llNumber.setVisibility(View.VISIBLE);
                    llControl.setVisibility(View.GONE);

                } else {
                    llNumber.setVisibility(View.GONE);
                    llControl.setVisibility(View.VISIBLE);
                }
                vibe.vibrate(100);

                break;
            case R.id.iv13:
                vibe.vibrate(100);

                break;


            case R.id.tv14:
                vibe.vibrate(100);

                break;
            case R.id.tv15:
                vibe.vibrate(100);

                break;
            case R.id.tv17:
                vibe.vibrate(100);

                break;
            case R.id.tv18:
                vibe.vibrate(100);

                break;

        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after this listener.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Lets the caller treat leaving the remote as a normal return; the tvHome button ends up
        // here as well.
        setResult(RESULT_OK);
        finish();
    }
}
