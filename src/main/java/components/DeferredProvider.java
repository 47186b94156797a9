package components;

import android.content.Context;

import heartbeat.HeartbeatStorage;
import inject.Provider;

/**
 * Makes its value on the first get() and keeps it. Kind 1 makes a HeartbeatStorage from a context
 * and a persistence key.
 */
public final class DeferredProvider implements Provider {
    public final int kind;
    public final Object first;
    public final Object second;
    private Object value;

    public DeferredProvider(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final synchronized Object get() {
        if (value == null) {
            value = new HeartbeatStorage((Context) first, (String) second);
        }
        return value;
    }
}
