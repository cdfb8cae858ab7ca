/*
 * Lists the processes found by a CPU scan and lets the user select some and clean them. The list
 * comes from the CPUViewModel that the activity shares through ViewModelProvider. Each update
 * rebuilds the adapter and recounts checked items. The select-all button switches between
 * selecting and unselecting all through the view model. The clean button checks that the list is
 * not empty and that something is checked, then cleans, first through a ChoiceDialog when
 * Application.shouldShowAd() is true. When the view model's cleanFinished becomes true, the screen
 * opens CPUCompleted and closes.
 */
package com.zaldelix.clean.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.clean.Application;
import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.zaldelix.clean.model.CPUInfo;
import com.zaldelix.clean.ui.dialogs.ChoiceDialog;
import com.zaldelix.clean.viewmodel.CPUViewModel;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.databinding.ui.RecyclerViewAdapter;
import com.lhl.result.Result;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import java.util.List;

import app.list.adapter.CPUInfoAdapter;

public class CPUList extends BaseActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener {

    @Override
    public int layout() {
        return R.layout.activity_cpu_list;
    }

    public CPUViewModel viewModel;

    public CPUInfoAdapter adapter;

    /**
     * Starts as the "unselect all" label because allUnselected starts false; the two are changed
     * together in onClick.
     */
    public ObservableField<String> selectAllText = new ObservableField<>("取消全选");

    public ObservableBoolean allUnselected = new ObservableBoolean(false);

    /**
     * Recomputed from the checked flags on each list update and read by the clean button.
     */
    public ObservableInt checkedCount = new ObservableInt();

    private Result result;

    @Override
    protected void initOthers() {
        super.initOthers();
        result = new Result.Build(this).build();
        adapter = new CPUInfoAdapter(this);
        // Stable ids let the RecyclerView match items across the full rebuilds done in updateList.
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long itemId) {
                // Item clicks go to the view model, which produces the new list that updateList
                // then shows.
                viewModel.onItemClick(CPUList.this, position);
            }
        });
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(CPUViewModel.class);
        //检测数据
        viewModel.getCpuList().observe(this, (cpuInfoList) -> {
            updateList(cpuInfoList);
        });

        //清理完成
        viewModel.getCleanFinished().observe(this, (x) -> {
            onCleanFinished(x);
        });
    }

    @Override
    public void finish() {
        super.finish();
        // The view model is told to run selectAllText whenever this screen closes, including the
        // close after cleaning.
        viewModel.selectAllText();
    }

    /**
     * The adapter is always emptied first, so each call replaces the whole list; a null list
     * leaves it empty with a count of 0. For example, three items with two checked gives
     * checkedCount 2.
     */
    private void updateList(List<CPUInfo> data) {
        adapter.clean();
        if (data == null) {
            checkedCount.set(0);
            return;
        }
        adapter.addItem(data);
        int c = 0;
        for (CPUInfo i : data) {
            if (i.checked) c++;
        }
        checkedCount.set(c);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.model, this);
    }

    private void onCleanFinished(Boolean state) {
        if (state) {
            // The flag is reset to a new LiveData holding false before CPUCompleted is opened and
            // this screen closes; a false value does nothing here.
            viewModel.setCleanFinished(new MutableLiveData<>(false));
            startActivity(new Intent(this, CPUCompleted.class));
            finish();
        }
    }

    @Override
    public void onClick(int id) {
        if (id == 0) finish();
        else if (id == 1) {
            // With an empty adapter, a toast is shown and allUnselected is left unchanged.
            if (adapter.getItemCount() == 0) {
                Toast.makeText(this, "您的手机没有需要清理的应用", Toast.LENGTH_SHORT).show();
                return;
            }
            // allUnselected is flipped first, and the new value then decides the label and which
            // view model call runs.
            allUnselected.set(!allUnselected.get());
            if (allUnselected.get()) {
                selectAllText.set("全选");
                viewModel.unselectAll(this);
            } else {
                selectAllText.set("取消全选");
                viewModel.selectAll(this);
            }
        } else if (id == 2) {
            if (adapter.getItemCount() == 0) {
                Toast.makeText(this, "您的手机没有需要清理的应用", Toast.LENGTH_SHORT).show();
                return;
            }
            // checkedCount reflects the last list the observer delivered, so cleaning is refused
            // until at least one item is checked.
            if (checkedCount.get() == 0) {
                Toast.makeText(this, "请选择需要清理的应用", Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog gets cleanSelected as its callback, so cleaning runs only through it
            // while ads are shown.
            if (Application.shouldShowAd()) new ChoiceDialog(this, this::cleanSelected).show();
            else {
                cleanSelected();
            }
        }
    }

    private void cleanSelected() {
        viewModel.clean(this);
    }
}
