/*
 * Shows NewOrderBackBean entries as ListView rows of three texts: code number, stock count and
 * note. Rows are reused through a tagged holder, so findViewById runs only when a row is first
 * inflated.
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
import o2o.lhh.cn.sellers.management.bean.NewOrderBackBean;

public class NewRuKuDetailAdapter extends BaseAdapter {
    private List<NewOrderBackBean> datas;
    private Context context;

    public NewRuKuDetailAdapter(Context context, List<NewOrderBackBean> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RuKuDetailHolder holder;
        if (convertView == null) {
            holder = new RuKuDetailHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_ruku_detail, null);

            holder.orderCode = (TextView) convertView.findViewById(R.id.orderCode);
            holder.orderCount = (TextView) convertView.findViewById(R.id.orderCount);
            holder.orderRemark = (TextView) convertView.findViewById(R.id.orderRemark);

            convertView.setTag(holder);
        } else {
            holder = (RuKuDetailHolder) convertView.getTag();
        }
        NewOrderBackBean bean = datas.get(position);
        holder.orderCode.setText(bean.getCodeNumber());
        // Prefixing "" hands setText a string whatever numeric type getStocks returns, rather than
        // an int, which TextView.setText would take as a string resource id.
        holder.orderCount.setText("" + bean.getStocks());
        holder.orderRemark.setText(bean.getNote());

        return convertView;
    }

    /**
     * Caches the three TextViews found at inflation so binding a recycled row needs no lookups.
     */
    class RuKuDetailHolder {
        public TextView orderCode;
        public TextView orderCount;
        public TextView orderRemark;
    }

}
