/*
 * Follows a row click from the pack list to the details screen, and from the details' info menu
 * item to the info screen. Along the way it checks the interstitial count that decides whether an
 * ad comes first, the add button on the details screen, and the links on the info screen. The
 * helpers chain AppRun starts, so each test begins from a real launch.
 */
package com.example.samplestickerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.arabic.Stickers.WAStickerApps.R;

import app.ui.StickerPack;

import config.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailsAndInfoTest {

    /**
     * Clicks the whole row, settles, then peeks at the started intent without removing it, so a
     * later AppRun.follow can still launch it.
     */
    private static Intent clickRow(StickerPackListActivity list, int position) {
        list.stickerPackList.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.settle();
        return shadowOf(list).peekNextStartedActivity();
    }

    private static StickerPackDetailsActivity openDetails(int position) throws Exception {
        // A count of 1 keeps the click below the interval, so the details screen opens without an
        // interstitial attempt.
        AdConfig.interstitialCounter = 1;
        StickerPackListActivity list = AppRun.startList();
        clickRow(list, position);
        return AppRun.follow(list);
    }

    private static StickerPackInfoActivity openInfo(int position) throws Exception {
        StickerPackDetailsActivity details = openDetails(position);
        // The info screen is opened from the details menu item, then launched by following the
        // intent it produced.
        shadowOf(details).clickMenuItem(R.id.action_info);
        AppRun.settle();
        return AppRun.follow(details);
    }

    @Test
    public void rowClickOpensTheDetailsBelowAndAtTheInterval() throws Exception {
        AdConfig.interstitialCounter = 1;
        StickerPackListActivity list = AppRun.startList();
        Intent below = clickRow(list, 1);
        // Below the interval, a click adds one to the count: 1 becomes 2.
        assertEquals(2, AdConfig.interstitialCounter);
        assertEquals("2", ((StickerPack) below.getParcelableExtra("sticker_pack")).identifier);
        // Removes the first click's intent, because clickRow only peeks and the next check must
        // see the second click's intent.
        shadowOf(list).getNextStartedActivity();

        AdConfig.interstitialCounter = AdConfig.interstitialInterval;
        Intent atInterval = clickRow(list, 0);
        // The ad finds no fill and the details open all the same; the count waits for a shown ad.
        assertEquals(AdConfig.interstitialInterval, AdConfig.interstitialCounter);
        assertEquals(StickerPackDetailsActivity.class.getName(), atInterval.getComponent().getClassName());
        StickerPackDetailsActivity details = AppRun.follow(list);
        assertEquals("Arabic Shapes", details.stickerPack.name);
        // Home-as-up must be set so the details screen offers navigation back.
        assertTrue((details.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Pack 1 has three stickers, so the sticker list has three children.
        assertEquals(3, ((android.view.ViewGroup) details.findViewById(R.id.sticker_list)).getChildCount());
    }

    @Test
    public void rowClickOpensTheDetailsWithInterstitialsOff() throws Exception {
        StickerPackListActivity list = AppRun.startList();
        // Restored in finally because AdConfig is static and shared with later tests.
        AdConfig.interstitialEnabled = false;
        try {
            assertEquals(StickerPackDetailsActivity.class.getName(), clickRow(list, 0).getComponent().getClassName());
        } finally {
            AdConfig.interstitialEnabled = true;
        }
    }

    @Test
    public void detailsAddButtonAddsThePack() throws Exception {
        AppRun.install("com.whatsapp");
        StickerPackDetailsActivity details = openDetails(1);
        details.findViewById(R.id.add_to_whatsapp_button).performClick();
        AppRun.settle();
        // Position 1 opens pack 2, so the enable intent carries id 2.
        assertEquals("2", shadowOf(details).getNextStartedActivityForResult().intent.getStringExtra("sticker_pack_id"));
    }

    @Test
    public void infoShowsThePackLinksAndOpensThem() throws Exception {
        StickerPackInfoActivity info = openInfo(0);
        assertEquals("1", info.getIntent().getStringExtra("sticker_pack_id"));
        assertEquals("content://" + app.ui.StickerUriProvider.AUTHORITY + "/stickers_asset/1/tray.png", info.getIntent().getStringExtra("sticker_pack_tray_icon"));

        info.findViewById(R.id.license_agreement).performClick();
        Intent view = shadowOf(info).getNextStartedActivity();
        // The license link opens as a plain view intent on the pack's address.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/license", view.getDataString());

        info.findViewById(R.id.send_email).performClick();
        Intent chooser = shadowOf(info).getNextStartedActivity();
        // Email goes through a chooser that wraps a SENDTO intent, whose address is the
        // scheme-specific part of its data.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("stickers@example.com", email.getData().getSchemeSpecificPart());
    }

    @Test
    public void emptyLinksAreNotOffered() throws Exception {
        StickerPackInfoActivity info = openInfo(1);
        // Pack 2 has no email or privacy policy, so those rows are hidden, while its web page row
        // stays visible.
        assertEquals(View.GONE, info.findViewById(R.id.send_email).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.privacy_policy).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(R.id.view_webpage).getVisibility());
        info.findViewById(R.id.send_email).performClick();
        // Clicking the hidden row starts nothing.
        assertNull(shadowOf(info).getNextStartedActivity());
    }
}
