/*
 * Checks that the favourites screen shows one row per name in favList, in list order, and that
 * tapping a row opens the remote pad with a plain start and finishes the list.
 */
package app.alltc.remotecontrolforalltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.alltc.remotecontrolforalltv.activity.MyDeviceActivity;
import app.alltc.remotecontrolforalltv.activity.RemoteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyDeviceTest {

    @Before
    public void twoFavourites() {
        // Reset first because favList is static and shared with every other test.
        MyDeviceActivity.favList.clear();
        MyDeviceActivity.favList.add("Sony");
        MyDeviceActivity.favList.add("LG");
    }

    static RecyclerView openRows() {
        MyDeviceActivity devices = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        return devices.findViewById(R.id.rvFav);
    }

    static String name(RecyclerView rows, int row) {
        return ((TextView) rows.getChildAt(row).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void listsTheFavouritesAndNothingWithoutThem() {
        RecyclerView rows = openRows();
        assertEquals(2, rows.getChildCount());
        assertEquals("Sony", name(rows, 0));
        assertEquals("LG", name(rows, 1));
        // Clearing then opening a new screen shows that an empty favList yields no rows at all.
        MyDeviceActivity.favList.clear();
        assertEquals(0, openRows().getChildCount());
    }

    @Test
    public void tappingAFavouriteOpensTheRemotePadAndClosesTheList() {
        RecyclerView rows = openRows();
        // The RecyclerView's context is the activity it was inflated in, which this cast relies
        // on.
        MyDeviceActivity devices = (MyDeviceActivity) rows.getContext();
        rows.getChildAt(1).findViewById(R.id.tvName).performClick();
        assertEquals(RemoteActivity.class.getName(),
                shadowOf(devices).getNextStartedActivity().getComponent().getClassName());
        // The list closes itself, so back from the pad does not return to it.
        assertTrue(devices.isFinishing());
    }
}
