package com.zenmetix.tea.data;

/**
 * Platform introduction record.
 */
public class Introduction {
}
