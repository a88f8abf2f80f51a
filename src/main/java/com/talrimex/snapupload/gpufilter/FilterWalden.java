/*
 * Red and green each take 1.1 of themselves plus 0.1 of the other, and blue = 0.9b.
 */
package com.talrimex.snapupload.gpufilter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * Walden look: a yellow wash
 */
public class FilterWalden extends GPUImageColorMatrixFilter {
    public FilterWalden(Context context) {
        super(1.0f, new float[]{1.1f, 0.1f, 0f, 0f, 0.1f, 1.1f, 0f, 0f, 0f, 0f, 0.9f, 0f, 0f, 0f, 0f, 1f});
    }
}
