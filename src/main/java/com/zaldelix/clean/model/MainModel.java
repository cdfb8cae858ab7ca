package com.zaldelix.clean.model;

/**
 * Variable type of MainBinding (its binding reads no field).
 */
public class MainModel {
}
