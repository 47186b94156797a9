/*
 * Supplies a single integer code reporting whether a heartbeat is due.
 */
package heartbeat;

public interface HeartbeatCodeProvider {
    int getHeartbeatCode();
}
