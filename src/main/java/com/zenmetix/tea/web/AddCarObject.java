package com.zenmetix.tea.web;

/**
 * The JS object "android" that WebActivity adds to its pages. The pages call none of its methods.
 */
public class AddCarObject {

    private final WebActivity activity;

    public AddCarObject(WebActivity activity) {
        this.activity = activity;
    }
}
