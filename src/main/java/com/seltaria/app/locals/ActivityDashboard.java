/*
 * Hosts the app's main screen: a navigation drawer whose entries swap fragments into the content
 * frame, a toolbar title that follows them, and a location flow that stores the device's latitude
 * and longitude in preferences. onCreate does one of two things. If a location is already stored
 * and this is not a first launch, it opens a fragment chosen from the intent extras. Otherwise it
 * starts the permission and settings checks that lead to fused location updates, and the first fix
 * then opens home. The activity listens on the shared Otto bus for logout results, error events
 * and drawer refresh requests, and leaves the bus in onDestroy. mPostion records the current
 * drawer entry so that back returns to home before leaving the screen.
 */
package com.seltaria.app.locals;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.seltaria.app.locals.Adapters.NavigationListElementAdapter;
import com.seltaria.app.locals.Events.Logout.LogoutRequestCall;
import com.seltaria.app.locals.Events.Logout.LogoutResponseCall;
import com.seltaria.app.locals.Fonts.TextViewRobotoRegular;
import com.seltaria.app.locals.Models.MobileTeerError;
import com.seltaria.app.locals.OttoBus.RefreshHomeList;
import com.seltaria.app.locals.Services.ResponseError;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.RoundedImageView;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class ActivityDashboard extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    FrameLayout contentFrame;
    /**
     * Drawer labels for a logged-in user; leftSliderDataWithOutLogout below is the set used
     * otherwise. Both sets are shown with the same icon array, so their positions must line up
     * with the switchFragments cases.
     */
    private String[] leftSliderData;
    private String[] leftSliderDataWithOutLogout;
    DrawerLayout drawerLayout;
    ListView drawerList;
    Toolbar toolbar;
    ActionBarDrawerToggle drawerToggle;
    TextViewRobotoRegular navUserName;
    private RoundedImageView nav_user_image;
    private NavigationListElementAdapter navigationDrawerAdapter;
    /**
     * Icon resource per drawer position 0 to 6, all grey at start. setChangedIcon rewrites entries
     * of this array in place and then notifies the adapter that was given it.
     */
    private int[] leftSliderImagData = {R.drawable.left_home_black_grey, R.drawable.left_wallet_grey, R.drawable.left_loyalty_grey, R.drawable.left_location_grey, R.drawable.left_settings_grey, R.drawable.left_redeem_grey, R.drawable.left_exit_grey};

    /**
     * Created anew by showDialog when logout is confirmed, and dismissed by the logout response
     * and error handlers; it stays null until the first logout attempt.
     */
    ProgressDialog progressDialog;

    private Bus mBus;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest locationRequest;

    /**
     * Fetches the shared bus from BusProvider on first use and caches it, so register, post and
     * unregister all go through the same instance.
     */
    public Bus getBus() {

        if (mBus == null)
            mBus = BusProvider.getInstance();
        return mBus;
    }

    private long LOCATION_INTERVAL = 1000;
    private Location mLastLocation;
    /**
     * Last drawer position accepted by switchFragments. It is reset to 0 when a login-gated entry
     * sends the user to the login screen, and it is read by onBackPressed and by the location
     * entry.
     */
    private int mPostion = 0;
    /**
     * Delay in milliseconds before replaceFragment commits, so a fragment and its title appear 250
     * ms after the request.
     */
    private int delay_interval = 250;
    boolean locationRequested = false;

    /**
     * True while a fix is awaited that should open home; onLocationChanged clears it after the
     * first such fix.
     */
    private boolean firstTime = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Prompts the user to install or update Play services when needed, since the fused
        // location flow below depends on them.
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this);
        // A start without a stored location waits for its first fix as the first launch does.
        firstTime = getIntent().getBooleanExtra("intent_first_time", false) || !locationAvailableInPrefrences();
        // Must run before the toolbar and drawer setup because it assigns toolbar, drawerLayout,
        // drawerList and the adapter that later steps use.
        initView();

        //initToolBar
        if (toolbar != null) {
            toolbar.setTitle(getResources().getString(R.string.app_name));
            // initDrawer reads getSupportActionBar(), which this call supplies from the toolbar,
            // so the order of these two steps matters.
            setSupportActionBar(toolbar);
        }


        // Registered before any fragment opens or any logout request is posted, so that bus events
        // from those flows reach this activity.
        getBus().register(this);
        initDrawer();
        OnClickNavList();
        // show_offer is reset to "0" on every creation; only the notification branch below sets it
        // to "1".
        Utils.saveToPreferences(ActivityDashboard.this,
                "show_offer", "0");
        // Fragment selection from the intent only happens when a location is already stored and
        // this is not the first launch. Otherwise the location flow runs, and home is opened later
        // from onLocationChanged.
        if (locationAvailableInPrefrences()&&!firstTime) {

            // Notification launch: the extra fromNotification equal to "note" (case ignored) sets
            // show_offer to "1", toasts fromNotificationMsg when it is non-empty, and opens home.
            if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra("fromNotification") && getIntent().getStringExtra("fromNotification").equalsIgnoreCase("note")) {
                Utils.saveToPreferences(ActivityDashboard.this,
                        "show_offer", "1");
                if (getIntent().getStringExtra("fromNotificationMsg") != null && !getIntent().getStringExtra("fromNotificationMsg").equalsIgnoreCase("")) {
                    Toast.makeText(ActivityDashboard.this, getIntent().getStringExtra("fromNotificationMsg"), Toast.LENGTH_SHORT).show();
                }
                switchFragments(0);
            } else if (getIntent() != null && getIntent().getExtras() != null &&
                    getIntent().hasExtra("intent_deal_detail") && getIntent().getStringExtra("intent_deal_detail").equalsIgnoreCase("4444444")) {
                // An intent_deal_detail of "4444444" selects position 1 and "4444445" selects
                // position 2. Both still pass through switchFragments, so a logged-out user is
                // sent to login instead.
                switchFragments(1);
            } else if (getIntent() != null && getIntent().getExtras() != null &&
                    getIntent().hasExtra("intent_deal_detail") && getIntent().getStringExtra("intent_deal_detail").equalsIgnoreCase("4444445")) {
                switchFragments(2);
            } else {
                switchFragments(0);
            }
        } else {

            // Below API 23 permissions are granted at install, so the flow goes straight to the
            // settings check; from M on, the runtime permission is checked first.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                getLocationOnPermissionCheck();

            } else {
                getLocationOnPermissionModelCheck();
            }
        }

        setUserInfo();
    }


    /**
     * True when loc_lat holds a non-empty string, so the empty value written at logout counts as
     * no location. As a side effect, a positive answer also sets locationRequested.
     */
    private boolean locationAvailableInPrefrences() {

        if (Utils.getFromPreferences(ActivityDashboard.this,
                "loc_lat") != null && !Utils.getFromPreferences(ActivityDashboard.this,
                "loc_lat").equalsIgnoreCase("")) {
            locationRequested = true;
            return true;
        }

        return false;
    }

    /**
     * Explains why location is needed after a denial, and cannot be dismissed by tapping outside.
     * With requestType 0 (the runtime permission was denied), accept asks for the permission
     * again; with any other value (the settings dialog was cancelled), accept reruns the settings
     * check. Accept does nothing if a location has been stored meanwhile, and decline finishes
     * every activity in the task.
     */
    private void showGPSPermissionAlertAfterDeny(final int requestType) {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(ActivityDashboard.this, R.style.AlertDialogCustom));
        alertDialogBuilder.setMessage(getResources().getString(R.string.access_location_msg_conf))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.txt_accept),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                if (!locationAvailableInPrefrences()) {
                                    if (requestType == 0)
                                        getLocationOnPermissionModelCheck();
                                    else
                                        getLocationOnPermissionCheck();
                                }
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.txt_decline),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                ActivityCompat.finishAffinity(ActivityDashboard.this);
                            }
                        });

        AlertDialog dialogBox = alertDialogBuilder.create();
        // Skips showing the dialog on an activity that is already finishing, where showing a
        // window can throw.
        if (!isFinishing())
            dialogBox.show();
    }

    private void setUserInfo() {
        // A positive user_id read from preferences is the login test used throughout this class.
        // When it passes, the header shows the stored name and picture; otherwise it shows the
        // default title and placeholder image.
        if (Utils.getFromPreferences(ActivityDashboard.this, "user_id", 1) > 0) {
            navUserName.setText(Utils.getFromPreferences(ActivityDashboard.this, "user_name"));
            showProfilePicIfHave();
        } else {
            navUserName.setText(getResources().getString(R.string.default_nav_user_name_title));
            nav_user_image.setImageDrawable(Utils.setDrawable(ActivityDashboard.this, R.drawable.profile_image));
        }
    }

    private void OnClickNavList() {
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View
                    view, int position, long id) {

                // The tapped row index goes straight to switchFragments, so the order of the
                // drawer rows defines which screen each row opens.
                switchFragments(position);
            }
        });
    }

    /**
     * Position 0 always opens home. Positions 1 to 5 need the login test; without it they toast,
     * open ActivityLogIn and set mPostion to 0, leaving the current fragment in place. Position 6
     * shows the logout dialog when logged in, and opens the login screen otherwise. For example,
     * switchFragments(1) when logged out leaves mPostion at 0, so a later back press exits instead
     * of returning home.
     */
    public void switchFragments(int position) {

        switch (position) {
            case 0:
                drawerLayout.closeDrawers();
                replaceFragment(new FragmentCategoryListHome(), getResources().getString(R.string.title_home));
                setChangedIcon(position);
                mPostion = position;
                break;
            case 1:
                drawerLayout.closeDrawers();
                if (Utils.getFromPreferences(ActivityDashboard.this, "user_id", 1) > 0) {
                    replaceFragment(new FragmentWallet(), getResources().getString(R.string.title_wallet));
                    setChangedIcon(position);
                    mPostion = position;
                } else {
                    Utils.showToast(ActivityDashboard.this, getResources().getString(R.string.txt_please_login));
                    startActivity(new Intent(ActivityDashboard.this, ActivityLogIn.class));
                    mPostion = 0;
                }

                break;
            case 2:
                drawerLayout.closeDrawers();
                if (Utils.getFromPreferences(ActivityDashboard.this, "user_id", 1) > 0) {
                    replaceFragment(new FragmentLoyalty(), getResources().getString(R.string.title_loyalty));
                    setChangedIcon(position);
                    mPostion = position;
                } else {
                    Utils.showToast(ActivityDashboard.this, getResources().getString(R.string.txt_please_login));
                    startActivity(new Intent(ActivityDashboard.this, ActivityLogIn.class));
                    mPostion = 0;
                }
                break;
            case 5:
                drawerLayout.closeDrawers();
                if (Utils.getFromPreferences(ActivityDashboard.this, "user_id", 1) > 0) {
                    replaceFragment(new FragmentReedemHistory(), getResources().getString(R.string.title_redeem_history));
                    setChangedIcon(position);
                    mPostion = position;
                } else {
                    Utils.showToast(ActivityDashboard.this, getResources().getString(R.string.txt_please_login));
                    startActivity(new Intent(ActivityDashboard.this, ActivityLogIn.class));
                    mPostion = 0;
                }

                break;
            case 3:
                // Tapping the location entry while already on it only closes the drawer, so the
                // fragment is not rebuilt.
                if (mPostion == 3) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.closeDrawers();
                    if (Utils.getFromPreferences(ActivityDashboard.this, "user_id", 1) > 0) {
                        replaceFragment(new FragmentLocation(), getResources().getString(R.string.title_loc));
                        setChangedIcon(position);
                        mPostion = position;
                    } else {
                        Utils.showToast(ActivityDashboard.this, getResources().getString(R.string.txt_please_login));
                        startActivity(new Intent(ActivityDashboard.this, ActivityLogIn.class));
                        mPostion = 0;
                    }
                }

                break;
            case 4:
                drawerLayout.closeDrawers();
                if (Utils.getFromPreferences(ActivityDashboard.this, "user_id", 1) > 0) {
                    replaceFragment(new FragmentSettings(), getResources().getString(R.string.title_setting));
                    setChangedIcon(position);
                    mPostion = position;
                } else {
                    Utils.showToast(ActivityDashboard.this, getResources().getString(R.string.txt_please_login));
                    startActivity(new Intent(ActivityDashboard.this, ActivityLogIn.class));
                    mPostion = 0;
                }
                break;
            case 6:
                drawerLayout.closeDrawers();
                if (Utils.getFromPreferences(ActivityDashboard.this, "user_id", 1) > 0) {
                    showLogOutDialog(position);
                    // mPostion becomes 6 even if the dialog is then cancelled, so the next back
                    // press switches to home.
                    mPostion = position;
                } else {
                    startActivity(new Intent(ActivityDashboard.this, ActivityLogIn.class));
                    mPostion = 0;
                }
                break;
            default:
                // Any other position is only recorded; no fragment or icon changes.
                mPostion = position;
                break;
        }
    }


    /**
     * OK posts LogoutRequestCall only when a network is available; without one the tap does
     * nothing and the dialog stays open. The server reply arrives later in
     * onGetLogOutResponseFromAPI or in one of the error subscribers.
     */
    private void showLogOutDialog(final int position) {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(ActivityDashboard.this, R.style.AlertDialogCustom));
        alertDialogBuilder.setMessage(getResources().getString(R.string.logout_dialog_msg))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.txt_ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (Utils.isNetworkAvailable(ActivityDashboard.this)) {
                                    // The progress dialog is shown before the request is posted,
                                    // so that the response and error handlers find it to dismiss.
                                    showDialog();
                                    getBus().post(new LogoutRequestCall());
                                    setChangedIcon(position);
                                    dialog.cancel();
                                }
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.txt_cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog dialogBox = alertDialogBuilder.create();
        dialogBox.show();
    }

    private void showDialog() {
        progressDialog = new ProgressDialog(ActivityDashboard.this);
        progressDialog.setMessage(getResources().getString(R.string.txt_please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    /**
     * Marks the given position with its dark icon and resets every other index to grey. For
     * example, position 2 sets index 2 to left_loyalty and indexes 0, 1, 3, 4 and 5 to grey. Index
     * 6 is touched only when the login test passes, and a position outside 0 to 6 leaves every
     * icon grey.
     */
    private void setChangedIcon(int position) {
        if (position == 0) {
            leftSliderImagData[0] = R.drawable.left_home_black;
        } else {
            leftSliderImagData[0] = R.drawable.left_home_black_grey;
        }
        if (position == 1) {
            leftSliderImagData[1] = R.drawable.left_wallet;
        } else {
            leftSliderImagData[1] = R.drawable.left_wallet_grey;
        }
        if (position == 2) {
            leftSliderImagData[2] = R.drawable.left_loyalty;
        } else {
            leftSliderImagData[2] = R.drawable.left_loyalty_grey;
        }
        if (position == 3) {
            leftSliderImagData[3] = R.drawable.left_location;
        } else {
            leftSliderImagData[3] = R.drawable.left_location_grey;
        }
        if (position == 4) {
            leftSliderImagData[4] = R.drawable.left_settings_black;
        } else {
            leftSliderImagData[4] = R.drawable.left_settings_grey;
        }
        if (position == 5) {
            leftSliderImagData[5] = R.drawable.left_redeem;
        } else {
            leftSliderImagData[5] = R.drawable.left_redeem_grey;
        }
        if (Utils.getFromPreferences(ActivityDashboard.this, "user_id", 1) > 0) {
            if (position == 6) {
                leftSliderImagData[6] = R.drawable.left_exit_black;
            } else {
                leftSliderImagData[6] = R.drawable.left_exit_grey;
            }
        }
        // Redraws the list so the edited icon entries take effect.
        navigationDrawerAdapter.notifyDataSetChanged();
    }


    private void setToolBarTitle(String title) {
        // Called from the delayed commit in replaceFragment, so the title changes together with
        // the fragment and not at the moment of the tap.
        if (toolbar != null) {
            toolbar.setTitle(title);
            setSupportActionBar(toolbar);
        }
    }


    private void initDrawer() {
        // The toggle ties the drawer to the toolbar's home button; the open and close overrides
        // add nothing beyond the default behaviour.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the indicator with the drawer's restored open or closed state, once the view state
        // has been restored.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home-button taps are consumed here to open or close the drawer, before any other menu
        // handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void initView() {

        leftSliderDataWithOutLogout = getResources().getStringArray(R.array.nav_drawer_items_withou_login);
        leftSliderData = getResources().getStringArray(R.array.nav_drawer_items);
        drawerLayout = (DrawerLayout) findViewById(R.id.activity_drawer_layout);
        contentFrame = (FrameLayout) findViewById(R.id.activity_content);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        drawerList = (ListView) findViewById(R.id.left_drawer);
        navUserName = (TextViewRobotoRegular) findViewById(R.id.nav_user_name);
        nav_user_image = (RoundedImageView) findViewById(R.id.nav_user_image);
        // Tapping the header opens profile editing only when the login test passes; otherwise the
        // tap is ignored.
        findViewById(R.id.ll_nav_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.getFromPreferences(ActivityDashboard.this, "user_id", 1) > 0)
                    startActivity(new Intent(getApplicationContext(), ActivityEditProfile.class));
            }
        });


        // The adapter gets the label set that matches the login state. refreshNavigationList
        // repeats this choice when the state changes.
        if (Utils.getFromPreferences(ActivityDashboard.this, "user_id", 1) > 0) {
            navigationDrawerAdapter = new NavigationListElementAdapter(leftSliderData, leftSliderImagData, this);
            drawerList.setAdapter(navigationDrawerAdapter);
        } else {
            navigationDrawerAdapter = new NavigationListElementAdapter(leftSliderDataWithOutLogout, leftSliderImagData, this);
            drawerList.setAdapter(navigationDrawerAdapter);

        }

    }

    private void getLocation() {
        getLocationAndHitServerForData();
    }

    /**
     * Returns without subscribing when neither fine nor coarse location is granted. It relies on
     * mGoogleApiClient and locationRequest, which only getLocationOnPermissionCheck assigns, so it
     * must not run before that method.
     */
    private void getLocationAndHitServerForData() {
        Log.e("-", "--- getLocationAndHitServerForData -----");
        locationRequested = true;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {


            return;
        }


        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Updates are stopped when no location is saved and no first fix is awaited. Otherwise
        // each fix overwrites loc_lat/loc_long as decimal strings. On a start that waits for its
        // first fix, that fix also opens home once and clears firstTime.
        if (!locationAvailableInPrefrences() && !firstTime) {
            LocationServices.FusedLocationApi.removeLocationUpdates(
                    mGoogleApiClient, this);
        } else {

            // String concatenation stores the coordinates in Double.toString form, such as "12.5".
            Utils.saveToPreferences(ActivityDashboard.this, "loc_lat", location.getLatitude() + "");
            Utils.saveToPreferences(ActivityDashboard.this, "loc_long", location.getLongitude() + "");

            if (firstTime) {
                firstTime = false;
                switchFragments(0);
            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    protected void replaceFragment(final Fragment fragment, final String title) {
        // The handler runs on the thread that calls this method, here the main thread, after
        // delay_interval ms. The isFinishing check drops the commit if the activity began
        // finishing during the wait. commitAllowingStateLoss lets the commit go through even after
        // state was saved, at the cost that the change may not survive a restore.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.activity_content, fragment);
                    fragmentTransaction.commitAllowingStateLoss();

                    setToolBarTitle(title);
                }

            }
        }, delay_interval);

    }

    @Subscribe
    public void refreshNavigationList(RefreshHomeList refreshHomeList) {
        if (Utils.getFromPreferences(ActivityDashboard.this, "user_id", 1) > 0) {
            navigationDrawerAdapter = new NavigationListElementAdapter(leftSliderData, leftSliderImagData, this);
            drawerList.setAdapter(navigationDrawerAdapter);

            if (Utils.getFromPreferences(ActivityDashboard.this, "user_id", 1) > 0) {
                navUserName.setText(Utils.getFromPreferences(ActivityDashboard.this, "user_name"));
                showProfilePicIfHave();
            } else {
                navUserName.setText(getResources().getString(R.string.default_nav_user_name_title));
                nav_user_image.setImageDrawable(Utils.setDrawable(ActivityDashboard.this, R.drawable.profile_image));
            }
        } else {
            navigationDrawerAdapter = new NavigationListElementAdapter(leftSliderDataWithOutLogout, leftSliderImagData, this);
            drawerList.setAdapter(navigationDrawerAdapter);
        }
    }

    private void showProfilePicIfHave() {
        // Loads nothing when user_pic is null or empty, so the current image stays. Otherwise
        // Glide shows profile_image while loading and also falls back to it on failure; the
        // application context keeps the request from being tied to this activity.
        if (Utils.getFromPreferences(ActivityDashboard.this, "user_pic") != null && !Utils.getFromPreferences(ActivityDashboard.this, "user_pic").equalsIgnoreCase(""))
            Glide.with(getApplicationContext()).
                    asBitmap().
                    load(Utils.getFromPreferences(ActivityDashboard.this, "user_pic")).
                    apply(new RequestOptions().
                            placeholder(Utils.setDrawable(ActivityDashboard.this, R.drawable.profile_image)).
                            error(Utils.setDrawable(ActivityDashboard.this, R.drawable.profile_image))
                    ).
                    into(nav_user_image);

    }


    @Subscribe
    public void onGetLogOutResponseFromAPI(LogoutResponseCall responseFromAPI) {
        if (responseFromAPI != null) {
            Utils.Logger(ActivityDashboard.this, "status", responseFromAPI.getLogOutMain().getStatus() + "");
            if (responseFromAPI.getLogOutMain().getStatus() == 1) {

                Utils.saveToPreferences(ActivityDashboard.this,
                        "user_id", -1);
                Utils.saveToPreferences(ActivityDashboard.this,
                        "user_name", "");
                Utils.saveToPreferences(ActivityDashboard.this,
                        "user_type", -1);
                Utils.saveToPreferences(ActivityDashboard.this,
                        "access_token", "");
                Utils.saveToPreferences(ActivityDashboard.this,
                        "email_id", "");
                Utils.saveToPreferences(ActivityDashboard.this, "phone_number", 0);
                Utils.saveToPreferences(ActivityDashboard.this, "user_deal_id", -1);
                Utils.saveToPreferences(ActivityDashboard.this, "loc_lat", "");
                Utils.saveToPreferences(ActivityDashboard.this, "loc_long", "");
                Utils.saveToPreferences(ActivityDashboard.this, "user_pic", "");
                Utils.saveToPreferences(ActivityDashboard.this, "noti_status", -1);
                Utils.clearBusStackTotally();
                if (responseFromAPI.getLogOutMain().getMessage() != null)
                    Utils.showToast(ActivityDashboard.this, responseFromAPI.getLogOutMain().getMessage() + "");

                if (progressDialog != null)
                    progressDialog.dismiss();
                Intent launchIntent = getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(getBaseContext().getPackageName());
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(launchIntent);
                ActivityCompat.finishAffinity(ActivityDashboard.this);
                switchFragments(0);
            } else if (responseFromAPI.getLogOutMain().getStatus() == 0) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                if (!isFinishing())
                    if (responseFromAPI.getLogOutMain().getMessage() != null)
                        Utils.showError(ActivityDashboard.this, responseFromAPI.getLogOutMain().getMessage());
            }
        }

    }


    @Subscribe
    public void onGetResponseErrorFromAPI(ResponseError responseError) {
        // Any ResponseError posted while this activity is registered ends the pending progress
        // dialog and shows the message, unless the activity is finishing.
        if (progressDialog != null)
            progressDialog.dismiss();
        if (!isFinishing())
            Utils.showErrorResponse(ActivityDashboard.this, responseError.getErrorMessage());
    }


    @Subscribe
    public void getRetrofitError(MobileTeerError mobileTeerError) {
        // Same handling as above for MobileTeerError events, shown through Utils.showError.
        if (progressDialog != null)
            progressDialog.dismiss();
        if (!isFinishing())
            Utils.showError(ActivityDashboard.this, mobileTeerError.getMessage());
    }


    /**
     * Leaves the bus when it goes; until then it shows the errors of the screens in front of it.
     * The location updates of the location flow stop with it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getBus().unregister(this);
        if (mGoogleApiClient != null) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: on the wallet screen (mPostion 1) back opens home; on home (mPostion 0) back
        // falls through to the default behaviour.
        if (mPostion != 0) {
            switchFragments(0);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Every call builds and connects a new client. The request asks for high accuracy, updates
     * every 30000 ms and at most every 5000 ms.
     * setAlwaysShow(true) makes the settings dialog appear without a "never" option.
     */
    private void getLocationOnPermissionCheck() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        // The connect call returns at once and the client connects in the background; the settings
        // check below is issued on this client while it connects.
        mGoogleApiClient.connect();

        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                .checkLocationSettings(mGoogleApiClient, builder.build());
        // SUCCESS starts updates right away. RESOLUTION_REQUIRED shows the system dialog under
        // request code 192, whose answer comes back in onActivityResult.
        // SETTINGS_CHANGE_UNAVAILABLE and a SendIntentException both end the flow with no updates
        // and no message.
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        getLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(
                                    ActivityDashboard.this, 192);
                        } catch (IntentSender.SendIntentException e) {

                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:

                        break;
                }
            }
        });

    }


    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent data) {
        // Only code 192, the settings dialog started above, is handled. OK starts the location
        // updates; cancel shows the explanation with type 1, so accepting it reruns the settings
        // check.
        switch (requestCode) {
            case 192:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        getLocation();
                        break;
                    case Activity.RESULT_CANCELED:
                        showGPSPermissionAlertAfterDeny(1);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * When neither fine nor coarse location is granted, it asks for fine location only, under
     * request code 100. When either one is granted, it goes straight to the settings check.
     */
    private void getLocationOnPermissionModelCheck() {
        int fineLoc = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        int coarceLoc = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        if (fineLoc != PackageManager.PERMISSION_GRANTED && coarceLoc != PackageManager.PERMISSION_GRANTED) {
            locationRequested = true;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    100);
        } else {
            getLocationOnPermissionCheck();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100: {
                // permissions and grantResults are parallel arrays. Each location entry that was
                // granted starts the settings check, and each denied one shows the explanation
                // with type 0. If the request was interrupted and both arrays are empty, the loop
                // does nothing and no dialog appears.
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    int grantResult = grantResults[i];
                    if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) || permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            locationRequested = true;
                            getLocationOnPermissionCheck();

                        } else {
                            locationRequested = false;
                            showGPSPermissionAlertAfterDeny(0);
                        }
                    }
                }


            }


        }

    }


}
