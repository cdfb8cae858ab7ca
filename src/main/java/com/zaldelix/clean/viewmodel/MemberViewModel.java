/*
 * Reads and cancels the current user's membership through the app's API service. queryMemberStatus
 * requests the pay result for the PayConfig user id, stores the membership flag in AppConfig2 and
 * fills two observable strings for data binding: the button label and the membership line.
 * cancelMember sends the request and publishes the response body, or null on failure, through
 * cancelResult. Retrofit on Android runs enqueue callbacks on the main thread by default, which
 * lets them call setValue directly.
 */
package com.zaldelix.clean.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.clean.model.CancelReq;
import com.zaldelix.clean.model.PayResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ads.AppConfig2;
import app.ads.PayConfig;

public class MemberViewModel extends AndroidViewModel {

    /**
     * 取消结果
     */
    private MutableLiveData<Boolean> cancelResult = new MutableLiveData<>();
    /**
     * Holds the server's Boolean reply, or null when the call fails or the response has no body.
     */
    public LiveData<Boolean> getCancelResult() {
        return cancelResult;
    }

    /**
     * Set only by a successful queryMemberStatus reply; it keeps its earlier value when the call
     * fails or the body is null.
     */
    public ObservableField<String> memberInfo =new ObservableField<>();
    public ObservableField<String> actionText =new ObservableField<>();

    public MemberViewModel(@NonNull Application application) {
        super(application);
    }

    @SuppressLint("CheckResult")
    public void queryMemberStatus(){
        //查询会员状态并更新会员信息
        if(PayConfig.getInstance().getUserId()<=0) return;
        ((com.zaldelix.clean.Application)getApplication()).apiService.queryPayResult(PayConfig.getInstance().getUserId()).enqueue(new Callback<PayResult>() {
            @Override
            public void onFailure(Call<PayResult> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<PayResult> call, Response<PayResult> response) {
                PayResult payResult = response.body();
                if(payResult==null){
                    //查询失败
                }else{
                    // Only the exact string "1" counts as a member; any other value, including
                    // null, stores false.
                    AppConfig2.setMember("1".equals(payResult.isMember));
                    if("1".equals(payResult.isMember)){
                        actionText.set("解除权益");
                        String invaliDate = "--";
                        // Only the text before the first space is shown, so "A B" displays "A"; an
                        // empty invalidTime leaves "--".
                        if(!payResult.invalidTime.isEmpty()){
                            String[] Dates = payResult.invalidTime.split(" ");
                            invaliDate = Dates[0];
                        }
                        memberInfo.set("超级会员 | "+"到期："+invaliDate);
                    }else{
                        actionText.set("立即开通");
                        memberInfo.set("超级会员");
                    }

                }
            }
        });
    }


    @SuppressLint("CheckResult")
    public void cancelMember(CancelReq cancelReq){
        ((com.zaldelix.clean.Application)getApplication()).apiService.cancelMember(cancelReq).enqueue(new Callback<Boolean>() {
            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                cancelResult.setValue(null);
            }
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // A non-2xx response has a null body, so observers see the same null as for a
                // network failure.
                cancelResult.setValue(response.body());
            }
        });

    }

}
