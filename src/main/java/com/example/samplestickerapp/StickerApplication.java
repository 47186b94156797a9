/*
 * Runs process-wide startup where order matters. Extra dex files are installed before onCreate so
 * later classes can load. In onCreate, the native code loader is prepared before the pipeline
 * factory is built, and the drawee supplier is built after that factory. The request queue exists
 * before the sample request uses it. The app-open manager comes last and registers itself for
 * lifecycle events from its constructor.
 */
package com.example.samplestickerapp;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.arabic.Stickers.WAStickerApps.R;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.NativeCodeSetup;
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer;
import com.facebook.imagepipeline.systrace.FrescoSystrace;
import com.facebook.soloader.nativeloader.NativeLoader;
import com.facebook.soloader.nativeloader.SystemDelegate;
import com.google.android.gms.ads.MobileAds;

import imaging.FrescoBootstrap;

import java.lang.reflect.InvocationTargetException;

   /**
    * Sets up ads, the image pipeline, native code, the request queue and the app-open ad manager in
    * onCreate. It installs dex code when the base context attaches.
    */
   public class StickerApplication extends MultiDexApplication {
   public static final int DEFAULT_FLAGS;
   public RequestQueue requestQueue;
   public AppOpenManager appOpenManager;

   static {
      DEFAULT_FLAGS = 0;
   }

   /**
    * Builds a GET request for the URL in the sample_request_url string resource; both listeners
    * discard the outcome. It needs requestQueue set, so it must follow queue creation.
    */
   public final void addSampleRequest() {
      Request<String> request = new StringRequest(getString(R.string.sample_request_url), new Response.Listener<String>() {
         public void onResponse(String response) {

         }
      }, new Response.ErrorListener() {
         public void onErrorResponse(VolleyError error) {

         }
      });
      // With caching off, the queue sends the request straight to its network queue.
      request.setShouldCache(false);
      this.requestQueue.add(request);

   }

   public final void onCreate() {
      super.onCreate();

      MobileAds.initialize(this, new InitializationListener());
      FrescoSystrace.isTracing();

      // A second pass only logs a warning; the rest of onCreate still runs either way.
      if (FrescoBootstrap.initialized) {
         Log.println(Log.WARN, "unknown:".concat(FrescoBootstrap.class.getSimpleName()), "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
      } else {
         FrescoBootstrap.initialized = true;
      }

      NativeCodeSetup.setUseNativeCode(true);


      // Native setup runs only when the loader has not been initialized yet.
      if (!NativeLoader.isInitialized()) {
         FrescoSystrace.isTracing();

         try {
            // Native code is initialized reflectively; on failure the loader gets a fallback delegate
            try {
               // Invokes the static init(Context) with a null receiver, passing this application.
               NativeCodeInitializer.class.getMethod("init", Context.class).invoke(null, this);
            } catch (IllegalAccessException e) {
               NativeLoader.init(new SystemDelegate());
            } catch (InvocationTargetException e) {
               NativeLoader.init(new SystemDelegate());
            } catch (NoSuchMethodException e) {
               NativeLoader.init(new SystemDelegate());
            }
         } finally {
            FrescoSystrace.isTracing();
         }
      }

        Context applicationContext = this.getApplicationContext();
       // Locking ImagePipelineFactory's class serializes this setup with any other code holding
       // that lock.
       synchronized(ImagePipelineFactory.class) {
          FrescoSystrace.isTracing();
          // Builds a default pipeline configuration from the application context.
          ImagePipelineFactory.initialize(ImagePipelineConfig.newBuilder(applicationContext).build());
          FrescoSystrace.isTracing();
       }

       FrescoSystrace.isTracing();

        // One supplier instance is assigned to both FrescoBootstrap and SimpleDraweeView.
        SimpleDraweeView.initialize(FrescoBootstrap.controllerBuilderSupplier = new PipelineDraweeControllerBuilderSupplier(applicationContext));

       FrescoSystrace.isTracing();
       FrescoSystrace.isTracing();

       // Created before addSampleRequest, which adds to this queue and would fail on null.
       this.requestQueue = Volley.newRequestQueue(this);
       this.addSampleRequest();
       // Constructed last; its constructor registers activity callbacks and a process lifecycle
       // observer on this application.
       this.appOpenManager = new AppOpenManager(this);

   }

   public final void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      // Runs before onCreate, so classes outside the main dex can load during startup.
      MultiDex.install(this);
   }
}
