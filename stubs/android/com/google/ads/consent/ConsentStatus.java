// Stand-in for the Google consent SDK (com.google.android.ads.consent:consent-library), which cannot be
// had here: no Maven registry reached from this machine serves it. The user's consent answer.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
