/*
 * A button that adds nothing to AppCompatButton; the constructor taking AttributeSet lets layouts
 * inflate it from XML.
 */
package com.rendano.others.custom_view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class MyButtonRegular extends AppCompatButton {

    public MyButtonRegular(Context context) {
        super(context);
    }

    public MyButtonRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
