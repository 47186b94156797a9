package com.example.samplestickerapp;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.arabic.Stickers.WAStickerApps.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.AddedPackChecker;
import app.ui.BaseActivity;
import app.ui.PackDetailsClickListener;
import app.ui.Sticker;
import app.ui.StickerPack;
import app.ui.StickerUriProvider;

/**
 * One pack: its tray image, name, publisher, size and stickers, the add button, and an info
 * action.
 */
public class StickerPackDetailsActivity extends BaseActivity {
    public StickerPack stickerPack;
    public AdManager adManager;
    public View addButton;
    public View alreadyAddedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_details);
        stickerPack = getIntent().getParcelableExtra("sticker_pack");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(getIntent().getBooleanExtra("show_up_button", false));
            getSupportActionBar().setTitle(stickerPack.name);
        }
        adManager = new AdManager(this);
        ((TextView) findViewById(R.id.pack_name)).setText(stickerPack.name);
        ((TextView) findViewById(R.id.author)).setText(stickerPack.publisher);
        ((TextView) findViewById(R.id.pack_size)).setText(Formatter.formatShortFileSize(this, stickerPack.totalSize));
        ((SimpleDraweeView) findViewById(R.id.tray_image)).setImageURI(StickerUriProvider.getStickerUri(stickerPack.identifier, stickerPack.trayImageFile));
        ViewGroup stickerList = findViewById(R.id.sticker_list);
        for (Sticker sticker : stickerPack.stickers) {
            SimpleDraweeView imageView = (SimpleDraweeView) LayoutInflater.from(this).inflate(R.layout.sticker_packs_list_image_item, stickerList, false);
            imageView.setImageURI(StickerUriProvider.getStickerUri(stickerPack.identifier, sticker.imageFileName));
            stickerList.addView(imageView);
        }
        addButton = findViewById(R.id.add_to_whatsapp_button);
        addButton.setOnClickListener(new PackDetailsClickListener(this));
        alreadyAddedText = findViewById(R.id.already_added_text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An added pack shows the added mark in place of the button.
        boolean added = AddedPackChecker.isPackAdded(this, stickerPack.identifier);
        addButton.setVisibility(added ? View.GONE : View.VISIBLE);
        alreadyAddedText.setVisibility(added ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_info) {
            String trayIcon = StickerUriProvider.getStickerUri(stickerPack.identifier, stickerPack.trayImageFile).toString();
            adManager.showInterstitialAd(new StickerPackInfoNavigation(this, stickerPack.publisherWebsite, stickerPack.publisherEmail,
                    stickerPack.privacyPolicyWebsite, stickerPack.licenseAgreementWebsite, trayIcon));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The rewarded step's fallback: adds this activity's pack.
     */
    public static final class RewardedAdCallback implements AdManager.AdFailureCallback {
        public final StickerPackDetailsActivity activity;

        public RewardedAdCallback(StickerPackDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdFailed() {
            activity.addStickerPack(activity.stickerPack.identifier, activity.stickerPack.name);
        }
    }
}
