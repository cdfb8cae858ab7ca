package com.jalrabex.task.api;

import com.jalrabex.task.Manager;
import com.jalrabex.task.api.models.AddGold;
import com.jalrabex.task.api.models.AddGoldResult;
import com.jalrabex.task.api.models.BindUserWechatReq;
import com.jalrabex.task.api.models.Config;
import com.jalrabex.task.api.models.Initiate;
import com.jalrabex.task.api.models.QueryNewAwardByUser;
import com.jalrabex.task.api.models.QueryUserTaskListReq;
import com.xh.http.RetrofitClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The task server at the route given to Manager.setRoute, which must be set before first use.
 * Replies come in the {code,msg,data} envelope; a call gives null when code is not 0.
 */
public interface ApiService {

    ApiService INSTANCE = new RetrofitClient(Manager.getInstance().getRoute())
            .addInterceptor(new com.zaldelix.camera.task.api.ApiService.HeaderInterceptor())
            .setConverterFactory(new com.zaldelix.camera.task.api.ApiService.JsonConverterFactory())
            .getService(ApiService.class);

    /**
     * Credits the gold of a watched reward ad; returns the award and the new balance.
     */
    @POST("task/addGold")
    Call<AddGoldResult> addGold(@Body AddGold addGold);

    /**
     * Starts a withdrawal; the body is null when the server refuses it.
     */
    @POST("task/initiate")
    Call<Object> initiate(@Body Initiate initiate);

    /**
     * The user's gold balance.
     */
    @POST("task/queryNewAwardByUser")
    Call<Config> queryNewAwardByUser(@Body QueryNewAwardByUser req);

    /**
     * A JSON list of the user's tasks for today (finishNum, myGold).
     */
    @POST("task/queryUserTaskList")
    Call<Object> queryUserTaskList(@Body QueryUserTaskListReq req);

    /**
     * Binds the WeChat account of a sign-in code to the user; null when refused.
     */
    @POST("task/bindUserWechat")
    Call<Object> bindUserWechat(@Body BindUserWechatReq req);
}
