/*
 * Shows the editable lines of a return order, one row per TuihuoKaidanBean, and keeps each bean
 * and a shared total view in step with what the user types. onBindViewHolder fills a row from its
 * bean and then attaches new count and price watchers. Each watcher writes the edit back into the
 * bean, recomputes that bean's subtotal, adds up the stored subtotals of every bean in the list
 * and writes the sum into tvProductPrice. The delete view carries the bean's shopBrandSpecId as
 * its tag and passes it to the registered DeleteListener on click. Beans are changed in place, so
 * anyone holding the same list sees the edits.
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
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.TuihuoKaidanBean;

public class SelectXisoShouTuihuo_RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<TuihuoKaidanBean> datas;
    /**
     * This is null until setDeleteListener is called, and delete clicks do nothing while it is
     * null.
     */
    private DeleteListener deleteListener;
    /**
     * This total view lies outside the list, and both watchers overwrite it with the sum of all
     * stored subtotals.
     */
    private TextView tvProductPrice;

    public SelectXisoShouTuihuo_RecyclerAdapter(Context mContext, List<TuihuoKaidanBean> mDatas, TextView tvProductPrice) {
        this.context = mContext;
        this.datas = mDatas;
        this.tvProductPrice = tvProductPrice;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(context).inflate(R.layout.adapter_xiaoshou_tuihuo_item, parent, false);
        return new SelectXiaoShouTuihuoHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectXiaoShouTuihuoHolder) {
            final TuihuoKaidanBean bean = datas.get(position);
            SelectXiaoShouTuihuoHolder selectXiaoShouTuihuoHolder = (SelectXiaoShouTuihuoHolder) holder;
            // The previous binding's watchers are removed before the setText calls below. Without
            // this, filling the row would fire the old watchers and write into the bean this
            // holder showed before.
            selectXiaoShouTuihuoHolder.etCount.removeTextChangedListener(selectXiaoShouTuihuoHolder.countWatcher);
            selectXiaoShouTuihuoHolder.etOfferPrice.removeTextChangedListener(selectXiaoShouTuihuoHolder.priceWatcher);

            selectXiaoShouTuihuoHolder.tv_product_name.setText(bean.getBrandName()+"("+bean.getSpecName()+")");

            // A stored count of "0" is shown as an empty box. The count watcher stores an empty
            // box back as "0", so the two forms map onto each other.
            if (!TextUtils.isEmpty(bean.getSelectCount()) && !bean.getSelectCount().equals("0")) {
                selectXiaoShouTuihuoHolder.etCount.setText(bean.getSelectCount());
            } else {
                selectXiaoShouTuihuoHolder.etCount.setText("");
            }

            // The click handler reads this tag back as a String, so the id stored here is exactly
            // what the DeleteListener receives.
            selectXiaoShouTuihuoHolder.tv_delete.setTag(bean.getShopBrandSpecId());
            selectXiaoShouTuihuoHolder.tvUnit.setText(" "+bean.getPacking());

            selectXiaoShouTuihuoHolder.etOfferPrice.setText(bean.getOfferPrice());
            // An empty or non-numeric count or offer price counts as zero here. For example,
            // count "3" at price "2.50" shows 7.50.
            selectXiaoShouTuihuoHolder.tv_subTotalAmount.setText("小计金额: " + YphUtil.convertTo2String(YphUtil.doubelMul(YphUtil.convertToDouble(bean.getSelectCount(), 0), YphUtil.convertToDouble(bean.getOfferPrice(), 0))) + "元");

            // A new watcher is built on each bind so that it captures this position's bean. The
            // holder keeps it so the next bind can detach it.
            selectXiaoShouTuihuoHolder.countWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Empty input is stored as "0" rather than "", so the parse of the count below
                    // and in the price watcher does not see an empty string.
                    if (TextUtils.isEmpty(s.toString())) {
                        bean.setSelectCount("0");
                    } else {
                        bean.setSelectCount(s.toString());
                    }
                    // The price is read from the field, not from the bean, and an empty field
                    // gives a subtotal of "0.00". For example, price 2.5 and count 4 store
                    // "10.00".
                    if (!TextUtils.isEmpty(((SelectXiaoShouTuihuoHolder) holder).etOfferPrice.getText().toString().trim())) {
                        double doubelMul = YphUtil.doubelMul(YphUtil.convertToDouble(((SelectXiaoShouTuihuoHolder) holder).etOfferPrice.getText().toString().trim(), 0), Double.valueOf(bean.getSelectCount()));
                        bean.setSubTotalAmount(YphUtil.convertTo2String(doubelMul));
                    } else {
                        bean.setSubTotalAmount("0.00");
                    }

                    // The grand total is rebuilt from every bean's stored subtotal instead of
                    // being adjusted by the difference. Beans with an empty subtotal add nothing,
                    // and rows scrolled out of view still count.
                    double price = 0;
                    for (int i = 0; i < datas.size(); i++) {
                        TuihuoKaidanBean listBean = datas.get(i);
                        if (!TextUtils.isEmpty(listBean.getSubTotalAmount())) {
                            price = YphUtil.doubleAdd(price, Double.valueOf(listBean.getSubTotalAmount()));
                        }
                    }
                    ((SelectXiaoShouTuihuoHolder) holder).tv_subTotalAmount.setText("小计金额: " + bean.getSubTotalAmount() + "元");

                    tvProductPrice.setText(YphUtil.convertTo2String(price));
                }
            };
            selectXiaoShouTuihuoHolder.etCount.addTextChangedListener(selectXiaoShouTuihuoHolder.countWatcher);


            selectXiaoShouTuihuoHolder.priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A value that starts with "." is stored as an empty price. Any other value is
                    // first passed to YphUtil.limitTwoDecmal, and the bean stores whatever the
                    // editable holds after that call.
                    if (!s.toString().startsWith(".")){
                        YphUtil.limitTwoDecmal(s);
                        if (!TextUtils.isEmpty(s.toString())) {
                            bean.setOfferPrice(s.toString());
                        } else {
                            bean.setOfferPrice("");
                        }
                    }else {
                        bean.setOfferPrice("");
                    }
                    // The subtotal is nonzero only when the count is above zero and a price is
                    // stored. For example, count "2" and price "3.5" give "7.00", while count "0"
                    // gives "0.00" whatever the price is.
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

                    double price = 0;
                    for (int i = 0; i < datas.size(); i++) {
                        TuihuoKaidanBean listBean = datas.get(i);
                        if (!TextUtils.isEmpty(listBean.getSubTotalAmount())) {
                            price = YphUtil.doubleAdd(price, Double.valueOf(listBean.getSubTotalAmount()));
                        }
                    }
                    ((SelectXiaoShouTuihuoHolder) holder).tv_subTotalAmount.setText("小计金额: " + bean.getSubTotalAmount() + "元");

                    tvProductPrice.setText(YphUtil.convertTo2String(price));
                }
            };
            selectXiaoShouTuihuoHolder.etOfferPrice.addTextChangedListener(selectXiaoShouTuihuoHolder.priceWatcher);
            ((SelectXiaoShouTuihuoHolder) holder).tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.delteListener((String) v.getTag());
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // There is one row per bean, and an empty list shows no rows.
        return datas.size();
    }

    /**
     * This holds one row. countWatcher and priceWatcher keep the watchers of the current binding
     * so onBindViewHolder can detach them when the holder is bound again.
     */
    class SelectXiaoShouTuihuoHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_name)
        TextView tv_product_name;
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
        TextWatcher countWatcher;
        TextWatcher priceWatcher;

        public SelectXiaoShouTuihuoHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


    /**
     * This can be called before or after rows are bound, because the click handler reads the field
     * at click time.
     */
    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }


    /**
     * The method receives the shopBrandSpecId from the delete view's tag. The adapter itself does
     * not remove the bean or refresh the rows.
     */
    public interface DeleteListener {
        void delteListener(String shopBrandSpecId);
    }

}
