/*
 * Binds an editable list of return-order lines and keeps each line's subtotal and a shared order
 * total in step with what the user types. Each row shows a name, a unit, count and price fields,
 * and a delete button. getView reuses row views through MyViewHolder, and before refilling a
 * recycled row it detaches the watchers left by the previous binding. The count and price watchers
 * write the edited text back into the row's bean and recompute its subTotalAmount. They then sum
 * subTotalAmount over every bean in datas into tvProductPrice. Deletion is handed to the
 * DeleteListener with the row's shop brand spec id.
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
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.TuihuoKaidanBean;

public class XiaoshoutuihuoKaidan_Adapter extends BaseAdapter {
    private List<TuihuoKaidanBean> datas;
    private LayoutInflater inflater;
    /**
     * Text view owned by the caller that shows the sum of every line's subtotal; both watchers
     * overwrite it after each edit.
     */
    private TextView tvProductPrice;

    public XiaoshoutuihuoKaidan_Adapter(Context context, List<TuihuoKaidanBean> datas, TextView tvProductPrice) {
        this.datas = datas;
        this.tvProductPrice = tvProductPrice;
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
        final MyViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_xiaoshou_tuihuo_item, null);
            viewHolder = new MyViewHolder();
            viewHolder.tv_product_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_subTotalAmount = (TextView) convertView.findViewById(R.id.tv_subTotalAmount);
            viewHolder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            viewHolder.tvUnit = (TextView) convertView.findViewById(R.id.tvUnit);
            viewHolder.etOfferPrice = (EditText) convertView.findViewById(R.id.etOfferPrice);
            viewHolder.etCount = (EditText) convertView.findViewById(R.id.etCount);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }
        final TuihuoKaidanBean bean = datas.get(position);
        // Watchers must come off before the setText calls below, or the old listener, still bound
        // to the bean of this view's previous position, would fire and write this row's count or
        // price into that other bean.
        viewHolder.etCount.removeTextChangedListener(viewHolder.countWatcher);
        viewHolder.etOfferPrice.removeTextChangedListener(viewHolder.priceWatcher);
        viewHolder.tv_product_name.setText(bean.getBrandName() + "(" + bean.getSpecName() + "/" + bean.getPacking() + ")");
        // A count of "0" is shown as an empty field
        if (!TextUtils.isEmpty(bean.getSelectCount()) && !bean.getSelectCount().equals("0")) {
            viewHolder.etCount.setText(bean.getSelectCount());
        } else {
            viewHolder.etCount.setText("");
        }
        // The spec id travels as the delete view's tag, so the click handler reads it from the
        // view rather than capturing a position.
        viewHolder.tv_delete.setTag(bean.getShopBrandSpecId());
        viewHolder.tvUnit.setText(" " + bean.getPacking());
        viewHolder.etOfferPrice.setText(bean.getOfferPrice());
        // getSelectCount must parse as a number here, because Double.valueOf throws on null or
        // empty text; an empty price shows "0.00". For example, count 3 and price 12.5 give a
        // product of 37.5, which is then formatted by YphUtil.convertTo2String.
        viewHolder.tv_subTotalAmount.setText("小计金额: " + (TextUtils.isEmpty(bean.getOfferPrice()) ? "0.00" : YphUtil.convertTo2String(YphUtil.doubelMul(Double.valueOf(bean.getSelectCount()), Double.valueOf(bean.getOfferPrice())))) + "元");

        // The watcher is stored in the holder as it is added, which is what lets the next getView
        // for this recycled view remove it again.
        viewHolder.etCount.addTextChangedListener(viewHolder.countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is stored as "0", which keeps getSelectCount parseable for the
                // subtotal math and is shown as an empty field on the next bind.
                if (TextUtils.isEmpty(s.toString())) {
                    bean.setSelectCount("0");
                } else {
                    bean.setSelectCount(s.toString());
                }
                // Price is read from the field rather than the bean, with convertToDouble falling
                // back to 0; for example, count 4 and price "2.5" store "10.00" through
                // convertTo2String.
                if (!TextUtils.isEmpty(viewHolder.etOfferPrice.getText().toString().trim())) {
                    double doubelMul = YphUtil.doubelMul(YphUtil.convertToDouble(viewHolder.etOfferPrice.getText().toString().trim(), 0), Double.valueOf(bean.getSelectCount()));
                    bean.setSubTotalAmount(YphUtil.convertTo2String(doubelMul));
                } else {
                    bean.setSubTotalAmount("0.00");
                }
                // The total is rebuilt from scratch over all beans on every edit, so rows that are
                // off screen still count; beans with an empty subTotalAmount are skipped.
                double total = 0.00;
                for (int j = 0; j < datas.size(); j++) {
                    TuihuoKaidanBean bean1 = datas.get(j);
                    if (!TextUtils.isEmpty(bean1.getSubTotalAmount())) {
                        total = YphUtil.doubleAdd(total, Double.valueOf(bean1.getSubTotalAmount()));
                    }
                }
                viewHolder.tv_subTotalAmount.setText("小计金额: " + bean.getSubTotalAmount() + "元");
                tvProductPrice.setText(YphUtil.convertTo2String(total));
            }
        });
        viewHolder.etOfferPrice.addTextChangedListener(viewHolder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A price starting with "." is stored as empty; otherwise limitTwoDecmal works on
                // the Editable itself before its text is copied into the bean.
                if (!s.toString().startsWith(".")) {
                    YphUtil.limitTwoDecmal(s);
                    if (!TextUtils.isEmpty(s.toString())) {
                        bean.setOfferPrice(s.toString());
                    } else {
                        bean.setOfferPrice("");
                    }
                } else {
                    bean.setOfferPrice("");
                }
                // A count of zero or less forces a "0.00" subtotal whatever the price; for
                // example, count 2 and price "3.10" give "6.20".
                if (Integer.valueOf(bean.getSelectCount()) > 0) {
                    if (TextUtils.isEmpty(bean.getOfferPrice())) {
                        bean.setSubTotalAmount("0.00");
                    } else {
                        double doubelMul = YphUtil.doubelMul(Double.valueOf(bean.getOfferPrice()), Double.valueOf(bean.getSelectCount()));
                        bean.setSubTotalAmount(YphUtil.convertTo2String(doubelMul));
                    }
                } else {
                    bean.setSubTotalAmount("0.00");
                }
                // This sum does not skip empty subtotals, so every bean's subTotalAmount has to
                // hold a number when a price is edited.
                double total = 0.00;
                for (int j = 0; j < datas.size(); j++) {
                    TuihuoKaidanBean bean1 = datas.get(j);
                    total = YphUtil.doubleAdd(total, Double.valueOf(bean1.getSubTotalAmount()));
                }
                viewHolder.tv_subTotalAmount.setText("小计金额: " + bean.getSubTotalAmount() + "元");
                tvProductPrice.setText(YphUtil.convertTo2String(total));
            }
        });
        // 删除
        viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteListener != null) {
                    // Only the id is passed on; the adapter itself removes nothing from datas.
                    deleteListener.delteListener((String) view.getTag());
                }
            }
        });
        return convertView;
    }

    /**
     * Null until setDeleteListener is called, and delete taps before then are ignored.
     */
    private DeleteListener deleteListener;

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface DeleteListener {
        void delteListener(String shopBrandSpecId);
    }

    /**
     * Cached on each row view through setTag; countWatcher and priceWatcher record the listeners
     * currently attached so that rebinding can detach them.
     */
    class MyViewHolder {
        public TextView tv_product_name, tv_subTotalAmount, tv_delete, tvUnit;
        public EditText etOfferPrice, etCount;
        public TextWatcher countWatcher, priceWatcher;
    }
}
