package com.rtugeek.android.colorseekbar;

/**
 * Stand-in for the colour bar library's colour listener, which is not served: told the bar's
 * position and the colour it stands for.
 */
public interface a {
    void a(int colorBarPosition, int alphaBarPosition, int color);
}
