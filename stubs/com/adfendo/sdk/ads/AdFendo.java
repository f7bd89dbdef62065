// Stand-in for the AdFendo ad SDK (an ad service, not rebuilt here): initializing does nothing.
package com.adfendo.sdk.ads;

public class AdFendo {

    public static void initialize(String appId) {
    }
}
