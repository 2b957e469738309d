/*
 * Plain bean for a user: id, nickname, mobile number and an integer sex code, read and written
 * through getters and setters with no checks.
 */
package com.zenmetix.tea.data;

/**
 * Logged-in user as answered by login and registered.
 */
public class User {

    private String userId;
    private String nickname;
    private int sex;
    /**
     * Mobile is a string, so leading zeros or a plus sign survive.
     */
    private String mobile;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
