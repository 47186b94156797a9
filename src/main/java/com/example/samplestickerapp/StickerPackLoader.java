package com.example.samplestickerapp;

import android.content.Context;

import app.ui.Sticker;
import app.ui.StickerPack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads the packs that ship in assets: contents.json, and each pack's files in a folder named
 * after its identifier.
 */
public final class StickerPackLoader {

    public static ArrayList<StickerPack> fetchStickerPacks(Context context) throws IOException, JSONException {
        JSONArray packs = new JSONObject(new String(readAsset(context, "contents.json"), "UTF-8")).getJSONArray("sticker_packs");
        ArrayList<StickerPack> result = new ArrayList<>();
        for (int i = 0; i < packs.length(); i++) {
            JSONObject pack = packs.getJSONObject(i);
            String identifier = pack.getString("identifier");
            String trayImageFile = pack.getString("tray_image_file");
            long totalSize = readAsset(context, identifier + "/" + trayImageFile).length;
            ArrayList<Sticker> stickers = new ArrayList<>();
            JSONArray stickerArray = pack.getJSONArray("stickers");
            for (int j = 0; j < stickerArray.length(); j++) {
                JSONObject sticker = stickerArray.getJSONObject(j);
                JSONArray emojiArray = sticker.optJSONArray("emojis");
                String[] emojis = new String[emojiArray == null ? 0 : emojiArray.length()];
                for (int k = 0; k < emojis.length; k++) {
                    emojis[k] = emojiArray.getString(k);
                }
                String imageFile = sticker.getString("image_file");
                totalSize += readAsset(context, identifier + "/" + imageFile).length;
                stickers.add(new Sticker(imageFile, emojis));
            }
            result.add(new StickerPack(identifier, pack.getString("name"), pack.getString("publisher"), trayImageFile,
                    pack.optString("publisher_email"), pack.optString("publisher_website"),
                    pack.optString("privacy_policy_website"), pack.optString("license_agreement_website"),
                    pack.optBoolean("animated_sticker_pack"), stickers, totalSize));
        }
        return result;
    }

    public static byte[] readAsset(Context context, String path) throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
