package com.seltaria.app.locals;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.ListView;

import com.seltaria.app.locals.Utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartAndShellTest extends AppTestBase {

    /** J1: the launcher opens the dashboard, the first fix is saved and the home grid loads. */
    @Test
    public void launchRunsLocationFlowAndShowsHome() throws Exception {
        deviceLocation(42.2808, -83.7430);
        Robolectric.buildActivity(ActivitySplash.class).setup();
        Intent started = nextStarted();
        assertEquals(ActivityDashboard.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("intent_first_time", false));

        ActivityDashboard dashboard = Robolectric.buildActivity(ActivityDashboard.class, started).setup().get();
        waitFor(() -> !Utils.getFromPreferences(dashboard, "loc_lat").isEmpty());
        assertEquals("42.2808", Utils.getFromPreferences(dashboard, "loc_lat"));
        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        assertEquals(dashboard.getString(R.string.app_name), dashboard.getSupportActionBar().getTitle() == null ? toolbar.getTitle() : toolbar.getTitle());
        ListView drawer = dashboard.findViewById(R.id.left_drawer);
        assertEquals(6, drawer.getAdapter().getCount());
        waitFor(() -> {
            GridView grid = dashboard.findViewById(R.id.gridViewHomePage);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() == 4;
        });
    }
}
