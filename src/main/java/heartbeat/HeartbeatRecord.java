package heartbeat;

import java.util.List;

/**
 * The dates (yyyy-MM-dd, UTC) on which one user agent sent a heartbeat.
 */
public final class HeartbeatRecord {
    private final String userAgent;
    private final List<String> dates;

    public HeartbeatRecord(String userAgent, List<String> dates) {
        this.userAgent = userAgent;
        this.dates = dates;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public List<String> getDates() {
        return dates;
    }
}
