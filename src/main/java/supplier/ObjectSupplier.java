/*
 * An untyped interface with one method, so a lambda cast to it can supply any object.
 */
package supplier;

/**
 * Supplies an object when asked.
 */
public interface ObjectSupplier {
    Object get();
}
