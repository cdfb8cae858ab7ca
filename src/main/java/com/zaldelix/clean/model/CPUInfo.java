package com.zaldelix.clean.model;

/**
 * One running app in the CPU cooling list.
 */
public class CPUInfo {
    public String packageName;
    public String label;
    public String value;
    public boolean checked;
}
