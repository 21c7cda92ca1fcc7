/*
 * Shows one of two web pages in a WebView, chosen by the "from_which" intent extra, under a
 * toolbar whose title matches the page and whose up arrow closes the screen. onCreate reads the
 * extra, binds the views in initView and then calls showWebView, which relies on the toolbar and
 * WebView fields that initView has just set.
 */
package com.seltaria.app.locals;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

public class ActivityAppTC extends AppCompatActivity implements View.OnClickListener{
    private WebView ft_tcmobile_msg_wb;
    Toolbar toolbar;
    String fromWhich="-1";
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, so this call comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        fromWhich=getIntent().getStringExtra("from_which");
        setContentView(R.layout.activity_app_tc);
        initView();
        onClickListeners();
        // Value "0" loads the terms page with the terms title and "1" loads the privacy page with
        // the privacy title; any other value loads nothing and keeps the title set in initView.
        showWebView(fromWhich);
    }
    private void initView() {
        ft_tcmobile_msg_wb =findViewById(R.id.ft_tcmobile_msg_wb);
        toolbar =findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This only works after setSupportActionBar, which turns the toolbar into the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if(toolbar!=null) {
            toolbar.setTitle(getResources().getString(R.string.title_edit_profile));
            setSupportActionBar(toolbar);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()){

            // The up arrow enabled in initView arrives here as android.R.id.home.
            case android.R.id.home:

                finish();

                break;

            default:

                break;

        }

        return super.onOptionsItemSelected(item);

    }

    private void onClickListeners() {
    }

    @Override
    public void onClick(View v) {
    }

    private void showWebView(String fromWhich) {
        switch (fromWhich){
            case "0":
                if(toolbar!=null) {
                    toolbar.setTitle(getResources().getString(R.string.title_t_c));
                    setSupportActionBar(toolbar);
                }
                ft_tcmobile_msg_wb.loadUrl("http://dealsite.example/terms.html");

                break;
            case "1":
                if(toolbar!=null) {
                    toolbar.setTitle(getResources().getString(R.string.title_privacy_policy));
                    setSupportActionBar(toolbar);
                }
                ft_tcmobile_msg_wb.loadUrl("http://dealsite.example/privacy.html");
                break;
            default:
        }
    }
}
