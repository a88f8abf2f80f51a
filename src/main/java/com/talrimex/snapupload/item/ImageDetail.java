/*
 * Holds one photo's path, date label, selection flag and section number, and moves them through a
 * Parcel so that lists of photos can travel in intents. getHeader and getHeaderId expose the date
 * and section number for a grid grouped by headers.
 */
package com.talrimex.snapupload.item;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo: its path, the date it is listed under, its select state and its header section
 */
public class ImageDetail implements Parcelable {
    private String path;
    private String date;
    private boolean selected;
    private int sectionIndex;

    public ImageDetail() {
    }

    /**
     * Fields must be read in the order writeToParcel writes them: path, date, selection byte, then
     * section. Reordering either side corrupts every field after the change.
     */
    protected ImageDetail(Parcel in) {
        path = in.readString();
        date = in.readString();
        // The flag is written as 1 or 0, and any nonzero byte reads back as selected.
        selected = in.readByte() != 0;
        sectionIndex = in.readInt();
    }

    public static final Creator<ImageDetail> CREATOR = new Creator<ImageDetail>() {
        @Override
        public ImageDetail createFromParcel(Parcel in) {
            return new ImageDetail(in);
        }

        @Override
        public ImageDetail[] newArray(int size) {
            return new ImageDetail[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    /**
     * Widens the section number to a long; photos that share a section number share a header.
     */
    public long getHeaderId() {
        return sectionIndex;
    }

    public String getHeader() {
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(date);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(sectionIndex);
    }
}
