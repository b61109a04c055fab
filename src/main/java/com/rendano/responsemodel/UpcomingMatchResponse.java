package com.rendano.responsemodel;

import java.io.Serializable;
import java.util.ArrayList;

public class UpcomingMatchResponse implements Serializable {
    public ArrayList<Match> matches;

    public static class Match extends FeaturedMatchResponse.Match {
        /**
         * Start of the match, "dd-MM-yyyy H:m:s" as CountDownTimeContest reads it.
         */
        public String match_time;
    }
}
