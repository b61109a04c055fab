package com.rendano.responsemodel.ads;

import java.io.Serializable;
import java.util.List;

/**
 * The active ads: banners and offer texts; only the first of each is shown.
 */
public class AdsOffer implements Serializable {
    private Ads ads;

    public Ads getAds() {
        return ads;
    }

    public static class Ads implements Serializable {
        private List<OfferBanner> offerBanners;
        private List<OfferText> offerText;

        public List<OfferBanner> getOfferBanners() {
            return offerBanners;
        }

        public List<OfferText> getOfferText() {
            return offerText;
        }
    }
}
