/*
 * Each group of four values sets the red, green, blue and alpha weights for one output channel.
 * Here red = 1.1r + 0.1g + 0.1b.
 */
package com.talrimex.snapupload.gpufilter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * 1977 look: a warm, pink-tinted fade
 */
public class Filter1977 extends GPUImageColorMatrixFilter {
    public Filter1977(Context context) {
        super(1.0f, new float[]{1.1f, 0.1f, 0.1f, 0f, 0f, 0.9f, 0.05f, 0f, 0.1f, 0.05f, 0.95f, 0f, 0f, 0f, 0f, 1f});
    }
}
