/*
 * Shows a read-only list of returned sales items, one row per XiaoshoutuihuoIneerBean. Each row
 * gives the name and spec, the returned quantity with its packing unit, and the return price
 * formatted to two decimals by YphUtil.convertTo2String. Rows reuse their inflated views through a
 * ChuKuDetailHolder kept as the view's tag.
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
import o2o.lhh.cn.sellers.management.bean.XiaoshoutuihuoIneerBean;

public class XiaoshoutuihuoRecordDetailAdapter extends BaseAdapter {
    private List<XiaoshoutuihuoIneerBean> datas;
    private Context context;

    public XiaoshoutuihuoRecordDetailAdapter(Context context, List<XiaoshoutuihuoIneerBean> datas) {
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

        ChuKuDetailHolder holder;
        if (convertView == null) {
            holder = new ChuKuDetailHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_xiaoshoutuihuo_inner_record, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvSpec = (TextView) convertView.findViewById(R.id.tvSpec);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tvMoney);
            convertView.setTag(holder);
        } else {
            holder = (ChuKuDetailHolder) convertView.getTag();
        }

        XiaoshoutuihuoIneerBean bean = datas.get(position);
        holder.tvName.setText(bean.getShopBrandName() + "(" + bean.getSpecName() + ")");
        // tvSpec is part of the row layout but stays hidden here, since the spec name already
        // appears in parentheses after the product name.
        holder.tvSpec.setVisibility(View.GONE);
        // Quantity and packing are joined with no space between them, so sales 3 with packing "kg"
        // reads "3kg" after the label.
        holder.tvNum.setText("销售退货数量: " + bean.getSales() + bean.getPacking());
        holder.tvMoney.setText("退货价: " + YphUtil.convertTo2String(bean.getPrice()) + "元");
        return convertView;
    }

    class ChuKuDetailHolder {
        public TextView tvName, tvSpec, tvNum, tvMoney;
    }
}
