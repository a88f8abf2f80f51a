/*
 * Every weight is at most 0.8, so the image darkens. Red = 0.8r + 0.1b, and green = 0.7g.
 */
package com.talrimex.snapupload.gpufilter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * Sutro look: dark, muted purples
 */
public class FilterSutro extends GPUImageColorMatrixFilter {
    public FilterSutro(Context context) {
        super(1.0f, new float[]{0.8f, 0f, 0.1f, 0f, 0f, 0.7f, 0f, 0f, 0.1f, 0f, 0.8f, 0f, 0f, 0f, 0f, 1f});
    }
}
