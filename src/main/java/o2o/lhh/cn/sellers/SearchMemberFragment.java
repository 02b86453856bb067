/*
 * Shows member rows in a plain ListView. bindDatas may run before or after the view exists.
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

import o2o.lhh.cn.sellers.management.bean.SelectMemBean;

/** The member picker's search pane: lists the members bound to it by name and phone. */
public class SearchMemberFragment extends Fragment {
    private ListView listView;
    /**
     * Backs the adapter. bindDatas fills it even before onCreateView, and the adapter created
     * later shows whatever it holds.
     */
    private final List<String> rows = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        return listView;
    }

    public void bindDatas(List<SelectMemBean> datas) {
        rows.clear();
        for (SelectMemBean bean : datas) {
            // A row reads name(mobile), for example A(123), or just the name when mobile is null.
            // An empty mobile gives A().
            rows.add(bean.getMobile() == null ? bean.getName() : bean.getName() + "(" + bean.getMobile() + ")");
        }
        // The adapter is notified only once the list view exists.
        if (listView != null) ((ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
    }
}
