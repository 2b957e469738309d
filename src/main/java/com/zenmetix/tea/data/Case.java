/*
 * Plain bean for a case entry with an id, title, cover, video, content, creation and modification
 * times and an int status, each with a getter and setter. It implements Serializable so a whole
 * instance can be written to and read from a stream.
 */
package com.zenmetix.tea.data;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding, removing
 * or retyping a field breaks reading copies serialized before.
 */
public class Case implements Serializable{

    private String casecId;
    private String casecTitle;
    private String casecCover;
    private String casecVideo;
    private String casecContent;
    private String casecCreatetime;
    private String casecModifytime;
    /**
     * An int, so it is 0 until set.
     */
    private int casecStatus;

    public String getCasecId() {
        return casecId;
    }

    public void setCasecId(String casecId) {
        this.casecId = casecId;
    }

    public String getCasecTitle() {
        return casecTitle;
    }

    public void setCasecTitle(String casecTitle) {
        this.casecTitle = casecTitle;
    }

    public String getCasecCover() {
        return casecCover;
    }

    public void setCasecCover(String casecCover) {
        this.casecCover = casecCover;
    }

    public String getCasecVideo() {
        return casecVideo;
    }

    public void setCasecVideo(String casecVideo) {
        this.casecVideo = casecVideo;
    }

    public String getCasecContent() {
        return casecContent;
    }

    public void setCasecContent(String casecContent) {
        this.casecContent = casecContent;
    }

    public String getCasecCreatetime() {
        return casecCreatetime;
    }

    public void setCasecCreatetime(String casecCreatetime) {
        this.casecCreatetime = casecCreatetime;
    }

    public String getCasecModifytime() {
        return casecModifytime;
    }

    public void setCasecModifytime(String casecModifytime) {
        this.casecModifytime = casecModifytime;
    }

    public int getCasecStatus() {
        return casecStatus;
    }

    public void setCasecStatus(int casecStatus) {
        this.casecStatus = casecStatus;
    }
}
