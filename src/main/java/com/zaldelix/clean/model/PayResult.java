package com.zaldelix.clean.model;

/**
 * Member status of a user ("1" = member) and the end of the membership.
 */
public class PayResult {
    public String isMember;
    public String invalidTime;
}
