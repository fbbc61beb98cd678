/*
 * A single click listener shared by the four list adapters, where kind picks how target is cast
 * and which action runs. Kind 0 opens an app's link and kind 1 opens the chapters of a book. Kind
 * 2, and any other value (SubjectAdapter passes 3), records the position on the chapter or subject
 * adapter. It then shows the loaded interstitial, or navigates at once when none is loaded.
 * position is fixed when the row is bound.
 */
package app.listing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.dravaro.a7thsolutions.activities.ChaptersActivity;

public final class ClickHandler implements View.OnClickListener
{
    public final Object target;
    public final int kind;
    public final int position;

    @Override
    public final void onClick(final View view) {
        // kind tells which adapter the clicked item belongs to
        switch(this.kind) {
            case 0: {
                final AppListAdapter adapter = (AppListAdapter)this.target;
                final Uri uri = Uri.parse(adapter.apps.get(this.position).getLink());
                // A view intent built from the app's link string, so the system picks the handler,
                // such as a browser or store.
                final Intent intent = new Intent("android.intent.action.VIEW", uri);
                adapter.context.startActivity(intent);
                break;
            }

            case 1: {
                final BookAdapter adapter = (BookAdapter)this.target;
                final Intent intent = new Intent(adapter.context, ChaptersActivity.class);
                intent.putExtra("bookID", adapter.books.get(this.position).getId());
                intent.putExtra("bookName", adapter.books.get(this.position).getBook());
                adapter.context.startActivity(intent);
                break;
            }

            case 2: {
                final ChapterAdapter adapter = (ChapterAdapter)this.target;
                // The index is stored before showing the ad because, with an ad, the navigation
                // runs later from AdDisplayCallback, which reads chapterIndex.
                adapter.chapterIndex = this.position;
                final InterstitialAd ad = adapter.ad;
                // Showing requires adapter.context to be an Activity; without a loaded ad the PDF
                // opens immediately.
                if (ad != null)
                    ad.show((Activity)adapter.context);
                else
                    ChapterAdapter.openPdf(adapter);
                break;
            }

            default: {
                final SubjectAdapter adapter = (SubjectAdapter)this.target;
                // Stored for the same reason as chapterIndex; openBooks reads it after the ad is
                // done.
                adapter.position = this.position;
                final InterstitialAd ad = adapter.ad;
                if (ad != null)
                    ad.show((Activity)adapter.context);
                else
                    SubjectAdapter.openBooks(adapter);
                break;
            }
        }
    }

    /**
     * The argument order (position, target, kind) differs from the field order, so callers pass
     * the position first.
     */
    public ClickHandler(final int position, final Object target, final int kind) {
        super();

        this.kind = kind;
        this.target = target;
        this.position = position;
    }
}
