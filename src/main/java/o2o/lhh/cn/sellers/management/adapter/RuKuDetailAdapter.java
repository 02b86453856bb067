/*
 * Fills a list with one row per YphDetBean, showing its code number, sales count and note; getView
 * reuses rows through a holder kept in each view's tag.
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
import o2o.lhh.cn.sellers.management.bean.YphDetBean;

public class RuKuDetailAdapter extends BaseAdapter {

    private Context context;
    private List<YphDetBean> datas;


    public RuKuDetailAdapter(Context context, List<YphDetBean> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must be non-null; it is held as given, not copied, so outside changes show up
        // after a notify.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RuKuDetailHolder holder = null;
        // Only a fresh row looks up its three text views; a recycled row takes them from its tag.
        if (convertView == null) {
            holder = new RuKuDetailHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_ruku_detail, null);
            holder.orderCode = (TextView) convertView.findViewById(R.id.orderCode);
            holder.orderCount = (TextView) convertView.findViewById(R.id.orderCount);
            holder.orderRemark = (TextView) convertView.findViewById(R.id.orderRemark);
            convertView.setTag(holder);
        } else {
            holder = (RuKuDetailHolder) convertView.getTag();
        }

        YphDetBean bean = datas.get(position);
        holder.orderCode.setText(bean.getCodeNumber());
        // Concatenating an empty string turns the sales value into text, so 12 shows as "12".
        holder.orderCount.setText(bean.getSales()+"");
        holder.orderRemark.setText(bean.getNote());
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever the list changes.
        return position;
    }

    class RuKuDetailHolder {
        public TextView orderCode;
        public TextView orderCount;
        public TextView orderRemark;
    }

}
