package com.example.samplestickerapp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
   public final AppOpenManager receiver;

   /**
    * Only ON_START is dispatched, to onStart. ON_ANY calls and all other events do nothing.
    */
   public final void a(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
      // Without a logger there is no duplicate check, so onStart always runs.
      boolean hasLogger = logger != null;
      if (onAny) {
         return;
      }

      if (event == Lifecycle.Event.ON_START) {
         if (hasLogger) {
            Map calledMethods = (Map)logger.a;
            Integer previous = (Integer)calledMethods.get("onStart");
            int mask;
            if (previous != null) {
               mask = previous;
            } else {
               mask = 0;
            }

            // Bit 1 of the per-method mask records that onStart ran. For example, mask 0 becomes
            // 1, and a repeat call returns early.
            boolean alreadyCalled = (mask & 1) != 0;
            calledMethods.put("onStart", mask | 1);
            // Each lifecycle method is dispatched only once per event
            if (alreadyCalled) {
               return;
            }
         }

         this.receiver.onStart();
      }

   }

   public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
      this.receiver = receiver;
   }
}
