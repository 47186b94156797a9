package app.ui;

import android.net.Uri;

/**
 * Content URIs of the app's own sticker provider.
 */
public final class StickerUriProvider {
    public static final String AUTHORITY = "com.arabic.Stickers.WAStickerApps.stickercontentprovider";
    public static final String STICKERS_ASSET = "stickers_asset";

    /** The URI that opens file of the pack with this identifier. */
    public static Uri getStickerUri(String identifier, String file) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(STICKERS_ASSET).appendPath(identifier).appendPath(file).build();
    }
}
