/*
 * Lists products in a ListView, each row showing brand, spec with packing, remaining stock and an
 * editable loss count. Whatever the user types is written straight back into that row's bean
 * through setBaoshunCount, so the datas list itself holds the entered counts for whoever reads it
 * later. Rows are recycled through a ChuKuDetailHolder kept in the view tag, and each bind swaps
 * the holder's text watcher for one bound to the current bean.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.NewRuKuIneerDetailBean;

public class BaoShunDetailAdapter extends BaseAdapter {
    private Context context;
    private List<NewRuKuIneerDetailBean> datas;

    public BaoShunDetailAdapter(Context context, List<NewRuKuIneerDetailBean> datas) {
        this.datas = datas;
        this.context = context;
    }


    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int viewPosition) {
        return datas.get(viewPosition);
    }

    @Override
    public long getItemId(int viewPosition) {
        return viewPosition;
    }

    @Override
    public View getView(final int viewPosition, View view, ViewGroup parent) {
        final ChuKuDetailHolder holder;
        // A fresh view gets its child lookups cached in the tag; a recycled one reuses them.
        if (view == null) {
            holder = new ChuKuDetailHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_baosun_item, null);
            holder.tvName = (TextView) view.findViewById(R.id.tvName);
            holder.tvSpec = (TextView) view.findViewById(R.id.tvSpec);
            holder.tvNum = (TextView) view.findViewById(R.id.tvNum);
            holder.tvUnit = (TextView) view.findViewById(R.id.tvUnit);
            holder.etCount = (EditText) view.findViewById(R.id.etCount);
            view.setTag(holder);
        } else {
            holder = (ChuKuDetailHolder) view.getTag();
        }
        final NewRuKuIneerDetailBean bean = datas.get(viewPosition);
        holder.tvName.setText(bean.getShopBrandName());
        holder.tvSpec.setText(bean.getSpecName() + "/" + bean.getPacking());
        holder.tvNum.setText("剩余库存: " + bean.getSurplusStocks());
        // 移除复用行上一个条目的监听，避免改写其它条目的数据
        if (holder.countWatcher != null) {
            holder.etCount.removeTextChangedListener(holder.countWatcher);
        }
        // The field is filled before the new watcher is attached, so restoring the saved count
        // does not call back into setBaoshunCount.
        holder.etCount.setText(bean.getBaoshunCount());
        holder.tvUnit.setText(bean.getPacking());
        holder.countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the raw text without checks; clearing the field stores an empty string.
                bean.setBaoshunCount(s.toString());
            }
        };
        holder.etCount.addTextChangedListener(holder.countWatcher);
        return view;
    }

    class ChuKuDetailHolder {
        public TextView tvName;
        public TextView tvSpec;
        public TextView tvNum;
        public TextView tvUnit;
        public EditText etCount;
        /**
         * The watcher currently attached to etCount, kept so the next bind can detach it.
         */
        public TextWatcher countWatcher;
    }
}
