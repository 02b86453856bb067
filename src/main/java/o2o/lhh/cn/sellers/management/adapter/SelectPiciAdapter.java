/*
 * Shows stock batches in a RecyclerView, lets the user pick one batch with a radio button, and
 * lets the user type a value per batch into etChongdi. The selection lives in the PiciBean objects
 * of the caller's list. Typed values live in the static map YphUtil.piciHashMap, keyed by each
 * batch's spec ware id, so they outlast view recycling. Every bind fills the texts, restores the
 * typed value from the map and replaces the row's text watcher. A radio click clears every bean's
 * flag, sets one, then redraws the list.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.PiciBean;

/**
 * 选择库存的批次适配器
 */
public class SelectPiciAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list; the click handler changes the selection flags on its beans in place.
     */
    private List<PiciBean> datas;
    protected Context context;
    /**
     * Unit text shown next to the input and after the remaining stock count.
     */
    private String packing;

    public SelectPiciAdapter(Context context, List<PiciBean> datas, String packing) {
        this.datas = datas;
        this.context = context;
        this.packing = packing;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(context).inflate(R.layout.adapter_select_pici, parent, false);
        return new SelectPicilHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SelectPicilHolder) {
            final PiciBean bean = datas.get(position);
            final SelectPicilHolder picilHolder = (SelectPicilHolder) holder;
            picilHolder.tvUnit.setText(packing);
            picilHolder.tvSupplierName.setText(bean.getSupplierName());                           //供应商
            picilHolder.tvPici.setText("批次号: " + bean.getLotNo());               //批次号
            picilHolder.tvShengyu.setText("剩余库存: " + bean.getSurplusStock() + packing); //剩余库存
            picilHolder.tvCostPrice.setText("成本价: " + YphUtil.convertTo2String(bean.getPrice()) + "元");          //成本价
            // The tag carries the batch id for the watcher, which reads it back and casts it to
            // Long. It is set on every bind because a recycled row may now show another batch.
            picilHolder.etChongdi.setTag(bean.getSpecWareId());
            if (YphUtil.piciHashMap.keySet().size() > 0) {
                // A missing or empty entry clears the field, so a recycled row does not keep text
                // typed for another batch.
                if (!TextUtils.isEmpty(YphUtil.piciHashMap.get(bean.getSpecWareId()))) {
                    picilHolder.etChongdi.setText(YphUtil.piciHashMap.get(bean.getSpecWareId()));
                } else {
                    picilHolder.etChongdi.setText("");
                }
            }
            if (bean.isSelected()) {
                picilHolder.imgRadio.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_xuanzhong));
            } else {
                picilHolder.imgRadio.setImageDrawable(context.getResources().getDrawable(R.mipmap.radio_moren));
            }
            // The position goes into the tag so the click handler reads the index the row had at
            // its last bind.
            picilHolder.relativeRadio.setTag(position);
            picilHolder.relativeRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    // Clearing every flag before setting one keeps at most one batch selected.
                    // notifyDataSetChanged then rebinds all rows so each radio icon matches its
                    // bean.
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setSelected(false);
                    }
                    datas.get(position).setSelected(true);
                    notifyDataSetChanged();
                }
            });
            // The previous watcher is removed first because the holder is reused. Without this,
            // each bind would stack another watcher on the same EditText.
            picilHolder.etChongdi.removeTextChangedListener(picilHolder.watcher);
            picilHolder.etChongdi.addTextChangedListener(picilHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The trimmed text only decides whether anything is stored. For example, "  "
                    // is stored as an empty string, while "5 " is stored untrimmed as "5 ".
                    if (!TextUtils.isEmpty(((SelectPicilHolder) holder).etChongdi.getText().toString().trim())) {
                        YphUtil.piciHashMap.put((Long) ((SelectPicilHolder) holder).etChongdi.getTag(), editable.toString());
                    } else {
                        YphUtil.piciHashMap.put((Long) ((SelectPicilHolder) holder).etChongdi.getTag(), "");
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Row views for one batch. watcher keeps the listener added at the last bind so the next bind
     * can remove it.
     */
    class SelectPicilHolder extends RecyclerView.ViewHolder {                                          //选择库存批次
        @InjectView(R.id.tvSupplierName)
        TextView tvSupplierName;
        @InjectView(R.id.relativeRadio)
        RelativeLayout relativeRadio;
        @InjectView(R.id.tvPici)
        TextView tvPici;
        @InjectView(R.id.tvShengyu)
        TextView tvShengyu;
        @InjectView(R.id.etChongdi)
        EditText etChongdi;
        @InjectView(R.id.tvCostPrice)
        TextView tvCostPrice;
        @InjectView(R.id.imgRadio)
        ImageView imgRadio;
        @InjectView(R.id.tvUnit)
        TextView tvUnit;
        TextWatcher watcher;

        public SelectPicilHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
