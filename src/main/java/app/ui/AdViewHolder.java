/*
 * RecyclerView holder for a native ad row that looks up the ad template view and its surrounding
 * layout once, at construction, so later binding can reuse them.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.arabic.Stickers.WAStickerApps.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final TemplateView adTemplate;
    public final RelativeLayout nativeHolder;

    public AdViewHolder(View view) {
        super(view);
        // Each lookup yields null if the inflated layout has no view with that id.
        this.adTemplate = view.findViewById(R.id.adMob_native);
        this.nativeHolder = view.findViewById(R.id.nativeHolder);
    }
}
