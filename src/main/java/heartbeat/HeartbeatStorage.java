package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Heartbeats in SharedPreferences: each user agent keys the set of its dates, and one string
 * entry holds the date of the last heartbeat sent.
 */
public final class HeartbeatStorage {
    private static final String LAST_SENT_KEY = "last-sent-date";
    private final SharedPreferences preferences;

    public HeartbeatStorage(Context context, String persistenceKey) {
        this.preferences = context.getSharedPreferences("heartbeat-storage." + persistenceKey, Context.MODE_PRIVATE);
    }

    private static String dateOf(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public synchronized void storeHeartbeat(long now, String userAgent) {
        Set<String> dates = new HashSet<>(preferences.getStringSet(userAgent, new HashSet<String>()));
        if (dates.add(dateOf(now))) {
            preferences.edit().putStringSet(userAgent, dates).commit();
        }
    }

    public synchronized ArrayList<HeartbeatRecord> getAllHeartbeats() {
        ArrayList<HeartbeatRecord> records = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                ArrayList<String> dates = new ArrayList<>((Set<String>) entry.getValue());
                java.util.Collections.sort(dates);
                records.add(new HeartbeatRecord(entry.getKey(), dates));
            }
        }
        return records;
    }

    public synchronized void clearHeartbeats() {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                editor.remove(entry.getKey());
            }
        }
        editor.commit();
    }

    public synchronized boolean isHeartbeatDue(long now) {
        return !dateOf(now).equals(preferences.getString(LAST_SENT_KEY, null));
    }

    public synchronized void markHeartbeatSent() {
        preferences.edit().putString(LAST_SENT_KEY, dateOf(System.currentTimeMillis())).commit();
    }
}
