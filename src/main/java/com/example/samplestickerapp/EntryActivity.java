package com.example.samplestickerapp;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.arabic.Stickers.WAStickerApps.R;

import app.ui.StickerPack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The launcher screen: reads the packs from assets off the main thread, then opens the list with
 * them, or shows why they could not be read.
 */
public class EntryActivity extends AppCompatActivity {
    public LoadListAsyncTask loadListAsyncTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry);
        loadListAsyncTask = new LoadListAsyncTask(this);
        loadListAsyncTask.execute();
    }

    public void showStickerPackList(ArrayList<StickerPack> stickerPacks) {
        Intent intent = new Intent(this, StickerPackListActivity.class);
        intent.putParcelableArrayListExtra("sticker_pack_list", stickerPacks);
        startActivity(intent);
        finish();
    }

    public void showErrorMessage(String message) {
        findViewById(R.id.entry_activity_progress).setVisibility(View.GONE);
        TextView errorMessage = findViewById(R.id.error_message);
        errorMessage.setText(getString(R.string.error_message, message));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadListAsyncTask != null && !loadListAsyncTask.isCancelled()) {
            loadListAsyncTask.cancel(true);
        }
    }

    /**
     * Gives the packs, or the error that stopped reading them.
     */
    public static final class LoadListAsyncTask extends AsyncTask<Void, Void, Pair<String, ArrayList<StickerPack>>> {
        public final WeakReference<EntryActivity> activityRef;

        public LoadListAsyncTask(EntryActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Pair<String, ArrayList<StickerPack>> doInBackground(Void... voids) {
            EntryActivity activity = activityRef.get();
            if (activity == null) {
                return new Pair<>("no activity", null);
            }
            try {
                return new Pair<>(null, StickerPackLoader.fetchStickerPacks(activity));
            } catch (Exception e) {
                return new Pair<>(e.getMessage(), null);
            }
        }

        @Override
        protected void onPostExecute(Pair<String, ArrayList<StickerPack>> result) {
            EntryActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (result.first != null) {
                activity.showErrorMessage(result.first);
            } else {
                activity.showStickerPackList(result.second);
            }
        }
    }
}
