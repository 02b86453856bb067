/*
 * Adds nothing to FragmentAdapter. The constructor passes the manager, the fragments and the
 * titles straight through, so all behaviour is FragmentAdapter's.
 */
package o2o.lhh.cn.sellers.management.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

import o2o.lhh.cn.sellers.management.adapter.FragmentAdapter;

/**
 * Pages of fragments with their tab titles, in the same order (as FragmentAdapter).
 */
public class MinePagerAdapter extends FragmentAdapter {

    public MinePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
