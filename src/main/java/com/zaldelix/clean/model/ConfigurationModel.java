package com.zaldelix.clean.model;

/**
 * Row model of the configuration list (its binding shows no field).
 */
public class ConfigurationModel {
}
