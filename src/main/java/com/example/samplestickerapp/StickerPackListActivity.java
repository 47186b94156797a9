/*
 * Lists the sticker packs passed in by the launching intent, with ad rows mixed in, a banner, and
 * an exit dialog holding a native ad. onCreate builds the AdManager, adapter and list. Each
 * onResume starts a background task that checks which packs are already added and hands the
 * updated list to the adapter, and onPause cancels that task. The task holds the activity weakly,
 * so a collected activity is skipped.
 */
package com.example.samplestickerapp;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arabic.Stickers.WAStickerApps.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.ironsource.mediationsdk.IronSource;

import app.ui.AddedPackChecker;
import app.ui.BaseActivity;
import app.ui.DismissListener;
import app.ui.FinishClickListener;
import app.ui.LayoutListener;
import app.ui.StickerPack;

import config.AdConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickerPackListActivity extends BaseActivity {

    public static final int PREVIEW_LAYOUT_KIND = 0;
    public LinearLayoutManager layoutManager;
    public RecyclerView stickerPackList;
    public ArrayList<StickerPack> stickerPacks;
    public AdManager adManager;

    public StickerPackLoadTask loadTask;
    /**
     * Handed to the adapter; it also gives StickerPackRetryHandler a way back to this activity.
     */
    public final PackClickHandler clickListener = new PackClickHandler();
    public StickerPackAdapter adapter;
    /**
     * super.onBackPressed is not called, so back only opens the exit dialog; No dismisses it and
     * Yes is handled by FinishClickListener.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.exit_pop_up, viewGroup, false);
        builder.setView(dialogView);
        RelativeLayout nativeHolder = dialogView.findViewById(R.id.nativeHolder);
        TemplateView nativeAd = dialogView.findViewById(R.id.adMob_native);

        RelativeLayout native_layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.native_item, null);
        // Uses the manager from onCreate; the holder fills in when the ad loads, which may be
        // after the dialog is shown.
        adManager.loadNativeAd(nativeAd, nativeHolder, AdConfig.exitNativeAdUnitId);
        LinearLayout No = dialogView.findViewById(R.id.btnNo);
        LinearLayout Yes = dialogView.findViewById(R.id.btnYes);
        AlertDialog dialog = builder.create();
        dialog.show();
        No.setOnClickListener(new DismissListener(dialog));
        Yes.setOnClickListener(new FinishClickListener(this));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);
        // Built before anything below asks for ads; onBackPressed depends on it too.
        adManager = new AdManager(this);

        stickerPackList = findViewById(R.id.sticker_pack_list);
        // The intent must carry this list: it feeds the adapter and the title count, and a missing
        // extra leaves null here.
        stickerPacks = getIntent().getParcelableArrayListExtra("sticker_pack_list");
        adapter = new StickerPackAdapter(stickerPacks, clickListener);
        stickerPackList.setAdapter(adapter);


        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                stickerPackList.getContext(),
                layoutManager.getOrientation()
        );

        stickerPackList.addItemDecoration(dividerItemDecoration);
        stickerPackList.setLayoutManager(layoutManager);

        stickerPackList.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(PREVIEW_LAYOUT_KIND, StickerPackListActivity.this));

        LinearLayout linearLayout = findViewById(R.id.adView);

        adManager.loadBannerAd(linearLayout, AdConfig.bannerAdUnitId);
        if (getSupportActionBar() != null) {
            // The pack count picks the plural form and is also the format argument.
            String subtitle = getResources().getQuantityString(R.plurals.title_activity_sticker_packs_list, stickerPacks.size(), stickerPacks.size());
            getSupportActionBar().setTitle(subtitle);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);

        // A cancelled task skips onPostExecute, so a paused screen gets no list update; onResume
        // starts a new task.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
        loadTask= new StickerPackLoadTask(this);
        // Runs on every resume, so added state is checked again each time the screen returns.
        loadTask.execute(stickerPacks.toArray(new StickerPack[0]));
    }

    public static final class StickerPackLoadTask extends AsyncTask<StickerPack, Void, List<StickerPack>> {
        /**
         * Weak, so a running task does not keep a closed activity in memory.
         */
        public final WeakReference<StickerPackListActivity> activityRef;

        public StickerPackLoadTask(StickerPackListActivity myActivity) {
            activityRef = new WeakReference<>(myActivity);
        }

        @Override
        protected List<StickerPack> doInBackground(StickerPack... stickerPackList) {
            StickerPackListActivity activity = activityRef.get();
            // With the activity gone, the packs come back unchanged.
            if (activity != null) {
                for (StickerPack sticker_pack : stickerPackList) {
                    // Updates the shared StickerPack objects in place, so the activity's own list
                    // sees the new flags too.
                    sticker_pack.isAdded = AddedPackChecker.isPackAdded(activity, sticker_pack.identifier);
                }
            }

            // A fixed-size list backed by the same array, not a copy.
            return Arrays.asList(stickerPackList);
        }

        @Override
        protected void onPostExecute(List<StickerPack> stickerPackList) {
            StickerPackListActivity activity = activityRef.get();
            if (activity != null) {
                StickerPackAdapter adapter = activity.adapter;
                // Swapping the list and notifying redraws every row with its current add-button
                // state.
                adapter.packs = stickerPackList;
                adapter.notifyDataSetChanged();
            }
        }
    }
    public final class PackClickHandler implements StickerPackAdapter.PackClickListener {

        // Gives access to the enclosing activity.
        public StickerPackListActivity getActivity() {
            return StickerPackListActivity.this;
        }
    }

}
