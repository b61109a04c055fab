/*
 * Adds nothing to AppCompatTextView; its AttributeSet constructor is the one that layout inflation
 * from XML calls.
 */
package com.rendano.others.custom_view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MyTextViewThin extends AppCompatTextView {

    public MyTextViewThin(Context context) {
        super(context);
    }

    public MyTextViewThin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
