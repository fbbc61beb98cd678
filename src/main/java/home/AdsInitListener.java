package home;

import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Logs the end of the ads initialisation. */
public final class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete() {
        // Debug log under tag Ads; no other effect.
        Log.d("Ads", "initialized");
    }
}
