package com.jalrabex.task.api.models;

/**
 * The user's gold balance and the gold worth one yuan.
 */
public class Config {
    public int gold;
    public double goldRate;
}
