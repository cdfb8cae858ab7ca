/*
 * Mirrors a scan view model's state into data-bound fields and a guide list adapter for the layout
 * to render. Four view-model streams feed it: the item list refills the adapter, progress reveals
 * the matching row and updates a percentage label, and size and count go straight into their
 * fields. Items must arrive before progress, since a progress value is used as an adapter index.
 * The state is re-requested on every resume, and any click hands off to the hosting `Guide1`
 * activity.
 */
package com.zaldelix.clean.ui.fragments;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.zaldelix.clean.model.GuideModel;
import com.zaldelix.clean.ui.activities.Guide1;
import com.zaldelix.clean.viewmodel.CleanViewModel2;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseFragment;

import java.util.List;

import app.ads.AppConfig2;
import app.ads.PayConfig;
import app.analytics.tracking.ThinkingTracker;
import app.list.adapter.GuideAdapter;

public class ScanResultFragment extends BaseFragment implements BindData.OnClickListener {
    private CleanViewModel2 viewModel;
    public ObservableInt progress = new ObservableInt();
    public ObservableField<String> percentText = new ObservableField<>();
    public ObservableField<String> sizeText = new ObservableField<>("0MB");
    public ObservableField<Integer> count = new ObservableField<>(0);
    public GuideAdapter adapter;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.fragment, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        ThinkingTracker.getInstance()
                .trackGuideComplete(2);
        if(AppConfig2.isEnabled()){
            PayConfig.getInstance().disableShowGuide();
        }
        adapter = new GuideAdapter(getActivity());
        adapter.setHasStableIds(true);
    }

    @Override
    protected void initFragmentViewModel(ViewModelProvider provider) {
        super.initFragmentViewModel(provider);
        viewModel = provider.get(CleanViewModel2.class);
        // Observers are tied to the activity's lifecycle, not the fragment's, so they stay
        // registered as long as the activity lives.
        viewModel.getItems()
                .observe(getActivity(), this::showItems);
        viewModel.getProgress()
                .observe(getActivity(), this::updateProgress);
        viewModel.getSize()
                .observe(getActivity(), this::updateSize);
        viewModel.getCount()
                .observe(getActivity(), this::updateCount);
    }

    private void showItems(List<GuideModel> items){
        adapter.clean();
        adapter.addItem(items);
    }

    /**
     * The value is both the index of the row to reveal and the step count. For example, 3 gives
     * 3*100/7 = 42 by integer division, and 7 gives 100.
     */
    private void updateProgress(Integer progress){
        adapter.getItem(progress).isVisible = true;
        adapter.notifyDataSetChanged(progress);
        this.progress.set(progress);
        // percentage over the seven guide steps
        this.percentText.set(String.format(getResources().getString(R.string.scaning), String.valueOf(this.progress.get()*100/7) ));
    }

    private void updateCount(Integer count){
        this.count.set(count);
    }

    private void updateSize(String size){
        this.sizeText.set(size);
    }

    @Override
    public int layout() {
        return R.layout.fragment_guide2;
    }

    @Override
    public void onClick(int viewId) {
        ThinkingTracker.getInstance()
                .trackGuideClick2();
        if(getActivity() != null && getActivity() instanceof Guide1 ){
            ((Guide1) getActivity()).showIncentive(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the view model for fresh data on each resume, so returning to the screen re-emits
        // the observed values.
        viewModel.refresh(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        ThinkingTracker.getInstance()
                .trackPageShow("2");
    }
}
