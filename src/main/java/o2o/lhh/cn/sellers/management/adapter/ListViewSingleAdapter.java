/*
 * Shows a plain list of strings, one per row, each in the tvCode text view of the
 * adapter_single_tuihuo layout. Row views are reused through a holder stored as the view's tag.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;

public class ListViewSingleAdapter extends BaseAdapter {

    private List<String> datas;

    private Context context;


    public ListViewSingleAdapter(Context context, List<String> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view gets a holder stored as its tag, and a reused view gets its holder back from
        // the tag, so findViewById runs once per view.
        SingleHolder holder = null;
        if (view == null) {
            holder = new SingleHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_single_tuihuo, null);
            holder.tvCode = (TextView) view.findViewById(R.id.tvCode);
            view.setTag(holder);
        } else {
            holder = (SingleHolder) view.getTag();
        }
        holder.tvCode.setText(datas.get(i));

        return view;
    }

    class SingleHolder {
        public TextView tvCode;
    }
}
