/*
 * Red = 1.05r + 0.1g + 0.05b, and blue is trimmed to 0.05g + 0.85b. Intensity 1.0 applies this in
 * full.
 */
package com.talrimex.snapupload.gpufilter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * Valencia look: a soft, warm fade
 */
public class FilterValencia extends GPUImageColorMatrixFilter {
    public FilterValencia(Context context) {
        super(1.0f, new float[]{1.05f, 0.1f, 0.05f, 0f, 0.05f, 1.0f, 0.05f, 0f, 0f, 0.05f, 0.85f, 0f, 0f, 0f, 0f, 1f});
    }
}
