// Stand-in for the com.lhl sign-in library (which can't be had): the signed-in user; code is the authorisation code.
package com.lhl.model;

public class User {
    public String code;
}
