/* Stand-in for Google Mobile Ads (not served from a registry): every load answers "no fill". */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
