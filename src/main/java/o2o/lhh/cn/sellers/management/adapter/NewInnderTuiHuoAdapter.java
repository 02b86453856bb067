/*
 * Lists the lots (InnerTuiBean) of one product being returned, each showing its lot number and a
 * return quantity. In read-only mode, when isSolue or isItself is true, the quantity is shown as
 * plain text. Otherwise an EditText is shown, and a per-row TextWatcher writes the parsed number
 * back into the bean through setTuihuoCount. The entered counts therefore live in the data list
 * rather than in the views, which can be recycled.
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
import o2o.lhh.cn.sellers.management.bean.InnerTuiBean;

public class NewInnderTuiHuoAdapter extends BaseAdapter {

    private Context context;
    private List<InnerTuiBean> datas;

    /**
     * Either flag being true is enough to switch every row to read-only display.
     */
    private boolean isSolue;
    private String exwarehouseId;
    private boolean isItself;
    public NewInnderTuiHuoAdapter(Context context, List<InnerTuiBean> datas, String exwarehouseId, boolean isSolue, boolean isItself) {
        this.exwarehouseId = exwarehouseId;
        this.datas = datas;
        this.isSolue = isSolue;
        this.isItself = isItself;
        this.context = context;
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
        InnerTuiHouHolder holder;
        if (convertView == null) {
            holder = new InnerTuiHouHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_inner_tuihuo, null);
            holder.tvTuiHuoCode = (TextView) convertView.findViewById(R.id.tvTuiHuoCode);
            holder.tvTui = (TextView) convertView.findViewById(R.id.tvTui);
            holder.etCount = (EditText) convertView.findViewById(R.id.etCount);
            convertView.setTag(holder);
        } else {
            holder = (InnerTuiHouHolder) convertView.getTag();
        }
        final InnerTuiBean bean = datas.get(position);
        holder.tvTuiHuoCode.setText("批次号: " + bean.getLotNo());

        // In read-only mode the quantity is appended to the label and the input box is hidden.
        if (isSolue || isItself) {
            holder.etCount.setVisibility(View.GONE);
            holder.tvTui.setText("退    " + bean.getHasBackStocks());
        } else {
            holder.tvTui.setText("退  ");
            holder.etCount.setVisibility(View.VISIBLE);
            // The old watcher is removed before the text is set. Otherwise the prefill on a
            // recycled row would fire the watcher of the row it showed before and write into that
            // row's bean.
            if (holder.watcher != null) {
                holder.etCount.removeTextChangedListener(holder.watcher);
            }
            // Prefills the box with hasBackStocks. The new watcher is attached only afterwards, so
            // the prefill itself never calls setTuihuoCount.
            holder.etCount.setText(String.valueOf(bean.getHasBackStocks()));
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty input or a value of zero or less stores 0: "5" stores 5, while "" and
                    // "0" both store 0.
                    if (!TextUtils.isEmpty(editable.toString()) && (Integer.valueOf(editable.toString())) > 0) {
                        bean.setTuihuoCount(Integer.valueOf(editable.toString()));
                    } else {
                        bean.setTuihuoCount(0);
                    }
                }
            };
            holder.etCount.addTextChangedListener(holder.watcher);
        }
        return convertView;
    }

    class InnerTuiHouHolder {
        public TextView tvTuiHuoCode;
        public TextView tvTui;
        public EditText etCount;
        /**
         * The watcher currently attached to etCount, kept so the next bind of this row can detach
         * it.
         */
        public TextWatcher watcher;
    }

}
