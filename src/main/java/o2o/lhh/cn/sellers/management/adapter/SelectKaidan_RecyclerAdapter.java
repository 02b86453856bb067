/*
 * Shows the products picked for an order as editable rows and keeps the order totals elsewhere on
 * the screen in step with every edit. Each bound row gets one watcher on its quantity and one on
 * its offer price. Either watcher writes the new value into its SelectProductBean, recomputes that
 * row's subtotal, then walks the whole list to rebuild the retail total and the offered total.
 * Those totals go into the views handed to the constructor, and payType decides what the credit
 * view shows. Delete taps report the row's spec id to whatever DeleteListener was set.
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.SelectProductBean;

import static o2o.lhh.cn.sellers.Util.YphUtil.convertTo2String;
import static o2o.lhh.cn.sellers.Util.YphUtil.doubelMul;
import static o2o.lhh.cn.sellers.Util.YphUtil.doubleAdd;
import static o2o.lhh.cn.sellers.Util.YphUtil.doubleSub;
import static o2o.lhh.cn.sellers.Util.YphUtil.limitTwoDecmal;

public class SelectKaidan_RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SelectProductBean> datas;
    private DeleteListener deleteListener;
    /**
     * Summary views belonging to the hosting screen. After each keystroke in any row they are
     * rewritten from totals over the full list, not just the edited row.
     */
    private TextView tvOfferedPrice, tvPayAmount, tvProductPrice, tvShezhang;
    private EditText etShishou;
    /**
     * Compared with "CASH" and "PART_CREDIT" inside the watchers, so it must not be null.
     */
    private String payType;

    /**
     * Keeps the given list itself rather than a copy. The watchers change its beans in place, so
     * the caller sees edited counts and prices in those same objects.
     */
    public SelectKaidan_RecyclerAdapter(Context context, List<SelectProductBean> datas, TextView tvOfferedPrice, TextView tvPayAmount,
                                        TextView tvProductPrice, EditText etShishou, String payType, TextView tvShezhang) {
        this.context = context;
        this.datas = datas;
        this.tvOfferedPrice = tvOfferedPrice;
        this.tvPayAmount = tvPayAmount;
        this.tvProductPrice = tvProductPrice;
        this.etShishou = etShishou;
        this.tvShezhang = tvShezhang;
        this.payType = payType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.adapter_select_kaidan_product_item, viewGroup, false);
        return new SelectKaiDanHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectKaiDanHolder) {
            final SelectProductBean bean = datas.get(position);
            ((SelectKaiDanHolder) holder).etCount.removeTextChangedListener(((SelectKaiDanHolder) holder).countWatcher);
            ((SelectKaiDanHolder) holder).etOfferPrice.removeTextChangedListener(((SelectKaiDanHolder) holder).offerWatcher);
            ((SelectKaiDanHolder) holder).tv_product_name.setText(bean.getName() + "(" + bean.getSpecification() + ")");
            ((SelectKaiDanHolder) holder).tvQiding.setText("最小起订量: " + bean.getMoq());
            ((SelectKaiDanHolder) holder).tv_singlePrice.setText("零售单价: " + bean.getSinglePrice() + "元");
            ((SelectKaiDanHolder) holder).tvUnit.setText(bean.getPacking());
            // A missing or "0" count shows as an empty field rather than a literal zero.
            if (!TextUtils.isEmpty(bean.getSelectCount()) && !bean.getSelectCount().equals("0")) {
                ((SelectKaiDanHolder) holder).etCount.setText(bean.getSelectCount());
            } else {
                ((SelectKaiDanHolder) holder).etCount.setText("");
            }
            ((SelectKaiDanHolder) holder).tv_delete.setTag(bean.getSpeciId());
            // ifWrite marks a row whose offer price was typed. The subtotal is count times offer
            // price when the flag is set, otherwise count times retail price; count "3" with offer
            // "2.5" gives 7.5 before convertTo2String formats it. Both branches parse
            // getSelectCount with Double.valueOf, so it must hold a number here.
            if (bean.isIfWrite()) {
                ((SelectKaiDanHolder) holder).etOfferPrice.setText(bean.getOfferPrice());
                ((SelectKaiDanHolder) holder).tv_subTotalAmount.setText("小计金额: " + convertTo2String(doubelMul(Double.valueOf(bean.getSelectCount()), Double.valueOf(bean.getOfferPrice()))) + "元");
            } else {
                ((SelectKaiDanHolder) holder).etOfferPrice.setText("");
                ((SelectKaiDanHolder) holder).tv_subTotalAmount.setText("小计金额: " + convertTo2String(doubelMul(Double.valueOf(bean.getSelectCount()), Double.valueOf(bean.getSinglePrice()))) + "元");
            }

            ((SelectKaiDanHolder) holder).etCount.addTextChangedListener(((SelectKaiDanHolder) holder).countWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Both totals start at zero on every change and are rebuilt from the whole
                    // list, so no running value carries over between edits.
                    double offeredSum = 0;
                    double productPriceSum = 0;
                    if (TextUtils.isEmpty(s.toString())) {
                        bean.setSelectCount("0");
                    } else {
                        // Parsing through Long normalises the count, so "007" is stored as "7".
                        // Text that is not a whole number makes Long.valueOf throw. An emptied
                        // field stores "0" so the later Double.valueOf calls still get a number.
                        bean.setSelectCount(String.valueOf(Long.valueOf(s.toString())));
                    }
                    // The row uses the typed offer price when that field has text not starting
                    // with ".", otherwise the retail single price.
                    if (!TextUtils.isEmpty(((SelectKaiDanHolder) holder).etOfferPrice.getText().toString().trim())
                            && !((SelectKaiDanHolder) holder).etOfferPrice.getText().toString().trim().startsWith(".")) {
                        double subTotalAmount = doubelMul(Double.valueOf(((SelectKaiDanHolder) holder).etOfferPrice.getText().toString().trim()), Double.valueOf(bean.getSelectCount()));
                        bean.setSubTotalAmount(convertTo2String(subTotalAmount));
                    } else {
                        double subTotalAmount = doubelMul(Double.valueOf(bean.getSinglePrice()), Double.valueOf(bean.getSelectCount()));
                        bean.setSubTotalAmount(convertTo2String(subTotalAmount));
                    }
                    // The retail total uses single price times count for every row; the offered
                    // total uses the offer price only for rows with ifWrite set. Example: row A,
                    // count 2 at retail 10 with no offer, and row B, count 1 at retail 5 with
                    // offer 4, give a retail total of 25 and an offered total of 24.
                    for (int i = 0; i < datas.size(); i++) {
                        SelectProductBean selectProductBean = datas.get(i);
                        productPriceSum = doubleAdd(productPriceSum, doubelMul(Double.valueOf(selectProductBean.getSinglePrice()), Double.valueOf(selectProductBean.getSelectCount())));
                        if (selectProductBean.isIfWrite()) {
                            offeredSum = doubleAdd(offeredSum, doubelMul(Double.valueOf(selectProductBean.getOfferPrice()), Double.valueOf(Double.valueOf(selectProductBean.getSelectCount()))));
                        } else {
                            offeredSum = doubleAdd(offeredSum, doubelMul(Double.valueOf(selectProductBean.getSinglePrice()), Double.valueOf(Double.valueOf(selectProductBean.getSelectCount()))));
                        }
                    }
                    ((SelectKaiDanHolder) holder).tv_subTotalAmount.setText("小计金额: " + bean.getSubTotalAmount() + "元");
                    // The offered total is written to three views. The paid-amount field etShishou
                    // is overwritten too, so anything typed there is replaced on each edit.
                    tvOfferedPrice.setText(convertTo2String(offeredSum));
                    tvPayAmount.setText(convertTo2String(offeredSum));
                    etShishou.setText(convertTo2String(offeredSum));
                    tvProductPrice.setText(convertTo2String(productPriceSum));
                    // CASH leaves tvShezhang unchanged. PART_CREDIT shows the offered total minus
                    // the number read back from etShishou after it was set above. Any other pay
                    // type shows the full offered total.
                    if (!payType.equals("CASH")) {
                        double paidAmount = 0;
                        if (payType.equals("PART_CREDIT")) {
                            if (!TextUtils.isEmpty(etShishou.getText().toString().trim()) || etShishou.getText().toString().trim().startsWith(".")) {
                                paidAmount = Double.valueOf(etShishou.getText().toString().trim());
                            }
                            tvShezhang.setText(convertTo2String(doubleSub(Double.valueOf(offeredSum), Double.valueOf(paidAmount))));
                        } else {
                            tvShezhang.setText(convertTo2String(offeredSum));
                        }
                    }
                }
            });
            ((SelectKaiDanHolder) holder).etOfferPrice.addTextChangedListener(((SelectKaiDanHolder) holder).offerWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    double offeredSum = 0;
                    double productPriceSum = 0;
                    // Text starting with "." counts as no offer, the same as an empty field:
                    // ifWrite goes false, offerPrice becomes "0" and the subtotal falls back to
                    // retail price. limitTwoDecmal runs on the Editable before its text is read,
                    // so any change it makes is what gets stored.
                    if (!s.toString().startsWith(".")) {
                        limitTwoDecmal(s);
                        if (!TextUtils.isEmpty(s.toString())) {
                            // Example: offer "4" with count "3" sets ifWrite and gives a subtotal
                            // of 12.
                            bean.setIfWrite(true);
                            bean.setOfferPrice(s.toString());
                            double subTotalAmount = doubelMul(Double.valueOf(s.toString()), Double.valueOf(bean.getSelectCount()));
                            bean.setSubTotalAmount(convertTo2String(subTotalAmount));
                        } else {
                            bean.setIfWrite(false);
                            bean.setOfferPrice("0");
                            double subTotalAmount = doubelMul(Double.valueOf(bean.getSinglePrice()), Double.valueOf(bean.getSelectCount()));
                            bean.setSubTotalAmount(convertTo2String(subTotalAmount));
                        }
                    } else {
                        bean.setIfWrite(false);
                        bean.setOfferPrice("0");
                        double subTotalAmount = doubelMul(Double.valueOf(bean.getSinglePrice()), Double.valueOf(bean.getSelectCount()));
                        bean.setSubTotalAmount(convertTo2String(subTotalAmount));
                    }
                    // Same full-list rebuild as in the count watcher, so an edit in either field
                    // leaves the shared totals consistent with every row.
                    for (int i = 0; i < datas.size(); i++) {
                        SelectProductBean selectProductBean = datas.get(i);
                        productPriceSum = doubleAdd(productPriceSum, doubelMul(Double.valueOf(selectProductBean.getSinglePrice()), Double.valueOf(selectProductBean.getSelectCount())));
                        if (selectProductBean.isIfWrite()) {
                            offeredSum = doubleAdd(offeredSum, doubelMul(Double.valueOf(selectProductBean.getOfferPrice()), Double.valueOf(Double.valueOf(selectProductBean.getSelectCount()))));
                        } else {
                            offeredSum = doubleAdd(offeredSum, doubelMul(Double.valueOf(selectProductBean.getSinglePrice()), Double.valueOf(Double.valueOf(selectProductBean.getSelectCount()))));
                        }
                    }
                    ((SelectKaiDanHolder) holder).tv_subTotalAmount.setText("小计金额: " + bean.getSubTotalAmount() + "元");
                    tvOfferedPrice.setText(convertTo2String(offeredSum));
                    tvPayAmount.setText(convertTo2String(offeredSum));
                    etShishou.setText(convertTo2String(offeredSum));
                    tvProductPrice.setText(convertTo2String(productPriceSum));
                    if (!payType.equals("CASH")) {
                        double paidAmount = 0;
                        if (payType.equals("PART_CREDIT")) {
                            if (!TextUtils.isEmpty(etShishou.getText().toString().trim()) || etShishou.getText().toString().trim().startsWith(".")) {
                                paidAmount = Double.valueOf(etShishou.getText().toString().trim());
                            }
                            tvShezhang.setText(convertTo2String(doubleSub(Double.valueOf(offeredSum), Double.valueOf(paidAmount))));
                        } else {
                            tvShezhang.setText(convertTo2String(offeredSum));
                        }
                    }
                }
            });
            ((SelectKaiDanHolder) holder).tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deleteListener != null) {
                        deleteListener.delteListener((String) view.getTag());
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
     * Row views are injected by ButterKnife in the constructor. The two watcher fields hold
     * whichever watchers the last bind attached.
     */
    class SelectKaiDanHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_name)
        TextView tv_product_name;
        @InjectView(R.id.tv_singlePrice)
        TextView tv_singlePrice;
        @InjectView(R.id.tv_subTotalAmount)
        TextView tv_subTotalAmount;
        @InjectView(R.id.tv_delete)
        TextView tv_delete;
        @InjectView(R.id.tvUnit)
        TextView tvUnit;
        @InjectView(R.id.etOfferPrice)
        EditText etOfferPrice;
        @InjectView(R.id.etCount)
        EditText etCount;
        @InjectView(R.id.tvQiding)
        TextView tvQiding;
        /**
         * Kept only so that onBindViewHolder can remove these watchers before rebinding the
         * holder.
         */
        TextWatcher countWatcher;
        TextWatcher offerWatcher;

        public SelectKaiDanHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * May be set at any time, because the click handlers read this field when tapped, not when
     * bound.
     */
    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Receives the spec id stored on the tapped row's delete view.
     */
    public interface DeleteListener {
        void delteListener(String id);
    }
}
