/*
 * A HashMap keyed by name; copy() fills a new map through putAll, so the two maps have separate
 * entries but share the same value objects.
 */
package values;

import com.google.android.gms.internal.measurement.o_2;

import java.util.HashMap;

/**
 * Named values; copy() gives an independent map with the same entries.
 */
public final class ValueMap extends HashMap<String, o_2> {
    public ValueMap copy() {
        ValueMap copy = new ValueMap();
        copy.putAll(this);
        return copy;
    }
}
