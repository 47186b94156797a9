/*
 * Completion callback that opens the details screen for the chosen pack once the interstitial flow
 * ends. It passes the pack and a flag to show the up button, and launches the screen from the
 * anchor view's context.
 */
package com.example.samplestickerapp;

import android.content.Intent;
import android.view.View;

import app.ui.StickerPack;

public final class StickerPackDetailsOpener implements AdManager.AdCompletionCallback {
    public final View anchor;
    public final StickerPack pack;

    public StickerPackDetailsOpener(View view, StickerPack stickerPack) {
        anchor = view;
        pack = stickerPack;
    }

    @Override
    public void onAdCompleted() {
        Intent intent = new Intent(anchor.getContext(), StickerPackDetailsActivity.class);
        intent.putExtra("show_up_button", true);
        intent.putExtra("sticker_pack", pack);
        this.anchor.getContext().startActivity(intent);
    }
}
