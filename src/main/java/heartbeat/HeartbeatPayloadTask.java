/*
 * Drains all stored heartbeats under the controller's lock and encodes them as one string. The
 * string holds a JSON object with a heartbeats array and version "2", gzip-compressed and then
 * encoded as URL-safe Base64 without padding or line breaks.
 */
package heartbeat;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatPayloadTask implements Callable {
   public final HeartbeatController controller;

   public HeartbeatPayloadTask(HeartbeatController controller) {
      this.controller = controller;
   }

   public final Object call() throws IOException, JSONException {
      synchronized(this.controller) {
         HeartbeatStorage storage = this.controller.storageProvider.get();
         ArrayList<HeartbeatRecord> heartbeats = storage.getAllHeartbeats();
         // Storage is cleared once read, so the same records are not sent twice; empty storage
         // yields an empty heartbeats array.
         storage.clearHeartbeats();
         JSONArray heartbeatArray = new JSONArray();

         for(int i = 0; i < heartbeats.size(); ++i) {
            HeartbeatRecord record = heartbeats.get(i);
            JSONObject entry = new JSONObject();
            entry.put("agent", record.getUserAgent());
            entry.put("dates", new JSONArray(record.getDates()));
            heartbeatArray.put(entry);
         }

         JSONObject payload = new JSONObject();
         payload.put("heartbeats", heartbeatArray);
         payload.put("version", "2");
         ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
         try (Base64OutputStream base64Stream = new Base64OutputStream(byteStream, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP)) {
            // Gzip is the inner stream, so it closes first and writes its trailer into Base64,
            // whose own close flushes the final bits before the buffer is read.
            try (OutputStream gzipStream = new GZIPOutputStream(base64Stream)) {
               gzipStream.write(payload.toString().getBytes("UTF-8"));
            }
         }
         return byteStream.toString("UTF-8");
      }
   }
}
