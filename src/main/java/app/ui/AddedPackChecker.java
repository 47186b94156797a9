package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Asks WhatsApp, consumer and business, whether it has added one of this app's packs.
 */
public final class AddedPackChecker {
    public static final String CONSUMER_PACKAGE = "com.whatsapp";
    public static final String BUSINESS_PACKAGE = "com.whatsapp.w4b";

    public static boolean isPackAdded(Context context, String identifier) {
        return isAddedIn(context, CONSUMER_PACKAGE, identifier) || isAddedIn(context, BUSINESS_PACKAGE, identifier);
    }

    public static boolean isWhatsAppInstalled(Context context) {
        return isInstalled(context, CONSUMER_PACKAGE) || isInstalled(context, BUSINESS_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean isAddedIn(Context context, String whatsAppPackage, String identifier) {
        if (!isInstalled(context, whatsAppPackage)) {
            return false;
        }
        Uri uri = new Uri.Builder().scheme("content").authority(whatsAppPackage + ".provider.sticker_whitelist_check")
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", StickerUriProvider.AUTHORITY)
                .appendQueryParameter("identifier", identifier).build();
        // No cursor means WhatsApp did not answer.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        }
    }
}
