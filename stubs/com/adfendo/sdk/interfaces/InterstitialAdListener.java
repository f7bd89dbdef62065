// Stand-in for the AdFendo ad SDK (an ad service, not rebuilt here): the interstitial's callbacks.
package com.adfendo.sdk.interfaces;

public interface InterstitialAdListener {
    void onFailedToLoad(int code);

    void isLoaded(boolean isAdLoaded);

    void onImpression();

    void onClosed();
}
