/*
 * Tests the two ByteConverter modes, chosen by its constructor int, and a StickerPackData round
 * trip through a Parcel. Mode 1 joins byte blobs from a cursor. Mode 0 serializes a Payload with
 * the static CodecHolder.serializer, which the test replaces and does not restore.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.database.MatrixCursor;
import android.os.Parcel;

import codec.CodecHolder;

import model.Payload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ByteConverterAndParcelTest {

    @Test
    public void blobsOfAllRowsJoinInOrder() {
        try (MatrixCursor cursor = new MatrixCursor(new String[]{"bytes"}); MatrixCursor empty = new MatrixCursor(new String[]{"bytes"})) {
            cursor.addRow(new Object[]{new byte[]{1, 2, 3}});
            cursor.addRow(new Object[]{new byte[]{4, 5, 6, 7, 8}});
            // Rows of 3 and 5 bytes join into one 8-byte array, in row order.
            assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8}, (byte[]) new ByteConverter(1).apply(cursor));
            // A cursor with no rows gives an empty array, not null.
            assertEquals(0, ((byte[]) new ByteConverter(1).apply(empty)).length);
        }
    }

    @Test
    public void payloadGoesThroughTheSerializerSetOnCodecHolder() {
        Payload payload = new Payload();
        Payload[] seen = new Payload[1];
        CodecHolder.serializer = (given, stream) -> {
            seen[0] = given;
            stream.write(new byte[]{9, 8});
        };
        assertArrayEquals(new byte[]{9, 8}, (byte[]) new ByteConverter(0).apply(payload));
        assertSame(payload, seen[0]);
    }

    @Test
    public void stickerPackDataSurvivesAParcel() {
        StickerPackData data = new StickerPackData("pack-1", Arrays.asList("a", "b"));
        data.timestamp = 42L;
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // Rewinding is required: after writing, the position sits at the end, so reading from
        // there would find no data.
        parcel.setDataPosition(0);
        StickerPackData copy = StickerPackData.CREATOR.createFromParcel(parcel);
        assertEquals("pack-1", copy.packId);
        assertEquals(Arrays.asList("a", "b"), copy.identifiers);
        assertEquals(42L, copy.timestamp);
    }
}
