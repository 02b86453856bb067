/*
 * Shows loss records in a RecyclerView as one row per bean, plus a single footer slot after the
 * last bean. getItemCount adds the footer slot and stores the total, which getItemViewType then
 * uses to give the last position type -1 and every other position type 0. The footer combines the
 * isloading flag, switched by loading and cancelLoading, with totalCount to show a loading
 * message, an all-loaded message, or nothing. Row clicks go to an optional OnItemActionListener
 * with the bound position.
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
import o2o.lhh.cn.sellers.management.bean.BaoShunFragBean;

public class BaoShunAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BaoShunFragBean> datas;

    protected Context context;

    protected OnItemActionListener mOnItemActionListener;

    private int totalCount;

    /**
     * Starts true, so the footer says it is loading until cancelLoading is called.
     */
    private Boolean isloading = true;
    /**
     * Written by getItemCount; getItemViewType compares against the value from the latest call.
     */
    private int SingletotleCount;
    /**
     * Unit suffix for the loss count, e.g. count 5 with packing P shows "报损数量: 5P".
     */
    private String packing;

    public interface OnItemActionListener {
        void onItemClickListener(View view, int postion);
    }

    /**
     * 传递过来的totalCount是判断是否有更多数据的
     */
    public BaoShunAdapter(Context context, List<BaoShunFragBean> datas, int totalCount, String packing) {
        this.datas = datas;
        this.context = context;
        this.totalCount = totalCount;
        this.packing = packing;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a data row and -1 the footer; any other type reaches the exception below.
        if (viewType == 0) { // 正常Item
            View bean0 = LayoutInflater.from(context).inflate(R.layout.adapter_kucen_detail_item, parent, false);
            return new PanKuDetailHolder(bean0);
        } else if (viewType == -1) {// 底部footer
            View bean1 = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new ViewHolderFooter(bean1);
        }
        throw new IllegalStateException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PanKuDetailHolder) {
            // The footer takes the last slot, so positions 0 to size-1 index datas directly.
            final BaoShunFragBean bean = datas.get(position);
            final PanKuDetailHolder rholder = (PanKuDetailHolder) holder;
            rholder.orderCode.setText(bean.getCodeNumber());
            rholder.tvCount.setText("报损数量: " + bean.getLossNumber() + packing);
            rholder.tvOther.setText("供应商: " + bean.getSupplierName());
            rholder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The null check lets rows be clicked before any listener is set.
                    if (mOnItemActionListener != null) mOnItemActionListener.onItemClickListener(view, position);
                }
            });
        } else if (holder instanceof ViewHolderFooter) {
            // An empty list hides the footer whatever the loading state.
            if (datas.size() < 1) {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            } else {
                if (isloading) {
                    ViewHolderFooter h = (ViewHolderFooter) holder;
                    h.view.setVisibility(View.VISIBLE);
                    h.foot_arrowTextview.setVisibility(View.VISIBLE);
                    h.foot_progressBar.setVisibility(View.VISIBLE);
                    h.foot_arrowTextview.setText("正在加载");
                } else {
                    // Example: totalCount 20 with 20 beans and loading cancelled shows "加载完毕"
                    // without the spinner; with 10 beans the footer is hidden until loading() sets
                    // the flag again.
                    if (datas.size() >= totalCount) {
                        ViewHolderFooter h = (ViewHolderFooter) holder;
                        h.view.setVisibility(View.VISIBLE);
                        h.foot_arrowTextview.setVisibility(View.VISIBLE);
                        h.foot_progressBar.setVisibility(View.GONE);
                        h.foot_arrowTextview.setText("加载完毕");
                    } else {
                        ViewHolderFooter h = (ViewHolderFooter) holder;
                        h.view.setVisibility(View.GONE);
                        h.foot_progressBar.setVisibility(View.GONE);
                        h.foot_arrowTextview.setVisibility(View.GONE);
                    }
                }
            }
        }

    }


    @Override
    public int getItemCount() {
        // Example: 3 beans give 4 items, with the footer at position 3.
        SingletotleCount = datas.size() + 1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With SingletotleCount 4, position 3 is the footer (-1).
        if (position == SingletotleCount - 1) {
            return -1;
        }
        return 0;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.mOnItemActionListener = listener;
    }

    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public View view;
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;

        public ViewHolderFooter(View view) {
            super(view);
            this.view = view;
            foot_progressBar = (ProgressBar) view.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) view.findViewById(R.id.foot_arrowTextview);
        }
    }


    class PanKuDetailHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.orderCode)
        TextView orderCode;
        @InjectView(R.id.tvCount)
        TextView tvCount;
        @InjectView(R.id.tvOther)
        TextView tvOther;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;

        public PanKuDetailHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Only sets the flag; the footer changes when it is next bound, so callers must notify the
     * adapter to redraw it.
     */
    public void loading() {
        this.isloading = true;
    }

    public void cancelLoading() {
        this.isloading = false;
    }

}
