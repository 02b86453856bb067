/*
 * Shows outbound orders as RecyclerView rows, each with a code, the total sales amount and the
 * order number, followed by one load-more footer. The caller's list is kept by reference and read
 * on every bind. getItemCount saves size plus one in SingletotleCount, which getItemViewType
 * compares against to find the footer, so the two must agree on the same list. The footer state
 * comes from isloading, flipped by loading and cancelLoading, and from whether the list has
 * reached totalCount; row taps are forwarded to the listener from setOnItemActionListener.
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
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.ChuKuManagerBean;

public class ChukuManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only these two types come out of getItemViewType; onCreateViewHolder throws
     * IllegalStateException for anything else.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = -1;
    private Context context;
    private List<ChuKuManagerBean> datas;
    /**
     * Fixed at construction; after loading stops, the footer shows its finished text only once the
     * list size reaches it.
     */
    private int totalCount;
    /**
     * Written in getItemCount and read in getItemViewType.
     */
    private int SingletotleCount;
    private OnItemActionListener mOnItemActionListener;
    /**
     * True at start, so before cancelLoading the footer of a non-empty list shows the spinner.
     */
    private Boolean isloading = true;

    public ChukuManagerAdapter(Context context, List<ChuKuManagerBean> datas, int totalCount) {
        this.datas = datas;
        this.context = context;
        this.totalCount = totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // Rows use the adapter_ruku_item layout, whose tvGone and count views are hidden on
            // each bind.
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_ruku_item, parent, false);
            return new RukuManagerHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new ViewHolderFooter(view);
        }
        throw new IllegalStateException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof RukuManagerHolder) {
            RukuManagerHolder holder = (RukuManagerHolder) viewHolder;
            // Both views are hidden on every bind, so recycled holders never show them.
            holder.tvGone.setVisibility(View.GONE);
            holder.count.setVisibility(View.GONE);
            ChuKuManagerBean bean = datas.get(position);
            holder.orderCode.setText(bean.getCodeNumber());
            // name shows the sales total and special the order number, each behind a fixed label;
            // the amount is formatted through YphUtil.convertTo2String and followed by 元.
            holder.name.setText("销售总金额: " + YphUtil.convertTo2String(bean.getAmount()) + "元");
            holder.special.setText("订单号：" + bean.getOrderCode());
            // The click reports the position captured at bind time; with no listener set, taps are
            // ignored.
            holder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemActionListener != null)
                        mOnItemActionListener.onItemClickListener(view, position);
                }
            });
        } else if (viewHolder instanceof ViewHolderFooter) {
            // With no rows the footer stays hidden regardless of the loading flag.
            if (datas.size() < 1) {
                ((ViewHolderFooter) viewHolder).view.setVisibility(View.GONE);
            } else {
                if (isloading) {
                    ((ViewHolderFooter) viewHolder).view.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) viewHolder).foot_arrowTextview.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) viewHolder).foot_progressBar.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) viewHolder).foot_arrowTextview.setText("正在加载");
                } else {
                    // After loading stops, a list size at or over totalCount shows 加载完毕 (all
                    // loaded) with no spinner; below it the footer hides, e.g. 30 of 100.
                    if (datas.size() >= totalCount) {
                        ((ViewHolderFooter) viewHolder).view.setVisibility(View.VISIBLE);
                        ((ViewHolderFooter) viewHolder).foot_arrowTextview.setVisibility(View.VISIBLE);
                        ((ViewHolderFooter) viewHolder).foot_progressBar.setVisibility(View.GONE);
                        ((ViewHolderFooter) viewHolder).foot_arrowTextview.setText("加载完毕");
                    } else {
                        ((ViewHolderFooter) viewHolder).view.setVisibility(View.GONE);
                        ((ViewHolderFooter) viewHolder).foot_progressBar.setVisibility(View.GONE);
                        ((ViewHolderFooter) viewHolder).foot_arrowTextview.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer, so an empty list still yields one item, at position 0.
        SingletotleCount = datas.size() + 1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Matches only the final slot, e.g. position 5 when five records give six items.
        if (position == (SingletotleCount - 1))
            return TYPE_FOOTER;
        else
            return TYPE_ITEM;
    }

    class RukuManagerHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.orderCode)
        TextView orderCode;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.special)
        TextView special;
        @InjectView(R.id.count)
        TextView count;
        @InjectView(R.id.tvGone)
        TextView tvGone;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;

        public RukuManagerHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }

    /**
     * Neither flag setter calls notify; the footer updates at its next bind.
     */
    public void loading() {
        this.isloading = true;
    }

    public void cancelLoading() {
        this.isloading = false;
    }

    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;
        public View view;

        /**
         * Keeps the root view so the entire footer can be hidden, and looks up its progress bar
         * and label once.
         */
        public ViewHolderFooter(View view) {
            super(view);
            this.view = view;
            foot_progressBar = (ProgressBar) view.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) view.findViewById(R.id.foot_arrowTextview);
        }
    }
}
