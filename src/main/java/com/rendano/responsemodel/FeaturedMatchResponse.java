package com.rendano.responsemodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Featured matches of the home pager, in four lists. Match holds the fields that every match list
 * of the app shares.
 */
public class FeaturedMatchResponse implements Serializable {
    public ArrayList<Match> livematch;
    public ArrayList<Match> currentmatches;
    public ArrayList<Match> upcomingmatches;
    public ArrayList<Match> completedmatches;

    /**
     * The matches whose match_type equals type, ignoring case, in their order.
     */
    public static <T extends Match> ArrayList<T> ofType(List<T> matches, String type) {
        ArrayList<T> result = new ArrayList<>();
        for (T match : matches) {
            if (type.equalsIgnoreCase(match.match_type)) {
                result.add(match);
            }
        }
        return result;
    }

    public static class Match implements Serializable {
        public String matchId;
        public String matchName;
        public String match_type;
        public String match_status;
        public String date;
        public String stadium;
        public String result;
        public String s_team1;
        public String s_team2;
        public String url1;
        public String url2;
        public String team_a_score;
        public String team_a_wicket;
        public String team_a_over;
        public String team_a_2_score;
        public String team_a_2_wicket;
        public String team_b_score;
        public String team_b_wicket;
        public String team_b_over;
        public String team_b_2_score;
        public String team_b_2_wicket;
        public String dataBaseUrl;
    }
}
