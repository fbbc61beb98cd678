/*
 * Shows chapters as item_chapter rows with a unit label and a title, and sends a tap through an
 * optional interstitial before opening PdfActivity. ClickHandler kind 2 stores the tapped position
 * in chapterIndex, then shows ad if one is loaded or calls openPdf at once. After the ad closes or
 * fails, AdDisplayCallback clears ad, calls loadAd and then openPdf. ad stays null until loadAd
 * has been called and the load succeeds, and context must be an Activity for the ad to be shown.
 */
package app.listing;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.dravaro.a7thsolutions.activities.PdfActivity;
import com.dravaro.a7thsolutions.R;
import com.dravaro.a7thsolutions.model.ChapterModel;

import java.util.List;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

public final class ChapterAdapter extends RecyclerAdapter
{
    /**
     * Written by the click and read later by openPdf, possibly after an ad has run, so it must
     * still index chapters at that point.
     */
    public int chapterIndex;
    /**
     * Null means no ad is ready; it is set only by AdLoadCallback and cleared after each display
     * or failed load.
     */
    public InterstitialAd ad;

    public Context context;
    public List<ChapterModel> chapters;

    /**
     * Static and driven entirely by the adapter's fields; PdfActivity gets the chapter's PDF under
     * "pdfUrl" and its title under "pdfName".
     */
    public static void openPdf(final ChapterAdapter adapter) {
        final Intent intent = new Intent(adapter.context, PdfActivity.class);
        intent.putExtra("pdfUrl", adapter.chapters.get(adapter.chapterIndex).getPdf());
        intent.putExtra("pdfName", adapter.chapters.get(adapter.chapterIndex).getChap());
        adapter.context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return this.chapters.size();
    }

    public void loadAd() {
        final AdRequest request = new AdRequest.Builder().build();
        // The load is asynchronous; its result arrives through AdLoadCallback kind 0, which sets
        // ad on this adapter.
        InterstitialAd.load(this.context, this.context.getString(R.string.interstitial_ad_unit_id), request, new AdLoadCallback(0, this));
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(final ViewGroup viewGroup) {
        final View view = LayoutInflater.from(this.context).inflate(R.layout.item_chapter, viewGroup, false);
        final ChapterViewHolder chapterViewHolder = new ChapterViewHolder(view);
        chapterViewHolder.chapterTitle = view.findViewById(R.id.chapter_title);
        chapterViewHolder.unitLabel = view.findViewById(R.id.chapter_unit);
        return chapterViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder viewHolder, final int position) {
        final ChapterViewHolder chapterViewHolder = (ChapterViewHolder)viewHolder;
        chapterViewHolder.unitLabel.setText(this.chapters.get(position).getUnit());
        chapterViewHolder.chapterTitle.setText(this.chapters.get(position).getChap());
        // Kind 2 sends the click to the chapter branch, which stores position in chapterIndex.
        chapterViewHolder.itemView.setOnClickListener(new ClickHandler(position, this, 2));
    }
}
