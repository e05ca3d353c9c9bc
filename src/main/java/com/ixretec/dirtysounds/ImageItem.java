/*
 * Pairs the drawable resource id shown in a grid cell with the raw sound resource id played when
 * that cell is tapped.
 */
package com.ixretec.dirtysounds;

public class ImageItem {
    int imageResId;
    int soundResId;

    public ImageItem(int imageResId, int soundResId) {
        this.imageResId = imageResId;
        this.soundResId = soundResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getSoundResId() {
        return soundResId;
    }


}
