/* Stand-in for a Google measurement interface (not served) that CrossProcessLock implements. */
package com.google.android.gms.internal.measurement;

import values.ValueMap;

public interface a0_2 {
    ValueMap a(o_2 value);
}
