package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** Stand-in for Material's Slider on the platform's SeekBar, values 0 to 100. */
public class Slider extends SeekBar {

    public interface OnChangeListener {
        void onValueChange(Slider slider, float value, boolean fromUser);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
    }

    public void setValue(float value) {
        // Rounds and clamps; Material throws for values out of range.
        setProgress(Math.round(value));
    }

    public float getValue() {
        return getProgress();
    }

    public void addOnChangeListener(OnChangeListener listener) {
        // Replaces earlier listeners; Material keeps them all.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onValueChange(Slider.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
