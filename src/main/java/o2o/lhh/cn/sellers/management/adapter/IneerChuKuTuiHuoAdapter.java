/*
 * List adapter that shows one row per DeepIneerBean, with its lot number and sales figure. Rows
 * are recycled through a tagged holder, so each view is looked up once per inflated row.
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
import o2o.lhh.cn.sellers.management.bean.DeepIneerBean;

public class IneerChuKuTuiHuoAdapter extends BaseAdapter {

    private Context context;
    private List<DeepIneerBean> datas;

    public IneerChuKuTuiHuoAdapter(Context context, List<DeepIneerBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // The list must be non-null; it is read directly with no guard.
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

    class IneerChuKuTuiHuoHolder{

        public TextView code;
        public TextView count;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        IneerChuKuTuiHuoHolder holder = null;
        View rowView = null;
        if (null == convertView) {
            holder = new IneerChuKuTuiHuoHolder();
            // Inflated with no parent, so the row's root layout parameters from the XML are not
            // applied against the ListView.
            rowView = LayoutInflater.from(context).inflate(R.layout.adapter_inner_chukutuihuo, null);

            holder.code = (TextView) rowView.findViewById(R.id.code);
            holder.count = (TextView) rowView.findViewById(R.id.count);

            rowView.setTag(holder);
        } else {
            holder = (IneerChuKuTuiHuoHolder) convertView.getTag();
            rowView = convertView;
        }

        DeepIneerBean datasBean = datas.get(position);

        holder.code.setText(datasBean.getLotNo());
        // Converted to a String so that setText shows the number; the int overload of setText
        // would treat it as a string resource id.
        holder.count.setText(String.valueOf(datasBean.getSales()));

        return rowView;
    }
}
