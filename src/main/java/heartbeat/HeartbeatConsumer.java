package heartbeat;

/**
 * A component that wants heartbeats. With none registered, the controller stores nothing.
 */
public interface HeartbeatConsumer {
}
