package com.talrimex.snapupload.gpufilter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * Brannan look: high contrast with a yellow cast
 */
public class FilterBrannan extends GPUImageColorMatrixFilter {
    public FilterBrannan(Context context) {
        // Mid-gray 0.5 becomes 0.65, 0.6 and 0.4. Outputs above 1.0 clip to white.
        super(1.0f, new float[]{1.2f, 0.1f, 0f, 0f, 0.1f, 1.1f, 0f, 0f, 0f, 0f, 0.8f, 0f, 0f, 0f, 0f, 1f});
    }
}
