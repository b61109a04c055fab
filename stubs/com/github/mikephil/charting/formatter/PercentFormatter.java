// Stand-in for the MPAndroidChart library: only the members this app calls.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter {

    /**
     * One decimal and a percent sign, e.g. "33.3 %".
     */
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f %%", value);
    }
}
