/*
 * Click handler for a sticker pack row that shows the adapter's interstitial ad and hands it a
 * StickerPackDetailsOpener built from the clicked view and the pack.
 */
package app.ui;

import android.view.View;

import com.example.samplestickerapp.AdManager;
import com.example.samplestickerapp.StickerPackAdapter;
import com.example.samplestickerapp.StickerPackDetailsOpener;

public final class ItemClickListener implements View.OnClickListener {
    public final StickerPackAdapter adapter;
    public final StickerPack pack;

    public ItemClickListener(StickerPackAdapter stickerPackAdapter, StickerPack pack) {
        this.adapter = stickerPackAdapter;
        this.pack = pack;
    }

    public final void onClick(View view) {
        AdManager adManager = this.adapter.adManager;
        // The opener is passed to the ad manager and not run here, so whether the details open
        // depends on how showInterstitialAd uses it.
        adManager.showInterstitialAd(new StickerPackDetailsOpener(view, this.pack));
    }
}
