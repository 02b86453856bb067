/*
 * Fills a ListView with one row per JinHuotuihuoIneerBean, showing the name with its spec, the
 * quantity with its packing, and the price. Rows are reused: getView inflates
 * adapter_xiaoshoutuihuo_inner_record only when no convertView is given, and it keeps the row's
 * TextViews in a ChuKuDetailHolder set as the row's tag.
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
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.JinHuotuihuoIneerBean;

public class JinhuotuihuoRecordDetailAdapter extends BaseAdapter {

    private List<JinHuotuihuoIneerBean> datas;
    private Context context;

    public JinhuotuihuoRecordDetailAdapter(Context context, List<JinHuotuihuoIneerBean> datas) {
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
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChuKuDetailHolder holder = null;
        if (convertView == null) {
            holder = new ChuKuDetailHolder();
            // A null root means the item root's layout parameters are not applied when inflating.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_xiaoshoutuihuo_inner_record, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvSpec = (TextView) convertView.findViewById(R.id.tvSpec);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tvMoney);
            convertView.setTag(holder);
        } else
        {
            holder = (ChuKuDetailHolder) convertView.getTag();
        }
        JinHuotuihuoIneerBean bean = datas.get(position);
        // The separate spec view is always hidden because the spec is shown inside the name text,
        // e.g. name "A" and spec "500g" give "A(500g)".
        holder.tvSpec.setVisibility(View.GONE);
        holder.tvName.setText(bean.getName() + "(" + bean.getSpecName() + ")");
        // Stocks and packing are joined with no space, e.g. 3 and "box" give "进退货数量: 3box".
        holder.tvNum.setText("进退货数量: " + bean.getStocks() + bean.getPacking());
        // The price goes through YphUtil.convertTo2String and then gets "元" appended.
        holder.tvMoney.setText("退货价: " + YphUtil.convertTo2String(bean.getPrice()) + "元");
        return convertView;
    }


    class ChuKuDetailHolder {
        public TextView tvName;
        public TextView tvSpec;
        public TextView tvNum;
        public TextView tvMoney;
    }

}
