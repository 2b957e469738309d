/*
 * Plain bean for a profile record. It holds an id, a logo, content text, creation and modification
 * times as strings and an int status, each with a getter and setter that store and return the
 * value without checks.
 */
package com.zenmetix.tea.data;

public class Profile {

    private String profileId;
    private String profileLogo;
    private String profileContent;
    private String profileCreatetime;
    private String profileModifytime;
    /**
     * Being an int, the status is 0 until a setter call.
     */
    private int profileStatus;

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getProfileLogo() {
        return profileLogo;
    }

    public void setProfileLogo(String profileLogo) {
        this.profileLogo = profileLogo;
    }

    public String getProfileContent() {
        return profileContent;
    }

    public void setProfileContent(String profileContent) {
        this.profileContent = profileContent;
    }

    public String getProfileCreatetime() {
        return profileCreatetime;
    }

    public void setProfileCreatetime(String profileCreatetime) {
        this.profileCreatetime = profileCreatetime;
    }

    public String getProfileModifytime() {
        return profileModifytime;
    }

    public void setProfileModifytime(String profileModifytime) {
        this.profileModifytime = profileModifytime;
    }

    public int getProfileStatus() {
        return profileStatus;
    }

    public void setProfileStatus(int profileStatus) {
        this.profileStatus = profileStatus;
    }
}
