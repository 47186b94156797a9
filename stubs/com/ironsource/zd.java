/* Stand-in for an IronSource SDK class (not served) that MultiClickListener calls: does nothing. */
package com.ironsource;

import android.view.View;

public class zd {
    public static void b(zd owner, b_2 extra, View view) {
    }

    public static class b_2 {
    }
}
