package com.talrimex.snapupload.item;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One album: a folder of photos, the number of its photos and the path of its cover photo
 */
public class Collage implements Parcelable {
    private String name;
    private int count;
    private String coverPath;

    public Collage(String name, int count, String coverPath) {
        this.name = name;
        this.count = count;
        this.coverPath = coverPath;
    }

    protected Collage(Parcel in) {
        // Reads must follow writeToParcel's order: name, count, coverPath. Reordering either side
        // swaps the values.
        this(in.readString(), in.readInt(), in.readString());
    }

    public static final Creator<Collage> CREATOR = new Creator<Collage>() {
        @Override
        public Collage createFromParcel(Parcel in) {
            return new Collage(in);
        }

        @Override
        public Collage[] newArray(int size) {
            return new Collage[size];
        }
    };

    /**
     * The folder's name, by which its photos are looked up
     */
    public String getName() {
        return name;
    }

    /**
     * The title shown and searched: the folder's name, or "" where it has none
     */
    public String getTitle() {
        // Never returns null, so display and search code can call String methods on it directly.
        return name != null ? name : "";
    }

    public int getCount() {
        return count;
    }

    public String getCoverPath() {
        return coverPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor. The name and cover path may be null;
        // writeString accepts null.
        dest.writeString(name);
        dest.writeInt(count);
        dest.writeString(coverPath);
    }
}
