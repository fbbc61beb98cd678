/*
 * Receives the result of an interstitial load started by ChapterAdapter.loadAd (kind 0) or
 * SubjectAdapter.loadAd (kind 1) and stores the ad on the owning adapter. On success it attaches
 * an AdDisplayCallback with the matching kind, so the display outcome returns to the same adapter.
 */
package app.listing;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback
{
    /**
     * Typed as Object and cast by kind; a kind that does not match the owner's class throws
     * ClassCastException.
     */
    public final Object owner;
    public final int kind;

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        switch(this.kind) {
            case 0:
                ((ChapterAdapter)this.owner).ad = null;
                break;

            default:
                ((SubjectAdapter)this.owner).ad = null;
                break;
        }
    }

    @Override
    public final void onAdLoaded(final InterstitialAd ad) {
        switch(this.kind) {
            case 0:
                ((ChapterAdapter)this.owner).ad = ad;
                ad.setFullScreenContentCallback(new AdDisplayCallback(this, 0));
                break;

            default:
                ((SubjectAdapter)this.owner).ad = ad;
                ad.setFullScreenContentCallback(new AdDisplayCallback(this, 1));
                break;
        }
    }

    public AdLoadCallback(final int kind, final Object owner) {
        super();

        this.kind = kind;
        this.owner = owner;
    }
}
