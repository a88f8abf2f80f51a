/*
 * The negative weights subtract the other channels. Red = 1.3r − 0.1g − 0.1b, so a grey of 0.5
 * gives red 0.55.
 */
package com.talrimex.snapupload.gpufilter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * Hefe look: saturated warm tones
 */
public class FilterHefe extends GPUImageColorMatrixFilter {
    public FilterHefe(Context context) {
        super(1.0f, new float[]{1.3f, -0.1f, -0.1f, 0f, -0.1f, 1.2f, -0.1f, 0f, -0.1f, -0.1f, 1.0f, 0f, 0f, 0f, 0f, 1f});
    }
}
