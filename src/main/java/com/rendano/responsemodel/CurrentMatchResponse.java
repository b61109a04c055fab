/*
 * Gson target for current matches; Match adds nothing to the shared featured Match fields.
 */
package com.rendano.responsemodel;

import java.io.Serializable;
import java.util.ArrayList;

public class CurrentMatchResponse implements Serializable {
    public ArrayList<Match> matches;

    public static class Match extends FeaturedMatchResponse.Match {
    }
}
