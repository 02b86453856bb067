/*
 * Shows a list of product beans as cards, followed by one footer row that reports load-more
 * progress. getItemCount reports one more than the list size and caches that value.
 * getItemViewType uses the cached value to mark the last position as the footer (type -1) and
 * every other position as a product card (type 0); onCreateViewHolder inflates the matching layout
 * and onBindViewHolder fills it. The owner moves the footer between its loading and finished
 * states with loading and cancelLoading, and receives card taps through OnItemActionListener. The
 * constructor keeps the caller's list object itself, so changes the caller makes to it show up on
 * the next bind.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.SearchProductBean;

public class AddWareHourseProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    protected OnItemActionListener mOnItemActionListener;
    protected List<SearchProductBean> list;
    protected Context context;
    /**
     * Starts as true, so the footer shows the loading state until cancelLoading is called.
     */
    private Boolean isloading = true;
    /**
     * Total number of products available, set once in the constructor; when the list size reaches
     * it, the footer shows the finished text instead of hiding.
     */
    private int totalCount;
    /**
     * Row count cached by getItemCount (list size plus one) so that getItemViewType can find the
     * footer position; it stays 0 until getItemCount has run.
     */
    private int SingletotleCount;

    public AddWareHourseProductAdapter(Context context, List<SearchProductBean> list, int totalCount) {
        this.list = list;
        this.context = context;
        this.totalCount = totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a product card and -1 is the footer; getItemViewType returns no other value,
        // so any other type throws.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_add_ware_hourse_product_item, parent, false);
            return new VipHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new ViewHolderFooter(view);
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VipHolder){
            // Only product positions reach this branch, and they are all below list.size(), so get
            // stays inside the list.
            final SearchProductBean searchProductBean = list.get(position);
            Glide.with(context).load(searchProductBean.getDefaultIconUrl()).error(R.mipmap.error).into(((VipHolder) holder).avatar);
            ((VipHolder) holder).tvName.setText(searchProductBean.getName()+"("+searchProductBean.getSpec()+")");
            ((VipHolder) holder).tvPrice.setText("零售单价: "+searchProductBean.getPrice()+" 元");
            // Both branches set the colour as well as the text, so a recycled holder never keeps
            // the previous product's sale status.
            if(searchProductBean.isAvailable()){
                ((VipHolder) holder).tv_source_name.setTextColor(context.getResources().getColor(R.color.text_black));
                ((VipHolder) holder).tv_source_name.setText("在售");
            }else{
                ((VipHolder) holder).tv_source_name.setTextColor(context.getResources().getColor(R.color.red));
                ((VipHolder) holder).tv_source_name.setText("已下架");
            }
            // A negative stock number is shown in red, and zero or more uses the normal colour.
            // The number is followed by the packing unit, e.g. stock -3 with packing "kg" reads
            // -3kg in red.
            if(searchProductBean.getStockNumber() < 0){
                ((VipHolder) holder).tv_ware_hourse.setTextColor(context.getResources().getColor(R.color.red));
            }else{
                ((VipHolder) holder).tv_ware_hourse.setTextColor(context.getResources().getColor(R.color.color_323232));
            }

            ((VipHolder) holder).tv_ware_hourse.setText(searchProductBean.getStockNumber()+ searchProductBean.getPacking());
            ((VipHolder) holder).cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionListener != null) {
                        // Sends the position this row was bound with; a tap does nothing while no
                        // listener is set.
                        mOnItemActionListener.onItemClickListener(v, position);
                    }
                }
            });
        }else if (holder instanceof ViewHolderFooter){
            // With an empty list the footer is hidden whatever the loading flag says, so an empty
            // screen shows no loading text.
            if (list.size() < 1) {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
                return;
            }
            if (isloading) {
                ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");
            } else {
                // When not loading, the footer stays visible only once everything is fetched. For
                // example, 20 items out of a totalCount of 20 shows the finished text, while 15
                // out of 20 hides the whole footer until loading is switched on again.
                if (list.size() >= totalCount) {
                    ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setText("加载完毕");
                } else {
                    ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
                    ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Side effect: caches the count that getItemViewType reads. With an empty list this
        // returns 1, so the footer still takes up a row.
        SingletotleCount = list.size() + 1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Depends on getItemCount having already set SingletotleCount. With 3 products the count
        // is 4, so position 3 is the footer and positions 0 to 2 are cards.
        if (position == SingletotleCount - 1) {
            return -1;
        } else
            return 0;
    }

    class VipHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.tv_source_name)
        TextView tv_source_name;//在售状态
        @InjectView(R.id.tv_name)
        TextView tvName;//商品名字
        @InjectView(R.id.tv_ware_hourse)
        TextView tv_ware_hourse;//库存数量
        @InjectView(R.id.tv_price)
        TextView tvPrice;//零售单价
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
     * Because each click handler reads the field at tap time, a new listener also applies to rows
     * that are already bound.
     */
    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        mOnItemActionListener = onItemActionListener;
    }

    /**
     * 列表底部的加载状态显示
     */
    class ViewHolderFooter extends RecyclerView.ViewHolder {

        public View view;
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;

        public ViewHolderFooter(View convertView) {
            super(convertView);
            foot_progressBar = (ProgressBar) convertView.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) convertView.findViewById(R.id.foot_arrowTextview);
            view = convertView;
        }
    }

    /**
     * Only sets the flag; the footer shows the change the next time it is bound.
     */
    public void loading() {
        isloading = true;
    }

    /**
     * Only clears the flag; on its next bind the footer either shows the finished text or hides,
     * depending on list size against totalCount.
     */
    public void cancelLoading() {
        isloading = false;
    }
}
