/*
 * One poll choice: the option's text and whether it is marked selected, kept as a serializable
 * pair.
 */
package com.rendano.responsemodel;

import java.io.Serializable;

public class PollOptionData implements Serializable {
    public String option;
    public boolean isSelected;

    public PollOptionData(String option, boolean isSelected) {
        this.option = option;
        this.isSelected = isSelected;
    }
}
