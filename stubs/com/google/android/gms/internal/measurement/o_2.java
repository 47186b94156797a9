/* Stand-in for a Google measurement value type (not served) that a0_2 takes. */
package com.google.android.gms.internal.measurement;

public class o_2 {
}
