/*
 * Click listener that finishes the sticker pack list activity it holds, closing that screen when
 * the attached view is tapped.
 */
package app.ui;

import android.view.View;

import com.example.samplestickerapp.StickerPackListActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final StickerPackListActivity activity;

    public FinishClickListener(StickerPackListActivity stickerPackListActivity) {
        this.activity = stickerPackListActivity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
