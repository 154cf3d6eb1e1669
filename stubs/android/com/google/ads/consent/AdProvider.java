// Stand-in for the Google consent SDK (com.google.android.ads.consent:consent-library), which cannot be
// had here: no Maven registry reached from this machine serves it. An ad partner and its privacy policy;
// the stand-in's ConsentInformation lists none.
package com.google.ads.consent;

public class AdProvider {
    private final String name;
    private final String privacyPolicyUrlString;

    public AdProvider(String name, String privacyPolicyUrlString) {
        this.name = name;
        this.privacyPolicyUrlString = privacyPolicyUrlString;
    }

    public String getName() {
        return name;
    }

    public String getPrivacyPolicyUrlString() {
        return privacyPolicyUrlString;
    }
}
