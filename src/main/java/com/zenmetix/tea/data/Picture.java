package com.zenmetix.tea.data;

/**
 * Uploaded picture record.
 */
public class Picture {
}
