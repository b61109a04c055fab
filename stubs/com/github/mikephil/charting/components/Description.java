// Stand-in for the MPAndroidChart library: only the members this app calls. The chart stand-in
// draws no description text, so this only holds the flag.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
