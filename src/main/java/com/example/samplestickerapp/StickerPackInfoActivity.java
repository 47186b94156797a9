package com.example.samplestickerapp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.arabic.Stickers.WAStickerApps.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.BackHandlingActivity;
import app.ui.EmailClickListener;
import app.ui.WebsiteClickListener;

/**
 * A pack's tray icon and its links: website, email, privacy policy and licence. Links the pack
 * leaves empty are not shown.
 */
public class StickerPackInfoActivity extends BackHandlingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_info);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((SimpleDraweeView) findViewById(R.id.tray_icon)).setImageURI(getIntent().getStringExtra("sticker_pack_tray_icon"));
        String website = getIntent().getStringExtra("sticker_pack_website");
        String email = getIntent().getStringExtra("sticker_pack_email");
        String privacyPolicy = getIntent().getStringExtra("sticker_pack_privacy_policy");
        String licenseAgreement = getIntent().getStringExtra("sticker_pack_license_agreement");
        showLink(R.id.view_webpage, website, new WebsiteClickListener(this, website));
        showLink(R.id.send_email, email, new EmailClickListener(this, email));
        showLink(R.id.privacy_policy, privacyPolicy, new WebsiteClickListener(this, privacyPolicy));
        showLink(R.id.license_agreement, licenseAgreement, new WebsiteClickListener(this, licenseAgreement));
    }

    private void showLink(int id, String value, View.OnClickListener listener) {
        View link = findViewById(id);
        if (TextUtils.isEmpty(value)) {
            link.setVisibility(View.GONE);
        } else {
            link.setOnClickListener(listener);
        }
    }
}
