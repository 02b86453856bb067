/*
 * Shows each product bean as a selectable card, with no footer, so every adapter position maps
 * straight to the list index of the same number. All rows use one layout. onBindViewHolder fills
 * in the icon, name with spec, price, spec with packing, stock and sale status, then forwards card
 * taps with the row's position to the OnItemActionListener set by the owner.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.SearchProductBean;

public class AddXiaoshouSaomaProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    protected OnItemActionListener mOnItemActionListener;
    protected List<SearchProductBean> list;
    protected Context context;

    public AddXiaoshouSaomaProductAdapter(Context context, List<SearchProductBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because getItemViewType is not overridden, so every row is the same
        // card.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_product_select_item, parent, false);
        return new VipHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This check holds for every holder, since onCreateViewHolder creates only VipHolder.
        if (holder instanceof VipHolder){
            final SearchProductBean searchProductBean = list.get(position);
            // Glide loads the icon into the image view and shows the error image if the load
            // fails.
            Glide.with(context).load(searchProductBean.getDefaultIconUrl()).error(R.mipmap.error).into(((VipHolder) holder).avatar);
            ((VipHolder) holder).tvName.setText(searchProductBean.getName()+"("+searchProductBean.getSpec()+")");
            ((VipHolder) holder).tvPrice.setText("零售单价: "+searchProductBean.getPrice()+" 元");
            ((VipHolder) holder).tv_guige.setText("规格: "+searchProductBean.getSpec()+"/"+searchProductBean.getPacking());
            // Negative stock turns the text red and any other value uses the normal colour; both
            // branches set the colour so a recycled holder does not keep the last row's colour.
            if(searchProductBean.getStockNumber() < 0){
                ((VipHolder) holder).tvCode.setTextColor(context.getResources().getColor(R.color.red));
            }else{
                ((VipHolder) holder).tvCode.setTextColor(context.getResources().getColor(R.color.color_323232));
            }
            ((VipHolder) holder).tvCode.setText(searchProductBean.getStockNumber()+ searchProductBean.getPacking());

            // Sale status is set in both branches for the same reason: a reused holder must not
            // show the previous product's label or colour.
            if(searchProductBean.isAvailable()){
                ((VipHolder) holder).tvState.setTextColor(context.getResources().getColor(R.color.text_black));
                ((VipHolder) holder).tvState.setText("在售");
            }else{
                ((VipHolder) holder).tvState.setTextColor(context.getResources().getColor(R.color.red));
                ((VipHolder) holder).tvState.setText("已下架");
            }
            ((VipHolder) holder).cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionListener != null) {
                        // Sends the position this row was bound with; with no listener set the tap
                        // is ignored.
                        mOnItemActionListener.onItemClickListener(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per bean with no extra rows; an empty list shows nothing.
        return list.size();
    }


    class VipHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.tv_guige)
        TextView tv_guige;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.tvCode)
        TextView tvCode;
        @InjectView(R.id.tvState)
        TextView tvState;
        @InjectView(R.id.cardview)
        CardView cardview;

        public VipHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

        }
    }

    public interface OnItemActionListener {

        void onItemClickListener(View view, int position);
    }

    /**
     * Click handlers read this field when tapped, so setting it after binding still reaches rows
     * already on screen.
     */
    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        mOnItemActionListener = onItemActionListener;
    }

}
