/*
 * Holds only the nested function type; the outer class has no members of its own.
 */
package store;

/**
 * A store of events, read through functions over its rows.
 */
public final class EventStore {
    public interface Function {
        Object apply(Object input);
    }
}
