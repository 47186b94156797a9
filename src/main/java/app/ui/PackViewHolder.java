/*
 * Holds the views of one sticker pack row, found by id once at construction so the adapter can
 * bind a row without repeated lookups.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arabic.Stickers.WAStickerApps.R;

public final class PackViewHolder extends RecyclerView.ViewHolder {

    public final ImageView addButton;
    public final ImageView animationIndicator;
    public final TextView fileSizeView;
    public final View itemView;
    /**
     * Container for the preview images; the list's layout listener reads its measured width to
     * decide how many previews fit and how to space them.
     */
    public final LinearLayout previewList;
    public final TextView publisherView;
    public final TextView titleView;


    public PackViewHolder(View itemView) {
        super(itemView);
        // This field hides the inherited itemView of the same name, and both refer to the same
        // view.
        this.itemView = itemView;
        titleView = itemView.findViewById(R.id.sticker_pack_title);
        publisherView = itemView.findViewById(R.id.sticker_pack_publisher);
        fileSizeView = itemView.findViewById(R.id.sticker_pack_filesize);
        addButton = itemView.findViewById(R.id.add_button_on_list);
        previewList = itemView.findViewById(R.id.sticker_packs_list_item_image_list);
        animationIndicator = itemView.findViewById(R.id.sticker_pack_animation_indicator);
    }
}
