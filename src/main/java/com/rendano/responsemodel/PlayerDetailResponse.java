/*
 * Gson target for a player's detail reply. All four format fields share the PlayerState shape, so
 * profile fields such as name, image and styles come once per format rather than once per player.
 */
package com.rendano.responsemodel;

import java.io.Serializable;

/**
 * A player's profile and figures, one PlayerState per format: ODI, T20, Test and IPL.
 */
public class PlayerDetailResponse implements Serializable {
    /**
     * Any of these stays null when its key is missing, so check each one before use.
     */
    public PlayerState playerstatetoid;
    public PlayerState playerstatet20;
    public PlayerState playerstatettest;
    public PlayerState playerstatetipl;

    public static class PlayerState implements Serializable {
        public String player_full_name;
        public String player_image;
        public String dateofbirth;
        public String birthPlace;
        public String role;
        public String player_batting_styles;
        public String player_bowling_styles;

        /**
         * Batting figures, all strings, so averages and rates show exactly as sent and need
         * parsing for arithmetic.
         */
        public String player_batting_matches;
        public String player_batting_innings;
        public String player_batting_runs;
        public String player_batting_balls;
        public String player_batting_high_score;
        public String player_batting_average;
        public String player_batting_strike_rate;
        public String player_batting_not_outs;
        public String player_batting_sixes;
        public String player_batting_fours;
        public String player_batting_fifties;
        public String player_batting_hundreds;

        /**
         * Bowling figures, also strings; a key missing from the reply leaves its field null.
         */
        public String player_bowling_matches;
        public String player_bowling_innings;
        public String player_bowling_runs;
        public String player_bowling_balls;
        public String player_bowling_average;
        public String player_bowling_strike_rate;
        public String player_bowling_wickets;
        public String player_bowling_economy;
        public String player_bowling_four_wickets;
        public String player_bowling_five_wickets;
        public String player_bowling_ten_wickets;
    }
}
