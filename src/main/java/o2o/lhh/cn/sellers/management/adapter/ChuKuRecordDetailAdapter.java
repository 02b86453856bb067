/*
 * Fills a ListView with the products of one outbound record: each row shows brand and spec name,
 * quantity sold with its packing unit, and a discounted price. Rows are recycled through a
 * tag-held holder so findViewById runs only when a row is first inflated.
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
import o2o.lhh.cn.sellers.management.bean.NewChuKuDetailInnerBean;

/**
 * 销售管理：出库记录适配器
 */
public class ChuKuRecordDetailAdapter extends BaseAdapter {
    private Context context;
    private List<NewChuKuDetailInnerBean> datas;

    public ChuKuRecordDetailAdapter(Context context, List<NewChuKuDetailInnerBean> datas) {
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
        ChuKuDetailHolder holder;
        // A null view means no recycled row is available, so the layout is inflated and its text
        // views are cached in a new holder stored as the view's tag.
        if (view == null) {
            holder = new ChuKuDetailHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_chuku_record,
                    null);
            holder.tvName = (TextView) view.findViewById(R.id.tvName);
            holder.tvSpec = (TextView) view.findViewById(R.id.tvSpec);
            holder.tvNum = (TextView) view.findViewById(R.id.tvNum);
            holder.tvMoney = (TextView) view.findViewById(R.id.tvMoney);

            view.setTag(holder);
        } else {
            holder = (ChuKuDetailHolder) view.getTag();
        }

        NewChuKuDetailInnerBean bean = datas.get(i);
        // Name and spec are joined into one line, e.g. brand A with spec 500g reads A(500g), so
        // the separate spec view is always hidden.
        holder.tvName.setText(bean.getShopBrandName() + "(" + bean.getSpecName() + ")");
        holder.tvSpec.setVisibility(View.GONE);
        holder.tvNum.setText("销售数量: " + bean.getSales() + bean.getPacking());
        holder.tvMoney.setText("优惠价: " + YphUtil.convertTo2String(bean.getPrice()) + "元");
        return view;
    }

    class ChuKuDetailHolder {
        public TextView tvName, tvSpec, tvNum, tvMoney;
    }
}
