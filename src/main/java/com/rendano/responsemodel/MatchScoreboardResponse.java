/*
 * Gson target for one match's scoreboard. Each innings holds its team, its score as text and three
 * tables: batting, bowling and fall of wickets. All their figures are strings and need parsing
 * before any arithmetic.
 */
package com.rendano.responsemodel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The innings of one match in playing order: first innings of both teams, then, in a match that
 * has them, their second innings.
 */
public class MatchScoreboardResponse implements Serializable {
    /**
     * Null when the reply lacks this key, so check it before iterating.
     */
    public ArrayList<Innings> innings;

    public static class Innings implements Serializable {
        public String teamName;
        public String score;
        public ArrayList<BattingData> batting;
        public ArrayList<BowlingData> bowling;
        /**
         * Read from the key fallofwickets; Gson takes keys from field names, not class names.
         */
        public ArrayList<FallofWikcets> fallofwickets;
    }

    public static class BattingData implements Serializable {
        public String name;
        public String batting_out;
        public String battingruns;
        public String battingballs;
        public String battingfours;
        public String battingsixes;
        public String battingstrike_rate;
    }

    public static class BowlingData implements Serializable {
        public String name;
        public String bowlingover;
        public String bowlingmaiden_overs;
        public String bowlingrun;
        public String bowlingwickets;
        public String bowlingeconomy;
    }

    public static class FallofWikcets implements Serializable {
        public String playerName;
        public String runs;
        public String wicketOver;
    }
}
