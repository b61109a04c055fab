/*
 * A text view that adds nothing to AppCompatTextView; the AttributeSet constructor lets layouts
 * inflate it from XML.
 */
package com.rendano.others.custom_view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MyTextViewRegular extends AppCompatTextView {

    public MyTextViewRegular(Context context) {
        super(context);
    }

    public MyTextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
