/*
 * Lists the outbound batches in a return dialog. Each row shows a batch label, the outbound and
 * already-returned quantities, and a field for a new return quantity. Entered quantities live in
 * the shared static ChukuDetailActivity.saveHashMap, keyed by each bean's code number, so they
 * survive view recycling and are read back on every bind. A text watcher is added only while a
 * field has focus, so only the focused row writes into the map.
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
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.activity.product.ChukuDetailActivity;
import o2o.lhh.cn.sellers.management.bean.ChuKuTuiHuoDialogBean;
import o2o.lhh.cn.sellers.management.widget.ExtendedEditText;

public class DialogListViewAdapter extends BaseAdapter {
    private Context context;
    private List<ChuKuTuiHuoDialogBean> datas;
    private LayoutInflater inflater;

    public DialogListViewAdapter(Context context, List<ChuKuTuiHuoDialogBean> datas) {
        this.datas = datas;
        this.context = context;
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
        DialogListViewHolder holder;
        if (convertView == null) {
            holder = new DialogListViewHolder();
            convertView = inflater.inflate(R.layout.adapter_tuihuo_dialog_item, null);
            holder.code = (TextView) convertView.findViewById(R.id.code);
            holder.chukuCount = (TextView) convertView.findViewById(R.id.chukuCount);
            holder.tuihuoCount = (TextView) convertView.findViewById(R.id.tuihuoCount);
            holder.etTuihuoCount = (ExtendedEditText) convertView.findViewById(R.id.etCount);
            holder.tvTui = (TextView) convertView.findViewById(R.id.tvTui);
            convertView.setTag(holder);
        } else {
            holder = (DialogListViewHolder) convertView.getTag();
        }
        final ChuKuTuiHuoDialogBean bean = datas.get(position);
        // Code numbers "其它" and "无批次" both show the no-batch label, and every other row shows its
        // lot number. getCodeNumber must not return null here, since equals is called on it.
        if(bean.getCodeNumber().equals("其它")||bean.getCodeNumber().equals("无批次")){
            holder.code.setText("无批次");
        }else{
            holder.code.setText("批次号 : "+bean.getLotNo());
        }

        holder.chukuCount.setText(bean.getStocks() + "");
        holder.tuihuoCount.setText(bean.getBackStocks() + "");
        // When everything sent out has already come back, for example stocks 10 and backStocks 10,
        // the input and its caption are hidden. INVISIBLE keeps their space, so the row layout
        // does not shift.
        if (bean.getStocks() == bean.getBackStocks()) {
            holder.tvTui.setVisibility(View.INVISIBLE);
            holder.etTuihuoCount.setVisibility(View.INVISIBLE);
        } else {
            holder.tvTui.setVisibility(View.VISIBLE);
            holder.etTuihuoCount.setVisibility(View.VISIBLE);
        }

        holder.etTuihuoCount.setTag(position);
        // Reading from the map on each bind replaces any text a recycled field still held for
        // another row. A row with no saved entry gets an empty field.
        Object savedCount = ChukuDetailActivity.saveHashMap.get(bean.getCodeNumber());
        holder.etTuihuoCount.setText(savedCount == null ? "" : savedCount.toString());
        // A new listener is set on each bind so that it refers to this row's bean.
        // setOnFocusChangeListener keeps only the latest listener.
        holder.etTuihuoCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ExtendedEditText editText = (ExtendedEditText)v;
                if (editText.hasFocus()){
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Only a positive integer is stored. For example, "5" is put under the
                            // bean's code number, while "", "0", "-3" or "abc" remove any earlier
                            // entry, so the map holds only usable return counts.
                            if (!TextUtils.isEmpty(editable.toString())&&isPositiveInt(editable.toString())){
                                ChukuDetailActivity.saveHashMap.put(bean.getCodeNumber(),editable.toString());
                            }else{
                                if (ChukuDetailActivity.saveHashMap.get(bean.getCodeNumber())!=null){
                                    ChukuDetailActivity.saveHashMap.remove(bean.getCodeNumber());
                                }
                            }
                        }
                    });
                }else{
                    // Runs when focus leaves and pairs with the watcher added on focus gain, so
                    // watchers do not pile up over repeated focus changes.
                    editText.clearTextChangedListeners();
                }
            }
        });

        return convertView;
    }

    /**
     * Returns true only for text that parses as an int greater than zero. Text beyond the int
     * range, such as "3000000000", fails to parse and gives false.
     */
    private static boolean isPositiveInt(String text) {
        try {
            return Integer.parseInt(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    class DialogListViewHolder {
        public TextView code;
        public TextView chukuCount;
        public TextView tuihuoCount;
        public ExtendedEditText etTuihuoCount;
        public TextView tvTui;
    }
}
