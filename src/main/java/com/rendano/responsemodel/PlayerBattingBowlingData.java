package com.rendano.responsemodel;

import java.io.Serializable;

/**
 * One row of a player's figures: a label and its Test, ODI, T20 and IPL values.
 */
public class PlayerBattingBowlingData implements Serializable {
    public String title, test, odi, t20, ipl;

    public PlayerBattingBowlingData(String title, String test, String odi, String t20, String ipl) {
        this.title = title;
        this.test = test;
        this.odi = odi;
        this.t20 = t20;
        this.ipl = ipl;
    }
}
