// Stand-in for the MPAndroidChart library: only the members this app calls. The colours are this
// stand-in's own choice.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(233, 87, 75),
            Color.rgb(247, 182, 56),
            Color.rgb(86, 181, 112),
            Color.rgb(66, 139, 219),
            Color.rgb(156, 98, 201)
    };
}
