package com.zenmetix.tea.data;

/**
 * Placed order. Content ends with ":" and the order id.
 */
public class Purchase {

    private String businessId;
    private String content;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
