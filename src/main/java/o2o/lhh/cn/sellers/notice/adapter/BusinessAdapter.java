/*
 * Shows the brand lines of an order in a RecyclerView. For each ShopBrandsBean in the list it
 * inflates an order-detail row, loads the bean's icon with Glide and fills in the name, spec,
 * count and price. The adapter holds the caller's list by reference, so changes to that list only
 * appear after the caller notifies the adapter.
 */
package o2o.lhh.cn.sellers.notice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.order.bean.OrderDetailBean;

public class BusinessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<OrderDetailBean.MessageBean.ShopBrandsBean> list;

    public BusinessAdapter(Context context, List<OrderDetailBean.MessageBean.ShopBrandsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_order_detail_item, parent, false);
        return new BusinessHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderDetailBean.MessageBean.ShopBrandsBean bean = list.get(position);
        DrawableRequestBuilder<String> builder = Glide.with(context).load(bean.getDefIconUrl()).error(R.mipmap.error);
        BusinessHolder myHolder = (BusinessHolder) holder;
        builder.into(myHolder.img);
        myHolder.itemName.setText(bean.getName());
        // The spec text includes the quantity only when it is above one: spec "500g", quantity 3
        // and packing "bag" give "500g*3/bag", while quantity 1 or 0 gives "500g/bag".
        if(bean.getQuantity() <= 1){
            myHolder.itemHaosheng.setText(bean.getSpecName() + "/" + bean.getPacking());
        }else{
            myHolder.itemHaosheng.setText(bean.getSpecName() + "*" + bean.getQuantity() + "/" + bean.getPacking());
        }
        // The number gets an "x" prefix and the price a yuan sign, so number 2 and price 9.5 show
        // as "x2" and "¥9.5".
        myHolder.itemNumber.setText("x" + bean.getNumber());
        myHolder.itemPrice.setText("¥" + bean.getPrice());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the row's views once when the holder is created, so binding a recycled row only sets
     * values and does no lookups.
     */
    class BusinessHolder extends RecyclerView.ViewHolder {

        public TextView itemName;
        public TextView itemHaosheng;
        public TextView itemNumber;
        public TextView itemPrice;
        public ImageView img;

        public BusinessHolder(View view) {
            super(view);
            itemName = (TextView) view.findViewById(R.id.item_businessName);
            itemHaosheng = (TextView) view.findViewById(R.id.item_haosheng);
            itemNumber = (TextView) view.findViewById(R.id.item_number);
            itemPrice = (TextView) view.findViewById(R.id.item_price);
            img = (ImageView) view.findViewById(R.id.img);
        }
    }

}
