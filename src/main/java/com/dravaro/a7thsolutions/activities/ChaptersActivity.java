/*
 * Shows the chapters of one book in a vertical list: the book id and name come from intent extras,
 * the name titles the toolbar, and a source tag is chosen from SubjectActivity's selected type.
 * loadChapters shows chapters cached by AppUtils when there are any, otherwise shows the loading
 * view and queues a ParamJsonRequest for that book on the shared Volley queue. showChapters builds
 * a new adapter, loads its ad, attaches it and hides the loading view and the retry button.
 */
package com.dravaro.a7thsolutions.activities;

import loaders.ChaptersResponseListener;
import loaders.ParamJsonRequest;

import app.listing.ChapterAdapter;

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
import com.dravaro.a7thsolutions.utility.AppUtils;

import compat.CompatActivity;

import config.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChaptersActivity extends CompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public String bookName;
    public String bookId;
    /**
     * Holds SAMADHAN_TAG or BOOK_TAG, fixed once in onCreate.
     */
    public String source;
    public ArrayList chapters;
    public RecyclerView chaptersList;
    public Button retryButton;
    public ChapterAdapter chaptersAdapter;
    public LoadingView loadingView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapters);

        // The extras must be present; with none, getString is called on null and onCreate throws.
        Bundle bundle = getIntent().getExtras();
        bookId = bundle.getString("bookID");
        bookName = bundle.getString("bookName");
        // Objects.equals accepts a null selectedType: a value equal to the samadhan_url string,
        // the type MainActivity gives the solutions card, selects SAMADHAN_TAG, and any other
        // value, null included, gives BOOK_TAG.
        source = Objects.equals(SubjectActivity.selectedType, getString(R.string.samadhan_url)) ?
                Constants.SAMADHAN_TAG : Constants.BOOK_TAG;

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        chapters = new ArrayList<>();
        chaptersList = findViewById(R.id.rv_chapters_list);
        retryButton = findViewById(R.id.btn_retry);
        loadingView = new LoadingView(this);

        Toolbar toolbar = findViewById(R.id.toolbar_chapters);
        toolbar.setTitle(bookName);
        setActionToolbar(toolbar);
        CompatActionBar ab = getCompatActionBar();
        Objects.requireNonNull(ab).setHomeAsUpEnabled(true);

        // Called only after the list, retry button and loading view exist, because a cache hit
        // calls showChapters at once.
        loadChapters(bookId);

        retryButton.setOnClickListener(
                view -> {
                    loadChapters(bookId);
                });
    }

    public final void loadChapters(String bookID) {
        // The cache is keyed by the bookId field; only a null result leads to the network request,
        // while an empty list is shown as an empty list.
        List cachedChapters = AppUtils.getCachedChapters(this, bookId);
        if (cachedChapters != null) showChapters(cachedChapters);
        else {
            loadingView.show();
            ParamJsonRequest chapterJsonRequest = new ParamJsonRequest(Constants.CHAPTERS_URL,
                    new ChaptersResponseListener(this),
                    new ChaptersResponseListener(this), bookID, 1);
            com.bumptech.glide.VolleySingleton.getInstance(this).addToRequestQueue(chapterJsonRequest);
        }
    }

    public final void showChapters(List chapters) {
        // A new layout manager and adapter replace any earlier ones on each call.
        chaptersList.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
        chaptersAdapter =
                new ChapterAdapter();
        chaptersAdapter.context = this;
        chaptersAdapter.chapters = chapters;
        // The adapter's ad is loaded before the adapter is attached to the list.
        chaptersAdapter.loadAd();

        chaptersList.setAdapter(chaptersAdapter);
        chaptersAdapter.notifyDataSetChanged();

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
