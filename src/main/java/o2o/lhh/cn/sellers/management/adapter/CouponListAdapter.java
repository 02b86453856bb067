/*
 * Lists coupon records in a RecyclerView followed by one footer row. getItemCount caches
 * list.size()+1 in SingletotleCount, getItemViewType marks the last position as -1, and
 * onCreateViewHolder inflates either a coupon row or the loading footer. Each coupon row shows the
 * title, counts, creation date and a status label chosen from the bean's timeType string. The
 * footer reflects the isloading flag and whether list.size() has reached totalCount. Row taps are
 * forwarded to OnItemActionListener with the position stored in the row's tag.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.CouponListBean;

public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Boolean isloading = true;//true 时底部显示“正在加载”
    protected List<CouponListBean> list;
    protected Context context;
    protected OnItemActionListener mOnItemActionListener;
    /**
     * Written by getItemCount and read by getItemViewType, so type lookups depend on getItemCount
     * having seen the current list size.
     */
    private int SingletotleCount;
    /**
     * Set once in the constructor; the footer treats the list as complete when its size reaches
     * this number.
     */
    private int totalCount;

    public CouponListAdapter(Context context, List<CouponListBean> list, int totalCount) {
        this.list = list;
        this.context = context;
        this.totalCount = totalCount;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_couponlist_item, parent, false);
            return new VipHolder(view);
        }else if (viewType==-1){
            View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new ViewHolderFooter(view);
        }
        // Only 0 and -1 come from getItemViewType; any other type is an error.
        throw new IllegalStateException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof  VipHolder) {
            CouponListBean bean=list.get(position);
            VipHolder holder1 = (VipHolder) holder;
            holder1.tvTitleName.setText(bean.getCouponTitle());
            holder1.tvTotalNum.setText("优惠券数量: "+bean.getCouponCount());
            holder1.tvUseNum.setText("已使用数量: "+bean.getUserCouponCount());
            holder1.tvTime.setText(bean.getCreateDate());
            // The position is kept in the tag so the click handler reads it back from the view.
            // The Integer cast in onClick relies on this tag being set before the listener can
            // fire.
            holder1.linearItem.setTag(position);
            // Maps timeType to a label and a color: UNDERWAY uses the action bar color, OVER is
            // red, and the other five are grey. Only these seven values change tvState; for any
            // other value the text view keeps whatever it showed before.
            if (bean.getTimeType().equals("NOSTART")){
                holder1.tvState.setText("未开始");
                holder1.tvState.setTextColor(context.getResources().getColor(R.color.color_666666));
            }else if (bean.getTimeType().equals("NO_REC")){
                holder1.tvState.setText("未领取");
                holder1.tvState.setTextColor(context.getResources().getColor(R.color.color_666666));
            }else if (bean.getTimeType().equals("NO_USE")){
                holder1.tvState.setText("未使用");
                holder1.tvState.setTextColor(context.getResources().getColor(R.color.color_666666));
            }else if (bean.getTimeType().equals("UNDERWAY")){
                holder1.tvState.setText("进行中");
                holder1.tvState.setTextColor(context.getResources().getColor(R.color.actionbar_background));
            }else if (bean.getTimeType().equals("CLOSE")){
                holder1.tvState.setText("已关闭");
                holder1.tvState.setTextColor(context.getResources().getColor(R.color.color_666666));
            }else if (bean.getTimeType().equals("USED")){
                holder1.tvState.setText("已使用");
                holder1.tvState.setTextColor(context.getResources().getColor(R.color.color_666666));
            }else if (bean.getTimeType().equals("OVER")){
                holder1.tvState.setText("已过期");
                holder1.tvState.setTextColor(context.getResources().getColor(R.color.red));
            }
            holder1.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemActionListener != null) {
                        int pos = (Integer) view.getTag();
                        mOnItemActionListener.onItemClickListener(view, pos);
                    }
                }
            });
        }else if (holder instanceof ViewHolderFooter){
            // Footer rules: hidden when the list is empty, and the spinner plus 正在加载 while
            // loading. Once loading stops, it shows 加载完毕 without the spinner if list.size() >=
            // totalCount, and is hidden otherwise. For example, with totalCount 15 and 15 coupons
            // loaded after cancelLoading, the footer shows 加载完毕.
            if (list.size() < 1) {
                //列表为空时隐藏底部
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            } else {
                if (isloading) {
                    ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");
                } else {
                    if (list.size()>= totalCount){
                        ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                        ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                        ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                        ((ViewHolderFooter) holder).foot_arrowTextview.setText("加载完毕");
                    }else {
                        ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
                        ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                        ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the footer; for example, 5 coupons give 6 rows, and position 5 becomes type
        // -1.
        SingletotleCount =  list.size()+1;
        return SingletotleCount;
    }
    @Override
    public int getItemViewType(int position) {
        // The footer is the position equal to the cached count minus one, i.e. list.size() as of
        // the last getItemCount call.
        if (position==SingletotleCount-1){
            return -1;
        }else {
            return 0;
        }
    }

    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public View view;
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;

        public ViewHolderFooter(View itemView) {
            super(itemView);
            view = itemView;
            foot_progressBar = (ProgressBar) itemView.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) itemView.findViewById(R.id.foot_arrowTextview);
        }
    }

    class VipHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.tvTitleName)
        TextView tvTitleName;
        @InjectView(R.id.tvTotalNum)
        TextView tvTotalNum;
        @InjectView(R.id.tvUseNum)
        TextView tvUseNum;
        @InjectView(R.id.tvTime)
        TextView tvTime;
        @InjectView(R.id.tvState)
        TextView tvState;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;

        public VipHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }
    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.mOnItemActionListener = onItemActionListener;
    }

    /**
     * Sets the flag only; the footer picks it up when it is next bound.
     */
    public void loading() {
        isloading = true;
    }

    /**
     * After this, the footer shows 加载完毕 or hides, depending on list.size() versus totalCount.
     */
    public void cancelLoading() {
        isloading = false;
    }
}
