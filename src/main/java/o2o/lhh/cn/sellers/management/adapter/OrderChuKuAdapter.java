/*
 * Shows the products of an order being taken out of stock, one RecyclerView card per
 * ChuKuInfoBean. Products not tied to a warehouse only display their quantity. Products tied to
 * one get a 选择 button that opens ChooiseChuKuCountActivity for a result. If
 * ProductChkuActivity.savehaspMap holds an entry for the product's spec id, the card also shows a
 * nested list of those MySelectChuKuBean choices. That static map is the state shared between
 * screens; the adapter only reads it, so rows show changes only once they are rebound.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.activity.product.ChooiseChuKuCountActivity;
import o2o.lhh.cn.sellers.management.activity.product.ProductChkuActivity;
import o2o.lhh.cn.sellers.management.bean.ChuKuInfoBean;
import o2o.lhh.cn.sellers.management.bean.MySelectChuKuBean;

/**
 * 订单出库
 */
public class OrderChuKuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ChuKuInfoBean> datas;
    /**
     * Typed as Activity rather than Context because the button calls startActivityForResult and
     * overridePendingTransition on it.
     */
    protected Activity context;
    protected OnItemActionListener mOnItemActionListener;

    public OrderChuKuAdapter(Activity context, List<ChuKuInfoBean> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_product_chuku_item, parent, false);
        return new ProductChuKuHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductChuKuHolder) {

            final ChuKuInfoBean bean = datas.get(position);
            final ProductChuKuHolder productHolder = (ProductChuKuHolder) holder;
            productHolder.name.setText(bean.getShopBrandName());

            productHolder.spec.setText(bean.getUnitName());
            productHolder.price.setText(YphUtil.convertTo2String(bean.getPrice()) + "元");
            productHolder.code.setText(bean.getShopCode());
            productHolder.count.setText(String.valueOf(bean.getQuantity()));

            // 是否关联仓库
            if (!bean.isHasWarehouse()) {
                // Rows are recycled, so this branch resets everything the other branch sets: text,
                // colors, padding, click listener and nested-list visibility. Without this, a
                // previous row's button look or click handler would carry over into this one.
                productHolder.chooise.setText("" + bean.getQuantity());
                productHolder.chooise.setBackgroundColor(context.getResources().getColor(R.color.color_FFFFFF));
                productHolder.chooise.setTextColor(context.getResources().getColor(R.color.text_black));
                productHolder.chooise.setPadding(0, 0, 0, 0);
                productHolder.chooise.setOnClickListener(null);
                productHolder.linearFormView.setVisibility(View.GONE);
            } else {
                productHolder.chooise.setText("选择");
                productHolder.chooise.setBackgroundColor(context.getResources().getColor(R.color.actionbar_background));
                productHolder.chooise.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
                // setPadding takes pixels, so this is 5 px on each side regardless of screen
                // density.
                productHolder.chooise.setPadding(5, 5, 5, 5);

                // 用来判断规格选择
                if (ProductChkuActivity.savehaspMap.keySet().size() > 0) {
                    // The value for a spec id is itself a map, and its values become the nested
                    // rows in that map's iteration order. For example, two saved choices for one
                    // spec give a two-row inner list.
                    if (ProductChkuActivity.savehaspMap.get(bean.getShopBrandSpecId()) != null) {
                        productHolder.linearFormView.setVisibility(View.VISIBLE);

                        List<MySelectChuKuBean> list = new ArrayList<>();
                        Collection col = ProductChkuActivity.savehaspMap.get(bean.getShopBrandSpecId()).entrySet();
                        for (Iterator it = col.iterator(); it.hasNext(); ) {
                            @SuppressWarnings("unchecked")
                            Map.Entry<String, MySelectChuKuBean> entry = (Map.Entry<String, MySelectChuKuBean>) it
                                    .next();
                            MySelectChuKuBean hashMap = entry.getValue();
                            list.add(hashMap);
                        }

                        // A fresh InnerListViewAdapter is built on every bind, so the nested list
                        // mirrors the map as it is at bind time.
                        InnerListViewAdapter innerAdapter = new InnerListViewAdapter(context, list);
                        // The height helper receives innerAdapter directly, so it can run before
                        // the adapter is attached to the ListView.
                        YphUtil.setListViewHeight(productHolder.innerListView, innerAdapter);
                        productHolder.innerListView.setAdapter(innerAdapter);
                    } else {
                        productHolder.linearFormView.setVisibility(View.GONE);
                    }
                } else {
                    productHolder.linearFormView.setVisibility(View.GONE);
                }

                if (bean.isItself()) {
                    productHolder.tvZengPin.setVisibility(View.VISIBLE);
                } else {
                    productHolder.tvZengPin.setVisibility(View.GONE);
                }

                // A new listener is made on each bind and captures this row's bean, so the extras
                // always describe the product currently shown.
                productHolder.chooise.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ChooiseChuKuCountActivity.class);
                        intent.putExtra("shopBrandSpecId", bean.getShopBrandSpecId());
                        intent.putExtra("spec", bean.getUnitName());
                        intent.putExtra("name", bean.getShopBrandName());
                        // count carries the order quantity from getQuantity.
                        intent.putExtra("count", bean.getQuantity());

                        intent.putExtra("packing", bean.getPacking());
                        // The chosen result returns to this Activity's onActivityResult under
                        // request code 31.
                        context.startActivityForResult(intent, 31);
                        // Called right after starting the activity so the slide-in animation
                        // applies to this transition.
                        context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    /**
     * Fields stay package-visible for ButterKnife. linearFormView is the block the bind logic
     * shows or hides to reveal the nested choices.
     */
    class ProductChuKuHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.spec)
        TextView spec;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.code)
        TextView code;
        @InjectView(R.id.chooise)
        TextView chooise;
        @InjectView(R.id.count)
        TextView count;
        @InjectView(R.id.tvZengPin)
        TextView tvZengPin;
        @InjectView(R.id.innerListView)
        ListView innerListView;
        @InjectView(R.id.linearFormView)
        LinearLayout linearFormView;

        public ProductChuKuHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public interface OnItemActionListener {
        public void onItemClickListener(View view, int position);
    }
}
