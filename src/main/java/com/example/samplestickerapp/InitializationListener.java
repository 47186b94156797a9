/*
 * Receives the callback when mobile ads finish initializing and ignores the reported status; it
 * only satisfies the initialize call.
 */
package com.example.samplestickerapp;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitializationListener implements OnInitializationCompleteListener {
   public InitializationListener() {
   }

   public final void onInitializationComplete(InitializationStatus status) {
   }
}
