package app.ui;

import android.view.View;

import com.example.samplestickerapp.AdManager;
import com.example.samplestickerapp.StickerPackAdapter;

public final class PackClickListener implements View.OnClickListener {
    public final StickerPackAdapter adapter;
    public final StickerPack holder;

    public PackClickListener(StickerPackAdapter stickerPackAdapter, StickerPack pack) {
        this.adapter = stickerPackAdapter;
        this.holder = pack;
    }

    public final void onClick(View view) {
        AdManager adManager = this.adapter.adManager;
        // Opening the pack details is handed to showInterstitialAd as a callback rather than
        // started here.
        adManager.showInterstitialAd(new StickerPackAdapter.StickerPackDetailsOpener(view, this.holder));
    }
}
