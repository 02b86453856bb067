/*
 * Lays out product specifications as tappable labels whose on and off state lives in two static
 * maps on YphUtil, shared beyond this adapter. yphHashMpa maps each specId to whether it is
 * selected. datasHashMap holds one YphCustomBean per selected spec, built from the SpeciBean, the
 * brand in yphBean and the tlnsBean fields. Each tap flips the spec's state, recolours the label
 * and rewrites tvProductSelectCount with the number of entries in datasHashMap.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.YphCustomBean;
import o2o.lhh.cn.sellers.order.bean.AddSpecitificationBean;
import o2o.lhh.cn.sellers.order.bean.SpeciBean;
import o2o.lhh.cn.sellers.order.bean.TlnsBean;

public class InnerAdapter extends BaseAdapter {

    private Context context;
    private List<SpeciBean> datas;
    private LayoutInflater inflater;
    private TlnsBean tlnsBean;
    private AddSpecitificationBean yphBean;
    /**
     * Label outside the list whose text counts the selected products; updated on every tap.
     */
    private TextView tvProductSelectCount;

    public InnerAdapter(Context context, List<SpeciBean> datas, AddSpecitificationBean yphBean, TlnsBean tlnsBean, TextView tvProductSelectCount) {
        this.tvProductSelectCount = tvProductSelectCount;
        this.datas = datas;
        this.context = context;
        this.yphBean = yphBean;
        this.tlnsBean = tlnsBean;
        inflater = LayoutInflater.from(context);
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
        ViewHolder holder;
        View v = null;
        if (null == convertView) {
            // 缓存器
            holder = new ViewHolder();
            // 加载
            v = inflater.inflate(R.layout.adapter_gridview, null);
            // 获得
            holder.textView = (TextView) v.findViewById(R.id.text);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            v = convertView;
        }


        final SpeciBean bean = datas.get(position);
        // 赋值
        final TextView textView = holder.textView;
        textView.setText(bean.specName);

        // Colours are applied only once yphHashMpa has entries, otherwise recycled labels keep
        // their previous look.
        if (YphUtil.yphHashMpa.keySet().size() > 0) {
            // The map must hold a Boolean for every specId, as the value is unboxed directly.
            if (YphUtil.yphHashMpa.get(bean.specId)) {
                holder.textView.setBackgroundResource(R.color.actionbar_background);
                holder.textView.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            } else {
                holder.textView.setBackgroundResource(R.color.color_dbd6d6);
                holder.textView.setTextColor(context.getResources().getColor(R.color.color_646464));
            }
        }

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击时改变背景色
                if (!YphUtil.yphHashMpa.get(bean.specId)) {
                    // The view is recoloured here directly instead of through
                    // notifyDataSetChanged; getView rebuilds the same colours from the map on the
                    // next bind.
                    YphUtil.yphHashMpa.put(bean.specId, true);
                    // Captures everything later screens need about the chosen spec, including its
                    // reference price and QR code flag, keyed by specId so a repeat tap can remove
                    // it.
                    YphUtil.datasHashMap.put(bean.specId, new YphCustomBean(bean.packing, bean.defaultSpecIconUrl, yphBean.brandName, bean.specName, tlnsBean.tlnName, bean.specId, bean.hasQrCode, tlnsBean.nutrientRatio,bean.referencePrice));

                    v.setBackgroundResource(R.color.actionbar_background);
                    ((TextView) v).setTextColor(context.getResources().getColor(R.color.color_FFFFFF));

                    // The count is the size of datasHashMap, so it covers selections made from any
                    // adapter sharing the map; with three entries the label reads 已选择 : 3 个产品 with
                    // the number in blue.
                    String count = "已选择 : <font color='#1b82d2'>" + YphUtil.datasHashMap.keySet().size() + "</font> 个产品";
                    tvProductSelectCount.setText(Html.fromHtml(count));
                } else {

                    YphUtil.yphHashMpa.put(bean.specId, false);
                    // Removing by specId keeps the two maps in step, so the count below drops by
                    // one.
                    YphUtil.datasHashMap.remove(bean.specId);
                    v.setBackgroundResource(R.color.color_dbd6d6);
                    ((TextView) v).setTextColor(context.getResources().getColor(R.color.color_646464));

                    String count = "已选择 : <font color='#1b82d2'>" + YphUtil.datasHashMap.keySet().size() + "</font> 个产品";
                    tvProductSelectCount.setText(Html.fromHtml(count));

                }

            }
        });

        return v;
    }
}
