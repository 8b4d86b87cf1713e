// Stand-in for material 1.3.0-alpha's ProgressIndicator (no served material has it): a linear indicator set up the
// way material 1.4.0's LinearProgressIndicator is, since that class is final.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.R;

public class ProgressIndicator extends BaseProgressIndicator<LinearProgressIndicatorSpec> {
    public ProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.linearProgressIndicatorStyle, LinearProgressIndicator.DEF_STYLE_RES);
        setIndeterminateDrawable(IndeterminateDrawable.createLinearDrawable(getContext(), spec));
        setProgressDrawable(DeterminateDrawable.createLinearDrawable(getContext(), spec));
    }

    @Override
    LinearProgressIndicatorSpec createSpec(Context context, AttributeSet attrs) {
        return new LinearProgressIndicatorSpec(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int width = w - getPaddingLeft() - getPaddingRight();
        int height = h - getPaddingTop() - getPaddingBottom();
        getIndeterminateDrawable().setBounds(0, 0, width, height);
        getProgressDrawable().setBounds(0, 0, width, height);
    }
}
