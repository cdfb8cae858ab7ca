/*
 * Offers three choices chosen by click id and calls RewardListener.onReward when a choice earns a
 * reward. Id 0 only closes. Id 1 opens the current pay URL through Result and rewards on return if
 * the user is then VIP. Any other id loads an incentive ad through the Application's adLoad and
 * rewards on close if the ad reported an incentive. A lazily made LoadingDialog is shown while the
 * ad loads and hidden on load error, show error or show success.
 */
package com.zaldelix.clean.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.ad.IncentiveAdListener;
import com.zaldelix.clean.Application;
import com.zaldelix.clean.BR;
import com.zaldelix.clean.ui.widgets.LoadingDialog;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseDialog;
import com.lhl.dp.R;
import com.lhl.result.Result;
import com.lhl.result.activity.ResultCallback;

import app.ads.AppConfig2;
import app.ads.PayConfig;

public class ChoiceDialog extends BaseDialog implements BindData.OnClickListener
{

    private RewardListener listener;
    LoadingDialog loadingDialog;
    /**
     * Built from the activity in the constructor and used to start the pay page with a result
     * callback.
     */
    Result result;
    Activity activity;

    public ChoiceDialog(Activity activity, RewardListener listener)
    {
        super(activity);
        this.listener = listener;
        result = new Result.Build(activity).build();
        this.activity = activity;
    }

    @Override
    public void bindModel()
    {
        super.bindModel();
        bindModel(BR.dialog, this);
    }

    @Override
    public int layout()
    {
        return com.zaldelix.clean.R.layout.dialog_restrict;
    }

    @Override
    public int width()
    {
        return getContext().getResources().getDimensionPixelSize(R.dimen.dp_254);
    }

    @Override
    public int height()
    {
        return getContext().getResources().getDimensionPixelSize(R.dimen.dp_270);
    }

    @Override
    public void onClick(int id)
    {
        // The dialog closes before any branch, so it is gone even when a choice then does nothing.
        dismiss();
        if (id == 0)
        {
            return;
        }
        else if (id == 1)
        {
            String url = PayConfig.getInstance().getCurrentPayUrl();
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.putExtra("orderEntrance", "2");
            intent.setData(Uri.parse(url));
            result.startActivityForResult(0, intent, new ResultCallback()
            {
                @Override
                public void onActivityResult(int i, int i1, Intent intent)
                {

                    // Request and result codes are ignored; the reward depends only on VIP status
                    // after returning.
                    if (!AppConfig2.isVip())
                    {
                        return;
                    }
                    if (listener == null)
                    {
                        return;
                    }
                    listener.onReward();
                }
            });
        }
        else
        {
            Application application = (Application) getContext().getApplicationContext();
            // Without an ad loader the choice does nothing and no loading dialog appears.
            if (application.adLoad == null)
            {
                return;
            }
            // Created once and reused on later clicks.
            if (loadingDialog == null)
            {
                loadingDialog = new LoadingDialog(activity);
            }
            loadingDialog.show();
            application.adLoad.loadIncentive(new AdLoadListener()
            {
                @Override
                public void onSuccess(Ad ad)
                {
                    ad.show(new IncentiveAdListener()
                    {
                        // Per-show flag: onIncentive sets it and onClose checks it, so closing
                        // before an incentive gives no reward.
                        boolean rewarded = false;
                        @Override
                        public void onError()
                        {
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onIncentive()
                        {
                            rewarded = true;
                        }

                        @Override
                        public void onClick()
                        {

                        }

                        @Override
                        public void onClose()
                        {
                            // The reward is given at close, not at onIncentive, so it follows the
                            // ad's dismissal.
                            if(!rewarded)
                            {
                                return;
                            }
                            if(listener == null)
                            {
                                return;
                            }
                            listener.onReward();
                        }

                        @Override
                        public void onSuccess()
                        {
                            loadingDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onError()
                {
                    // A load failure hides the loading dialog and grants nothing.
                    loadingDialog.dismiss();
                }
            }, activity);
        }
    }

    /**
     * Callers pass one to receive the reward; null is allowed and skips the callback.
     */
    public interface RewardListener
    {
        void onReward();
    }
}
