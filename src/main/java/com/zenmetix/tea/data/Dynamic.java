/*
 * Plain bean for a dynamic (news-style) entry with an id, title, cover, video, content, graphic,
 * creation and modification times and an int status, each with a getter and setter. It implements
 * Serializable so an instance can be written to a stream as one object.
 */
package com.zenmetix.tea.data;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the fields changes the computed one and stops
 * older serialized copies from reading back.
 */
public class Dynamic implements Serializable{

    private String dynamicId;
    private String dynamicTitle;
    private String dynamicCover;
    /**
     * Spelled dyanmic here and in getDyanmicVideo and setDyanmicVideo, unlike the other fields, so
     * callers must use that spelling.
     */
    private String dyanmicVideo;
    private String dynamicContent;
    private String dynamicCreatetime;
    private String dynamicModifytime;
    private int dynamicStatus;
    /**
     * Same dyanmic spelling as the video field, carried into getDyanmicGraphic and
     * setDyanmicGraphic.
     */
    private String dyanmicGraphic;

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getDynamicTitle() {
        return dynamicTitle;
    }

    public void setDynamicTitle(String dynamicTitle) {
        this.dynamicTitle = dynamicTitle;
    }

    public String getDynamicCover() {
        return dynamicCover;
    }

    public void setDynamicCover(String dynamicCover) {
        this.dynamicCover = dynamicCover;
    }

    public String getDyanmicVideo() {
        return dyanmicVideo;
    }

    public void setDyanmicVideo(String dyanmicVideo) {
        this.dyanmicVideo = dyanmicVideo;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    public String getDynamicCreatetime() {
        return dynamicCreatetime;
    }

    public void setDynamicCreatetime(String dynamicCreatetime) {
        this.dynamicCreatetime = dynamicCreatetime;
    }

    public String getDynamicModifytime() {
        return dynamicModifytime;
    }

    public void setDynamicModifytime(String dynamicModifytime) {
        this.dynamicModifytime = dynamicModifytime;
    }

    public int getDynamicStatus() {
        return dynamicStatus;
    }

    public void setDynamicStatus(int dynamicStatus) {
        this.dynamicStatus = dynamicStatus;
    }

    public String getDyanmicGraphic() {
        return dyanmicGraphic;
    }

    public void setDyanmicGraphic(String dyanmicGraphic) {
        this.dyanmicGraphic = dyanmicGraphic;
    }
}
