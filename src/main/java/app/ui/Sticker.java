package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sticker of a pack: its image file in the pack's folder and its emojis.
 */
public final class Sticker implements Parcelable {
    public final String imageFileName;
    public final String[] emojis;

    public Sticker(String imageFileName, String[] emojis) {
        this.imageFileName = imageFileName;
        this.emojis = emojis;
    }

    private Sticker(Parcel parcel) {
        this.imageFileName = parcel.readString();
        this.emojis = parcel.createStringArray();
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(imageFileName);
        parcel.writeStringArray(emojis);
    }

    public static final Creator<Sticker> CREATOR = new Creator<Sticker>() {
        public final Sticker createFromParcel(Parcel parcel) {
            return new Sticker(parcel);
        }

        public final Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };
}
