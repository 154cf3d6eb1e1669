// Stand-in for AdMob (com.google.android.gms:play-services-ads), which cannot run here: no ad server can
// be reached. The stand-in AdView never loads an ad, so no callback is ever made.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
