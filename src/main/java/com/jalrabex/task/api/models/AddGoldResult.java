package com.jalrabex.task.api.models;

/**
 * The gold just awarded and the user's new balance.
 */
public class AddGoldResult {
    public int gold;
    public int myGold;
}
