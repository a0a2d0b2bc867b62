/*
 * Holds one banner's image reference as a nested bean. Callers read
 * getAdsImage().getAccessoryUrl(), and both steps return null until set, so the outer value must
 * be checked before the inner one.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity;

/**
 * Home banner; adsImage.accessoryUrl is the image file name.
 */
public class BannerEntity {

    /**
     * This is null until setAdsImage runs, because no default bean is created here.
     */
    private AdsImageBean adsImage;

    public AdsImageBean getAdsImage() {
        return adsImage;
    }
    public void setAdsImage(AdsImageBean adsImage) {
        this.adsImage = adsImage;
    }

    public static class AdsImageBean {

        private String accessoryUrl;

        public String getAccessoryUrl() {
            return accessoryUrl;
        }
        public void setAccessoryUrl(String accessoryUrl) {
            this.accessoryUrl = accessoryUrl;
        }
    }
}
