/*
 * Feeds the sticker pack list into a RecyclerView, with a native ad row after each full block of
 * eight packs. getItemCount, getItemViewType and the index mapping in onBindViewHolder all follow
 * the same spacing, so a change to one must be matched in the other two. Pack rows show the
 * publisher, size, title, preview images, an add button that reflects whether the pack is added,
 * and an animation marker. Ad rows load a native ad through the AdManager made in
 * onCreateViewHolder.
 */
package com.example.samplestickerapp;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arabic.Stickers.WAStickerApps.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.ads.nativetemplates.TemplateView;

import app.ui.AdViewHolder;
import app.ui.ItemClickListener;
import app.ui.MultiClickListener;
import app.ui.PackViewHolder;
import app.ui.StickerPack;
import app.ui.StickerUriProvider;

import config.AdConfig;

import java.util.ArrayList;
import java.util.List;

public final class StickerPackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final PackClickListener listener;
    /**
     * Replaced by the list activity's load task after each pack's added state has been checked.
     */
    public List<StickerPack> packs;
    /**
     * previewSpacing and maxPreviewImages start at 0; while maxPreviewImages is 0, no preview
     * images are drawn.
     */
    public int previewSpacing;
    public int maxPreviewImages;
    /**
     * Null until the first holder is created.
     */
    public AdManager adManager;
    public StickerPackAdapter(ArrayList<StickerPack> stickerPackList, StickerPackListActivity.PackClickHandler clickListener) {
        this.packs = stickerPackList;
        this.listener = clickListener;
    }



    @Override
    public int getItemViewType(int position) {
        // Every ninth position is an ad row of type 2: positions 8, 17, 26 and so on, since (8 +
        // 1) % 9 == 0. All other positions are pack rows of type 1.
        return (position + 1) % 9 == 0 ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Replaced on every created holder, and onBindViewHolder uses the manager from the latest call. The
        // context must be an Activity or the cast throws.
        this.adManager = new AdManager((Activity) context);
        LayoutInflater inflater = LayoutInflater.from(context);

        // Type 2 from getItemViewType gets the ad layout; any other type gets a pack row.
        if (viewType == 2) {
            View nativeAdView = inflater.inflate(R.layout.native_item, parent, false);
            return new AdViewHolder(nativeAdView);
        }

        View view = inflater.inflate(R.layout.sticker_packs_list_item, parent, false);
        return new PackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Pack rows map back to pack indices by subtracting the ad rows above them: position 18
        // has 18 / 9 = 2 ads before it, so it shows pack 16.
        if (holder instanceof PackViewHolder) {
            // One ad row comes before each later block of eight packs.
            StickerPack pack = packs.get(position - position / 9);
            PackViewHolder packviewholder = (PackViewHolder) holder;

            TextView publisherTextView = packviewholder.publisherView;
            Context context = publisherTextView.getContext();

            publisherTextView.setText(pack.publisher);
            String formattedFileSize = Formatter.formatShortFileSize(context, pack.totalSize);
            packviewholder.fileSizeView.setText(formattedFileSize);
            packviewholder.titleView.setText(pack.name);

            ItemClickListener clickListener = new ItemClickListener(this, pack);
            packviewholder.itemView.setOnClickListener(clickListener);

            ViewGroup previewList = packviewholder.previewList;
            // Holders are recycled, so previews left from the pack this row showed before are
            // cleared first.
            previewList.removeAllViews();

            // Capped by the pack's sticker count: a limit of 5 with 3 stickers gives 3 previews.
            int totalPreviewImages = Math.min(this.maxPreviewImages, pack.stickers.size());

            for (int i = 0; i < totalPreviewImages; i++) {
                LayoutInflater inflater = LayoutInflater.from(context);
                SimpleDraweeView imageView = (SimpleDraweeView) inflater.inflate(
                        R.layout.sticker_packs_list_image_item,
                        previewList,
                        false
                );

                String imageName = pack.stickers.get(i).imageFileName;
                Uri imageUri = StickerUriProvider.getStickerUri(pack.identifier, imageName);
                imageView.setImageURI(imageUri);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                // Width left after the margins, e.g. previewSpacing 100 with margins 4 and 4 gives 92.
                int remainingWidth =
                        this.previewSpacing - params.leftMargin - params.rightMargin;

                boolean isLastItem = i == totalPreviewImages - 1;

                // The last preview keeps its margins so the row ends without a gap. In the 92
                // example, an earlier image with right margin 4 gets 96. A zero or negative
                // remainder leaves the margins as they are.
                if (!isLastItem && remainingWidth > 0) {
                    params.setMargins(
                            params.leftMargin,
                            params.topMargin,
                            params.rightMargin + remainingWidth,
                            params.bottomMargin

                    );

                    imageView.setLayoutParams(params);
                }

                previewList.addView(imageView);
            }


            // Both branches set the icon, listener and background, because a recycled holder may
            // still carry the other pack's state.
            if (pack.isAdded) {
                packviewholder.addButton.setImageResource(R.drawable.sticker_3rdparty_added);
                packviewholder.addButton.setClickable(false);
                packviewholder.addButton.setOnClickListener(null);
                packviewholder.addButton.setBackground(null);
            } else {
                packviewholder.addButton.setImageResource(R.drawable.sticker_3rdparty_add);
                // setOnClickListener also makes the button clickable again after the added branch
                // turned that off.
                packviewholder.addButton.setOnClickListener(
                        new MultiClickListener(0, this, pack)
                );
                // Resolves the theme's selectable background to a resource id for touch feedback.
                TypedValue outValue = new TypedValue();
                packviewholder.addButton.getContext().getTheme().resolveAttribute(
                        android.R.attr.selectableItemBackground, outValue, true
                );
                packviewholder.addButton.setBackgroundResource(outValue.resourceId);
            }

            boolean isAnimated = pack.animatedStickerPack;
            int animationIndicatorVisibility = isAnimated
                    ? View.VISIBLE
                    : View.GONE;
            packviewholder.animationIndicator.setVisibility(
                    animationIndicatorVisibility
            );

        } else {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            TemplateView template = adViewHolder.adTemplate;

            // Each bind of an ad row requests a fresh native ad; the manager destroys its previous
            // ad when the new one arrives.
            this.adManager.loadNativeAd(
                    template,
                    adViewHolder.nativeHolder,
                    AdConfig.listNativeAdUnitId
            );
        }
    }
    /**
     * For 16 packs this gives 18 rows, with ads at positions 8 and 17; 7 packs give 7 rows and no
     * ad.
     */
    @Override
    public int getItemCount() {
        // An ad row after each full block of eight packs.
        return this.packs.size() + this.packs.size() / 8;
    }

    public interface PackClickListener {
    }
}
