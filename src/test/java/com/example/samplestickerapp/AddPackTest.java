/*
 * Drives the add flow through the real activities with AppRun. The add button sends an enable
 * intent for a result; with no com.whatsapp package installed, a toast appears instead; a refused
 * result opens a dialog with the reason; and the added state is read from a content provider in
 * the messenger's package. WhitelistProvider plays that provider under the authority the app
 * queries, and the last test reads the app's own sticker provider through the content resolver.
 */
package com.example.samplestickerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.arabic.Stickers.WAStickerApps.R;

import app.ui.AddedPackChecker;
import app.ui.StickerUriProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class AddPackTest {

    /** WhatsApp's whitelist provider, answering that pack "1" is added. */
    public static class WhitelistProvider extends ContentProvider {
        /**
         * Answers with one row in a single result column: 1 only when the authority parameter is
         * this app's sticker authority and the identifier is 1, otherwise 0, so any other pack or
         * app reads as not added.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
            boolean added = StickerUriProvider.AUTHORITY.equals(uri.getQueryParameter("authority")) && "1".equals(uri.getQueryParameter("identifier"));
            cursor.addRow(new Object[]{added ? 1 : 0});
            return cursor;
        }

        /**
         * onCreate returns true so the provider loads; the remaining methods just return empty
         * values.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    /**
     * Clicks the add button in the row at this adapter position, settles background work, then
     * returns the next activity started for a result, or null if none was started. The row must
     * already be laid out, since otherwise findViewHolderForAdapterPosition returns null.
     */
    private static ShadowActivity.IntentForResult tapAdd(StickerPackListActivity list, int position) {
        list.stickerPackList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.add_button_on_list).performClick();
        AppRun.settle();
        return shadowOf(list).getNextStartedActivityForResult();
    }

    @Test
    public void addButtonSendsWhatsAppTheEnableIntent() throws Exception {
        // The package must be installed before the click, or the add path ends in the install
        // prompt instead of an intent.
        AppRun.install("com.whatsapp");
        ShadowActivity.IntentForResult sent = tapAdd(AppRun.startList(), 1);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.intent.getAction());
        // Position 1 is the second pack, whose id is 2 and whose name is Moving Shapes.
        assertEquals("2", sent.intent.getStringExtra("sticker_pack_id"));
        assertEquals("Moving Shapes", sent.intent.getStringExtra("sticker_pack_name"));
        assertEquals(StickerUriProvider.AUTHORITY, sent.intent.getStringExtra("sticker_pack_authority"));
    }

    @Test
    public void withoutWhatsAppAMessageAndNoIntent() throws Exception {
        StickerPackListActivity list = AppRun.startList();
        // No messenger package is installed here, so no intent is started and the toast asks the
        // user to install it.
        assertNull(tapAdd(list, 0));
        assertEquals(list.getString(R.string.add_pack_fail_prompt_install_whatsapp), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusalShowsItsReasonUntilTheButtonClosesIt() throws Exception {
        // The business package on its own is enough for the add flow to send its intent, since
        // sent is used below.
        AppRun.install("com.whatsapp.w4b");
        StickerPackListActivity list = AppRun.startList();
        ShadowActivity.IntentForResult sent = tapAdd(list, 0);
        // The refusal comes back as RESULT_CANCELED with a validation_error extra, and its text
        // must reach the dialog unchanged.
        shadowOf(list).receiveResult(sent.intent, Activity.RESULT_CANCELED, new Intent().putExtra("validation_error", "tray image too large"));
        AppRun.settle();
        // The dialog is held by a fragment tagged "validation error", so the test can find it now
        // and later check that it was removed.
        DialogFragment fragment = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("validation error");
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("tray image too large", ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button must dismiss the dialog and also remove its fragment, not just hide
        // the dialog.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        assertNull(list.getSupportFragmentManager().findFragmentByTag("validation error"));
    }

    @Test
    public void addedStateComesFromWhatsApp() throws Exception {
        // With no messenger package installed, the check answers false.
        assertFalse(AddedPackChecker.isPackAdded(AppRun.context(), "1"));
        AppRun.install("com.whatsapp");
        // Installed but not answering.
        assertFalse(AddedPackChecker.isPackAdded(AppRun.context(), "1"));
        // Registers WhitelistProvider under the authority the check queries; from then on pack 1
        // reads as added and pack 2 does not.
        Robolectric.setupContentProvider(WhitelistProvider.class, "com.whatsapp.provider.sticker_whitelist_check");
        assertTrue(AddedPackChecker.isPackAdded(AppRun.context(), "1"));
        assertFalse(AddedPackChecker.isPackAdded(AppRun.context(), "2"));
        // The list reads it on resume: the added pack has the added mark and no add action.
        StickerPackListActivity list = AppRun.startList();
        View added = list.stickerPackList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_button_on_list);
        // An added pack's button keeps no click listener and shows the added drawable in place of
        // the add action.
        assertFalse(added.hasOnClickListeners());
        assertEquals(R.drawable.sticker_3rdparty_added, shadowOf(((android.widget.ImageView) added).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void providerServesMetadataStickersAndFiles() throws Exception {
        // Three provider paths are tried: metadata lists the packs, stickers/<id> lists one pack's
        // stickers, and sticker URIs open asset files.
        Uri base = Uri.parse("content://" + StickerUriProvider.AUTHORITY);
        try (Cursor packs = AppRun.context().getContentResolver().query(Uri.withAppendedPath(base, "metadata"), null, null, null, null)) {
            assertEquals(2, packs.getCount());
            packs.moveToLast();
            assertEquals("Moving Shapes", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_name")));
            // The second pack is the animated one, with its flag stored as the integer 1.
            assertEquals(1, packs.getInt(packs.getColumnIndexOrThrow("animated_sticker_pack")));
        }
        try (Cursor stickers = AppRun.context().getContentResolver().query(Uri.withAppendedPath(base, "stickers/1"), null, null, null, null)) {
            // Pack 1 has three stickers.
            assertEquals(3, stickers.getCount());
        }
        try (AssetFileDescriptor file = AppRun.context().getContentResolver().openAssetFileDescriptor(StickerUriProvider.getStickerUri("1", "02.webp"), "r")) {
            // The served file's length must equal the asset's byte count, so the provider returns
            // the whole asset.
            assertEquals(StickerPackLoader.readAsset(AppRun.context(), "1/02.webp").length, file.getLength());
        }
    }
}
