/*
 * Checks the launch path and the pack list. The entry screen reads contents.json from assets and
 * opens the list, or shows an error if it cannot. The list adapter sizes its sticker previews from
 * the row width and places an ad row at every ninth position, and back opens an exit dialog. Rows
 * are read from the RecyclerView's laid-out view holders, so only visible positions can be
 * checked.
 */
package com.example.samplestickerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.arabic.Stickers.WAStickerApps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import app.ui.StickerPack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartAndListTest {

    private static View row(StickerPackListActivity list, int position) {
        // Works only for laid-out positions, since the holder is null otherwise; this is why the
        // ad-row test scrolls before reading row 9.
        return list.stickerPackList.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void entryOpensTheListWithThePacksFromAssets() throws Exception {
        StickerPackListActivity list = AppRun.startList();
        // The title counts the packs read from assets.
        assertEquals("2 Sticker Packs", list.getSupportActionBar().getTitle());
        assertEquals("Arabic Shapes", ((TextView) row(list, 0).findViewById(R.id.sticker_pack_title)).getText());
        assertEquals("Moving Shapes", ((TextView) row(list, 1).findViewById(R.id.sticker_pack_title)).getText());
        // Only the second pack, which is animated, shows the animation indicator.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.sticker_pack_animation_indicator).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.sticker_pack_animation_indicator).getVisibility());
        // The banner slot holds the ad view.
        assertEquals(1, ((LinearLayout) list.findViewById(R.id.adView)).getChildCount());
    }

    /** An entry whose assets hold no contents.json. */
    public static class EntryWithoutContents extends EntryActivity {
        @Override
        public AssetManager getAssets() {
            // An AssetManager built fresh by reflection has no asset paths, so opening
            // contents.json fails.
            return ReflectionHelpers.callConstructor(AssetManager.class);
        }
    }

    @Test
    public void unreadableContentsShowTheError() {
        EntryActivity entry = Robolectric.buildActivity(EntryWithoutContents.class).setup().get();
        AppRun.settle();
        // The error names the file it could not read, and no list is started.
        assertTrue(((TextView) entry.findViewById(R.id.error_message)).getText().toString().contains("contents.json"));
        assertEquals(null, shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void layoutListenerFitsThePreviewsToTheRow() throws Exception {
        StickerPackListActivity list = AppRun.startList();
        // 288px of row over 58px previews: 4 previews, (288 - 232) / 3 = 18px apart.
        assertEquals(4, list.adapter.maxPreviewImages);
        assertEquals(18, list.adapter.previewSpacing);
        LinearLayout previews = row(list, 0).findViewById(R.id.sticker_packs_list_item_image_list);
        // Pack 1 has three stickers, fewer than the four that fit, so three previews show.
        assertEquals(3, previews.getChildCount());
        // The first preview's right margin grows by the spacing, 2 + 18 - 4 = 16px, while the last
        // keeps 2px because nothing follows it.
        assertEquals(2 + 18 - 4, ((LinearLayout.LayoutParams) previews.getChildAt(0).getLayoutParams()).rightMargin);
        assertEquals(2, ((LinearLayout.LayoutParams) previews.getChildAt(2).getLayoutParams()).rightMargin);
    }

    @Test
    @Config(qualifiers = "w100dp")
    public void aRowWithRoomForOnePreviewShowsOneWithoutSpacing() throws Exception {
        StickerPackListActivity list = AppRun.startList();
        assertEquals(1, list.adapter.maxPreviewImages);
        assertEquals(0, list.adapter.previewSpacing);
    }

    @Test
    public void everyNinthPositionIsAnAdRowAndThePacksMovePastIt() throws Exception {
        StickerPackListActivity list = AppRun.startList();
        StickerPackAdapter adapter = list.adapter;
        // Type 2 marks ad rows, at positions 8 and 17, which is every ninth position; position 7
        // holds a pack row of type 1.
        assertEquals(1, adapter.getItemViewType(7));
        assertEquals(2, adapter.getItemViewType(8));
        assertEquals(2, adapter.getItemViewType(17));

        // Nine packs take ten rows, and the ninth pack shows after the ad row.
        List<StickerPack> packs = new ArrayList<>(Collections.nCopies(8, adapter.packs.get(0)));
        packs.add(adapter.packs.get(1));
        adapter.packs = packs;
        adapter.notifyDataSetChanged();
        // Positions 0 to 7 hold the eight copies, position 8 is the ad row, and position 9 holds
        // the added pack.
        assertEquals(10, adapter.getItemCount());
        // Scrolling first lays out row 9, so its view holder exists.
        list.stickerPackList.scrollToPosition(9);
        AppRun.settle();
        assertEquals("Moving Shapes", ((TextView) row(list, 9).findViewById(R.id.sticker_pack_title)).getText());
    }

    @Test
    public void backOpensTheExitDialogWhereNoStaysAndYesFinishes() throws Exception {
        StickerPackListActivity list = AppRun.startList();
        list.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No only dismisses the dialog, and the list stays open.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(list.isFinishing());

        list.onBackPressed();
        // Yes finishes the list activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(list.isFinishing());
    }
}
