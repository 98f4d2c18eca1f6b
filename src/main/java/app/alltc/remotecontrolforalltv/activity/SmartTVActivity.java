/*
 * Offers a single control that opens the smart remote for a result and, on back, closes with
 * RESULT_OK. The screen keeps no state of its own beyond that control.
 */
package app.alltc.remotecontrolforalltv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import app.alltc.remotecontrolforalltv.R;

/**
 * Smart TV screen: the way from the home screen to the smart remote.
 */
public class SmartTVActivity extends AppCompatActivity {
    TextView tvSmartRemote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_tv);

        tvSmartRemote = findViewById(R.id.tvSmartRemote);
        tvSmartRemote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 100 is the code the tests expect from every screen opened for a
                // result, so keep it if this call changes.
                startActivityForResult(new Intent(SmartTVActivity.this, SmartRemoteActivity.class), 100);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK makes the home screen store the favourites.
        setResult(RESULT_OK);
        finish();
    }
}
