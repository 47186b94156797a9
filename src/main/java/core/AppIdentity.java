package core;

/**
 * Names the app instance whose data is kept apart under its persistence key.
 */
public final class AppIdentity {
    private final String persistenceKey;

    public AppIdentity(String persistenceKey) {
        this.persistenceKey = persistenceKey;
    }

    public String getPersistenceKey() {
        return persistenceKey;
    }
}
