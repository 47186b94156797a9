/*
 * Click listener whose action depends on kind. Kind 0 treats owner as a StickerPackAdapter whose
 * listener is the list activity's PackClickHandler, and extra as the tapped StickerPack. It asks
 * AdManager to load a rewarded ad and hands it a StickerPackRetryHandler for that pack. Any other
 * kind passes owner, extra and the clicked view to zd.b.
 */
package app.ui;

import android.view.View;

import com.example.samplestickerapp.AdManager;
import com.example.samplestickerapp.StickerPackAdapter;
import com.example.samplestickerapp.StickerPackListActivity;
import com.example.samplestickerapp.StickerPackRetryHandler;
import com.ironsource.zd;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public MultiClickListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // This cast throws ClassCastException if the adapter's listener is of another
                // type.
                StickerPackListActivity.PackClickHandler packClickHandler = (StickerPackListActivity.PackClickHandler) ((StickerPackAdapter) owner).listener;
                StickerPackListActivity stickerPackListActivity = packClickHandler.getActivity();
                AdManager.loadRewardedAd(stickerPackListActivity, new StickerPackRetryHandler(packClickHandler, (StickerPack) extra));
                break;
            default:
                zd.b((zd) owner, (zd.b_2) extra, view);
                break;
        }
    }
}
