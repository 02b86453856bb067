/*
 * Lists stock lots in a ListView, each row showing lot number, expiry date, remaining stock and
 * unit, with an EditText for the quantity to take out. getView reuses rows through a holder kept
 * in the view tag and restores each position's typed text from inputs. It also installs a fresh
 * TextWatcher on every bind. Each edit writes a MySelectChuKuBean into the static haspMap of
 * ChooiseChuKuCountActivity, keyed by the lot's code number. The chosen quantities therefore live
 * in that shared map, not in the adapter.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.activity.product.ChooiseChuKuCountActivity;
import o2o.lhh.cn.sellers.management.bean.MySelectChuKuBean;
import o2o.lhh.cn.sellers.management.bean.SelectChuKuBean;

public class ChooiseChukuCountAdapter extends BaseAdapter {
    private Context context;
    private List<SelectChuKuBean> datas;
    private LayoutInflater inflater;
    /**
     * Unit text shown on each row. The map entries use ChooiseChuKuCountActivity.packing, not this
     * field.
     */
    private String packing;
    /**
     * Text typed into each row, by position, so a recycled row shows its own item's input.
     */
    private SparseArray<String> inputs = new SparseArray<String>();

    public ChooiseChukuCountAdapter(Context context, List<SelectChuKuBean> datas, String packing) {
        this.context = context;
        this.datas = datas;
        this.packing = packing;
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
        // The position serves as the id, since the beans supply none here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ChooiseChuKuCountHolder holder;
        // Only new rows are inflated and looked up. Recycled rows bring their holder through the
        // tag.
        if (convertView == null) {
            holder = new ChooiseChuKuCountHolder();
            convertView = inflater.inflate(R.layout.adapter_chooise_chuku_count_item, null);
            holder.code = (TextView) convertView.findViewById(R.id.code);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.tvUnit = (TextView) convertView.findViewById(R.id.tvUnit);
            holder.remainingCount = (TextView) convertView.findViewById(R.id.remainingCount);
            holder.etCount = (EditText) convertView.findViewById(R.id.etCount);
            convertView.setTag(holder);
        } else {
            holder = (ChooiseChuKuCountHolder) convertView.getTag();
        }
        final SelectChuKuBean bean = datas.get(position);
        // Captured as final so the watcher stores text under the position it was built for.
        final int itemPosition = position;
        holder.code.setText(bean.getLotNo());
        holder.tvUnit.setText(packing);
        holder.time.setText(bean.getExpireDate());
        holder.remainingCount.setText(bean.getSurplusStocks() + "");
        // A recycled row still carries the watcher of the item it showed before
        if (holder.watcher != null) {
            holder.etCount.removeTextChangedListener(holder.watcher);
        }
        // Restoring the text after the old watcher is removed and before the new one is added
        // keeps setText from firing either watcher. The old watcher would file this text under the
        // previous item, and the new one would rewrite this lot's map entry.
        holder.etCount.setText(inputs.get(position, ""));
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The raw text is saved first, even when it is not a valid count, so the row shows
                // exactly what was typed when it returns.
                inputs.put(itemPosition, s.toString());
                // Empty text, or any text that is not a positive integer, records count "0" with
                // id -1L. Only a positive value records the typed text and bean.getId(). Each put
                // replaces the earlier entry for the same code number.
                if (TextUtils.isEmpty(s.toString())) {
                    ChooiseChuKuCountActivity.haspMap.put(bean.getCodeNumber(), new MySelectChuKuBean(ChooiseChuKuCountActivity
                            .packing, bean.getCodeNumber(), bean
                            .getExpireDate(), "0", bean.getSurplusStocks(), -1L, bean
                            .getLotNo()));
                } else {
                    if (isPositive(s.toString())) {
                        ChooiseChuKuCountActivity.haspMap.put(bean.getCodeNumber(), new MySelectChuKuBean(ChooiseChuKuCountActivity.packing, bean.getCodeNumber(), bean.getExpireDate(), s.toString(), bean.getSurplusStocks(), bean.getId(), bean
                                .getLotNo()));
                    } else {
                        ChooiseChuKuCountActivity.haspMap.put(bean.getCodeNumber(), new MySelectChuKuBean(ChooiseChuKuCountActivity
                                .packing, bean.getCodeNumber(), bean
                                .getExpireDate(), "0", bean.getSurplusStocks(), -1L, bean
                                .getLotNo()));
                    }
                }
            }
        };
        holder.etCount.addTextChangedListener(holder.watcher);
        return convertView;
    }


    /**
     * Parses the text as an int: "5" gives true, while "0", "-3" and "abc" give false. A value too
     * big for int, such as 99999999999, throws NumberFormatException and so also gives false.
     */
    private static boolean isPositive(String text) {
        try {
            return Integer.valueOf(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Row view cache kept in the row's tag. watcher is the listener currently on etCount, kept so
     * the next bind can remove it.
     */
    class ChooiseChuKuCountHolder {
        public TextView code;
        public TextView tvUnit;
        public TextView time;
        public TextView remainingCount;
        public EditText etCount;
        public TextWatcher watcher;
    }


}
