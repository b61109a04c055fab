/*
 * A banner ad wrapped in a data object that holds its image, its link and whether it is active.
 * The fields are read only through the getters.
 */
package com.rendano.responsemodel.ads;

import java.io.Serializable;

public class OfferBanner implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private boolean isActive;
        private String image;
        private String link;

        public boolean getIsActive() {
            return isActive;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }
}
