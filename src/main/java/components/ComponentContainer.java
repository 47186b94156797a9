package components;

import inject.Provider;

import java.util.Set;

/**
 * The components that a ComponentFactory builds from, handed in by its caller.
 */
public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(Class<T> type);

    <T> Provider<T> getProvider(Class<T> type);

    <T> T getQualified(Qualified<T> qualified);
}
