/*
 * Red = 1.1r + 0.1g + 0.1b, green = 0.05r + 0.9g + 0.1b, and blue = 0.1r + 0.1g + 0.8b.
 */
package com.talrimex.snapupload.gpufilter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * Nashville look: a pink, washed-out pastel
 */
public class FilterNashville extends GPUImageColorMatrixFilter {
    public FilterNashville(Context context) {
        super(1.0f, new float[]{1.1f, 0.1f, 0.1f, 0f, 0.05f, 0.9f, 0.1f, 0f, 0.1f, 0.1f, 0.8f, 0f, 0f, 0f, 0f, 1f});
    }
}
