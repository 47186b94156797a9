/*
 * An immutable holder: the user agent is fixed at construction and only read back afterwards.
 */
package platform;

/**
 * The user agent that heartbeats are stored under.
 */
public final class UserAgentSource {
    private final String userAgent;

    public UserAgentSource(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
