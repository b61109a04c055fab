/*
 * Gson target for live matches, using the shared featured Match fields unchanged.
 */
package com.rendano.responsemodel;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveLineMatchResponse implements Serializable {
    public ArrayList<Match> matches;

    public static class Match extends FeaturedMatchResponse.Match {
    }
}
