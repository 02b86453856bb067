/*
 * Lists returned goods of an outbound record in a ListView, each row holding its own nested
 * ListView of the wares returned for that product. The outer rows reuse a tag-held holder, while a
 * new inner IneerChuKuTuiHuoAdapter is built on every getView call from the bean's wares.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.InnerChuKuTuiHuoBean;

/**
 * 销售管理：出库退货详情适配器
 */
public class ChuKuTuiHuoDetailAdapter extends BaseAdapter {
    private Context context;
    private List<InnerChuKuTuiHuoBean> datas;

    public ChuKuTuiHuoDetailAdapter(Context context, List<InnerChuKuTuiHuoBean> datas) {
        this.context = context;
        this.datas = datas;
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
        ChuKuTuiHuoDetailHolder holder;
        // Only a freshly inflated row looks up its seven views; recycled rows get them back from
        // the tag.
        if (view == null) {
            holder = new ChuKuTuiHuoDetailHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_chukutuihuo,
                    null);
            holder.tvName = (TextView) view.findViewById(R.id.tvName);
            holder.tvSpec = (TextView) view.findViewById(R.id.tvSpec);
            holder.tvZengPin = (TextView) view.findViewById(R.id.tvZengPin);
            holder.tvPrice = (TextView) view.findViewById(R.id.tvPrice);
            holder.tvAmount = (TextView) view.findViewById(R.id.tvAmount);
            holder.tvCount = (TextView) view.findViewById(R.id.tvCount);
            holder.innerListView = (ListView) view.findViewById(R.id.innerListView);

            view.setTag(holder);
        } else {
            holder = (ChuKuTuiHuoDetailHolder) view.getTag();
        }

        InnerChuKuTuiHuoBean bean = datas.get(i);
        // tvZengPin shows only when isItself is true; the else branch resets rows recycled from a
        // bean where it was shown.
        if (bean.isItself())
            holder.tvZengPin.setVisibility(View.VISIBLE);
        else
            holder.tvZengPin.setVisibility(View.GONE);
        holder.tvName.setText(bean.getShopBrandName());
        holder.tvSpec.setText(bean.getSpecName());
        // Unlike the amount line, the sales price carries no currency suffix.
        holder.tvPrice.setText("销售价: " + YphUtil.convertTo2String(bean.getPrice()));
        holder.tvAmount.setText("退货总额: " + YphUtil.convertTo2String(bean.getAmount()) + "元");
        holder.tvCount.setText("退货总数: " + bean.getAllNumber());

        // The inner adapter is replaced on each bind, so the nested list reflects the current
        // bean's wares rather than those of a recycled row.
        IneerChuKuTuiHuoAdapter adapter=new IneerChuKuTuiHuoAdapter(context,bean.getWares());
        // The height helper is handed the new adapter before the adapter is attached to the inner
        // list.
        YphUtil.setListViewHeight(holder.innerListView, adapter);
        holder.innerListView.setAdapter(adapter);
        return view;
    }

    class ChuKuTuiHuoDetailHolder {
        public TextView tvName, tvSpec, tvZengPin, tvPrice, tvAmount, tvCount;
        public ListView innerListView;
    }
}
