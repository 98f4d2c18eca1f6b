/*
 * Runs the welcome screen. It asks for permission to write external storage, loads a banner ad and
 * an interstitial ad, and fills a horizontal list with 16 other apps through AppListAdapter. The
 * start text opens MainActivity, and the banner card and the rate button open store pages. The
 * terms button shows a toast and, once an interstitial has loaded, shows it; the ad listener
 * requests a new ad after each close. The static applinklist is the only state shared with the
 * adapter, which reads it when a card is tapped.
 */
package app.alltc.remotecontrolforalltv.splash;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.alltc.remotecontrolforalltv.R;
import app.alltc.remotecontrolforalltv.activity.MainActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class WelComeActiivity extends AppCompatActivity {
   TextView taptostart;
    CardView bannerimg;
     ImageView ratenow, tandc;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    RecyclerView recyclerView;
    /**
     * Icon resources for the app list; its length sets the adapter's item count.
     */
    int[] appicons;
    /**
     * This is an instance field, so it starts empty on each new activity instance and holds
     * exactly 16 names after onCreate.
     */
    ArrayList<String> appnamelist = new ArrayList<>();
    /**
     * Static so AppListAdapter can read it on click. Each onCreate appends the 16 links again, but
     * only the first appicons.length entries are ever indexed.
     */
    public static ArrayList<String> applinklist = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wel_come_actiivity);

        // The request is asynchronous: onCreate goes on setting up the screen, and the answer
        // comes back later in onRequestPermissionsResult with request code 100.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},100);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getApplicationContext().getString(R.string.banner_ad_id));


        // The banner view comes from the layout and starts loading at once with a default request.
        mAdView = findViewById(R.id.adView3);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // The field is reassigned here, so the listener, the delayed check and the terms button
        // all use this instance with the interstitial unit id.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        //Interstitial Ad
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // onAdClosed and onAdFailedToLoad both send a new request, so this one instance starts
        // loading again after each show or failure.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("asdkasnd", "load");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Retry loading when an ad request fails.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.e("asdkasnd", " err  "+ errorCode);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {

                // An interstitial can be shown only once per load, so this request readies the
                // next show from the terms button.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });


        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.isLoaded()) {
                }



            }
        }, 2000);





        // Index i of appicons, appnamelist and applinklist must describe the same app. All three hold
        // 16 entries in matching order.
        appicons = new int[]{
                R.drawable.lovevideostatusapp,
                R.drawable.fullscreenvideostatusapp,
                R.drawable.allacremote,
                R.drawable.goodmorningimages,
                R.drawable.cropvideolatest,
                R.drawable.hdvideoplayer,
                R.drawable.songcutterapp,
                R.drawable.letscelebratebirthday,
                R.drawable.claptofindphone,
                R.drawable.videotomp3pro,
                R.drawable.qrcode,
                R.drawable.videocutterpro,
                R.drawable.kidsgame,
                R.drawable.lovephotoframe,
                R.drawable.birthdayphotoframe,
                R.drawable.independancedpandstatus




        };


        // Names line up with appicons by index; for example, index 2 pairs the allacremote icon
        // with the AC remote name and its store link.
        appnamelist.add("Love Video Status 2018");
        appnamelist.add("Full Screen Video Status");
        appnamelist.add("AC Remote - All Ac Remote");
        appnamelist.add("Good Morning Images");
        appnamelist.add("Crop Video Latest");
        appnamelist.add("Hd Video Player");
        appnamelist.add("Song Cutter App");
        appnamelist.add("Let's Celebrate Birthday");
        appnamelist.add("Clap to find phone");
        appnamelist.add("Video to mp3 Pro");
        appnamelist.add("QR & Barcode Scanner and Generator");
        appnamelist.add("Video cutter pro(video-mp3 cutter)");
        appnamelist.add("Kids Game");
        appnamelist.add("Love photo frame 2018 latest");
        appnamelist.add("Birthday photo Frame and real cake");
        appnamelist.add("15 August Status");



        // These are web store addresses; AppListAdapter opens each one with ACTION_VIEW when the
        // card at the same index is tapped.
        applinklist.add("https://play.google.com/store/apps/details?id=app.alovev.android.alovevapp");
        applinklist.add("https://play.google.com/store/apps/details?id=com.fullscreenvideostatusapplatest");
        applinklist.add("https://play.google.com/store/apps/details?id=app.allacremote");
        applinklist.add("https://play.google.com/store/apps/details?id=app.goodmorningimages");
        applinklist.add("https://play.google.com/store/apps/details?id=app.cropvideolatest.com");
        applinklist.add("https://play.google.com/store/apps/details?id=examplestudio.hdvideoplayer.com");
        applinklist.add("https://play.google.com/store/apps/details?id=com.my.androidapp.ringtonemaker");
        applinklist.add("https://play.google.com/store/apps/details?id=demo.finalapp.greatwisher");
        applinklist.add("https://play.google.com/store/apps/details?id=clapto.find.phone");
        applinklist.add("https://play.google.com/store/apps/details?id=app.videotomp3latestapp.com");
        applinklist.add("https://play.google.com/store/apps/details?id=one.examplestudio.qrbar");
        applinklist.add("https://play.google.com/store/apps/details?id=com.my.androidapp.videoconverter");
        applinklist.add("https://play.google.com/store/apps/details?id=com.tatu.wordsgame");
        applinklist.add("https://play.google.com/store/apps/details?id=com.loveframe.photomaker");
        applinklist.add("https://play.google.com/store/apps/details?id=com.birthday.photomaker");
        applinklist.add("https://play.google.com/store/apps/details?id=app.a15aug.android.a15augapp");



        // These views must exist in activity_wel_come_actiivity; otherwise findViewById returns
        // null and the setOnClickListener calls below throw.
        taptostart = findViewById(R.id.taptostart);
        ratenow = findViewById(R.id.ratenow);
        tandc = findViewById(R.id.tandc);
        bannerimg = findViewById(R.id.bannerimg);
        taptostart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startActivity leaves this activity on the back stack, because it is not finished
                // here.
                startActivity(new Intent(WelComeActiivity.this, MainActivity.class));
            }
        });

        bannerimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market scheme targets an installed store app. If no app handles it,
                // startActivity throws ActivityNotFoundException and the developer page is opened
                // through its web address instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:examplestudio")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=examplestudio")));
                }

            }
        });


        ratenow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPackageName makes the link point at this app's own listing, so the link
                // follows the package id.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY drops the store screen from the history once the user leaves it, and
                // NEW_DOCUMENT with MULTIPLE_TASK opens it in its own task rather than on top of
                // this one.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // This is the same fallback as the banner: the web listing opens when no app
                    // accepts the market scheme.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        tandc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The toast appears on every tap; the interstitial appears only when a load has
                // finished, otherwise the tap shows just the toast.
                Toast.makeText(WelComeActiivity.this, "Sorry, This Available on Next Version!!!", Toast.LENGTH_SHORT).show();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        recyclerView = findViewById(R.id.recycler_view);
        // The adapter takes its item count from appicons, so the name and link lists must not be
        // shorter.
        AppListAdapter mAdapter = new AppListAdapter(this, appicons,appnamelist,applinklist);
        // HORIZONTAL with reverseLayout false lays the cards out from index 0 at the start edge.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);



    }

    /**
     * Receives the answer to the storage request made in onCreate; calling super keeps the base
     * activity's own result handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are empty when the request is cancelled.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        }
    }



}
