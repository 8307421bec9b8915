package com.syvetor.basis.utils.date;

/**
 * Date formats by name, each with its SimpleDateFormat pattern.
 */
public enum DateStyle {
    YYYY_MM_DD("yyyy-MM-dd"),
    HH_MM_SS_MERGE("HHmmss");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
