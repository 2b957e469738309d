/*
 * Plain bean for an agreement record. It holds an id, a banner, the content text, creation and
 * modification times and an int status, each with a getter and setter that store or return the
 * value without checks.
 */
package com.zenmetix.tea.data;

public class Agree {

    private String agreementId;
    /**
     * Typed as Object, so it holds whatever value was set, including null, and callers must cast
     * it on read.
     */
    private Object agreementBanner;
    private String agreementContent;
    /**
     * Both times are kept as strings exactly as set; nothing here parses them or checks their
     * format.
     */
    private String agreementCreatetime;
    private String agreementModifytime;
    /**
     * An int, so it reads 0 until it is set.
     */
    private int agreementStatus;

    public String getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public Object getAgreementBanner() {
        return agreementBanner;
    }

    public void setAgreementBanner(Object agreementBanner) {
        this.agreementBanner = agreementBanner;
    }

    public String getAgreementContent() {
        return agreementContent;
    }

    public void setAgreementContent(String agreementContent) {
        this.agreementContent = agreementContent;
    }

    public String getAgreementCreatetime() {
        return agreementCreatetime;
    }

    public void setAgreementCreatetime(String agreementCreatetime) {
        this.agreementCreatetime = agreementCreatetime;
    }

    public String getAgreementModifytime() {
        return agreementModifytime;
    }

    public void setAgreementModifytime(String agreementModifytime) {
        this.agreementModifytime = agreementModifytime;
    }

    public int getAgreementStatus() {
        return agreementStatus;
    }

    public void setAgreementStatus(int agreementStatus) {
        this.agreementStatus = agreementStatus;
    }
}
