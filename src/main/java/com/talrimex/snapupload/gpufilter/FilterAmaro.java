/*
 * Intensity 1.0 applies the matrix at full strength. Red and green are scaled by 1.1, and blue
 * becomes 0.1g + 1.2b.
 */
package com.talrimex.snapupload.gpufilter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * Amaro look: brighter, with lifted blues
 */
public class FilterAmaro extends GPUImageColorMatrixFilter {
    public FilterAmaro(Context context) {
        super(1.0f, new float[]{1.1f, 0f, 0f, 0f, 0f, 1.1f, 0f, 0f, 0f, 0.1f, 1.2f, 0f, 0f, 0f, 0f, 1f});
    }
}
