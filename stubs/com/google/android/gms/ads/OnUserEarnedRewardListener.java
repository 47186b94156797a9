/* Stand-in for Google Mobile Ads (not served from a registry): every load answers "no fill". */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem item);
}
