/*
 * Shows orders as cards whose detail section can be expanded, followed by one footer row that
 * reports the load-more state. getItemCount stores the row count in SingletotleCount, and
 * getItemViewType uses that value to mark the last position as the footer, so getItemCount must
 * have run before view types are requested. onBindViewHolder fills a card from the order at the
 * same position and restores its detail section from expandedOrders; tapping the card flips that
 * section. The footer text depends on isloading, which loading and cancelLoading set, and on
 * totalCount, which is fixed at construction.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.CrowFundOrderBean;

/**
 * 类描述：众筹订单详情
 */
public class CrowDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list: the order at index i fills the card at position i, and the list's size plus
     * one gives the row count.
     */
    protected List<CrowFundOrderBean.MessageBean> mCrowFundOrderBean;
    protected Context context;
    protected OnItemActionListener mOnItemActionListener;
    /**
     * Starts true, so the footer shows the loading text until cancelLoading is called.
     */
    private Boolean isloading = true;
    /**
     * Order total that the footer compares the list size against to decide whether everything has
     * been loaded; set only in the constructor.
     */
    private int totalCount;
    /**
     * Row count cached by getItemCount (orders plus the footer); it stays 0 until that method
     * first runs.
     */
    private int SingletotleCount;
    /**
     * Orders whose detail section is expanded, held by identity.
     */
    private final Set<CrowFundOrderBean.MessageBean> expandedOrders =
            Collections.newSetFromMap(new IdentityHashMap<CrowFundOrderBean.MessageBean, Boolean>());

    public CrowDetailAdapter(Context context, List<CrowFundOrderBean.MessageBean> mCrowFundOrderBean, int totalCount) {
        this.context = context;
        this.mCrowFundOrderBean = mCrowFundOrderBean;
        this.totalCount = totalCount;
    }

    /**
     * Swaps the backing list without notifying the view, so the caller must call a notify method
     * afterwards. Expansion is tracked by identity, so new bean objects start collapsed even when
     * they are equal to the old ones.
     */
    public void setList(List<CrowFundOrderBean.MessageBean> mCrowFundOrderBean) {
        this.mCrowFundOrderBean = mCrowFundOrderBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 is an order card and -1 is the footer, matching getItemViewType; any other type
        // throws.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.crow_detail_item, parent, false);
            holder = new CreditHolder(view);
        } else if (viewType == -1) {

            View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            holder = new ViewHolderFooter(view);
        } else {
            throw new IllegalStateException();
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the last position. With 3 orders SingletotleCount is 4, so position 3
        // returns -1 and positions 0 to 2 return 0.
        if (position == SingletotleCount - 1) {
            return -1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CreditHolder) {
            // The holder may be recycled from another order, so the detail section's visibility is
            // set from this bean's entry in expandedOrders on every bind.
            final CrowFundOrderBean.MessageBean bean = mCrowFundOrderBean.get(position);
            ((CreditHolder) holder).layoutEd.setVisibility(expandedOrders.contains(bean) ? View.VISIBLE : View.GONE);
            ((CreditHolder) holder).tvOrderId.setText(bean.getOrderCode());
            ((CreditHolder) holder).tvCreateTime.setText(bean.getCreatedAt());
            ((CreditHolder) holder).tvOrderName.setText(bean.getName());
            ((CreditHolder) holder).tvPhone.setText(bean.getTelephone());
            ((CreditHolder) holder).tvBuyCount.setText(String.valueOf(bean.getNumber()));
            ((CreditHolder) holder).tvUsedDate.setText(bean.getPickupAt());
            // Picked-up orders show their pickup code and one status colour; all other orders show
            // a dash placeholder and a different colour.
            if (bean.isPickuped()) {
                ((CreditHolder) holder).tvType.setTextColor(Color.parseColor("#1b82d2"));
                ((CreditHolder) holder).tvType.setText("已取货");
                ((CreditHolder) holder).tvUsedCode.setText(bean.getPickupCode());
            } else {
                ((CreditHolder) holder).tvType.setTextColor(Color.parseColor("#323232"));
                ((CreditHolder) holder).tvType.setText("未取货");
                ((CreditHolder) holder).tvUsedCode.setText("--");
            }

            ((CreditHolder) holder).cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The expanded state is kept per order in expandedOrders, and each tap flips
                    // it.
                    if (((CreditHolder) holder).layoutEd.getVisibility() == View.GONE) {
                        ((CreditHolder) holder).layoutEd.setVisibility(View.VISIBLE);
                        // The set adds and removes by identity, so the state stays tied to this
                        // bean and follows the order when the holder is later rebound to a
                        // different position.
                        expandedOrders.add(bean);
                    } else {
                        ((CreditHolder) holder).layoutEd.setVisibility(View.GONE);
                        expandedOrders.remove(bean);
                    }
                }
            });

        } else if (holder instanceof ViewHolderFooter) {
            // An empty list hides the footer before any loading state is checked. Otherwise the
            // loading text takes precedence. When not loading, the end text appears once the list
            // holds at least totalCount orders, for example 20 of 20, while 15 of 20 hides the
            // footer.
            if (mCrowFundOrderBean.size() < 1) {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            } else if (isloading) {
                ViewHolderFooter viewHolderFooter = (ViewHolderFooter) holder;
                viewHolderFooter.view.setVisibility(View.VISIBLE);
                viewHolderFooter.foot_arrowTextview.setVisibility(View.VISIBLE);
                viewHolderFooter.foot_progressBar.setVisibility(View.VISIBLE);
                viewHolderFooter.foot_arrowTextview.setText("正在加载");
            } else if (mCrowFundOrderBean.size() >= totalCount) {
                ViewHolderFooter viewHolderFooter = (ViewHolderFooter) holder;
                viewHolderFooter.view.setVisibility(View.VISIBLE);
                viewHolderFooter.foot_arrowTextview.setVisibility(View.VISIBLE);
                viewHolderFooter.foot_progressBar.setVisibility(View.GONE);
                viewHolderFooter.foot_arrowTextview.setText("加载完毕");
            } else {
                // Not loading and fewer orders than totalCount: the footer and both of its
                // children are hidden.
                ViewHolderFooter viewHolderFooter = (ViewHolderFooter) holder;
                viewHolderFooter.view.setVisibility(View.GONE);
                viewHolderFooter.foot_progressBar.setVisibility(View.GONE);
                viewHolderFooter.foot_arrowTextview.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Cached here for getItemViewType. The extra 1 is the footer row, which is counted even
        // when the list is empty.
        SingletotleCount = 1 + mCrowFundOrderBean.size();
        return 1 + mCrowFundOrderBean.size();
    }

    /**
     * Neither this method nor cancelLoading notifies the view, so the footer changes only the next
     * time it is bound.
     */
    public void loading() {
        isloading = true;
    }

    public void cancelLoading() {
        isloading = false;
    }

    /**
     * Item的CallBack回调
     */
    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }

    /**
     * 设置Item的回调
     *
     * @param mOnItemActionListener
     */
    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    class CreditHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_Order_id)
        TextView tvOrderId;
        @InjectView(R.id.tv_create_time)
        TextView tvCreateTime;
        @InjectView(R.id.tv_type)
        TextView tvType;
        @InjectView(R.id.tv_Order_name)
        TextView tvOrderName;
        @InjectView(R.id.tv_phone)
        TextView tvPhone;
        @InjectView(R.id.tv_buy_count)
        TextView tvBuyCount;
        @InjectView(R.id.tv_used_code)
        TextView tvUsedCode;
        @InjectView(R.id.tv_used_date)
        TextView tvUsedDate;
        @InjectView(R.id.layout_ed)
        LinearLayout layoutEd;
        @InjectView(R.id.cardview)
        CardView cardview;

        public CreditHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Footer row views, looked up directly with findViewById. view is the whole footer row, so it
     * can be hidden as a single unit.
     */
    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;
        public View view;

        public ViewHolderFooter(View itemView) {
            super(itemView);
            view = itemView;
            foot_progressBar = (ProgressBar) itemView.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) itemView.findViewById(R.id.foot_arrowTextview);
        }
    }
}
