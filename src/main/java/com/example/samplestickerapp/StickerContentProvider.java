package com.example.samplestickerapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import app.ui.Sticker;
import app.ui.StickerPack;
import app.ui.StickerUriProvider;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Serves the packs in assets to WhatsApp: their metadata, each pack's stickers, and the files.
 */
public class StickerContentProvider extends ContentProvider {
    private static final int METADATA = 1;
    private static final int METADATA_SINGLE_PACK = 2;
    private static final int STICKERS = 3;
    private static final int STICKERS_ASSET = 4;
    private static final String[] PACK_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name",
            "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
            "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"};
    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public boolean onCreate() {
        matcher.addURI(StickerUriProvider.AUTHORITY, "metadata", METADATA);
        matcher.addURI(StickerUriProvider.AUTHORITY, "metadata/*", METADATA_SINGLE_PACK);
        matcher.addURI(StickerUriProvider.AUTHORITY, "stickers/*", STICKERS);
        matcher.addURI(StickerUriProvider.AUTHORITY, StickerUriProvider.STICKERS_ASSET + "/*/*", STICKERS_ASSET);
        return true;
    }

    private List<StickerPack> packs() {
        try {
            return StickerPackLoader.fetchStickerPacks(getContext());
        } catch (Exception e) {
            throw new IllegalStateException("could not read contents.json", e);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = matcher.match(uri);
        if (match == STICKERS) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            for (StickerPack pack : packs()) {
                if (pack.identifier.equals(uri.getLastPathSegment())) {
                    for (Sticker sticker : pack.stickers) {
                        cursor.addRow(new Object[]{sticker.imageFileName, String.join(",", sticker.emojis)});
                    }
                }
            }
            return cursor;
        }
        if (match != METADATA && match != METADATA_SINGLE_PACK) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        MatrixCursor cursor = new MatrixCursor(PACK_COLUMNS);
        for (StickerPack pack : packs()) {
            if (match == METADATA || pack.identifier.equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher, pack.trayImageFile, "", "",
                        pack.publisherEmail, pack.publisherWebsite, pack.privacyPolicyWebsite,
                        pack.licenseAgreementWebsite, "1", 0, pack.animatedStickerPack ? 1 : 0});
            }
        }
        return cursor;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        if (matcher.match(uri) != STICKERS_ASSET) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        try {
            return getContext().getAssets().openFd(segments.get(1) + "/" + segments.get(2));
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public String getType(Uri uri) {
        int match = matcher.match(uri);
        if (match == STICKERS_ASSET) {
            return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
        }
        return (match == METADATA_SINGLE_PACK ? "vnd.android.cursor.item/vnd." : "vnd.android.cursor.dir/vnd.")
                + StickerUriProvider.AUTHORITY + (match == STICKERS ? ".stickers" : ".metadata");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
