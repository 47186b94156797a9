/*
 * Completion callback that opens the pack info screen after an interstitial flow ends. It holds
 * the website, email, privacy policy, license agreement and tray icon values given at
 * construction. The pack identifier is read from the details activity only when the callback
 * fires.
 */
package com.example.samplestickerapp;

import android.content.Intent;

public final class StickerPackInfoNavigation implements AdManager.AdCompletionCallback {

    public final StickerPackDetailsActivity activity;
    public final String website;
    public final String email;
    public final String privacyPolicy;
    public final String licenseAgreement;
    public final String trayIcon;

    public StickerPackInfoNavigation(StickerPackDetailsActivity detailsActivity, String website, String email, String privacyPolicy, String licenseAgreement, String trayIcon)
    {
        this.activity = detailsActivity;
        this.website = website;
        this.email = email;
        this.privacyPolicy = privacyPolicy;
        this.licenseAgreement = licenseAgreement;
        this.trayIcon = trayIcon;
    }


    @Override
    public void onAdCompleted() {
        // Each value goes under its own extra key. The identifier comes from activity.stickerPack
        // at call time, so that field must be set before the ad flow finishes or the call throws.
        activity.startActivity(
                new Intent(activity, StickerPackInfoActivity.class)
                        .putExtra("sticker_pack_id", activity.stickerPack.identifier)
                        .putExtra("sticker_pack_website", this.website)
                        .putExtra("sticker_pack_email", this.email)
                        .putExtra("sticker_pack_privacy_policy", this.privacyPolicy)
                        .putExtra("sticker_pack_license_agreement", licenseAgreement)
                        .putExtra("sticker_pack_tray_icon", this.trayIcon)
        );
    }
}
