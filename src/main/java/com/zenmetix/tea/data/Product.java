/*
 * Plain bean for a product: name, creation time, cover and information text, all strings, reached
 * through getters and setters with no parsing or validation, so callers must format or parse them.
 */
package com.zenmetix.tea.data;

/**
 * Product record with times kept as strings.
 */
public class Product {

    private String productName;
    private String productCreatetime;
    /**
     * Cover is a single string here, unlike the covers text of the news and project beans.
     */
    private String productCover;
    private String productInformation;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCreatetime() {
        return productCreatetime;
    }

    public void setProductCreatetime(String productCreatetime) {
        this.productCreatetime = productCreatetime;
    }

    public String getProductCover() {
        return productCover;
    }

    public void setProductCover(String productCover) {
        this.productCover = productCover;
    }

    public String getProductInformation() {
        return productInformation;
    }

    public void setProductInformation(String productInformation) {
        this.productInformation = productInformation;
    }
}
