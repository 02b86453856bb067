/*
 * Lists the stock batches of a product in a ListView so the user can enter how many to take from
 * each. A row whose codeNumber is "其它" stands for stock without a batch and hides the batch
 * number, expiry date and remaining stock. Entered quantities are not kept in the beans but in the
 * static BillingCountActivity.haspMap keyed by codeNumber: a positive integer adds or replaces
 * that row's entry, anything else removes it, and each bind refills the field from the map.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.activity.product.BillingCountActivity;
import o2o.lhh.cn.sellers.management.bean.KaiDanChukuBean;
import o2o.lhh.cn.sellers.management.bean.SelectChuKuBean;

public class BillingCountAdapter extends BaseAdapter {
    private Context context;
    private List<SelectChuKuBean> datas;
    private LayoutInflater inflater;

    public BillingCountAdapter(Context context, List<SelectChuKuBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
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
        ChuKuCountHolder holder;
        if (view == null) {
            holder = new ChuKuCountHolder();
            view = inflater.inflate(R.layout.adapter_chooise_chuku_count_item, null);
            holder.code = (TextView) view.findViewById(R.id.code);
            holder.time = (TextView) view.findViewById(R.id.time);
            holder.remainingCount = (TextView) view.findViewById(R.id.remainingCount);
            holder.etCount = (EditText) view.findViewById(R.id.etCount);
            holder.tvOther = (TextView) view.findViewById(R.id.tvOther);
            holder.linearDate = (LinearLayout) view.findViewById(R.id.linearDate);
            holder.linearShengYu = (LinearLayout) view.findViewById(R.id.linearShengYu);
            view.setTag(holder);
        } else {
            holder = (ChuKuCountHolder) view.getTag();
        }
        final SelectChuKuBean bean = datas.get(viewPosition);
        // getCodeNumber must not be null, since equals is called on it here and in the watcher.
        if (bean.getCodeNumber().equals("其它")) {
            // INVISIBLE keeps the space of the batch number, so the row's layout does not shift.
            holder.code.setVisibility(View.INVISIBLE);
            holder.tvOther.setText("无批次");
            holder.linearShengYu.setVisibility(View.GONE);
            holder.linearDate.setVisibility(View.GONE);
        } else {
            holder.code.setVisibility(View.VISIBLE);
            holder.tvOther.setText("批次号");
            holder.linearShengYu.setVisibility(View.VISIBLE);
            holder.linearDate.setVisibility(View.VISIBLE);
            holder.time.setText(bean.getExpireDate());
            // Adding "" yields a String, so the CharSequence form of setText is used.
            holder.remainingCount.setText(bean.getSurplusStocks() + "");
            holder.code.setText(bean.getLotNo());
        }
        // 移除复用行上一个条目的监听，避免输入记到其它条目
        if (holder.countWatcher != null) {
            holder.etCount.removeTextChangedListener(holder.countWatcher);
        }
        // Keyed by codeNumber, so two rows with the same codeNumber would share one entry; no
        // entry leaves the field empty.
        KaiDanChukuBean saved = BillingCountActivity.haspMap.get(bean.getCodeNumber());
        holder.etCount.setText(saved == null ? "" : saved.getCount());
        holder.countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: "3" stores an entry, while "", "0", "-2", "2.5" or "abc" clear it.
                if (!TextUtils.isEmpty(s.toString()) && isPositive(s.toString())) {
                    if (bean.getCodeNumber().equals("其它")) {
                        // The no-batch row stores -1L, "0" and "无批次" where batch rows store their
                        // id, remaining stock and lot number.
                        BillingCountActivity.haspMap.put(bean.getCodeNumber(), new KaiDanChukuBean(-1L, bean.getCodeNumber(), s.toString(), "0", "无批次"));
                    } else {
                        // put replaces the earlier entry, so the map always holds the latest text
                        // for the row.
                        BillingCountActivity.haspMap.put(bean.getCodeNumber(), new KaiDanChukuBean(bean.getId(), bean.getCodeNumber(), s.toString(), bean.getSurplusStocks() + "", bean.getLotNo()));
                    }
                } else {
                    if (BillingCountActivity.haspMap.get(bean.getCodeNumber()) != null) {
                        BillingCountActivity.haspMap.remove(bean.getCodeNumber());
                    }
                }
            }
        };
        holder.etCount.addTextChangedListener(holder.countWatcher);
        return view;
    }

    /**
     * Integer.valueOf takes an optional sign; text beyond the int range, such as "3000000000",
     * throws and counts as not positive.
     */
    private static boolean isPositive(String text) {
        try {
            return Integer.valueOf(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    class ChuKuCountHolder {
        public TextView code;
        public TextView time;
        public TextView remainingCount;
        public EditText etCount;
        public TextView tvOther;
        public LinearLayout linearShengYu;
        public LinearLayout linearDate;
        /**
         * The watcher attached to etCount, kept so the next bind can detach it before the field is
         * refilled.
         */
        public TextWatcher countWatcher;
    }
}
