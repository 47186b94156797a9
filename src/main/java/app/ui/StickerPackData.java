/*
 * Parcelable record of a sticker pack id, its list of identifiers and a mutable timestamp, which
 * lets it travel in a Parcel such as an Intent extra.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class StickerPackData implements Parcelable {
    public final List<String> identifiers;
    public final String packId;
    /**
     * The public constructor does not set this, so it stays 0 until assigned; it is carried
     * through parceling.
     */
    public long timestamp;

    public final int describeContents() {
        return 0;
    }

    public StickerPackData(String packId, List<String> identifiers) {
        this.packId = packId;
        this.identifiers = identifiers;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written in the order id, identifiers, timestamp, and the parcel constructor
        // must read them back in that same order.
        parcel.writeString(this.packId);
        parcel.writeStringList(this.identifiers);
        parcel.writeLong(this.timestamp);
    }

    public StickerPackData(Parcel parcel) {
        this.packId = parcel.readString();
        // createStringArrayList returns a new ArrayList, so after unparceling the identifiers are
        // a different list object.
        this.identifiers = parcel.createStringArrayList();
        this.timestamp = parcel.readLong();
    }

    public static final Creator<StickerPackData> CREATOR = new Creator<StickerPackData>() {
        public final StickerPackData createFromParcel(Parcel parcel) {
            return new StickerPackData(parcel);
        }

        public final StickerPackData[] newArray(int size) {
            return new StickerPackData[size];
        }
    };
}
