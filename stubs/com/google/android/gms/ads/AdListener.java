// Stand-in for the ad service's listener: no ad ever loads here, so none of these is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
