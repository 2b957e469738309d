/*
 * Plain bean for a security introduction record. It holds an id, content text, creation and
 * modification times as strings and an int status, with a getter and setter for each. The
 * accessors store and return values as given, with no validation or conversion.
 */
package com.zenmetix.tea.data;

public class Brief {

    private String securityintroductionId;
    private String securityintroductionContent;
    /**
     * Times are stored as strings exactly as set; no date parsing happens here.
     */
    private String securityintroductionCreatetime;
    private String securityintroductionModifytime;
    /**
     * Being an int, the status defaults to 0 until a setter call.
     */
    private int securityintroductionStatus;

    public String getSecurityintroductionId() {
        return securityintroductionId;
    }

    public void setSecurityintroductionId(String securityintroductionId) {
        this.securityintroductionId = securityintroductionId;
    }

    public String getSecurityintroductionContent() {
        return securityintroductionContent;
    }

    public void setSecurityintroductionContent(String securityintroductionContent) {
        this.securityintroductionContent = securityintroductionContent;
    }

    public String getSecurityintroductionCreatetime() {
        return securityintroductionCreatetime;
    }

    public void setSecurityintroductionCreatetime(String securityintroductionCreatetime) {
        this.securityintroductionCreatetime = securityintroductionCreatetime;
    }

    public String getSecurityintroductionModifytime() {
        return securityintroductionModifytime;
    }

    public void setSecurityintroductionModifytime(String securityintroductionModifytime) {
        this.securityintroductionModifytime = securityintroductionModifytime;
    }

    public int getSecurityintroductionStatus() {
        return securityintroductionStatus;
    }

    public void setSecurityintroductionStatus(int securityintroductionStatus) {
        this.securityintroductionStatus = securityintroductionStatus;
    }
}
