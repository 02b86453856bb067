/*
 * Lists SupplierWangLaiBean entries in a RecyclerView, followed by one extra footer row that
 * reports paging state. getItemCount returns the data size plus one and caches it, and
 * getItemViewType uses that cached count to give the last position footer type -1. Every other
 * position is type 0, a transaction row that shows the type label, amount, category label and an
 * optionally hidden time. How the footer looks depends on the loading flag, which loading and
 * cancelLoading toggle, and on whether the list has reached the totalCount given at construction.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.SupplierWangLaiBean;

public class SupplierWangLaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SupplierWangLaiBean> datas;
    /**
     * Data size plus one, written only by getItemCount and read by getItemViewType.
     */
    private int SingletotleCount;
    /**
     * Total number of records the footer compares against; it has no setter, so it stays fixed
     * after construction.
     */
    private int totalCount;
    /**
     * Starts true, so the footer shows the loading state until cancelLoading is called.
     */
    private Boolean isloading = true;
    private OnItemActionListener mOnItemActionListener;


    public interface OnItemActionListener {
        public void onItemClickListener(View v, int position);
    }

    public SupplierWangLaiAdapter(Context context, int totalCount, List<SupplierWangLaiBean> datas) {
        this.context = context;
        this.totalCount = totalCount;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType, 0 for data rows and -1 for the footer; any other
        // value throws.
        if (viewType == 0) {
            View v = LayoutInflater.from(context).inflate(R.layout.adapter_supplier_wanglai_item, parent, false);
            return new SupplierWangLaiHolder(v);
        } else if (viewType == -1) {
            View v = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new ViewHolderFooter(v);
        }
        throw new IllegalStateException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder i, int position) {
        if (i instanceof SupplierWangLaiHolder) {
            // Data rows occupy positions 0 to datas.size() - 1, so position indexes datas
            // directly.
            SupplierWangLaiBean bean = datas.get(position);
            SupplierWangLaiHolder holder = (SupplierWangLaiHolder) i;
            holder.tvType.setText(bean.getTypeLabel());
            holder.tvMoney.setText(YphUtil.convertTo2String(bean.getAmount()) + "元");
            holder.tvContent.setText(bean.getCategoryLabel());
            // Visibility is set in both branches because recycled rows may carry the other state;
            // the time text is set either way.
            if (!bean.isIfShow()) {
                holder.tvTime.setVisibility(View.GONE);
            } else {
                holder.tvTime.setVisibility(View.VISIBLE);
            }
            holder.tvTime.setText(bean.getCreatedAt());
        } else if (i instanceof ViewHolderFooter) {
            // Footer states, checked in order: no data hides it, loading shows the spinner with
            // 正在加载, loaded with at least totalCount items shows 加载完毕 without a spinner, and any
            // other case hides it.
            if (datas.size() < 1) {
                ViewHolderFooter holder = (ViewHolderFooter) i;
                holder.view.setVisibility(View.GONE);
            } else if (isloading) {//加载中
                ViewHolderFooter holder = (ViewHolderFooter) i;
                holder.view.setVisibility(View.VISIBLE);
                holder.foot_arrowTextview.setVisibility(View.VISIBLE);
                holder.foot_progressBar.setVisibility(View.VISIBLE);
                holder.foot_arrowTextview.setText("正在加载");
            } else {//加载完毕
                // For example, with totalCount 25 and loading cancelled, 25 items show 加载完毕 while
                // 20 items hide the footer.
                if (datas.size() >= totalCount) {
                    ViewHolderFooter holder = (ViewHolderFooter) i;
                    holder.view.setVisibility(View.VISIBLE);
                    holder.foot_arrowTextview.setVisibility(View.VISIBLE);
                    holder.foot_progressBar.setVisibility(View.GONE);
                    holder.foot_arrowTextview.setText("加载完毕");
                } else {//正常
                    ViewHolderFooter holder = (ViewHolderFooter) i;
                    holder.view.setVisibility(View.GONE);
                    holder.foot_progressBar.setVisibility(View.GONE);
                    holder.foot_arrowTextview.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // For 10 items this returns 11 and stores it, which makes position 10 the footer.
        SingletotleCount = datas.size() + 1;
        return SingletotleCount;
    }

    /**
     * Needs getItemCount to have run since datas last changed, because the footer position comes
     * from the count that getItemCount cached.
     */
    @Override
    public int getItemViewType(int position) {
        // the last position is the loading footer
        if (position == SingletotleCount - 1) {
            return -1;
        }
        return 0;
    }

    class SupplierWangLaiHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tvType)
        TextView tvType;
        @InjectView(R.id.tvMoney)
        TextView tvMoney;
        @InjectView(R.id.tvContent)
        TextView tvContent;
        @InjectView(R.id.tvTime)
        TextView tvTime;

        public SupplierWangLaiHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holds the footer root plus its spinner and label, which are looked up with plain
     * findViewById.
     */
    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public View view;
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;

        public ViewHolderFooter(View view) {
            super(view);
            this.view = view;
            findViews(view);
        }

        private void findViews(View view) {

            foot_progressBar = (ProgressBar) view
                    .findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) view
                    .findViewById(R.id.foot_arrowTextview);
        }
    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    /**
     * Only sets the flag, which is read at the next footer bind; a footer already on screen
     * changes only after the adapter is notified.
     */
    public void loading() {
        isloading = true;
    }

    /**
     * At its next bind the footer switches to 加载完毕 or to hidden, depending on how datas.size()
     * compares with totalCount.
     */
    public void cancelLoading() {
        isloading = false;
    }
}
