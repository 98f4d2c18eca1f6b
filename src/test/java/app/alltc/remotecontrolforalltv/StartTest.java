/*
 * Resolves the launcher intent for the app's package, builds whatever activity it names, and
 * checks that this first screen shows the app list with at least one card and the tap-to-start
 * text.
 */
package app.alltc.remotecontrolforalltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherEntryOpensWelcomeScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("app.alltc.remotecontrolforalltv");
        Activity welcome = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        RecyclerView list = welcome.findViewById(R.id.recycler_view);
        TextView tap = welcome.findViewById(R.id.taptostart);
        assertTrue(list.isShown());
        assertTrue(list.getChildCount() > 0);
        assertTrue(tap.isShown());
        assertEquals("Tap to start", tap.getText().toString());
    }
}
