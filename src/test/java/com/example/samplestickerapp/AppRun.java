/*
 * Launches activities the way the launcher would: it resolves an intent's component to a class,
 * runs that class through Robolectric's full setup, and then drains background and main-thread
 * work so each screen is fully loaded before any assertion. Tests chain startEntry and follow to
 * reach later screens, which is exactly what startList does.
 */
package com.example.samplestickerapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Test helper: starts the app from its launcher entry as Android would and follows its intents.
 */
public final class AppRun {
    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs background tasks in line and then whatever they posted to the main thread. */
    public static void settle() {
        // The executor is replaced before idling so that tasks queued while the looper runs also
        // execute inline.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // Replaced before setup because the activity may start background loading while it is
        // being created.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so it is visible when
        // returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    public static EntryActivity startEntry() throws ClassNotFoundException {
        // Needs a launcher entry in the manifest; without one the intent is null and start fails
        // on it.
        return start(context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
    }

    /** The next activity that this one started, started in turn. */
    public static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        // Android records each start twice, plain and for a result: both are taken here.
        shadowOf(from).getNextStartedActivityForResult();
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Installs a package of this name, such as WhatsApp's. */
    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Once the package is registered, package manager lookups for that name succeed for the
        // rest of the test.
        shadowOf(context().getPackageManager()).installPackage(info);
    }

    public static StickerPackListActivity startList() throws ClassNotFoundException {
        // The entry screen starts the list, and follow then launches it.
        return follow(startEntry());
    }
}
