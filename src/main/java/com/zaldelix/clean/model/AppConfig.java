package com.zaldelix.clean.model;

/**
 * Reply of the user registration: the server's user id and member flag ("1" = member).
 */
public class AppConfig {
    public String isMember;
    public int userId;
}
