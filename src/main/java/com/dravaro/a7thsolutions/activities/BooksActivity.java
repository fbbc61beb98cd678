/*
 * Shows the books of one subject in a grid: the subject id and name come from the "id" and
 * "subject" intent extras into static fields, the name titles the toolbar, and loadBooks runs on
 * create and on retry. loadBooks shows books cached by AppUtils when there are any, otherwise
 * shows the loading view and queues a ParamJsonRequest for that subject on the shared Volley
 * queue. showBooks installs a new grid adapter and hides the loading view and the retry button.
 */
package com.dravaro.a7thsolutions.activities;

import loaders.BooksResponseListener;
import loaders.ParamJsonRequest;

import app.listing.BookAdapter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import androidx.appcompat.view.menu.LoadingView;
import androidx.appcompat.widget.Toolbar;

import actionbar.CompatActionBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dravaro.a7thsolutions.R;
import com.dravaro.a7thsolutions.utility.AppUtils;

import compat.CompatActivity;

import config.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BooksActivity extends CompatActivity {

    /**
     * Static, so a newer BooksActivity overwrites the values of an older one still on the back
     * stack, and that older one's retry then loads the newer subject.
     */
    public static String subjectId, subjectName;
    public ArrayList books;
    public GridView booksGrid;
    public Button retryButton;
    public BookAdapter booksAdapter;
    public LoadingView loadingView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books);

        // The extras must be present; with none, getString is called on null and onCreate throws.
        Bundle bundle = getIntent().getExtras();
        subjectId = bundle.getString("id");
        subjectName = bundle.getString("subject");

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar_books);
        toolbar.setTitle(subjectName);
        setActionToolbar(toolbar);
        CompatActionBar ab = getCompatActionBar();
        Objects.requireNonNull(ab).setHomeAsUpEnabled(true);

        booksGrid = findViewById(R.id.grid_books);
        retryButton = findViewById(R.id.btn_retry);

        books = new ArrayList<>();
        loadingView = new LoadingView(this);

        // Called only after the grid, retry button and loading view exist, because a cache hit
        // calls showBooks at once.
        loadBooks(subjectId);

        retryButton.setOnClickListener(
                view -> {
                    loadBooks(subjectId);
                });
    }

    public final void loadBooks(String subID) {
        // The cache is keyed by the static subjectId, not the parameter; only a null result leads
        // to the network request, while an empty list is shown as an empty grid.
        List cachedBooks = AppUtils.getCachedBooks(this, subjectId);
        if (cachedBooks != null) showBooks(cachedBooks);
        else {
            loadingView.show();
            // The request carries the subject id and the flag 0, where ChaptersActivity passes a
            // book id and 1.
            ParamJsonRequest jsonArrayRequest = new ParamJsonRequest(Constants.BOOKS_URL,
                    new BooksResponseListener(this),
                    new BooksResponseListener(this), subID, 0);
            com.bumptech.glide.VolleySingleton.getInstance(this).addToRequestQueue(jsonArrayRequest);
        }
    }

    public final void showBooks(List books) {
        // A fresh adapter replaces any earlier one on each call, so a retry after a cache miss
        // does not stack results.
        booksAdapter = new BookAdapter();
        booksAdapter.context = this;
        booksAdapter.books = books;
        booksGrid.setAdapter(booksAdapter);
        booksAdapter.notifyDataSetChanged();

        loadingView.hide();
        retryButton.setVisibility(View.GONE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
