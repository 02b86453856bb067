/*
 * Binds a list of SelectProductBean order lines to editable rows where the user types a quantity
 * and, optionally, a hand-entered unit price, and keeps running totals in views the caller owns.
 * getView fills each recycled row from its bean. It then attaches two TextWatchers that write
 * edits back into the bean and recompute every total by looping over the whole shared list. The
 * list, the external total views and the pay-type string are all supplied once through the
 * constructor. Deletion is reported outward through an optional DeleteListener carrying the row's
 * spec id.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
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
import o2o.lhh.cn.sellers.management.bean.SelectProductBean;

public class SelectKaiDanProductAdapter extends BaseAdapter {
    /**
     * The same list instance the caller passes in; the watchers mutate its beans in place, and
     * every recalculation sums all of its entries, not only the visible rows.
     */
    private List<SelectProductBean> datas;
    private LayoutInflater inflater;
    /**
     * These views, and the others passed to the constructor, sit outside the row layout and are
     * shared by every row; any row's watcher overwrites them with totals for the entire list.
     */
    private TextView tvOfferedPrice;
    private TextView tvPayAmount;
    private TextView tvProductPrice;
    private TextView tvType;
    private EditText etShishou;
    /**
     * Read on each recalculation: "CASH" leaves tvShezhang untouched, "PART_CREDIT" subtracts the
     * amount typed in etShishou, and any other value copies the receivable total; nothing in this
     * class changes it after construction.
     */
    private String payType;
    private TextView tvShezhang;

    /**
     * Only stores references; nothing is computed until the first getView call.
     */
    public SelectKaiDanProductAdapter(Context context, List<SelectProductBean> datas,
                                      TextView tvOfferedPrice, TextView tvPayAmount, TextView tvType,
                                      TextView tvProductPrice, EditText etShishou, String payType, TextView tvShezhang) {
        this.datas = datas;
        this.tvOfferedPrice = tvOfferedPrice;
        this.tvPayAmount = tvPayAmount;
        this.tvProductPrice = tvProductPrice;
        this.tvType = tvType;
        this.etShishou = etShishou;
        this.tvShezhang = tvShezhang;
        this.payType = payType;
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
        // The row id is simply the position, so it shifts when beans are removed from the list.
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The first inflation caches the child views in a MyViewHolder stored as the view's tag,
        // and recycled views reuse it instead of looking the views up again.
        final MyViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_select_kaidan_product_item, null);
            holder = new MyViewHolder();
            holder.tv_product_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_singlePrice = (TextView) convertView.findViewById(R.id.tv_singlePrice);
            holder.tv_subTotalAmount = (TextView) convertView.findViewById(R.id.tv_subTotalAmount);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.tvUnit = (TextView) convertView.findViewById(R.id.tvUnit);
            holder.etOfferPrice = (EditText) convertView.findViewById(R.id.etOfferPrice);
            holder.etCount = (EditText) convertView.findViewById(R.id.etCount);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        final SelectProductBean bean = datas.get(position);
        // The watchers from this row's previous binding must come off before the setText calls
        // below; otherwise those calls would fire them, writing this bean's text into the
        // previously bound bean and recomputing totals from it.
        holder.etCount.removeTextChangedListener(holder.countWatcher);
        holder.etOfferPrice.removeTextChangedListener(holder.priceWatcher);
        holder.tv_product_name.setText(bean.getName() + "(" + bean.getSpecification() + "/" + bean.getPacking() + ")");
        holder.tv_singlePrice.setText("零售单价: " + bean.getSinglePrice() + "元");
        holder.tvUnit.setText(bean.getPacking());
        // A count of "0", which the count watcher stores for an emptied field, is shown as an
        // empty field, so clearing and rebinding round-trips from empty to "0" and back to empty.
        if (!TextUtils.isEmpty(bean.getSelectCount()) && !bean.getSelectCount().equals("0")) {
            holder.etCount.setText(bean.getSelectCount());
        } else {
            holder.etCount.setText("");
        }
        // The spec id rides on the delete view's tag and is read back at click time, so a recycled
        // row reports the bean it currently shows.
        holder.tv_delete.setTag(bean.getSpeciId());

        //处理是否是手写的单价，如果是手写的，那么就取手写的单价是小计
        if (bean.isIfWrite()) {
            // With a manual price the subtotal is count × offer price, for example count "3" and
            // offer "2.5" give 7.5 before convertTo2String formats it.
            holder.etOfferPrice.setText(bean.getOfferPrice());
            holder.tv_subTotalAmount.setText("小计金额: " + YphUtil.convertTo2String(YphUtil.doubelMul(
                    Double.valueOf(bean.getSelectCount()),
                    Double.valueOf(bean.getOfferPrice()))) + "元");
        } else {
            // Without a manual price the price field is cleared and the subtotal falls back to the
            // retail single price.
            holder.etOfferPrice.setText("");
            holder.tv_subTotalAmount.setText("小计金额: " + YphUtil.convertTo2String(YphUtil.doubelMul(
                    Double.valueOf(bean.getSelectCount()),
                    Double.valueOf(bean.getSinglePrice()))) + "元");
        }
        //处理数量的改变
        holder.etCount.addTextChangedListener(holder.countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied count field is stored as "0" so the Double.valueOf parses that follow
                // have a number to read.
                if (TextUtils.isEmpty(editable.toString())) {
                    bean.setSelectCount("0");
                } else {
                    bean.setSelectCount(editable.toString());
                }
                //设置小计，以手写为主还是自带单价为主
                if (!TextUtils.isEmpty(holder.etOfferPrice.getText().toString().trim()) && !holder.etOfferPrice.getText().toString().trim().startsWith(".")) {
                    // Decides from the live offer-price text rather than from bean.isIfWrite; a
                    // price starting with "." is treated as absent, matching the price watcher's
                    // rule.
                    double sub = YphUtil.doubelMul(Double.valueOf(holder.etOfferPrice.getText().toString().trim()),
                            Double.valueOf(bean.getSelectCount()));
                    bean.setSubTotalAmount(YphUtil.convertTo2String(sub));
                } else {
                    double sub = YphUtil.doubelMul(Double.valueOf(bean.getSinglePrice()),
                            Double.valueOf(bean.getSelectCount()));
                    bean.setSubTotalAmount(YphUtil.convertTo2String(sub));
                }
                //然后计算总价
                double totalAmount = 0;
                double shezhang = 0;
                // Totals are rebuilt from scratch across all beans: totalAmount always uses the
                // retail price, while shezhang uses the manual price wherever ifWrite is set.
                // Example: A at retail 10 × 2 without a manual price and B at retail 5 × 4 with
                // manual 4 give totalAmount 40 and shezhang 36.
                for (int i = 0; i < datas.size(); i++) {
                    SelectProductBean item = datas.get(i);
                    totalAmount = YphUtil.doubleAdd(totalAmount,
                            YphUtil.doubelMul(Double.valueOf(item.getSinglePrice()),
                                    Double.valueOf(item.getSelectCount())));
                    //然后计算应收款
                    if (item.isIfWrite()) {
                        shezhang = YphUtil.doubleAdd(shezhang,
                                YphUtil.doubelMul(Double.valueOf(item.getOfferPrice()),
                                        Double.valueOf(Double.valueOf(item.getSelectCount()))));
                    } else {
                        shezhang = YphUtil.doubleAdd(shezhang,
                                YphUtil.doubelMul(Double.valueOf(item.getSinglePrice()),
                                        Double.valueOf(Double.valueOf(item.getSelectCount()))));
                    }
                }
                holder.tv_subTotalAmount.setText("小计金额: " + bean.getSubTotalAmount() + "元");
                // The offered-price and pay-amount views both receive the same receivable sum.
                tvOfferedPrice.setText(YphUtil.convertTo2String(shezhang));
                tvPayAmount.setText(YphUtil.convertTo2String(shezhang));
                tvProductPrice.setText(YphUtil.convertTo2String(totalAmount));
                //处理金额以及赊账金额,如果用户手输了源的金额，则采用用户的实收金额去计算赊欠
                if (!payType.equals("CASH")) {
                    // Continuing the example, "PART_CREDIT" with "30" typed into etShishou shows
                    // 6; an empty entry or one starting with "." counts as 0 and shows 36.
                    if (payType.equals("PART_CREDIT")) {
                        double sz = 0;
                        if (!TextUtils.isEmpty(etShishou.getText().toString().trim()) && !etShishou.getText().toString().trim().startsWith(".")) {
                            sz = Double.valueOf(etShishou.getText().toString().trim());
                        }
                        tvShezhang.setText(YphUtil.convertTo2String(YphUtil.doubleSub(Double.valueOf(shezhang), Double.valueOf(sz))));
                    } else {
                        // Any other non-cash type shows the full receivable as the credit amount.
                        tvShezhang.setText(YphUtil.convertTo2String(shezhang));
                    }
                }
            }
        });
        //处理单价的改变
        holder.etOfferPrice.addTextChangedListener(holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A leading "." is not a usable price, so it resets the bean to retail pricing
                // exactly as an empty field does.
                if (!editable.toString().startsWith(".")) {
                    // limitTwoDecmal runs before the text is read, so whatever it leaves in the
                    // editable is what gets stored as the offer price.
                    YphUtil.limitTwoDecmal(editable);
                    if (!TextUtils.isEmpty(editable.toString())) {
                        // A non-empty price marks the line as hand-priced; the count watcher,
                        // getView and the totals loop all rely on this flag together with
                        // offerPrice.
                        bean.setIfWrite(true);
                        bean.setOfferPrice(editable.toString());
                        double sub = YphUtil.doubelMul(Double.valueOf(editable.toString()),
                                Double.valueOf(bean.getSelectCount()));
                        bean.setSubTotalAmount(YphUtil.convertTo2String(sub));
                    } else {
                        // Clearing the price stores "0" and drops the flag, so the totals loop
                        // goes back to the retail price for this line.
                        bean.setIfWrite(false);
                        bean.setOfferPrice("0");
                        double sub = YphUtil.doubelMul(Double.valueOf(bean.getSinglePrice()),
                                Double.valueOf(bean.getSelectCount()));
                        bean.setSubTotalAmount(YphUtil.convertTo2String(sub));
                    }
                } else {
                    bean.setIfWrite(false);
                    bean.setOfferPrice("0");
                    double sub = YphUtil.doubelMul(Double.valueOf(bean.getSinglePrice()),
                            Double.valueOf(bean.getSelectCount()));
                    bean.setSubTotalAmount(YphUtil.convertTo2String(sub));
                }
                //然后计算总价
                double totalAmount = 0;
                // Same full-list recalculation as in the count watcher; the two copies have to be
                // changed together to keep the totals consistent.
                double shezhang = 0;
                for (int i = 0; i < datas.size(); i++) {
                    SelectProductBean item = datas.get(i);
                    totalAmount = YphUtil.doubleAdd(totalAmount,
                            YphUtil.doubelMul(Double.valueOf(item.getSinglePrice()),
                                    Double.valueOf(item.getSelectCount())));
                    //然后计算应收款
                    if (item.isIfWrite()) {
                        shezhang = YphUtil.doubleAdd(shezhang,
                                YphUtil.doubelMul(Double.valueOf(item.getOfferPrice()),
                                        Double.valueOf(Double.valueOf(item.getSelectCount()))));
                    } else {
                        shezhang = YphUtil.doubleAdd(shezhang,
                                YphUtil.doubelMul(Double.valueOf(item.getSinglePrice()),
                                        Double.valueOf(Double.valueOf(item.getSelectCount()))));
                    }
                }
                // Only this row's subtotal view is refreshed; the other rows' subtotals already
                // reflect their own beans.
                holder.tv_subTotalAmount.setText("小计金额: " + bean.getSubTotalAmount() + "元");
                tvOfferedPrice.setText(YphUtil.convertTo2String(shezhang));
                tvPayAmount.setText(YphUtil.convertTo2String(shezhang));
                tvProductPrice.setText(YphUtil.convertTo2String(totalAmount));
                //处理金额以及赊账金额
                if (!payType.equals("CASH")) {
                    if (payType.equals("PART_CREDIT")) {
                        double sz = 0;
                        if (!TextUtils.isEmpty(etShishou.getText().toString().trim()) && !etShishou.getText().toString().trim().startsWith(".")) {
                            sz = Double.valueOf(etShishou.getText().toString().trim());
                        }
                        tvShezhang.setText(YphUtil.convertTo2String(YphUtil.doubleSub(Double.valueOf(shezhang), Double.valueOf(sz))));
                    } else {
                        tvShezhang.setText(YphUtil.convertTo2String(shezhang));
                    }
                }
            }
        });
        //删除
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered a tap on delete does nothing, and the adapter itself
                // never removes the bean from the list.
                if (deleteListener != null) {
                    String spId = (String) view.getTag();
                    deleteListener.delteListener(spId);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views plus the two watchers currently attached, so the next binding
     * can detach them first.
     */
    class MyViewHolder {
        public TextView tv_product_name;
        public TextView tv_singlePrice;
        public TextView tv_delete;
        public TextView tvUnit;
        public TextView tv_subTotalAmount;
        public EditText etOfferPrice;
        public EditText etCount;
        public TextWatcher countWatcher;
        public TextWatcher priceWatcher;
    }

    private DeleteListener deleteListener;

    /**
     * Can be set or replaced at any time, because each click reads the field only when it happens.
     */
    public void setDeleteListener(DeleteListener dl) {
        this.deleteListener = dl;
    }

    public interface DeleteListener {
        /**
         * Receives the spec id taken from the tapped row's delete view tag.
         */
        void delteListener(String speId);
    }

}
