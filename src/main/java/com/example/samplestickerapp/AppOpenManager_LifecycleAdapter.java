/*
 * Routes process lifecycle events to AppOpenManager; only ON_START reaches it, as a call to
 * onStart.
 */
package com.example.samplestickerapp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
   public final AppOpenManager receiver;

   public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
      boolean hasLogger = logger != null;
      if (onAny) {
         // The receiver has no handler for every event, so the any-event pass does nothing.
         return;
      }

      if (event == Lifecycle.Event.ON_START) {
         // Each lifecycle method is dispatched only once per event
         if (hasLogger && !logger.approveCall("onStart", 1)) {
            return;
         }

         this.receiver.onStart();
      }

   }

   public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
      this.receiver = receiver;
   }
}
