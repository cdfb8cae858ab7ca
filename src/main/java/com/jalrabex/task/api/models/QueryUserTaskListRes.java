package com.jalrabex.task.api.models;

/**
 * One task of the user: times finished today and the user's balance.
 */
public class QueryUserTaskListRes {
    public int myGold;
    public int finishNum;
}
