/*
 * Plain bean for a banner entry. It holds an id, an image, a link, creation and modification times
 * and a status, all as strings, with a getter and setter for each that store or return the value
 * unchecked.
 */
package com.zenmetix.tea.data;

public class Banner {

    private String bannerId;
    /**
     * The field keeps this spelling in getBannerImge and setBannerImge too.
     */
    private String bannerImge;
    private String bannerLink;
    private String bannerCreatetime;
    private String bannerModifytime;
    /**
     * This status is a String, unlike the int status in the other data classes, so it reads null
     * rather than 0 until set.
     */
    private String bannerStatus;

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerImge() {
        return bannerImge;
    }

    public void setBannerImge(String bannerImge) {
        this.bannerImge = bannerImge;
    }

    public String getBannerLink() {
        return bannerLink;
    }

    public void setBannerLink(String bannerLink) {
        this.bannerLink = bannerLink;
    }

    public String getBannerCreatetime() {
        return bannerCreatetime;
    }

    public void setBannerCreatetime(String bannerCreatetime) {
        this.bannerCreatetime = bannerCreatetime;
    }

    public String getBannerModifytime() {
        return bannerModifytime;
    }

    public void setBannerModifytime(String bannerModifytime) {
        this.bannerModifytime = bannerModifytime;
    }

    public String getBannerStatus() {
        return bannerStatus;
    }

    public void setBannerStatus(String bannerStatus) {
        this.bannerStatus = bannerStatus;
    }
}
