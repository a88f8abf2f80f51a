/*
 * All three channels get 0.3r + 0.59g + 0.11b. The weights sum to 1.0, so white stays white and
 * grey stays grey.
 */
package com.talrimex.snapupload.gpufilter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * Inkwell look: black and white
 */
public class FilterInkwell extends GPUImageColorMatrixFilter {
    public FilterInkwell(Context context) {
        super(1.0f, new float[]{0.3f, 0.59f, 0.11f, 0f, 0.3f, 0.59f, 0.11f, 0f, 0.3f, 0.59f, 0.11f, 0f, 0f, 0f, 0f, 1f});
    }
}
