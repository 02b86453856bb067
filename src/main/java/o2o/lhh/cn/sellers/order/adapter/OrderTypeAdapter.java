/*
 * Lists orders in a RecyclerView and appends one footer row that shows paging state. getItemCount
 * stores the list size plus one in SingletotleCount, and getItemViewType uses it to give the last
 * position type -1 (footer) and every other position type 0 (order row); onCreateViewHolder throws
 * for any other type. Order rows map delivery mode, payment terms and business status to labels
 * and forward card clicks to an optional listener. The footer combines isloading, toggled by
 * loading and cancelLoading, with totalCount to show a spinner, a finished message, or nothing.
 */
package o2o.lhh.cn.sellers.order.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.InitParamsConstance;
import o2o.lhh.cn.sellers.order.bean.OrderBean;

public class OrderTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List<OrderBean> OrderBeenList;
    /**
     * Total number of orders available, fixed at construction; the footer shows the finished text
     * once the list size reaches it.
     */
    private int totalCount;
    /**
     * Item count including the footer, written only by getItemCount.
     */
    private int SingletotleCount;
    /**
     * Starts true, so the footer shows the loading spinner until cancelLoading is called.
     */
    private Boolean isloading = true;

    public OrderTypeAdapter(Context context, List<OrderBean> orderBeenList, int totalCount) {
        this.context = context;
        OrderBeenList = orderBeenList;
        this.totalCount = totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Types come from getItemViewType: 0 for order rows, -1 for the footer.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.listview_orderstatues_item, viewGroup, false);
            return new OrderTypeHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, viewGroup, false);
            return new ViewHolderFooter(view);
        }
        throw new IllegalStateException();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int position) {
        if (holders instanceof OrderTypeHolder) {
            // Maps the delivery mode code to its label: SHOP gives the store-pickup text and
            // EXPRESS the home-delivery text.
            if(OrderBeenList.get(position).getDistrModeType().equals("SHOP")){
                ((OrderTypeHolder) holders).tvPayWay.setText("门店自提");
            }else if(OrderBeenList.get(position).getDistrModeType().equals("EXPRESS")){
                ((OrderTypeHolder) holders).tvPayWay.setText("送货上门");
            }
            // The return badge shows only when isHaveBack is true, and is hidden otherwise so a
            // recycled row does not keep it.
            if(OrderBeenList.get(position).isHaveBack()){
                ((OrderTypeHolder) holders).imgTui.setVisibility(View.VISIBLE);
            }else{
                ((OrderTypeHolder) holders).imgTui.setVisibility(View.GONE);
            }
            ((OrderTypeHolder) holders).tvTime.setText(OrderBeenList.get(position).getCreateTime());
            ((OrderTypeHolder) holders).tvOrderId.setText("订单号 : " + OrderBeenList.get(position).getOrderCode());
            // The status branches are tested in order and the first match wins. PAID orders paid
            // by CASH or THIRD_IMG_PAY read as awaiting seller acceptance, and PAID CREDIT orders
            // as paid on credit. ACCEPTD orders read by delivery mode; for example, EXPRESS with
            // ACCEPTD gives the awaiting-shipment label. Any other case uses the label
            // InitParamsConstance holds for the bizStatus code.
            if(OrderBeenList.get(position).getPaymentTerms().equals("CASH")&&OrderBeenList.get(position).getBizStatus().equals("PAID")){
                ((OrderTypeHolder) holders).tvOrderStatues.setText("卖家待接单");
            }else if(OrderBeenList.get(position).getPaymentTerms().equals("THIRD_IMG_PAY")&&OrderBeenList.get(position).getBizStatus().equals("PAID")){
                ((OrderTypeHolder) holders).tvOrderStatues.setText("卖家待接单");
            } else if(OrderBeenList.get(position).getPaymentTerms().equals("CREDIT")&&OrderBeenList.get(position).getBizStatus().equals("PAID")){
                ((OrderTypeHolder) holders).tvOrderStatues.setText("买家已授信支付");
            }else if(OrderBeenList.get(position).getDistrModeType().equals("SHOP")&&OrderBeenList.get(position).getBizStatus().equals("ACCEPTD")){
                ((OrderTypeHolder) holders).tvOrderStatues.setText("买家待取货");
            }else if(OrderBeenList.get(position).getDistrModeType().equals("EXPRESS")&&OrderBeenList.get(position).getBizStatus().equals("ACCEPTD")){
                ((OrderTypeHolder) holders).tvOrderStatues.setText("卖家待发货");
            }else if(OrderBeenList.get(position).getDistrModeType().equals("EXPRESS")&&OrderBeenList.get(position).getBizStatus().equals("ACCEPTD")){
                ((OrderTypeHolder) holders).tvOrderStatues.setText("卖家已发货");
            }else{
                ((OrderTypeHolder) holders).tvOrderStatues.setText((String) InitParamsConstance.getInstance().getCodeLabel(OrderBeenList.get(position).getBizStatus()));
            }
            ((OrderTypeHolder) holders).tvOrderUserInfo.setText(OrderBeenList.get(position).getName() + "  " + OrderBeenList.get(position).getTelephone());

            // Hides the solution name when getSoulateName is null or empty.
            if (TextUtils.isEmpty(OrderBeenList.get(position).getSoulateName())){
                ((OrderTypeHolder) holders).tv_soluate_name.setVisibility(View.GONE);
            }else {
                ((OrderTypeHolder) holders).tv_soluate_name.setVisibility(View.VISIBLE);
                ((OrderTypeHolder) holders).tv_soluate_name.setText(OrderBeenList.get(position).getSoulateName());
            }

            // The address shows only for non-SHOP orders that have one; store-pickup orders hide
            // it even when an address is set.
            if (!TextUtils.isEmpty(OrderBeenList.get(position).getAddress())&&!OrderBeenList.get(position).getDistrModeType().equals("SHOP")) {
                ((OrderTypeHolder) holders).tvOrderUserAddress.setText(OrderBeenList.get(position).getAddress());
            ((OrderTypeHolder) holders).tvOrderUserAddress.setVisibility(View.VISIBLE);
            } else {
                ((OrderTypeHolder) holders).tvOrderUserAddress.setVisibility(View.GONE);
            }
            ((OrderTypeHolder) holders).tvOrderCount.setText("总计" + OrderBeenList.get(position).getOrderNumber() + "件");
            ((OrderTypeHolder) holders).cardviewLayout.setOnClickListener(new View.OnClickListener() {
                // The listener is read at click time, so one set after binding still gets clicks;
                // position is the value captured when this row was bound.
                @Override
                public void onClick(View v) {
                    if (mOnItemActionListener != null) {
                        mOnItemActionListener.onItemClickListener(v,position);
                    }
                }
            });
        } else if (holders instanceof ViewHolderFooter) {

            // Footer states, checked in this order: an empty list hides the footer; while
            // isloading, it shows the spinner and loading text; once the size reaches totalCount,
            // it shows the finished text without the spinner; otherwise it is hidden. For example,
            // 20 orders with totalCount 20 and not loading gives the finished text.
            if (OrderBeenList.size() < 1) {
                ((ViewHolderFooter) holders).view.setVisibility(View.GONE);
            } else if (isloading) {
                ((ViewHolderFooter) holders).view.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holders).foot_arrowTextview.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holders).foot_progressBar.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holders).foot_arrowTextview.setText("正在加载");
            } else if (OrderBeenList.size() >= totalCount) {
                ((ViewHolderFooter) holders).view.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holders).foot_arrowTextview.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holders).foot_progressBar.setVisibility(View.GONE);
                ((ViewHolderFooter) holders).foot_arrowTextview.setText("加载完毕");
            } else {
                ((ViewHolderFooter) holders).view.setVisibility(View.GONE);
                ((ViewHolderFooter) holders).foot_progressBar.setVisibility(View.GONE);
                ((ViewHolderFooter) holders).foot_arrowTextview.setVisibility(View.GONE);
            }

        }
    }

    /**
     * ButterKnife.inject fills these fields in the constructor, so each id must exist in
     * listview_orderstatues_item.
     */
    class OrderTypeHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_order_id)
        TextView tvOrderId;
        @InjectView(R.id.tv_order_statues)
        TextView tvOrderStatues;
        @InjectView(R.id.tv_order_user_info)
        TextView tvOrderUserInfo;
        @InjectView(R.id.tv_order_user_address)
        TextView tvOrderUserAddress;
        @InjectView(R.id.tv_order_count)
        TextView tvOrderCount;
        @InjectView(R.id.tv_order_count_right1)
        TextView tvOrderCountRight1;
        @InjectView(R.id.tv_order_count_right2)
        TextView tvOrderCountRight2;
        @InjectView(R.id.cardview_layout)
        CardView cardviewLayout;
        @InjectView(R.id.tv_soluate_name)
        TextView tv_soluate_name;
        @InjectView(R.id.tvPayWay)
        TextView tvPayWay;
        @InjectView(R.id.imgTui)
        ImageView imgTui;
        @InjectView(R.id.tvTime)
        TextView tvTime;

        public OrderTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    protected OnItemActionListener mOnItemActionListener;

    public interface OnItemActionListener {
        void onItemClickListener(View v, int position);
    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    @Override
    public int getItemCount() {
        // getItemViewType depends on this stored value, so it must be refreshed here before types
        // are requested. For example, 10 orders give 11, which makes position 10 the footer.
        SingletotleCount = OrderBeenList.size() + 1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == SingletotleCount - 1) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Holds the loading footer; view is the whole row so it can be hidden as one unit.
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

    /**
     * loading and cancelLoading only flip the flag; the footer changes on its next bind, so the
     * caller must notify the adapter for it to redraw.
     */
    public void loading() {
        isloading = true;
    }

    public void cancelLoading() {
        isloading = false;
    }
}
