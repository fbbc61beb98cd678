/*
 * Shows a grid of subjects fetched as a JSON array from the URL passed in the "type" extra.
 * onCreate wires the views and starts the first load. loadSubjects shows the loading dialog and
 * queues a GET. Its SubjectsResponseListener either calls showSubjects with the parsed list, or
 * hides the dialog and reveals the retry button, which runs loadSubjects again.
 */
package com.dravaro.a7thsolutions.activities;

import netrequest.JsonListRequest;

import app.listing.SubjectAdapter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import androidx.appcompat.view.menu.LoadingView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dravaro.a7thsolutions.R;

import compat.CompatActivity;

import loaders.SubjectsResponseListener;

import java.util.List;
import java.util.Objects;

/**
 * Grid of subjects. The extra "type" is the URL of the list: solutions or textbooks.
 */
public class SubjectActivity extends CompatActivity {

    /**
     * Shared by all instances: the latest onCreate's extra wins, and every load, retries included,
     * reads the URL from here.
     */
    public static String selectedType;
    public GridView subjectsGrid;
    public Button retryButton;
    public SubjectAdapter subjectsAdapter;
    public LoadingView loadingView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        selectedType = getIntent().getStringExtra("type");

        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        Toolbar toolbar = findViewById(R.id.toolbar_subject);
        toolbar.setTitle(R.string.app_name);
        setActionToolbar(toolbar);
        Objects.requireNonNull(getCompatActionBar()).setHomeAsUpEnabled(true);

        subjectsGrid = findViewById(R.id.grid_subjects);
        retryButton = findViewById(R.id.btn_retry);
        // Must be set before loadSubjects, because the listener built there reads loadingView and
        // retryButton in its constructor.
        loadingView = new LoadingView(this);

        loadSubjects();
        retryButton.setOnClickListener(view -> loadSubjects());
    }

    public final void loadSubjects() {
        loadingView.show();
        // A fresh listener for each load, passed as both the success and the error callback.
        SubjectsResponseListener listener = new SubjectsResponseListener(this);
        com.bumptech.glide.VolleySingleton.getInstance(this).addToRequestQueue(new JsonListRequest(selectedType, listener, listener));
    }

    public final void showSubjects(List subjects) {
        subjectsAdapter = new SubjectAdapter();
        subjectsAdapter.context = this;
        subjectsAdapter.subjects = subjects;
        // context and subjects are assigned before the adapter reaches the grid.
        subjectsAdapter.loadAd();
        subjectsGrid.setAdapter(subjectsAdapter);

        loadingView.hide();
        // An earlier error leaves retry visible, so a successful retry hides it again here.
        retryButton.setVisibility(View.GONE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
