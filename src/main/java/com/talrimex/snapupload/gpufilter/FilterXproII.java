/*
 * Green = 1.3g and red = 1.2r, with negative weights. For example, blue = −0.1r + 0.9b, so pure
 * red loses blue.
 */
package com.talrimex.snapupload.gpufilter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * XproII look: cross-processed: strong greens and yellows
 */
public class FilterXproII extends GPUImageColorMatrixFilter {
    public FilterXproII(Context context) {
        super(1.0f, new float[]{1.2f, 0f, -0.1f, 0f, 0f, 1.3f, -0.1f, 0f, -0.1f, 0f, 0.9f, 0f, 0f, 0f, 0f, 1f});
    }
}
