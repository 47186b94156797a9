/* Stand-in for Google Mobile Ads (not served from a registry): every load answers "no fill". */
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Carries no size; the SDK's BANNER is 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();
}
