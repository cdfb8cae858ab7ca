/*
 * Restores a membership and applies the settings the server returns. recoverVip wraps the request
 * in a one-item Observable, runs the blocking Retrofit execute on the io scheduler and delivers
 * the result to applyRecoverResult on the main thread. There, a successful recovery writes the
 * server's splash, ad, pay and usage-limit settings into AppConfig2, marks the user as a member
 * and publishes the response through recoverResult. requestRecover always returns an object
 * because RxJava's map does not allow null values.
 */
package com.zaldelix.clean.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.clean.model.RecoverVipReq;
import com.zaldelix.clean.model.RecoverVipRes;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import app.ads.AppConfig2;

public class VipRecoverViewModel extends AndroidViewModel {

    private MutableLiveData<RecoverVipRes> recoverResult=new MutableLiveData<>();

    public VipRecoverViewModel(@NonNull Application application) {
        super(application);
    }

    public void recoverVip(RecoverVipReq req){
        Observable.just(req)
                .map(this::requestRecover)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyRecoverResult);
    }

    public LiveData<RecoverVipRes> getRecoverResult() {
        return recoverResult;
    }

    /**
     * 请求恢复会员
     * @param recoverVipReq 任务参数
     * @return 返回任务结果
     * @throws Throwable 任务执行异常
     */
    private RecoverVipRes requestRecover(RecoverVipReq recoverVipReq) throws Throwable{
        RecoverVipRes recoverVipRes = null;
        try {
            // execute blocks, which is why recoverVip subscribes on Schedulers.io().
            recoverVipRes = ((com.zaldelix.clean.Application)getApplication()).apiService.recoverVip(recoverVipReq).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // An IOException or empty body becomes a new RecoverVipRes, so the map step never emits
        // null.
        if(recoverVipRes==null){
            recoverVipRes = new RecoverVipRes();
        }
        return  recoverVipRes;
    }

    /**
     * 响应恢复结果
     * @param res 执行结果中的恢复结果
     * @throws Throwable 任务执行异常
     */
    private void applyRecoverResult(RecoverVipRes res)throws Throwable{

        // requestRecover never returns null, so this branch only guards against direct calls.
        if(null==res){
            recoverResult.setValue(new RecoverVipRes());
            return;
        }
        // A failed recovery is published unchanged and leaves the AppConfig2 settings as they
        // were.
        if(!res.recoverStatus){//恢复状态
            recoverResult.setValue(res);
            return;
        }

        //应用的是服务器的配置
        AppConfig2.setShowSplash(res.appUserInfo.showSplash);
        AppConfig2.setShowAd(res.appUserInfo.showAd);
        AppConfig2.setShowPay(res.appUserInfo.showPay);
        AppConfig2.setMaxTimes(res.appUserInfo.maxTimes);
        AppConfig2.setMember(true);

        // Published after AppConfig2 is updated, so observers reading the config see the new
        // values.
        recoverResult.setValue(res);
    }
}
