/*
 * A generic interface with one method, so a lambda can act as a provider.
 */
package inject;

/**
 * Gives a value, made or looked up when it is asked for.
 */
public interface Provider<T> {
    T get();
}
