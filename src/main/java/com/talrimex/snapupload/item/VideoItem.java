package com.talrimex.snapupload.item;

/**
 * One video: its MediaStore id, its path and its select state
 */
public class VideoItem {
    private long id;
    private String path;
    private boolean selected;

    /**
     * selected starts false. This class is not Parcelable, unlike ImageDetail, so it cannot go
     * into an Intent extra as it is.
     */
    public VideoItem(long id, String path) {
        this.id = id;
        this.path = path;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
