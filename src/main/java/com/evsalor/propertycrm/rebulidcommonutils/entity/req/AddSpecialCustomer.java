/*
 * Holds the request body for submitting a customer: four identifying strings, plus a list of
 * licence images, each a name and URL pair. Nothing here checks or fills fields, and an unset list
 * stays null rather than empty.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity.req;

import java.util.List;

/**
 * A customer submitted for pre-approval with its licence images.
 */
public class AddSpecialCustomer {

    private String name;
    private String socialCreditCode;
    private String industry;
    private String brandName;
    /**
     * setLicenseImages stores the caller's own list reference, so later changes to that list show
     * up here as well.
     */
    private List<LicenseImagesBean> licenseImages;

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }
    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getIndustry() {
        return industry;
    }
    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getBrandName() {
        return brandName;
    }
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public List<LicenseImagesBean> getLicenseImages() {
        return licenseImages;
    }
    public void setLicenseImages(List<LicenseImagesBean> licenseImages) {
        this.licenseImages = licenseImages;
    }

    /**
     * One licence image: accessoryName names the file and accessoryUrl points to it, both as plain
     * text.
     */
    public static class LicenseImagesBean {

        private String accessoryName;
        private String accessoryUrl;

        public String getAccessoryName() {
            return accessoryName;
        }
        public void setAccessoryName(String accessoryName) {
            this.accessoryName = accessoryName;
        }

        public String getAccessoryUrl() {
            return accessoryUrl;
        }
        public void setAccessoryUrl(String accessoryUrl) {
            this.accessoryUrl = accessoryUrl;
        }
    }
}
