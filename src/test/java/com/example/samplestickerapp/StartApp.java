/*
 * Runs the app under Robolectric with native graphics, so drawing a view produces real pixels
 * rather than a blank bitmap. AppRun opens the list activity, and sleep-and-settle rounds let
 * loading finish. Only then is the window drawn, saved and summarised.
 */
package com.example.samplestickerapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command, not a test: starts the launcher entry as Android would, follows it
 * to the pack list, and saves the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StickerPackListActivity list = AppRun.startList();
        // Gives the image pipeline's background threads time to fetch and decode the previews.
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of 100 ms wait about two seconds in all.
            Thread.sleep(100);
            AppRun.settle();
        }
        View screen = list.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist; FileOutputStream does not create it and throws
        // otherwise.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + list.getClass().getSimpleName() + " titled \"" + list.getSupportActionBar().getTitle()
                + "\" with " + list.stickerPacks.size() + " packs; screen saved to target/screen.png");
    }
}
