/*
 * Plain bean with getters and setters for a title, a covers string and content text; it keeps
 * whatever values it is given, with no parsing or checks.
 */
package com.zenmetix.tea.data;

/**
 * Activity details. Covers is a JSON array text of {url} objects.
 */
public class Achuodong {

    private String title;
    private String covers;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCovers() {
        return covers;
    }

    public void setCovers(String covers) {
        this.covers = covers;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
