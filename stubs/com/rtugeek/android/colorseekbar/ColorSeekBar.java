package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Stand-in for the colour bar library, which is not served: a seek bar whose position (0 to 360)
 * is a hue, turned into an opaque colour and handed to its listener as the position changes.
 */
public class ColorSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(360);
        setOnSeekBarChangeListener(this);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (listener != null) {
            listener.onColorChanged(progress, 255, Color.HSVToColor(new float[]{progress, 1f, 1f}));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Told the bar's position and the colour it stands for.
     */
    public interface OnColorChangeListener {
        void onColorChanged(int colorBarPosition, int alphaBarPosition, int color);
    }
}
