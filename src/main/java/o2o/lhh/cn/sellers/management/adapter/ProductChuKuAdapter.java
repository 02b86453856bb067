/*
 * Shows one row per ChuKuInfoBean with name, unit, price, shop code and quantity. Products without
 * a warehouse show their quantity as plain text; products with one get a 选择 button that starts
 * ChooiseChuKuCountActivity for result, passing the spec id, unit, name, quantity and packing.
 * Choices already made are read from the static map ProductChkuActivity.savehaspMap, keyed by shop
 * brand spec id, and listed under the row in a nested ListView through InnerListViewAdapter, so
 * the map must be filled before the list is refreshed for them to show.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.activity.product.ChooiseChuKuCountActivity;
import o2o.lhh.cn.sellers.management.activity.product.ProductChkuActivity;
import o2o.lhh.cn.sellers.management.bean.ChuKuInfoBean;
import o2o.lhh.cn.sellers.management.bean.MySelectChuKuBean;

public class ProductChuKuAdapter extends BaseAdapter {
    /**
     * Must be an Activity, since a click starts an activity for result and sets a transition on
     * it.
     */
    private Activity context;
    private List<ChuKuInfoBean> datas;
    private LayoutInflater inflater;

    public ProductChuKuAdapter(Activity context, List<ChuKuInfoBean> datas) {
        this.context = context;
        this.datas = datas;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ProductChuKuHolder holder = null;
        if (null == convertView) {
            holder = new ProductChuKuHolder();
            convertView = inflater.inflate(R.layout.adapter_product_chuku_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.spec = (TextView) convertView.findViewById(R.id.spec);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.tvZengPin = (TextView) convertView.findViewById(R.id.tvZengPin);
            holder.code = (TextView) convertView.findViewById(R.id.code);
            holder.count = (TextView) convertView.findViewById(R.id.count);
            holder.chooise = (TextView) convertView.findViewById(R.id.chooise);
            holder.innerListView = (ListView) convertView.findViewById(R.id.innerListView);
            holder.linearFormView = (LinearLayout) convertView.findViewById(R.id.linearFormView);
            convertView.setTag(holder);
        } else {
            holder = (ProductChuKuHolder) convertView.getTag();
        }

        final ChuKuInfoBean bean = datas.get(position);
        holder.name.setText(bean.getShopBrandName());
        holder.spec.setText(bean.getUnitName());
        holder.price.setText(YphUtil.convertTo2String(bean.getPrice()) + "元");
        holder.code.setText(bean.getShopCode());
        holder.count.setText(String.valueOf(bean.getQuantity()));
        // Without a warehouse the select view becomes plain black text on white with no padding or
        // click and the choices block is hidden; each of these resets matters because rows are
        // recycled.
        if (!bean.isHasWarehouse()) {
            holder.chooise.setText("" + bean.getQuantity());
            holder.chooise.setBackgroundColor(context.getResources().getColor(R.color.color_FFFFFF));
            holder.chooise.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.chooise.setPadding(0, 0, 0, 0);
            holder.chooise.setOnClickListener(null);
            holder.linearFormView.setVisibility(View.GONE);
        } else {
            holder.chooise.setText("选择");
            holder.chooise.setBackgroundColor(context.getResources().getColor(R.color.actionbar_background));
            holder.chooise.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            holder.chooise.setPadding(5, 5, 5, 5);
            // An empty map hides the block; otherwise it shows only when this spec id has an inner
            // map.
            if (ProductChkuActivity.savehaspMap.keySet().size() <= 0) {
                holder.linearFormView.setVisibility(View.GONE);
            } else {
                if (ProductChkuActivity.savehaspMap.get(bean.getShopBrandSpecId()) != null) {
                    holder.linearFormView.setVisibility(View.VISIBLE);
                    // The inner map's values are copied into a list in the map's iteration order,
                    // and YphUtil.setListViewHeight is applied with the new adapter before the
                    // inner list receives it.
                    List<MySelectChuKuBean> list = new ArrayList<>();
                    for (Map.Entry<String, MySelectChuKuBean> entry : ProductChkuActivity.savehaspMap.get(bean.getShopBrandSpecId()).entrySet()) {
                        list.add(entry.getValue());
                    }
                    InnerListViewAdapter adapter = new InnerListViewAdapter(context, list);
                    YphUtil.setListViewHeight(holder.innerListView, adapter);
                    holder.innerListView.setAdapter(adapter);
                } else {
                    holder.linearFormView.setVisibility(View.GONE);
                }
            }
            // The tvZengPin marker follows isItself and is updated only on this warehouse branch.
            if (bean.isItself()) {
                holder.tvZengPin.setVisibility(View.VISIBLE);
            } else {
                holder.tvZengPin.setVisibility(View.GONE);
            }

            holder.chooise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ChooiseChuKuCountActivity.class);
                    // The extras carry what ChooiseChuKuCountActivity needs for this spec, keyed
                    // by the strings given here.
                    intent.putExtra("shopBrandSpecId", bean.getShopBrandSpecId());
                    intent.putExtra("spec", bean.getUnitName());
                    intent.putExtra("name", bean.getShopBrandName());
                    intent.putExtra("count", bean.getQuantity());
                    intent.putExtra("packing", bean.getPacking());
                    // Request code 31 marks this result in the host Activity's onActivityResult;
                    // the push-left animation is applied right after the start.
                    context.startActivityForResult(intent, 31);
                    context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });
        }


        return convertView;
    }


    /**
     * Caches a row's views so getView looks them up only when a row is first inflated.
     */
    class ProductChuKuHolder {
        public TextView name;
        public TextView spec;
        public TextView price;
        public TextView tvZengPin;
        public TextView code;
        public TextView count;
        public TextView chooise;
        public ListView innerListView;
        public LinearLayout linearFormView;
    }
}
