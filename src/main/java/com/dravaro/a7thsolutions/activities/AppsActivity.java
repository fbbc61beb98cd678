/*
 * Lists apps fetched as JSON: onCreate sets up the toolbar with an up arrow, a banner ad and the
 * views, then calls fetchApps, which shows the loading view and queues a JsonListRequest with
 * AppsResponseListener handlers on the shared Volley queue. showApps attaches a vertical adapter
 * with the given list and hides the loading view and the retry button; the retry button calls
 * fetchApps again.
 */
package com.dravaro.a7thsolutions.activities;

import netrequest.JsonListRequest;

import app.listing.AppListAdapter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.view.menu.LoadingView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actionbar.CompatActionBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dravaro.a7thsolutions.R;

import compat.CompatActivity;

import config.Constants;

import loaders.AppsResponseListener;

import java.util.ArrayList;
import java.util.Objects;

public class AppsActivity extends CompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public ArrayList apps;
    public RecyclerView appsList;
    public Button retryButton;
    public AppListAdapter appsAdapter;
    public LoadingView loadingView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);

        Toolbar toolbarApps = findViewById(R.id.apps_toolbar);
        toolbarApps.setTitle("Apps");
        setActionToolbar(toolbarApps);
        CompatActionBar ab = getCompatActionBar();
        // requireNonNull makes a missing action bar fail here with a NullPointerException rather
        // than later.
        Objects.requireNonNull(ab).setHomeAsUpEnabled(true);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        appsList = findViewById(R.id.rv_apps_list);
        retryButton = findViewById(R.id.btn_retry);

        apps = new ArrayList<>();
        loadingView = new LoadingView(this);

        fetchApps();

        // Every tap queues a new request, so repeated taps can leave several in flight.
        retryButton.setOnClickListener(
                view -> {
                    fetchApps();
                });
    }

    public final void fetchApps() {
        loadingView.show();
        // Two separate AppsResponseListener instances fill the request's two listener arguments.
        JsonListRequest req = new JsonListRequest(Constants.APPS_URL, new AppsResponseListener(this), new AppsResponseListener(this));
        com.bumptech.glide.VolleySingleton.getInstance(this).addToRequestQueue(req);
    }

    /**
     * A new layout manager and adapter are made on each call, so the list is replaced rather than
     * extended; the adapter gets the parameter, not the apps field.
     */
    public final void showApps(ArrayList apps) {
        appsList.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
        appsAdapter = new AppListAdapter();
        appsAdapter.context = this;
        appsAdapter.apps = apps;

        appsList.setAdapter(appsAdapter);
        appsAdapter.notifyDataSetChanged();

        loadingView.hide();
        retryButton.setVisibility(View.GONE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow only finishes this activity, returning to whatever started it.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
