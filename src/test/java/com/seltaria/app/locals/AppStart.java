/*
 * Launches the app through its declared launcher activity, follows the first intent that activity
 * starts, checks that it is ActivityDashboard, and builds that dashboard by hand. It then waits
 * until the home grid holds categories from BackendServer. It prints the launch path, the toolbar
 * title, every visible text, the category names and a PNG snapshot of the window. AppTestBase
 * supplies the backend, the GPS fix, the looper-driving waits and the singleton reset after the
 * test.
 */
package com.seltaria.app.locals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.seltaria.app.locals.Models.Catagory.Category;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;

/**
 * The README's start (`mvn -q test -Dtest=AppStart`; not run by a plain `mvn test`): the backend
 * stand-in and the app from its launcher, run until the home screen has the backend's categories;
 * prints what the screen shows and saves target/home-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The fix is set before any activity exists, so a location request made by the launch
        // activity already has a GPS location to receive.
        deviceLocation(42.2808, -83.7430);
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // The launch intent is resolved from the manifest, so the test starts whichever activity
        // the app declares as its launcher rather than naming one.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        // Robolectric records started intents instead of running them, so the dashboard is built
        // from the recorded intent and gets the extras the launcher put on it.
        Intent started = nextStarted();
        assertEquals(ActivityDashboard.class.getName(), started.getComponent().getClassName());
        ActivityDashboard dashboard = Robolectric.buildActivity(ActivityDashboard.class, started).setup().get();
        waitFor(() -> {
            GridView grid = dashboard.findViewById(R.id.gridViewHomePage);
            // An adapter can be set before the grid is made visible, so both a non-empty adapter
            // and a visible grid are required before the screen counts as loaded.
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() > 0 && shown(grid);
        });
        // Half a second more of looper time lets delayed posted work finish, so the printed texts
        // and the snapshot show the settled screen.
        settle(500);

        View decor = dashboard.getWindow().getDecorView();
        System.out.println("Launcher: " + launch.getComponent().getShortClassName() + " -> " + started.getComponent().getShortClassName());
        System.out.println("Toolbar: " + ((Toolbar) dashboard.findViewById(R.id.toolbar)).getTitle());
        System.out.println("Texts on screen:");
        printTexts(decor);
        GridView grid = dashboard.findViewById(R.id.gridViewHomePage);
        System.out.println("Categories:");
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            System.out.println("  " + ((Category) grid.getAdapter().getItem(i)).getCategoryName());
        }

        // The bitmap takes the decor view's laid-out size; with GraphicsMode NATIVE the draw
        // renders real pixels into it.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File png = new File("target/home-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath() + " (" + shot.getWidth() + "x" + shot.getHeight() + ")");
    }

    /** Prints the text of each visible TextView under the view, in tree order. */
    private static void printTexts(View view) {
        // A hidden view ends the walk for its whole subtree, so texts inside a hidden container
        // are never printed. Empty TextViews are skipped, while their child views are still
        // visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
