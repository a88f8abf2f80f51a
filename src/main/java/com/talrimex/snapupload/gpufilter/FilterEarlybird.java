/*
 * Every output channel mixes all three inputs. Red = 0.9r + 0.2g + 0.1b, while blue shrinks to
 * 0.05r + 0.1g + 0.7b.
 */
package com.talrimex.snapupload.gpufilter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * Earlybird look: a faded sepia warmth
 */
public class FilterEarlybird extends GPUImageColorMatrixFilter {
    public FilterEarlybird(Context context) {
        super(1.0f, new float[]{0.9f, 0.2f, 0.1f, 0f, 0.1f, 0.8f, 0.1f, 0f, 0.05f, 0.1f, 0.7f, 0f, 0f, 0f, 0f, 1f});
    }
}
