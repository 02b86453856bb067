/*
 * Backs a list of products picked for an order, one row each showing the name, retail unit price,
 * packing unit, an editable quantity, an editable offered price and a row subtotal. Each edit
 * writes back into that row's SelectProductBean, then recomputes the retail and offered totals
 * over the whole list and writes them into summary views owned by the host screen. For non-cash
 * pay types it also updates the credit view. Delete taps go out by speciId through a
 * DeleteListener, and the adapter keeps the caller's list by reference rather than a copy.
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

public class SelectKaiDanProduct_RecyclerAdapter extends BaseAdapter {
    private List<SelectProductBean> datas;

    private LayoutInflater inflater;

    /**
     * Views of the host screen that are not part of any row; every quantity or offer edit in any
     * row rewrites them.
     */
    private TextView tvOfferedPrice;
    private TextView tvPayAmount;
    private TextView tvProductPrice;
    private TextView tvType;
    private EditText etShishou;
    private TextView tvShezhang;

    /**
     * Compared with "CASH" and "PART_CREDIT" on every edit by calling equals on it, so it must not
     * be null.
     */
    private String payType;//收款类型

    public SelectKaiDanProduct_RecyclerAdapter(Context pContext, List<SelectProductBean> pDatas, TextView tvOfferedPrice,
                                               TextView tvPayAmount, TextView tvType, TextView tvProductPrice, EditText etShishou,
                                               String payType,TextView tvShezhang) {
        datas = pDatas;
        this.tvOfferedPrice = tvOfferedPrice;
        this.tvPayAmount = tvPayAmount;
        this.tvProductPrice = tvProductPrice;
        this.tvType = tvType;
        this.etShishou = etShishou;
        this.tvShezhang = tvShezhang;
        this.payType = payType;
        inflater = LayoutInflater.from(pContext);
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
    public long getItemId(int identifier) {
        // The row position doubles as its id.
        return identifier;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int i, View pView, ViewGroup group) {

        final MyViewHolder holder;
        if (pView == null) {
            // Inflated without a parent; the holder is built once per inflated view and reused
            // when the list recycles it.
            pView = inflater.inflate(R.layout.adapter_select_kaidan_product_item, null);
            holder = new MyViewHolder();
            holder.tv_product_name = (TextView) pView.findViewById(R.id.tv_name);
            holder.tv_singlePrice = (TextView) pView.findViewById(R.id.tv_singlePrice);
            holder.tv_subTotalAmount = (TextView) pView.findViewById(R.id.tv_subTotalAmount);
            holder.tv_delete = (TextView) pView.findViewById(R.id.tv_delete);
            holder.tvUnit = (TextView) pView.findViewById(R.id.tvUnit);
            holder.etOfferPrice = (EditText) pView.findViewById(R.id.etOfferPrice);
            holder.etCount = (EditText) pView.findViewById(R.id.etCount);
            pView.setTag(holder);
        } else {
            holder = (MyViewHolder) pView.getTag();
        }
        final SelectProductBean bean = datas.get(i);
        // Detach the watchers left from the row this view showed before, or the setText calls
        // below would fire them and write this row's values into the previous row's bean.
        if (holder.countWatcher != null) {
            holder.etCount.removeTextChangedListener(holder.countWatcher);
        }
        if (holder.offerWatcher != null) {
            holder.etOfferPrice.removeTextChangedListener(holder.offerWatcher);
        }

        holder.tv_product_name.setText(bean.getName() + "(" + bean.getSpecification() + "/" + bean.getPacking() + ")");
        holder.tv_singlePrice.setText("零售单价: " + bean.getSinglePrice() + "元");
        holder.tvUnit.setText(bean.getPacking());
        // A count of "0" or an empty count shows as a blank field.
        if (!TextUtils.isEmpty(bean.getSelectCount()) && !bean.getSelectCount().equals("0")) {
            holder.etCount.setText(bean.getSelectCount());
        } else {
            holder.etCount.setText("");
        }
        // The tag carries the row's speciId so the click handler reads it from the view instead of
        // capturing a position.
        holder.tv_delete.setTag(bean.getSpeciId());
        // ifWrite marks that an offer price was typed; the subtotal then uses it, otherwise the
        // retail unit price, e.g. count 3 with offer 2.5 gives 7.5.
        if (bean.isIfWrite()) {

            holder.etOfferPrice.setText(bean.getOfferPrice());
            holder.tv_subTotalAmount.setText("小计金额: " + YphUtil.convertTo2String(YphUtil.doubelMul(Double.valueOf(bean.getSelectCount()), Double.valueOf(bean.getOfferPrice()))) + "元");
        } else {
            holder.etOfferPrice.setText("");
            holder.tv_subTotalAmount.setText("小计金额: " + YphUtil.convertTo2String(YphUtil.doubelMul(Double.valueOf(bean.getSelectCount()), Double.valueOf(bean.getSinglePrice()))) + "元");
        }

        // A fresh watcher per bind captures this row's bean and holder, so edits always land on
        // the bean now shown.
        holder.countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // A blank count is stored as "0" so the Double.valueOf calls below and in the
                // totals loop still get a number.
                if (TextUtils.isEmpty(s.toString())) {
                    bean.setSelectCount("0");
                } else {
                    bean.setSelectCount(s.toString());
                }
                // The row subtotal follows whatever is in the offer field right now, falling back
                // to the retail single price when it is blank or starts with ".".
                if (!TextUtils.isEmpty(holder.etOfferPrice.getText().toString().trim()) && !holder.etOfferPrice.getText().toString().trim().startsWith(".")) {
                    double mul = YphUtil.doubelMul(Double.valueOf(holder.etOfferPrice.getText().toString().trim()), Double.valueOf(bean.getSelectCount()));
                    bean.setSubTotalAmount(YphUtil.convertTo2String(mul));
                } else {
                    double mul = YphUtil.doubelMul(Double.valueOf(bean.getSinglePrice()), Double.valueOf(bean.getSelectCount()));
                    bean.setSubTotalAmount(YphUtil.convertTo2String(mul));
                }

                // Totals are rebuilt from every bean, not just the edited one, so rows scrolled
                // off screen still count; e.g. A (retail 10, count 2, no offer) and B (retail 5,
                // count 4, offer 4) give retail 40 and offered 36.
                double productPriceTotal = 0;//零售价合计
                double offeredPriceTotal = 0;//报价合计
                for (int i = 0; i < datas.size(); i++) {

                    SelectProductBean selectProductBean = datas.get(i);
                    productPriceTotal = YphUtil.doubleAdd(productPriceTotal, YphUtil.doubelMul(Double.valueOf(selectProductBean.getSinglePrice()), Double.valueOf(selectProductBean.getSelectCount())));
                    if (selectProductBean.isIfWrite()) {
                        offeredPriceTotal = YphUtil.doubleAdd(offeredPriceTotal, YphUtil.doubelMul(Double.valueOf(selectProductBean.getOfferPrice()), Double.valueOf(Double.valueOf(selectProductBean.getSelectCount()))));
                    } else {
                        offeredPriceTotal = YphUtil.doubleAdd(offeredPriceTotal, YphUtil.doubelMul(Double.valueOf(selectProductBean.getSinglePrice()), Double.valueOf(Double.valueOf(selectProductBean.getSelectCount()))));
                    }
                }
                holder.tv_subTotalAmount.setText("小计金额: "+bean.getSubTotalAmount()+"元");
                tvOfferedPrice.setText(YphUtil.convertTo2String(offeredPriceTotal));
                // The amount to pay is set to the offered total, not the retail total.
                tvPayAmount.setText(YphUtil.convertTo2String(offeredPriceTotal));
                tvProductPrice.setText(YphUtil.convertTo2String(productPriceTotal));

                // For CASH the credit view is left as it is; PART_CREDIT shows offered total minus
                // the received field, e.g. 36 minus 30 gives 6, and any other type puts the whole
                // offered total on credit.
                if (!payType.equals("CASH")) {

                    if (payType.equals("PART_CREDIT")) {
                        double shishouDouble = 0;
                        // A blank received field, or one starting with ".", counts as 0.
                        if (!TextUtils.isEmpty(etShishou.getText().toString().trim()) && !etShishou.getText().toString().trim().startsWith(".")) {
                            shishouDouble = Double.valueOf(etShishou.getText().toString().trim());
                        }
                        tvShezhang.setText(YphUtil.convertTo2String(YphUtil.doubleSub(offeredPriceTotal, shishouDouble)));
                    } else {
                        tvShezhang.setText(YphUtil.convertTo2String(offeredPriceTotal));
                    }
                }

            }
        };
        holder.etCount.addTextChangedListener(holder.countWatcher);

        // Mirrors the count watcher but drives the offer price; it reads the row's current
        // selectCount from the bean.
        holder.offerWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // A value starting with "." is handled like a blank field: the offer is reset to
                // "0", ifWrite is cleared and the subtotal falls back to the retail price.
                if (!s.toString().startsWith(".")) {
                    // The live Editable goes to limitTwoDecmal before s is read again, so the
                    // value stored below is whatever the field holds after that call.
                    YphUtil.limitTwoDecmal(s);
                    if (!TextUtils.isEmpty(s.toString())) {
                        // Setting ifWrite makes the totals loop use this offer instead of the
                        // retail price for this row.
                        bean.setIfWrite(true);
                        bean.setOfferPrice(s.toString());
                        double mul = YphUtil.doubelMul(Double.valueOf(s.toString()), Double.valueOf(bean.getSelectCount()));
                        bean.setSubTotalAmount(YphUtil.convertTo2String(mul));
                    } else {
                        bean.setIfWrite(false);
                        bean.setOfferPrice("0");
                        double mul = YphUtil.doubelMul(Double.valueOf(bean.getSinglePrice()), Double.valueOf(bean.getSelectCount()));
                        bean.setSubTotalAmount(YphUtil.convertTo2String(mul));
                    }
                } else {
                    bean.setIfWrite(false);
                    bean.setOfferPrice("0");
                    double mul = YphUtil.doubelMul(Double.valueOf(bean.getSinglePrice()), Double.valueOf(bean.getSelectCount()));
                    bean.setSubTotalAmount(YphUtil.convertTo2String(mul));
                }
                // Same recomputation as in the count watcher; the two blocks must be changed
                // together or the totals will differ by which field was edited last.
                double productPriceTotal = 0;//零售价合计
                double offeredPriceTotal = 0;//报价合计
                for (int i = 0; i < datas.size(); i++) {
                    SelectProductBean selectProductBean = datas.get(i);
                    productPriceTotal = YphUtil.doubleAdd(productPriceTotal, YphUtil.doubelMul(Double.valueOf(selectProductBean.getSinglePrice()), Double.valueOf(selectProductBean.getSelectCount())));
                    if (selectProductBean.isIfWrite()) {
                        offeredPriceTotal = YphUtil.doubleAdd(offeredPriceTotal, YphUtil.doubelMul(Double.valueOf(selectProductBean.getOfferPrice()), Double.valueOf(Double.valueOf(selectProductBean.getSelectCount()))));
                    } else {
                        offeredPriceTotal = YphUtil.doubleAdd(offeredPriceTotal, YphUtil.doubelMul(Double.valueOf(selectProductBean.getSinglePrice()), Double.valueOf(Double.valueOf(selectProductBean.getSelectCount()))));
                    }
                }
                holder.tv_subTotalAmount.setText("小计金额: "+bean.getSubTotalAmount()+"元");
                tvOfferedPrice.setText(YphUtil.convertTo2String(offeredPriceTotal));
                tvPayAmount.setText(YphUtil.convertTo2String(offeredPriceTotal));
                tvProductPrice.setText(YphUtil.convertTo2String(productPriceTotal));

                if (!payType.equals("CASH")) {

                    if (payType.equals("PART_CREDIT")) {
                        double shishouDouble = 0;
                        if (!TextUtils.isEmpty(etShishou.getText().toString().trim()) && !etShishou.getText().toString().trim().startsWith(".")) {
                            shishouDouble = Double.valueOf(etShishou.getText().toString().trim());
                        }
                        tvShezhang.setText(YphUtil.convertTo2String(YphUtil.doubleSub(offeredPriceTotal, shishouDouble)));
                    } else {
                        tvShezhang.setText(YphUtil.convertTo2String(offeredPriceTotal));
                    }
                }
            }
        };
        holder.etOfferPrice.addTextChangedListener(holder.offerWatcher);


        // The listener is set again on each bind; it reads the speciId from the tag set above.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing, and the adapter never removes the row
                // from datas itself.
                if (deleteListener != null) {
                    deleteListener.delteListener((String) view.getTag());
                }
            }
        });
        return pView;
    }


    /**
     * Caches a row's child views together with the two watchers now attached, so the next bind of
     * this view can detach exactly those.
     */
    class MyViewHolder {
        public TextView tv_product_name, tv_singlePrice, tv_subTotalAmount, tv_delete, tvUnit;
        public EditText etOfferPrice, etCount;
        public TextWatcher countWatcher, offerWatcher;
    }

    /**
     * Told which product row to delete by its speciId; changing the list and refreshing are left
     * to the implementer.
     */
    public interface DeleteListener {
        void delteListener(String speciId);
    }

    private DeleteListener deleteListener;

    /**
     * Only one listener is held; a later call replaces the earlier one, and passing null turns
     * delete taps off.
     */
    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

}
