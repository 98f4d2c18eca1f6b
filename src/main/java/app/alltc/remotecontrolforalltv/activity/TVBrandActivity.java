/*
 * Builds one Brand per name in the tv_brands array, starred when favList already holds that name,
 * and shows them through NameAdapter. Every edit of the search field reruns filter, which hands
 * the adapter a narrowed list while brandList itself always keeps every brand. Star state is read
 * from favList only here in onCreate, so a change made to favList elsewhere while this screen is
 * open shows only once the screen is recreated.
 */
package app.alltc.remotecontrolforalltv.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.alltc.remotecontrolforalltv.R;
import app.alltc.remotecontrolforalltv.adapter.NameAdapter;
import app.alltc.remotecontrolforalltv.model.Brand;

import java.util.ArrayList;

/**
 * TV brand list with a search field. Each brand is starred when MyDeviceActivity.favList holds its
 * name; NameAdapter's stars change that list and its rows open the remote pad.
 */
public class TVBrandActivity extends AppCompatActivity {
    EditText etSearch;
    RecyclerView rvBrand;
    NameAdapter nameAdapter;
    ArrayList<Brand> brandList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_brand);

        // Array order becomes row order, and the tests rely on the first rows matching the array's
        // first entries.
        for (String name : getResources().getStringArray(R.array.tv_brands)) {
            brandList.add(new Brand(name, MyDeviceActivity.favList.contains(name)));
        }

        etSearch = findViewById(R.id.etSearch);
        rvBrand = findViewById(R.id.rvBrand);
        nameAdapter = new NameAdapter(this, brandList);
        rvBrand.setLayoutManager(new LinearLayoutManager(this));
        rvBrand.setAdapter(nameAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including setText and clearing the field; an empty text
                // keeps every brand because every name contains the empty string.
                filter(s.toString());
            }
        });
    }

    /**
     * Keeps the brands whose names contain the text, in any case. The Brand objects are shared with
     * the full list, so stars set while filtering stay.
     */
    void filter(String text) {
        String typed = text.toLowerCase();
        ArrayList<Brand> filteredBrandList = new ArrayList<>();
        for (Brand brand : brandList) {
            // Both sides are lowercased, so typing "So" becomes "so" and keeps every name
            // containing "so" in any case, still in array order.
            if (brand.getName().toLowerCase().contains(typed)) {
                filteredBrandList.add(brand);
            }
        }
        // The adapter only receives the narrowed list; brandList is never shrunk, so deleting text
        // brings brands back.
        nameAdapter.filterList(filteredBrandList);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK makes the home screen store the favourites.
        setResult(RESULT_OK);
        finish();
    }
}
