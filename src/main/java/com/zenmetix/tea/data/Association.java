/*
 * Plain bean for a raise record with a business id, an amount, an integer raise state and a
 * template url; it has getters and setters only, with no checks.
 */
package com.zenmetix.tea.data;

/**
 * A project's raise record. Amount is in yuan; raiseState 6 means the offline payment is done.
 */
public class Association {

    private String businessId;
    /**
     * Held as a double, so decimal amounts may not be exact in the last digit.
     */
    private double amount;
    private int raiseState;
    private String templateUrl;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getRaiseState() {
        return raiseState;
    }

    public void setRaiseState(int raiseState) {
        this.raiseState = raiseState;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }
}
