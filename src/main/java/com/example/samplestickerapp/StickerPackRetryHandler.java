/*
 * Failure callback that still adds the pack. When onAdFailed runs, it reaches the list activity
 * through the click handler and calls addStickerPack with the pack's identifier and name.
 */
package com.example.samplestickerapp;

import app.ui.BaseActivity;
import app.ui.StickerPack;

public final class StickerPackRetryHandler implements AdManager.AdFailureCallback {
    public final StickerPackListActivity.PackClickHandler listener;
    public final StickerPack pack;

    public StickerPackRetryHandler(StickerPackListActivity.PackClickHandler listener, StickerPack pack) {
        this.listener = listener;
        this.pack = pack;
    }

    @Override
    public void onAdFailed() {
        BaseActivity activity = listener.getActivity();
        activity.addStickerPack(pack.identifier, pack.name);
    }
}
