/*
 * Drives the brand list screen with one favourite already set and checks the rows it shows, the
 * search filter, the stars and what tapping and back do. Because favList is static, setup clears
 * and refills it before building the screen so stars from another test cannot leak in. Only rows
 * laid out on screen are children of the RecyclerView, so the helpers read those children after
 * letting the main looper run.
 */
package app.alltc.remotecontrolforalltv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.alltc.remotecontrolforalltv.activity.MyDeviceActivity;
import app.alltc.remotecontrolforalltv.activity.RemoteActivity;
import app.alltc.remotecontrolforalltv.activity.TVBrandActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrandListTest {
    TVBrandActivity brands;
    RecyclerView rows;

    @Before
    public void openWithHisenseFavourite() {
        MyDeviceActivity.favList.clear();
        // This is the second name in tv_brands, so row 1 should start starred and row 0 not.
        MyDeviceActivity.favList.add("Hisense");
        brands = Robolectric.buildActivity(TVBrandActivity.class).setup().get();
        rows = brands.findViewById(R.id.rvBrand);
    }

    List<String> shownNames() {
        // Lets pending layout run so the children reflect the adapter's current list, which
        // matters right after a search edit.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    ImageView star(int row) {
        return rows.getChildAt(row).findViewById(R.id.ivFav);
    }

    int starImage(int row) {
        // Compares by the drawable resource the image was created from: star when off, star_select
        // when on.
        return shadowOf(star(row).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsTheBrandsStarredByFavourites() {
        String[] all = brands.getResources().getStringArray(R.array.tv_brands);
        assertEquals(all.length, rows.getAdapter().getItemCount());
        List<String> shown = shownNames();
        // Only the visible prefix can be compared, since rows below the screen are not children.
        assertEquals(Arrays.asList(all).subList(0, shown.size()), shown);
        assertEquals("Hisense", shown.get(1));
        assertEquals(R.drawable.star, starImage(0));
        assertEquals(R.drawable.star_select, starImage(1));
    }

    @Test
    public void searchFiltersAsTheUserTypes() {
        EditText search = brands.findViewById(R.id.etSearch);
        search.setText("so");
        assertEquals(Arrays.asList("Panasonic", "Sony"), shownNames());
        search.setText("");
        assertEquals(brands.getResources().getStringArray(R.array.tv_brands).length, rows.getAdapter().getItemCount());
        search.setText("xyz");
        // Text matching no name leaves the adapter with zero items and no rows on screen.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(shownNames().isEmpty());
    }

    @Test
    public void starsAddAndRemoveFavourites() {
        star(0).performClick();
        assertEquals("Akai Added to Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.star_select, starImage(0));
        star(2).performClick();
        // Names are appended in click order after the favourite set in setup, and unstarring
        // removes only that one name.
        assertEquals(Arrays.asList("Hisense", "Akai", "Hitachi"), MyDeviceActivity.favList);
        star(0).performClick();
        assertEquals("Akai Removed from Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.star, starImage(0));
        assertEquals(Arrays.asList("Hisense", "Hitachi"), MyDeviceActivity.favList);
    }

    @Test
    public void tappingANameOpensTheRemotePadFor100() {
        // Row 3 stands for any brand row; the tap lands on its name, not its star.
        User.clickOpensFor100(brands, rows.getChildAt(3).findViewById(R.id.tvName), RemoteActivity.class);
    }

    @Test
    public void backReturnsOk() {
        User.pressBack(brands);
        User.assertClosedWithOk(brands);
    }
}
