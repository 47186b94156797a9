package components;

/**
 * A component type under a qualifier, such as an Executor marked as the background one.
 */
public final class Qualified<T> {
    public final Class<?> qualifier;
    public final Class<T> type;

    public Qualified(Class<?> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }
}
