/*
 * Names each image filter that FilterFactory.createFilter can build.
 */
package com.talrimex.snapupload.filter;

public enum FilterType {
    CONTRAST,
    SEPIA, TONE_CURVE, I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LORDKELVIN, I_NASHVILLE, 
    I_SUTRO, I_VALENCIA, I_WALDEN, I_XPROII;
}
