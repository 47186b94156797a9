package components;

/**
 * Builds one component from the others in a container.
 */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
