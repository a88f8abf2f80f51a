/*
 * Blue rises to 0.1r + 0.1g + 1.2b and red drops to 0.9r + 0.1b. The last four values pass alpha
 * through.
 */
package com.talrimex.snapupload.gpufilter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * Hudson look: a cool, icy tint
 */
public class FilterHudson extends GPUImageColorMatrixFilter {
    public FilterHudson(Context context) {
        super(1.0f, new float[]{0.9f, 0f, 0.1f, 0f, 0f, 1.0f, 0.1f, 0f, 0.1f, 0.1f, 1.2f, 0f, 0f, 0f, 0f, 1f});
    }
}
