/*
 * Checks the home screen: which screens its controls open, the share chooser, and the full round
 * trip in which a starred brand is saved to preferences and listed again when home is reopened
 * from the welcome screen. openHome follows the real path through the welcome screen's
 * tap-to-start, so home gets the intent it would get in use.
 */
package app.alltc.remotecontrolforalltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import app.alltc.remotecontrolforalltv.activity.InfoActivity;
import app.alltc.remotecontrolforalltv.activity.MainActivity;
import app.alltc.remotecontrolforalltv.activity.MyDeviceActivity;
import app.alltc.remotecontrolforalltv.activity.SmartTVActivity;
import app.alltc.remotecontrolforalltv.activity.TVBrandActivity;
import app.alltc.remotecontrolforalltv.splash.WelComeActiivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void noFavourites() {
        // favList is static, so each test starts with none to keep stored and listed favourites
        // predictable.
        MyDeviceActivity.favList.clear();
    }

    static MainActivity openHome(WelComeActiivity welcome) {
        welcome.findViewById(R.id.taptostart).performClick();
        Intent home = shadowOf(welcome).getNextStartedActivity();
        // Builds home from the intent the welcome screen started, rather than a bare one.
        return Robolectric.buildActivity(MainActivity.class, home).setup().get();
    }

    static IntentForResult openForResult(Activity activity, int viewId, Class<?> screen) {
        return User.clickOpensFor100(activity, activity.findViewById(viewId), screen);
    }

    @Test
    public void opensTheFourScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These three are opened for a result with code 100; info below uses a plain start, so it
        // is read with getNextStartedActivity instead.
        openForResult(home, R.id.tvTVR, SmartTVActivity.class);
        openForResult(home, R.id.tvTVB, TVBrandActivity.class);
        openForResult(home, R.id.tvMy, MyDeviceActivity.class);
        home.findViewById(R.id.tvInfo).performClick();
        Intent info = shadowOf(home).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        Activity infoScreen = Robolectric.buildActivity(InfoActivity.class, info).setup().get();
        // The info layout's root is the first child of the content frame and must be a TextView
        // showing info_text.
        TextView text = (TextView) ((ViewGroup) infoScreen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(infoScreen.getString(R.string.info_text), text.getText().toString());
        assertTrue(text.isShown());
    }

    @Test
    public void shareSendsTheStoreAddressThroughAChooser() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tvShare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("http://play.google.com/store/apps/details?id=app.alltc.remotecontrolforalltv",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void starredBrandIsStoredAndListedOnceWhenHomeOpensAgain() {
        WelComeActiivity welcome = Robolectric.buildActivity(WelComeActiivity.class).setup().get();
        MainActivity home = openHome(welcome);
        IntentForResult brands = openForResult(home, R.id.tvTVB, TVBrandActivity.class);
        TVBrandActivity brandList = Robolectric.buildActivity(TVBrandActivity.class, brands.intent).setup().get();
        RecyclerView rows = brandList.findViewById(R.id.rvBrand);
        // Stars row 0, so favList becomes just that first brand.
        rows.getChildAt(0).findViewById(R.id.ivFav).performClick();
        User.pressBack(brandList);
        // Only the result code is fed back, with no data, so storing depends on RESULT_OK alone.
        shadowOf(home).receiveResult(brands.intent, shadowOf(brandList).getResultCode(), null);
        SharedPreferences settings = home.getSharedPreferences("App_settings", Context.MODE_PRIVATE);
        // Home stores favList as a string set under this preferences file and key.
        assertEquals(Collections.singleton("Akai"), settings.getStringSet("DATE_LIST", null));

        home.findViewById(R.id.ivBack).performClick();
        User.assertClosedWithOk(home);

        // favList still holds the name in this process, so a single row below shows that reopening
        // home restores the stored set without adding the name twice.
        MainActivity again = openHome(welcome);
        IntentForResult devices = openForResult(again, R.id.tvMy, MyDeviceActivity.class);
        MyDeviceActivity favourites = Robolectric.buildActivity(MyDeviceActivity.class, devices.intent).setup().get();
        RecyclerView favRows = favourites.findViewById(R.id.rvFav);
        assertEquals(1, favRows.getAdapter().getItemCount());
        assertEquals("Akai", ((TextView) favRows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
    }
}
