/*
 * Bean pairing a project's title, covers text and content with bank details and an integer raise
 * state, exposed through plain getters and setters with no checks.
 */
package com.zenmetix.tea.data;

/**
 * Project details with its bank account. Covers is a JSON array text of {url} objects.
 */
public class Project {

    private String title;
    private String covers;
    private String content;
    /**
     * Bank name, line number and account number are all strings, so leading zeros and long digit
     * runs in the numbers are kept exactly.
     */
    private String bankName;
    private String lineNumber;
    private String bankNumber;
    /**
     * Raise state is a raw integer code; no constants for its values are defined here.
     */
    private int raiseState;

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

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public int getRaiseState() {
        return raiseState;
    }

    public void setRaiseState(int raiseState) {
        this.raiseState = raiseState;
    }
}
