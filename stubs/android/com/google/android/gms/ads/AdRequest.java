// Stand-in for AdMob (com.google.android.gms:play-services-ads), which cannot run here: no ad server can
// be reached. A request that the stand-in AdView never sends.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        /**
         * The adapter class and extras are dropped here, while the SDK attaches them to the
         * request.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
