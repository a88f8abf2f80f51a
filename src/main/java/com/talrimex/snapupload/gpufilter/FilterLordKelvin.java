/*
 * Red = 1.3r + 0.2g and green = 0.1r + g, while blue is cut to 0.6b. The last four values pass
 * alpha through.
 */
package com.talrimex.snapupload.gpufilter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * LordKelvin look: strong orange warmth
 */
public class FilterLordKelvin extends GPUImageColorMatrixFilter {
    public FilterLordKelvin(Context context) {
        super(1.0f, new float[]{1.3f, 0.2f, 0f, 0f, 0.1f, 1.0f, 0f, 0f, 0f, 0f, 0.6f, 0f, 0f, 0f, 0f, 1f});
    }
}
