// Stand-in for Google Mobile Ads' AdRequest (the SDK is not served here): a request with no options.
package com.google.android.gms.ads;

public final class AdRequest {
    /**
     * This Builder has only build(); the real one also sets options such as keywords.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
