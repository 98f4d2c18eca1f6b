/*
 * Lists the favourite brand names kept in the static favList, one row each, and on back closes
 * with RESULT_OK so the screen that opened it can react. Nothing here saves the list or keeps a
 * copy of it; the list is read only when the screen is created.
 */
package app.alltc.remotecontrolforalltv.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.alltc.remotecontrolforalltv.R;
import app.alltc.remotecontrolforalltv.adapter.FavAdapter;

import java.util.ArrayList;

/**
 * My device: the favourite brands. A row opens the remote pad through FavAdapter.
 */
public class MyDeviceActivity extends AppCompatActivity {
    /**
     * Favourite brand names. NameAdapter's stars change it, MainActivity stores and restores it.
     */
    public static ArrayList<String> favList = new ArrayList<>();
    RecyclerView rvFav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_device);

        rvFav = findViewById(R.id.rvFav);
        rvFav.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is handed the shared favList itself, so a screen created after stars change
        // shows the current names.
        rvFav.setAdapter(new FavAdapter(this, favList));
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK makes the home screen store the favourites.
        setResult(RESULT_OK);
        finish();
    }
}
