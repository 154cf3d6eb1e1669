// Stand-in for AdMob's adapter class (com.google.android.gms:play-services-ads), which cannot be had
// here: no ad can be served on this machine. The app only names the class to tag its request extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
