/*
 * Records heartbeats into storage that is created on first use, and drains them into a payload.
 * storeHeartbeat and getHeartbeatPayload hand their work to the background executor, while
 * getHeartbeatCode runs on the caller's thread. All three paths synchronize on the controller, so
 * storage reads and writes never overlap.
 */
package heartbeat;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import androidx.core.os.UserManagerCompat;

import components.DeferredProvider;

import inject.Provider;

import platform.UserAgentSource;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartbeatController implements HeartbeatSink, HeartbeatCodeProvider {
   public final Provider<HeartbeatStorage> storageProvider;
   public final Set<HeartbeatConsumer> consumers;
   public final Executor backgroundExecutor;
   public final Provider<UserAgentSource> userAgentProvider;
   public final Context applicationContext;

   public HeartbeatController(Context applicationContext, String persistenceKey, Set<HeartbeatConsumer> consumers, Provider<UserAgentSource> userAgentProvider, Executor backgroundExecutor) {
      DeferredProvider storageProvider = new DeferredProvider(1, applicationContext, persistenceKey);
      this.storageProvider = storageProvider;
      this.consumers = consumers;
      this.backgroundExecutor = backgroundExecutor;
      this.userAgentProvider = userAgentProvider;
      this.applicationContext = applicationContext;
   }

   public HeartbeatController() {
      throw null;
   }

   @Override
   public final synchronized int getHeartbeatCode() {
      long now = System.currentTimeMillis();
      HeartbeatStorage storage = this.storageProvider.get();
      // Returns 3 only when storage reports a heartbeat due, marking it sent before returning;
      // otherwise returns 1.
      if (storage.isHeartbeatDue(now)) {
         storage.markHeartbeatSent();
         return 3;
      } else {
         return 1;
      }
   }

   @Override
   public final Task<String> getHeartbeatPayload() {
      // While the user is locked, the result is an empty string and storage is not touched.
      if (!UserManagerCompat.isUserUnlocked(this.applicationContext)) {
         return Tasks.forResult("");
      } else {
         HeartbeatPayloadTask task = new HeartbeatPayloadTask(this);
         return Tasks.call(this.backgroundExecutor, task);
      }
   }

   public final void storeHeartbeat() {
      // Nothing is stored when no consumer is registered or the user is still locked.
      if (this.consumers.size() <= 0) {
         Tasks.forResult(null);
      } else if (!UserManagerCompat.isUserUnlocked(this.applicationContext)) {
         Tasks.forResult(null);
      } else {
         HeartbeatStoreTask task = new HeartbeatStoreTask(this);
         // The store task runs on the background executor; callers get no task back.
         Tasks.call(this.backgroundExecutor, task);
      }
   }
}
