// Stand-in for the com.lhl data-binding library's pager adapter: a list of fragment pages that may grow and shrink.
package com.lhl.databinding.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    /** A page keeps its id when pages before it come or go, so its fragment is found again. */
    private final Map<Fragment, Long> ids = new IdentityHashMap<>();
    private long nextId;

    public ViewPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addItem(Fragment fragment) {
        fragments.add(fragment);
        if (!ids.containsKey(fragment)) {
            ids.put(fragment, nextId++);
        }
        notifyDataSetChanged();
    }

    public void addItem(List<? extends Fragment> list) {
        for (Fragment fragment : list) {
            addItem(fragment);
        }
    }

    public void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ids.get(fragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
