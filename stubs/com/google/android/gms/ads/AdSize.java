// Stand-in for Google Mobile Ads' AdSize (the SDK is not served here): only the size MainActivity uses.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Carries no dimensions, unlike the real BANNER, which is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
