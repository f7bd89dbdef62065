// Stand-in for the AdFendo ad SDK (an ad service, not rebuilt here): it shows no ad. A request makes
// one ready at once; showing it reports the impression and the close at once and leaves none ready.
package com.adfendo.sdk.ads;

import android.content.Context;

import com.adfendo.sdk.interfaces.InterstitialAdListener;

public class AdFendoInterstitialAd {
    private InterstitialAdListener listener;
    private boolean loaded;

    public AdFendoInterstitialAd(Context context, String interstitialId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void requestAd() {
        loaded = true;
        listener.isLoaded(true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void showAd() {
        loaded = false;
        listener.onImpression();
        listener.onClosed();
    }
}
