/* Stand-in for the IronSource SDK (not served): the lifecycle calls do nothing. */
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
