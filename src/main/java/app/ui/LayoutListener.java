/*
 * Global-layout listener with two behaviours chosen by kind. Kind 0 measures the preview row of
 * the first visible sticker pack item and tells the list adapter how many previews fit and how far
 * apart to space them. It refreshes the whole list only when the count changes. Any other kind
 * passes the target to yq.b.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.arabic.Stickers.WAStickerApps.R;
import com.example.samplestickerapp.StickerPackAdapter;
import com.example.samplestickerapp.StickerPackListActivity;
import com.ironsource.yq;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public LayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onGlobalLayout() {
        switch (kind) {
            case 0: {
                StickerPackListActivity activity = (StickerPackListActivity) target;
                int previewSize = activity.getResources()
                        .getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
                int position = activity.layoutManager.findFirstVisibleItemPosition();
                // Only pack rows are measured; any other holder type, or no holder at that
                // position, leaves the adapter unchanged.
                if (activity.stickerPackList.findViewHolderForAdapterPosition(position) instanceof PackViewHolder) {
                    PackViewHolder holder = (PackViewHolder) activity.stickerPackList.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        // Fit up to five previews in a row and spread the remaining width between them
                        int measuredWidth = holder.previewList.getMeasuredWidth();
                        // The count is clamped to between 1 and 5. For example, a width of 1000
                        // with 180px previews gives 5 previews and spacing of (1000 - 900) / 4 =
                        // 25.
                        // A single preview has nothing to space from.
                        int previewCount = Math.min(5, Math.max(measuredWidth / previewSize, 1));
                        // Integer division drops the remainder, so a width of 100 with 180px
                        // previews still yields 1 preview and spacing 0.
                        int spacing = previewCount > 1 ? (measuredWidth - previewSize * previewCount) / (previewCount - 1) : 0;
                        StickerPackAdapter adapter = activity.adapter;
                        adapter.previewSpacing = spacing;
                        // Spacing is stored on every pass, but notifyDataSetChanged, which rebinds
                        // every row, runs only when the count differs from the current one.
                        if (adapter.maxPreviewImages != previewCount) {
                            adapter.maxPreviewImages = previewCount;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                return;
            }
            default:
                yq.b((yq) target);
                return;
        }
    }
}
