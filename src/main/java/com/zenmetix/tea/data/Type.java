package com.zenmetix.tea.data;

/**
 * Release version record.
 */
public class Type {
}
