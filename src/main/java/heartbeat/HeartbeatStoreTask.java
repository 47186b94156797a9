/*
 * Stores one heartbeat for the current time and user agent while holding the controller's lock; it
 * returns null because a Callable must return a value.
 */
package heartbeat;

import java.util.concurrent.Callable;

import platform.UserAgentSource;

public final class HeartbeatStoreTask implements Callable {
   public final HeartbeatController controller;

   public HeartbeatStoreTask(HeartbeatController controller) {
      this.controller = controller;
   }

   public final Object call() {
      synchronized(this.controller) {
         HeartbeatStorage storage = this.controller.storageProvider.get();
         long now = System.currentTimeMillis();
         UserAgentSource userAgentSource = this.controller.userAgentProvider.get();
         storage.storeHeartbeat(now, userAgentSource.getUserAgent());
         return null;
      }
   }
}
