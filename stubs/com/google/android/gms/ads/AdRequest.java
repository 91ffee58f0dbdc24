// Stand-in for Google's Mobile Ads SDK: an ad request with the network extras it carries.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    Bundle extras = new Bundle();

    public static class Builder {
        AdRequest request = new AdRequest();

        /**
         * adapterClass is ignored here, whereas the real SDK keys extras by it.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            request.extras.putAll(networkExtras);
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
