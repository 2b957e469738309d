/*
 * Plain bean for a system message record. It holds an id, a type string, a sender, content text, a
 * receiver, creation and modification times and an int status, with a getter and setter for each.
 * Values are stored and returned as given, without any checks.
 */
package com.zenmetix.tea.data;

public class Msg {

    private String systemId;
    private String systemTypes;
    /**
     * The sender is typed Object, so it keeps whatever value was set, including null, and readers
     * must cast it.
     */
    private Object systemSender;
    private String systemContent;
    private String systemReceiver;
    /**
     * Times are plain strings stored as set; nothing here parses or compares them.
     */
    private String systemCreatetime;
    private String systemModifytime;
    /**
     * An int, so it reads 0 until set.
     */
    private int systemStatus;

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getSystemTypes() {
        return systemTypes;
    }

    public void setSystemTypes(String systemTypes) {
        this.systemTypes = systemTypes;
    }

    public Object getSystemSender() {
        return systemSender;
    }

    public void setSystemSender(Object systemSender) {
        this.systemSender = systemSender;
    }

    public String getSystemContent() {
        return systemContent;
    }

    public void setSystemContent(String systemContent) {
        this.systemContent = systemContent;
    }

    public String getSystemReceiver() {
        return systemReceiver;
    }

    public void setSystemReceiver(String systemReceiver) {
        this.systemReceiver = systemReceiver;
    }

    public String getSystemCreatetime() {
        return systemCreatetime;
    }

    public void setSystemCreatetime(String systemCreatetime) {
        this.systemCreatetime = systemCreatetime;
    }

    public String getSystemModifytime() {
        return systemModifytime;
    }

    public void setSystemModifytime(String systemModifytime) {
        this.systemModifytime = systemModifytime;
    }

    public int getSystemStatus() {
        return systemStatus;
    }

    public void setSystemStatus(int systemStatus) {
        this.systemStatus = systemStatus;
    }
}
