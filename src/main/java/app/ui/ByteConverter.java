/*
 * Two-mode function selected by the mode field. Mode 1 reads a Cursor and joins the blob in the
 * first column of each remaining row into one byte array. Any other mode writes a Payload to bytes
 * with the shared CodecHolder serializer. The input must be the type its mode expects, or the cast
 * throws.
 */
package app.ui;

import android.database.Cursor;

import codec.CodecHolder;
import convert.Converter;
import model.Payload;
import serial.Serializer;
import store.EventStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class ByteConverter implements Converter.Operation, EventStore.Function {
    public final int mode;

    public ByteConverter(int mode) {
        this.mode = mode;
    }

    public final Object apply(Object input) {
        switch (this.mode) {
            case 1: {
                // Concatenate the blobs of all rows into one array
                ArrayList blobs = new ArrayList();
                // The cursor is read from its current position onward and is not closed here.
                Cursor cursor = (Cursor) input;
                int totalLength = 0;
                // Two passes: the first gathers the blobs and sums their lengths so the result can
                // be allocated once at the exact size. For rows of 3 and 2 bytes the result has 5
                // bytes, with the second blob starting at offset 3.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    blobs.add(blob);
                    totalLength += blob.length;
                }
                // A cursor with no remaining rows yields an empty array.
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < blobs.size(); index++) {
                    byte[] chunk = (byte[]) blobs.get(index);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
            }
            default: {
                Payload payload = (Payload) input;
                Serializer serializer = CodecHolder.serializer;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    serializer.serialize(payload, stream);
                } catch (IOException ignored) {
                }
                return stream.toByteArray();
            }
        }
    }
}
