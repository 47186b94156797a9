package heartbeat;

import com.google.android.gms.tasks.Task;

/**
 * Gives the stored heartbeats as one encoded payload.
 */
public interface HeartbeatSink {
    Task<String> getHeartbeatPayload();
}
