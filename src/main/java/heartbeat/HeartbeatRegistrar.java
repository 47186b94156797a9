/*
 * Builds the heartbeat controller from a component container. It pulls the context, the
 * persistence key from the app identity, all registered heartbeat consumers, a provider for the
 * user-agent source, and the executor chosen by the stored qualifier.
 */
package heartbeat;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;
import components.Qualified;

import core.AppIdentity;

import inject.Provider;

import platform.UserAgentSource;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartbeatRegistrar implements ComponentFactory {
   public final Qualified executorQualifier;

   public HeartbeatRegistrar(Qualified executorQualifier) {
      this.executorQualifier = executorQualifier;
   }

   @Override
   public final Object create(ComponentContainer container) {
      Context context = container.get(Context.class);
      String persistenceKey = container.get(AppIdentity.class).getPersistenceKey();
      Set<HeartbeatConsumer> consumers = container.setOf(HeartbeatConsumer.class);
      Provider<UserAgentSource> userAgentProvider = container.getProvider(UserAgentSource.class);
      // The user-agent source is passed as a provider, so it is resolved only when a heartbeat is
      // stored.
      return new HeartbeatController(context, persistenceKey, consumers, userAgentProvider, (Executor)container.getQualified(this.executorQualifier));
   }
}
