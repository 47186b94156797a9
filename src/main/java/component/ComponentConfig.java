package component;

/**
 * Settings that a ContextComponent is built with.
 */
public class ComponentConfig {
}
