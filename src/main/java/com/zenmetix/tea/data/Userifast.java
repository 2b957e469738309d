package com.zenmetix.tea.data;

/**
 * User record answered by UserById.
 */
public class Userifast {
}
