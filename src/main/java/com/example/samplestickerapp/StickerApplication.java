package com.example.samplestickerapp;

import android.content.Context;
import android.util.Log;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer;
import com.google.android.gms.ads.MobileAds;

import dex.DexApplication;
import dex.DexInstaller;

import imaging.DraweeControllerSupplier;
import imaging.FrescoBootstrap;

import natives.NativeLibraryLoader;

import net.QueuedRequest;
import net.RequestDispatcher;
import net.ResponseCallbacks;

import pipeline.PipelineConfig;
import pipeline.PipelineFactory;

import requests.RequestQueues;
import requests.TextRequest;

import trace.TraceUtil;

import app.ui.ByteConverter;

import java.lang.reflect.InvocationTargetException;

   /**
    * Sets up ads, the image pipeline, native code and the request queue in onCreate. It installs
    * dex code when the base context attaches.
    */
   public class StickerApplication extends DexApplication {
   public static final int DEFAULT_FLAGS;
   public RequestDispatcher requestQueue;

   static {
      DEFAULT_FLAGS = 0;
   }

   public final void addSampleRequest() {
      QueuedRequest request = new TextRequest(new ResponseCallbacks.Listener() {
         public void onResponse(String response) {

         }
      }, new ByteConverter(0));
      // With caching off, the request goes straight to the network queue below.
      request.shouldCache = false;
      RequestDispatcher queue = this.requestQueue;
      request.queue = queue;
      // currentRequests is shared with the dispatcher, so adding to it holds its lock.
      synchronized(queue.currentRequests) {
         queue.currentRequests.add(request);
      }

      // The atomic counter gives each request a unique, increasing sequence number.
      request.sequence = queue.sequenceCounter.incrementAndGet();
      request.addMarker("add-to-queue");
      queue.sendRequestEvent(request, 0);
      if (!request.shouldCache) {
         queue.networkQueue.add(request);
      } else {
         queue.cacheQueue.add(request);
      }

   }

   public final void onCreate() {
      super.onCreate();

      MobileAds.initialize(this, new InitializationListener());
      TraceUtil.isTracing();

      // Only a warning on repeat. The setup below still runs either way.
      if (FrescoBootstrap.initialized) {
         Log.println(5, "unknown:".concat(FrescoBootstrap.class.getSimpleName()), "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
      } else {
         FrescoBootstrap.initialized = true;
      }

      androidx.savedstate.a_2.t = true;


      // Native setup runs only if the loader is not yet initialized.
      if (!NativeLibraryLoader.isInitialized()) {
         TraceUtil.isTracing();

         try {
            // Native code is initialized reflectively; on failure the loader gets a fallback delegate
            try {
               // Passing null to invoke calls init as a static method. Exceptions thrown inside
               // init arrive as InvocationTargetException.
               NativeCodeInitializer.class.getMethod("init", Context.class).invoke(null, this);
            } catch (IllegalAccessException e) {
               NativeLibraryLoader.init(new com.google.android.gms.internal.ads.f_2());
            } catch (InvocationTargetException e) {
               NativeLibraryLoader.init(new com.google.android.gms.internal.ads.f_2());
            } catch (NoSuchMethodException e) {
               NativeLibraryLoader.init(new com.google.android.gms.internal.ads.f_2());
            }
         } finally {
            TraceUtil.isTracing();
         }
      }

        Context applicationContext = this.getApplicationContext();
       // Locking PipelineFactory's class serializes this setup with any other code holding that
       // lock.
       synchronized(PipelineFactory.class) {
          TraceUtil.isTracing();
          PipelineConfig.Builder builder = new PipelineConfig.Builder(applicationContext);
          PipelineFactory.initialize(new PipelineConfig(builder));
          TraceUtil.isTracing();
       }

       TraceUtil.isTracing();

        // One supplier instance is assigned to both FrescoBootstrap and SimpleDraweeView.h.
        SimpleDraweeView.h = FrescoBootstrap.controllerBuilderSupplier = new DraweeControllerSupplier(applicationContext);

       TraceUtil.isTracing();
       TraceUtil.isTracing();

       // The queue must exist before addSampleRequest, which reads it without a null check.
       this.requestQueue = RequestQueues.create(this);
       this.addSampleRequest();

   }

   public final void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      // Runs right after the base context attaches, so whatever it installs is in place before
      // onCreate.
      DexInstaller.install(this);
   }
}
