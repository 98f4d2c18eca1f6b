/*
 * Shows a screen holding only the activity_info layout, which home opens with a plain start rather
 * than for a result.
 */
package app.alltc.remotecontrolforalltv.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.alltc.remotecontrolforalltv.R;

/**
 * Shows the app's info text.
 */
public class InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
    }
}
