/*
 * Gson target for all-rounder and team rankings.
 */
package com.rendano.responsemodel;

import java.io.Serializable;
import java.util.ArrayList;

public class AllRounderRankingResponse implements Serializable {
    /**
     * Read from the JSON key bettingRecord, not betting_record as in the batsman and bowler
     * replies.
     */
    public ArrayList<Betting_record> bettingRecord;

    public static class Betting_record implements Serializable {
        public String rank;
        public String player;
        public String rating;
        /**
         * The format: "test", "odi" or "t20".
         */
        public String stats;
    }
}
