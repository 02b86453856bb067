/*
 * Shows outbound entries (a code, the quantity sold with a packing unit, and a sales price) as
 * RecyclerView rows followed by a single load-more footer. The list passed in is stored by
 * reference and read on every bind, so the caller grows it and notifies the adapter. getItemCount
 * stores the row count plus one in SingletotleCount, and getItemViewType reads that field to mark
 * the last position as the footer. The footer's text depends on isloading, switched by loading and
 * cancelLoading, and on how the list size compares to totalCount; row taps go to the listener set
 * through setOnItemActionListener.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.ChuKuFrgBean;

public class ChuKuDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; onCreateViewHolder throws IllegalStateException for
     * any other value.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = -1;
    protected Context context;
    private List<ChuKuFrgBean> datas;
    /**
     * Total record count given at construction; once loading stops, the footer shows its finished
     * text only when the list holds at least this many.
     */
    private int totalCount;
    /**
     * Cached by getItemCount; getItemViewType relies on it, so it is only correct after
     * getItemCount has run for the current list.
     */
    private int SingletotleCount;
    protected OnItemActionListener mOnItemActionListener;
    /**
     * Starts true, so the footer of a non-empty list shows the loading state until cancelLoading
     * is called.
     */
    private Boolean isloading = true;
    /**
     * Packing unit appended after every row's sales quantity.
     */
    private String packing;

    public ChuKuDetailAdapter(Context context, List<ChuKuFrgBean> datas, int totalCount, String packing) {
        this.datas = datas;
        this.context = context;
        this.totalCount = totalCount;
        this.packing = packing;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_kucen_detail_item, parent, false);
            return new ChuKuDetailHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new ViewHolderFooter(view);
        }
        throw new IllegalStateException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ChuKuDetailHolder) {
            ChuKuFrgBean bean = datas.get(position);
            ChuKuDetailHolder holder = (ChuKuDetailHolder) viewHolder;
            holder.orderCode.setText(bean.getExwarehouseCode());
            // With a sales value of 12 and packing "kg" the text ends in 12kg.
            holder.tvCount.setText("销售数量: " + bean.getSales() + packing);
            holder.tvOther.setText("销售价: " + YphUtil.convertTo2String(bean.getPrice()) + "元");
            // The tui image appears only for records whose isHasBack is true; the else branch is
            // needed because recycled holders keep their previous visibility.
            if (bean.isHasBack())
                holder.tui.setVisibility(View.VISIBLE);
            else
                holder.tui.setVisibility(View.GONE);
            // The listener captures the position being bound and reports it with the tapped view;
            // taps do nothing while no listener is set.
            holder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemActionListener != null)
                        mOnItemActionListener.onItemClickListener(view, position);
                }
            });
        } else if (viewHolder instanceof ViewHolderFooter) {
            // An empty list hides the whole footer whatever the loading state.
            if (datas.size() < 1) {
                ((ViewHolderFooter) viewHolder).view.setVisibility(View.GONE);
            } else {
                // While loading, the footer shows the progress bar with the text 正在加载 (loading).
                if (isloading) {
                    ((ViewHolderFooter) viewHolder).view.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) viewHolder).foot_arrowTextview.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) viewHolder).foot_progressBar.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) viewHolder).foot_arrowTextview.setText("正在加载");
                } else {
                    // Once loading has stopped, reaching totalCount shows 加载完毕 (all loaded)
                    // without the spinner; e.g. 20 rows of 50 hides the footer, 50 of 50 shows the
                    // text.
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
        // One extra slot for the footer: 10 records give 11 items, with the footer at position 10.
        SingletotleCount = datas.size() + 1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position maps to the footer; every earlier one is a record row.
        if (position == (SingletotleCount - 1))
            return TYPE_FOOTER;
        else
            return TYPE_ITEM;
    }

    /**
     * Holder for one record row; its fields are filled by ButterKnife.inject in the constructor
     * from the matching ids.
     */
    class ChuKuDetailHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.orderCode)
        TextView orderCode;
        @InjectView(R.id.lin)
        ImageView lin;
        @InjectView(R.id.shi)
        ImageView shi;
        @InjectView(R.id.tui)
        ImageView tui;
        @InjectView(R.id.lin01)
        ImageView lin01;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;
        @InjectView(R.id.tvCount)
        TextView tvCount;
        @InjectView(R.id.tvOther)
        TextView tvOther;

        public ChuKuDetailHolder(View view) {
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
     * Call before starting a page request so the next footer bind shows the loading state; neither
     * this nor cancelLoading refreshes the list by itself.
     */
    public void loading() {
        this.isloading = true;
    }

    public void cancelLoading() {
        this.isloading = false;
    }

    /**
     * 这个类是加载更多初始化的类
     */
    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;
        public View view;

        /**
         * Looks up the progress bar and label once; view keeps the footer root so the whole footer
         * can be hidden.
         */
        public ViewHolderFooter(View view) {
            super(view);
            this.view = view;
            foot_progressBar = (ProgressBar) view.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) view.findViewById(R.id.foot_arrowTextview);
        }
    }
}
