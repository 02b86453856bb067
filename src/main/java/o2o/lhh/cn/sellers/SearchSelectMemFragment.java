/*
 * Lists member names in a plain ListView that bindDatas fills.
 */
package o2o.lhh.cn.sellers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.management.bean.ChooiseMemberBean;

/**
 * Search results over the members the list screen bound, by name.
 */
public class SearchSelectMemFragment extends Fragment {
    /**
     * Created in onCreateView, so bindDatas must run after it or it throws NullPointerException.
     */
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        return listView;
    }

    public void bindDatas(List<ChooiseMemberBean> datas) {
        // Replaces every row. ArrayAdapter notifies the list on each clear and add by default.
        adapter.clear();
        for (ChooiseMemberBean bean : datas) adapter.add(bean.name);
    }
}
