/*
 * Checks the welcome screen: the storage permission request, the ad view, the sixteen app cards
 * with their icons, names and colours, including after scrolling, and where its cards, banner,
 * rate and terms controls lead. Each test gets a fresh welcome screen because the fields are built
 * when JUnit creates the test instance. Links with a store-app form are tested by installing
 * handlers one scheme at a time with activity checking on, so the screen must fall back to the web
 * link while no store-scheme handler exists.
 */
package app.alltc.remotecontrolforalltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.alltc.remotecontrolforalltv.activity.MainActivity;
import app.alltc.remotecontrolforalltv.splash.WelComeActiivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    /**
     * Expected icon per adapter position, in the same order as NAMES.
     */
    static final int[] ICONS = {R.drawable.lovevideostatusapp, R.drawable.fullscreenvideostatusapp,
            R.drawable.allacremote, R.drawable.goodmorningimages, R.drawable.cropvideolatest,
            R.drawable.hdvideoplayer, R.drawable.songcutterapp, R.drawable.letscelebratebirthday,
            R.drawable.claptofindphone, R.drawable.videotomp3pro, R.drawable.qrcode,
            R.drawable.videocutterpro, R.drawable.kidsgame, R.drawable.lovephotoframe,
            R.drawable.birthdayphotoframe, R.drawable.independancedpandstatus};
    static final String[] NAMES = {"Love Video Status 2018", "Full Screen Video Status",
            "AC Remote - All Ac Remote", "Good Morning Images", "Crop Video Latest", "Hd Video Player",
            "Song Cutter App", "Let's Celebrate Birthday", "Clap to find phone", "Video to mp3 Pro",
            "QR & Barcode Scanner and Generator", "Video cutter pro(video-mp3 cutter)", "Kids Game",
            "Love photo frame 2018 latest", "Birthday photo Frame and real cake", "15 August Status"};

    final WelComeActiivity welcome = Robolectric.buildActivity(WelComeActiivity.class).setup().get();
    final RecyclerView list = welcome.findViewById(R.id.recycler_view);

    /** Checks that every card on screen shows its own app: icon, name and colour. */
    void assertCardsOnScreenShowTheirOwnApp() {
        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            // Uses the adapter position, not the child index, since recycled cards sit at any
            // index once the list scrolls.
            int position = list.getChildAdapterPosition(card);
            ImageView icon = card.findViewById(R.id.img);
            assertEquals(ICONS[position], shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(NAMES[position], ((TextView) card.findViewById(R.id.txtvideoname)).getText().toString());
            // AppListAdapter's rule: multiples of 4 pink, other multiples of 3 parrot, the rest blue
            // when odd and primary dark when even.
            int colour = position % 4 == 0 ? R.color.pink : position % 3 == 0 ? R.color.parrot
                    : position % 2 == 1 ? R.color.blue : R.color.colorPrimaryDark;
            assertEquals(welcome.getResources().getColor(colour),
                    ((CardView) card).getCardBackgroundColor().getDefaultColor());
        }
    }

    /** Scrolls half a card forward (1) or back (-1), then checks the cards on screen. */
    void scrollBy(int direction) {
        // The first child's width stands for a card width; direction -1 scrolls the same distance
        // back.
        list.scrollBy(direction * list.getChildAt(0).getWidth() / 2, 0);
        // Idling 50 ms lets layout and any posted work after the scroll run before the cards are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertCardsOnScreenShowTheirOwnApp();
    }

    @Test
    public void opensWithPermissionRequestAdViewAndSixteenApps() {
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        // The permission is requested with code 100, and write storage is the first permission
        // asked.
        assertEquals(100, request.requestCode);
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertTrue(welcome.findViewById(R.id.adView3).isShown());
        assertEquals(16, list.getAdapter().getItemCount());
        assertCardsOnScreenShowTheirOwnApp();
    }

    @Test
    public void cardsKeepTheirOwnAppWhenScrolledToTheEndAndBack() {
        // Jumps to the last card, then walks back half a card at a time until the list cannot
        // scroll left, checking every set of cards on the way.
        list.scrollToPosition(15);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertCardsOnScreenShowTheirOwnApp();
        while (list.canScrollHorizontally(-1)) {
            scrollBy(-1);
        }
    }

    /** Installs an app whose activity views links of the scheme. */
    void installAppFor(String scheme) throws Exception {
        // A made-up package and class named after the scheme, only so the package manager has an
        // activity to resolve.
        ComponentName app = new ComponentName("viewer." + scheme, "viewer." + scheme + ".Main");
        shadowOf(welcome.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // DEFAULT is needed because implicit intents passed to startActivity resolve only to
        // activities with that category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(welcome.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    Uri openedLink() {
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData();
    }

    String wordOf(int imageButtonId) {
        // The label is the second child of the button's parent.
        return ((TextView) ((ViewGroup) welcome.findViewById(imageButtonId).getParent()).getChildAt(1)).getText().toString();
    }

    @Test
    public void tappingACardOpensThatAppsLink() {
        // Card 2 must open that app's store page over https.
        list.getChildAt(2).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=app.allacremote", openedLink().toString());
    }

    @Test
    public void tapToStartOpensHome() {
        welcome.findViewById(R.id.taptostart).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerOpensPublisherInStoreAppElseOnTheWeb() throws Exception {
        // With activity checking on, starting an intent that no installed activity handles throws,
        // so each link below must resolve to an installed handler.
        shadowOf(welcome.getApplication()).checkActivities(true);
        installAppFor("http");
        welcome.findViewById(R.id.bannerimg).performClick();
        assertEquals("http://play.google.com/store/apps/developer?id=examplestudio", openedLink().toString());
        // Once a market handler exists, the store-app link is used instead of the web one.
        installAppFor("market");
        welcome.findViewById(R.id.bannerimg).performClick();
        assertEquals("market://search?q=pub:examplestudio", openedLink().toString());
    }

    @Test
    public void rateNowOpensThisAppInStoreAppElseOnTheWeb() throws Exception {
        assertEquals("Rate now", wordOf(R.id.ratenow));
        shadowOf(welcome.getApplication()).checkActivities(true);
        installAppFor("http");
        welcome.findViewById(R.id.ratenow).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=app.alltc.remotecontrolforalltv",
                openedLink().toString());
        installAppFor("market");
        welcome.findViewById(R.id.ratenow).performClick();
        assertEquals("market://details?id=app.alltc.remotecontrolforalltv", openedLink().toString());
    }

    @Test
    public void termsShowsNextVersionToast() {
        assertEquals("Terms", wordOf(R.id.tandc));
        welcome.findViewById(R.id.tandc).performClick();
        assertEquals("Sorry, This Available on Next Version!!!", ShadowToast.getTextOfLatestToast());
    }
}
