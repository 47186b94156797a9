/* Stand-in for an IronSource SDK class (not served) that LayoutListener calls: does nothing. */
package com.ironsource;

public class yq {
    public static void b(yq target) {
    }
}
