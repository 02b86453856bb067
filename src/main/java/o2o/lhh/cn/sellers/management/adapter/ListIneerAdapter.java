/*
 * Lists groups of product specifications, each row showing a group name, an optional nutrient
 * ratio and a grid of that group's specs. Every row's grid gets a fresh InnerAdapter built from
 * the group's specs together with the shared yphBean and the selected-count TextView, so all grids
 * work on the same selection target. When typeName equals "SEEDS", every row shows cropName as its
 * label and hides the ratio.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.MyGridView;
import o2o.lhh.cn.sellers.order.bean.AddSpecitificationBean;
import o2o.lhh.cn.sellers.order.bean.TlnsBean;

/**
 * 内部适配器
 */
public class ListIneerAdapter extends BaseAdapter {
    private Context context;
    private List<TlnsBean> datas;
    private LayoutInflater inflater;
    private AddSpecitificationBean yphBean;
    private TextView tvProductSelectCount;

    /**
     * Set only by the six-argument constructor. With the shorter constructor it stays null, and
     * the SEEDS branch never applies.
     */
    private String typeName;
    private String cropName;

    public ListIneerAdapter(Context context, List<TlnsBean> datas, AddSpecitificationBean yphBean, TextView tvProductSelectCount) {
        this.tvProductSelectCount = tvProductSelectCount;
        this.context = context;
        this.datas = datas;
        this.yphBean = yphBean;
        inflater = LayoutInflater.from(context);
    }

    public ListIneerAdapter(Context context, List<TlnsBean> datas, AddSpecitificationBean yphBean, TextView tvProductSelectCount, String typeName, String cropName) {
        this.typeName = typeName;
        this.cropName = cropName;
        this.tvProductSelectCount = tvProductSelectCount;
        this.context = context;
        this.datas = datas;
        this.yphBean = yphBean;
        inflater = LayoutInflater.from(context);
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
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so layout params from the parent are not applied to the
            // row.
            view = inflater.inflate(R.layout.adapter_list_inner, null);
            holder.tv_type = (TextView) view.findViewById(R.id.tv_type);
            holder.tv_number = (TextView) view.findViewById(R.id.tv_number);
            holder.gridView = (MyGridView) view.findViewById(R.id.gridview);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        TlnsBean bean = datas.get(i);
        // Checks for empty first, so a null typeName never reaches equals.
        if (!TextUtils.isEmpty(typeName) && typeName.equals("SEEDS")) {
            holder.tv_type.setText(cropName);
            holder.tv_number.setVisibility(View.GONE);
        } else {
            holder.tv_type.setText(bean.tlnName);

            // The ratio is hidden when null or empty and shown otherwise. Both branches set
            // visibility because row views are reused.
            if (TextUtils.isEmpty(bean.nutrientRatio)) {
                holder.tv_number.setVisibility(View.GONE);
            } else {
                holder.tv_number.setVisibility(View.VISIBLE);
                holder.tv_number.setText(bean.nutrientRatio);
            }
        }

        // A new InnerAdapter is created on every bind, including for recycled rows, so the grid
        // always reflects this row's specs.
        InnerAdapter adapter = new InnerAdapter(context, bean.specs, yphBean, bean, tvProductSelectCount);
        holder.gridView.setAdapter(adapter);

        return view;
    }


    class ViewHolder {
        public TextView tv_type;
        public TextView tv_number;
        public MyGridView gridView;
    }


}
