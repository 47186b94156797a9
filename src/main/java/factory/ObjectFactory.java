package factory;

/**
 * Builds a new object on each get().
 */
public interface ObjectFactory {
    Object get();
}
