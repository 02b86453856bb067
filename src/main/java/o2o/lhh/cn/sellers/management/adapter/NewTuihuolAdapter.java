/*
 * Feeds a ListView of return lines, one row per NewRuKuIneerDetailBean, each showing the brand
 * name and an editable count. The constructor seeds each bean's count, and getView shows that
 * count. A per-row TextWatcher then writes every edit straight back into the bean. The bean list
 * is kept by reference, so it holds the entered quantities for whoever passed it in.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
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

/**
 * 退货
 *
 */
public class NewTuihuolAdapter extends BaseAdapter {

    /**
     * The caller's list itself, not a copy; counts typed into rows are stored on these beans
     * through setMyCount.
     */
    private List<NewRuKuIneerDetailBean> datas;
    private Context context;

    public NewTuihuolAdapter(Context context, List<NewRuKuIneerDetailBean> datas) {
        this.datas = datas;
        this.context = context;
        // Each line starts at its full surplus, once; a line with no surplus keeps its count.
        for (NewRuKuIneerDetailBean bean : datas) {
            if (bean.getSurplusStocks() > 0) {
                bean.setMyCount(bean.getSurplusStocks());
            }
        }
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

    /**
     * Binding shows the line's stored count, so a row scrolled back into sight keeps what was typed.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final NewTuiHuoHolder holder;

        if (convertView == null) {
            holder = new NewTuiHuoHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_newtuihuo, null);

            holder.orderCode = (TextView) convertView.findViewById(R.id.orderCode);
            holder.etCount = (EditText) convertView.findViewById(R.id.etCount);

            convertView.setTag(holder);
        } else {
            holder = (NewTuiHuoHolder) convertView.getTag();
        }

        final NewRuKuIneerDetailBean bean = datas.get(position);
        holder.orderCode.setText(bean.getShopBrandName());
        // The old watcher must be detached before setText, otherwise setting this row's count
        // would fire the previous row's watcher and write this value into that other bean.
        if (holder.watcher != null) {
            holder.etCount.removeTextChangedListener(holder.watcher);
        }
        holder.etCount.setText("" + bean.getMyCount());

        // The new watcher captures this position's bean, so each rebind replaces it and edits
        // always land on the row currently shown.
        holder.watcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                // An empty field stores 0; typing "5" stores 5, while "0" or "-3" stores 0, so the
                // stored count never goes below zero.
                if (!TextUtils.isEmpty(edt.toString())) {
                    int tempCount = Integer.valueOf(edt.toString());
                    if (tempCount > 0) {
                        bean.setMyCount(Integer.valueOf(edt.toString()));
                    } else {
                        bean.setMyCount(0);
                    }
                } else {
                    bean.setMyCount(0);
                }
            }
        };
        holder.etCount.addTextChangedListener(holder.watcher);
        return convertView;
    }

    /**
     * Kept as the convertView tag; watcher remembers the listener last added to etCount so it can
     * be removed when the row is reused.
     */
    class NewTuiHuoHolder {
        public TextView orderCode;
        public EditText etCount;
        public TextWatcher watcher;
    }
}
