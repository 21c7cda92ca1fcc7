package com.seltaria.app.locals;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.seltaria.app.locals.Adapters.LogInViewPagerAdapter;
import com.seltaria.app.locals.OttoBus.CloseLoginActivity;
import com.seltaria.app.locals.OttoBus.SignInActivityResult;
import com.seltaria.app.locals.OttoBus.SignUpActivityResult;
import com.seltaria.app.locals.Utils.BusProvider;
import com.squareup.otto.Subscribe;

/**
 * Sign-in / sign-up pager. The fragments do the work; this screen hands activity results (the
 * Facebook login) on to them over the bus and closes when one of them posts CloseLoginActivity.
 */
public class ActivityLogIn extends AppCompatActivity {
    /**
     * Which fragment waits for an activity result: 1 sign-in, 2 sign-up, 0 none. The fragments set
     * it before a Facebook login and reset it when the result reaches them.
     */
    public static int authType = 0;

    Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        init();
    }

    private void init() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabLayout = (TabLayout) findViewById(R.id.login_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.login_view_pager);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (toolbar != null) {
            toolbar.setTitle(getResources().getString(R.string.title_log_in));
            setSupportActionBar(toolbar);
        }
        // Position 0 is sign-in and 1 sign-up, as LogInViewPagerAdapter builds them.
        String[] titles = {getResources().getString(R.string.lbl_sign_in), getResources().getString(R.string.lbl_sign_up)};
        viewPager.setAdapter(new LogInViewPagerAdapter(getSupportFragmentManager(), titles, titles.length));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Registered while started, so CloseLoginActivity from a sign-in or sign-up reply finds it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook login returns here, not to the fragment that started it, so the result is
        // passed on to whichever fragment set authType.
        if (authType == 1) {
            BusProvider.getInstance().post(new SignInActivityResult(requestCode, resultCode, data));
        } else if (authType == 2) {
            BusProvider.getInstance().post(new SignUpActivityResult(requestCode, resultCode, data));
        }
    }

    @Subscribe
    public void closeLoginActivity(CloseLoginActivity closeLoginActivity) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
