// Stand-in for the Google consent SDK (com.google.android.ads.consent:consent-library), which cannot be
// had here: no Maven registry reached from this machine serves it. Answer of requestConsentInfoUpdate.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
