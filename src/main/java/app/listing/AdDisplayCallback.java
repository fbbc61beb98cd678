/*
 * Finishes a click that was deferred behind an interstitial. Whether the ad is dismissed or fails
 * to show, it clears the owning adapter's ad, starts loading a replacement, and then does the
 * navigation the click was waiting for. For the chapter list that is opening the PDF, and for the
 * subject list it is opening the books screen. The owner is reached through the AdLoadCallback
 * that created this object, and both handlers run the same three steps in the same order.
 */
package app.listing;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdDisplayCallback extends FullScreenContentCallback
{
    /**
     * AdLoadCallback passes 0 for the chapter list and 1 for the subject list; any value other
     * than 0 is treated as subjects.
     */
    public final int kind;
    public final InterstitialAdLoadCallback loadCallback;

    /**
     * loadCallback must be an AdLoadCallback; the handlers below cast it without a check.
     */
    public AdDisplayCallback(final InterstitialAdLoadCallback loadCallback, final int kind) {
        super();

        this.kind = kind;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // kind 0 belongs to the chapter list, any other to the subject list
        switch(this.kind) {
            case 0: {
                final AdLoadCallback chaptersAdLoadCallback = (AdLoadCallback) this.loadCallback;

                ((ChapterAdapter)chaptersAdLoadCallback.owner).ad = null;
                ((ChapterAdapter)chaptersAdLoadCallback.owner).loadAd();
                // ad is cleared before loadAd, so a tap that comes before the replacement loads
                // goes straight to the PDF. openPdf reads the chapterIndex that ClickHandler
                // stored before it showed the ad.
                ChapterAdapter.openPdf((ChapterAdapter)chaptersAdLoadCallback.owner);
                break;
            }

            default: {
                final AdLoadCallback subjectsAdLoadCallback = (AdLoadCallback) this.loadCallback;

                ((SubjectAdapter)subjectsAdLoadCallback.owner).ad = null;
                ((SubjectAdapter)subjectsAdLoadCallback.owner).loadAd();
                SubjectAdapter.openBooks((SubjectAdapter)subjectsAdLoadCallback.owner);
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // The failure path mirrors dismissal, so the user still reaches the chapter or subject
        // even when the ad cannot be shown.
        final AdLoadCallback adLoadCallback = (AdLoadCallback)this.loadCallback;
        switch(this.kind) {
            case 0:
                ((ChapterAdapter)adLoadCallback.owner).ad = null;
                ((ChapterAdapter)adLoadCallback.owner).loadAd();
                ChapterAdapter.openPdf((ChapterAdapter)adLoadCallback.owner);

                break;

            default:
                ((SubjectAdapter)adLoadCallback.owner).ad = null;
                ((SubjectAdapter)adLoadCallback.owner).loadAd();
                SubjectAdapter.openBooks((SubjectAdapter)adLoadCallback.owner);

                break;
        }
    }
}
