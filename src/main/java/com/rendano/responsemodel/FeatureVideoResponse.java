/*
 * Gson target for featured videos, each a link paired with a title, both read as strings.
 */
package com.rendano.responsemodel;

import java.io.Serializable;
import java.util.ArrayList;

public class FeatureVideoResponse implements Serializable {
    public ArrayList<Videos> videos;

    public static class Videos implements Serializable {
        /**
         * A YouTube video id.
         */
        public String link;
        public String title;
    }
}
