package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Stand-in for DiscreteSeekBar (the library is not served): a plain android.widget.SeekBar, set
 * up with android:min, android:max and android:progress. The value it shows (its content
 * description, for the bubble the library drew) passes through the NumericTransformer whenever
 * the progress or the transformer changes.
 */
public class DiscreteSeekBar extends SeekBar {

    /**
     * Turns the progress into the value shown.
     */
    public abstract static class NumericTransformer {
        public abstract int transform(int value);
    }

    private NumericTransformer numericTransformer;

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A caller that sets its own OnSeekBarChangeListener replaces this one, and the shown
        // value then stops following the progress.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showValue();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setNumericTransformer(NumericTransformer transformer) {
        numericTransformer = transformer;
        showValue();
    }

    private void showValue() {
        int value = getProgress();
        if (numericTransformer != null) {
            value = numericTransformer.transform(value);
        }
        setContentDescription(String.valueOf(value));
    }
}
