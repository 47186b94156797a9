package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A sticker pack as contents.json describes it, with its total file size and whether WhatsApp
 * has it.
 */
public final class StickerPack implements Parcelable {
    public final String identifier;
    public final String name;
    public final String publisher;
    public final String trayImageFile;
    public final String publisherEmail;
    public final String publisherWebsite;
    public final String privacyPolicyWebsite;
    public final String licenseAgreementWebsite;
    public final boolean animatedStickerPack;
    public final List<Sticker> stickers;
    public final long totalSize;
    public boolean isAdded;

    public StickerPack(String identifier, String name, String publisher, String trayImageFile, String publisherEmail, String publisherWebsite, String privacyPolicyWebsite, String licenseAgreementWebsite, boolean animatedStickerPack, List<Sticker> stickers, long totalSize) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
        this.animatedStickerPack = animatedStickerPack;
        this.stickers = stickers;
        this.totalSize = totalSize;
    }

    private StickerPack(Parcel parcel) {
        this.identifier = parcel.readString();
        this.name = parcel.readString();
        this.publisher = parcel.readString();
        this.trayImageFile = parcel.readString();
        this.publisherEmail = parcel.readString();
        this.publisherWebsite = parcel.readString();
        this.privacyPolicyWebsite = parcel.readString();
        this.licenseAgreementWebsite = parcel.readString();
        this.animatedStickerPack = parcel.readByte() != 0;
        this.stickers = parcel.createTypedArrayList(Sticker.CREATOR);
        this.totalSize = parcel.readLong();
        this.isAdded = parcel.readByte() != 0;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(identifier);
        parcel.writeString(name);
        parcel.writeString(publisher);
        parcel.writeString(trayImageFile);
        parcel.writeString(publisherEmail);
        parcel.writeString(publisherWebsite);
        parcel.writeString(privacyPolicyWebsite);
        parcel.writeString(licenseAgreementWebsite);
        parcel.writeByte((byte) (animatedStickerPack ? 1 : 0));
        parcel.writeTypedList(stickers);
        parcel.writeLong(totalSize);
        parcel.writeByte((byte) (isAdded ? 1 : 0));
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        public final StickerPack createFromParcel(Parcel parcel) {
            return new StickerPack(parcel);
        }

        public final StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };
}
