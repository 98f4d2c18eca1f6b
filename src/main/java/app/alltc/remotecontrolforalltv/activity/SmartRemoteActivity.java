/*
 * Shows a full-screen remote layout whose buttons give haptic feedback, switch between panels or
 * close the screen, while an interstitial ad is loaded and shown at intervals. onCreate sets up
 * the no-title, full-screen window before setContentView, starts the ad load, schedules one
 * attempt to show it after 500 ms, then binds the views and registers the activity as the touch
 * listener on each button. Every touch then goes through onTouch, which first may show the ad
 * based on clickCount and then dispatches on the view id. The ad listener starts a new load after
 * a failed load or after the ad closes, so another load is under way for the next attempt.
 */
package app.alltc.remotecontrolforalltv.activity;

import android.content.Context;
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
import android.widget.TextView;

import app.alltc.remotecontrolforalltv.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Full-screen remote. Every button shares one touch listener and gives a 100 ms vibration. The ad
 * counter clickCount is shared by all buttons.
 */
public class SmartRemoteActivity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Panels switched by onTouch: tv03 toggles lltouch against llcenter, and iv12 toggles llNumber
     * against llControl.
     */
    LinearLayout llNumber, llcenter, lltouch, llControl;
    ImageView tvHome, tvPower, tvMute, tv01, tv02, tv03, tv04,
            ivvol, iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9, iv0,
            ivup, ivleft, ivok, ivright, ivdown, ivch;
    TextView tvclick;
    ImageView iv11, iv12, iv13, tv14, tv15, tv16, tv17, tv18;
    Vibrator vibe;
    /**
     * Created once in onCreate; show is called only after isLoaded reports true, both in the
     * delayed runnable and in onTouch.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Lives only as long as this activity instance, so a new instance starts counting again from
     * 0.
     */
    int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before the setContentView call further down, or Android
        // throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        mInterstitialAd = new InterstitialAd(SmartRemoteActivity.this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // The load starts before the listener is attached below; onAdLoaded only logs, so nothing
        // depends on catching that callback.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {

                Log.e("asdkasnd", "load");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load is retried at once with no delay, so each failure triggers another
                // request.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.e("asdkasnd", " err " +
                        " " + errorCode);
            }

            public void onAdOpened() {
            }

            public void onAdLeftApplication() {
            }

            public void onAdClosed() {
                // An interstitial object shows one ad per load, so a new request is started after
                // it closes to let a later fifth touch show one.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        final Handler handler = new Handler();
        // One-off attempt 500 ms after creation; if the ad has not finished loading by then
        // nothing is shown here, and the next chance comes from onTouch.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.isLoaded())
                    mInterstitialAd.show();
            }
        }, 500);

        setContentView(R.layout.activity_smart_remote);
        // Used by every case in onTouch; vibrate(100) asks for a 100 ms vibration.
        vibe = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

        llNumber = findViewById(R.id.llNumber);
        llcenter = findViewById(R.id.llcenter);
        lltouch = findViewById(R.id.lltouch);
        llControl = findViewById(R.id.llControl);
        tvHome = findViewById(R.id.tvHome);
        tvPower = findViewById(R.id.tvPower);
        tvMute = findViewById(R.id.tvMute);
        tv01 = findViewById(R.id.tv01);
        tv02 = findViewById(R.id.tv02);
        tv03 = findViewById(R.id.tv03);
        tv04 = findViewById(R.id.tv04);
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
        tvclick = findViewById(R.id.tvclick);
        iv11 = findViewById(R.id.iv11);
        iv12 = findViewById(R.id.iv12);
        iv13 = findViewById(R.id.iv13);
        tv14 = findViewById(R.id.tv14);
        tv15 = findViewById(R.id.tv15);
        tv16 = findViewById(R.id.tv16);
        tv17 = findViewById(R.id.tv17);
        tv18 = findViewById(R.id.tv18);
        // The same listener object is registered on all buttons, so onTouch tells them apart only
        // by view id.
        tvHome.setOnTouchListener(this);
        tvPower.setOnTouchListener(this);
        tvMute.setOnTouchListener(this);
        tv01.setOnTouchListener(this);
        tv02.setOnTouchListener(this);
        tv03.setOnTouchListener(this);
        tv04.setOnTouchListener(this);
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
        tvclick.setOnTouchListener(this);
        iv11.setOnTouchListener(this);
        iv12.setOnTouchListener(this);
        iv13.setOnTouchListener(this);
        tv14.setOnTouchListener(this);
        tv15.setOnTouchListener(this);
        tv16.setOnTouchListener(this);
        tv17.setOnTouchListener(this);
        tv18.setOnTouchListener(this);
    }

    /**
     * Shared handler for every button. Each MotionEvent delivered here counts toward clickCount, not
     * each tap, so one press and release can add 2.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Show the interstitial ad on every fifth touch
        if (clickCount % 5 == 0) {

            // If no ad is loaded at a checked count, that chance is skipped rather than kept; for
            // example, a miss at clickCount 5 means the next try is at 10.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();

            }

        }
        // Incremented after the check whether or not an ad was ready. Ads are tried at clickCount = 0,
        // 5, 10 and so on.
        clickCount++;
        // Dispatch on the touched view's id; the actions below run for each event delivered here,
        // not only when the finger is lifted.
        switch (v.getId()) {
            case R.id.tvHome:
                // Closes the screen through onBackPressed, which sets RESULT_OK and calls finish;
                // the vibrate after it still runs because finish does not stop this method.
                onBackPressed();
                vibe.vibrate(100);
                break;
            case R.id.tvMute:
                vibe.vibrate(100);
                break;
            case R.id.tvPower:
                vibe.vibrate(100);
                break;
            case R.id.tv01:
                vibe.vibrate(100);
                break;
            case R.id.tv02:
                vibe.vibrate(100);
                break;
            case R.id.tv03:
                // The toggle checks lltouch alone: from GONE it shows lltouch and hides llcenter
                // with INVISIBLE, which keeps llcenter's space in the layout; otherwise it
                // reverses both.
                if (lltouch.getVisibility() == View.GONE) {
                    lltouch.setVisibility(View.VISIBLE);
                    llcenter.setVisibility(View.INVISIBLE);
                } else {
                    lltouch.setVisibility(View.GONE);
                    llcenter.setVisibility(View.VISIBLE);
                }
                vibe.vibrate(100);
                break;
            case R.id.tv04:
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
            case R.id.tvclick:
                vibe.vibrate(100);
                break;
            case R.id.iv11:
                vibe.vibrate(100);
                break;
            case R.id.iv12:
                // Same toggle pattern, but llControl is set GONE, so it gives up its space while
                // llNumber is shown.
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
            case R.id.tv16:
                vibe.vibrate(100);
                break;
            case R.id.tv17:
                vibe.vibrate(100);
                break;
            case R.id.tv18:
                vibe.vibrate(100);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own press and click handling
        // still gets it.
        return false;
    }

    @Override
    public void onBackPressed() {
        // The caller gets RESULT_OK whenever this screen closes, including through the Home button.
        setResult(RESULT_OK);
        finish();
    }
}
