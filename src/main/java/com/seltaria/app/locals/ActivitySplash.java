package com.seltaria.app.locals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.seltaria.app.locals.Utils.Utils;

/**
 * Launcher. Opens the dashboard and closes itself; while no location is stored the dashboard is
 * told it is a first start, so it runs the location flow and saves the first fix. Logout clears
 * loc_lat and restarts the app from here.
 */
public class ActivitySplash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String latitude = Utils.getFromPreferences(this, "loc_lat");
        Intent intent = new Intent(this, ActivityDashboard.class);
        intent.putExtra("intent_first_time", latitude == null || latitude.equalsIgnoreCase(""));
        startActivity(intent);
        finish();
    }
}
