/*
 * Drives a RecyclerView that shows one row per WareHourseBean and then a single footer row that
 * reports load-more progress. getItemCount returns the list size plus one and caches it, and
 * getItemViewType uses that cache to give the last position type -1 and every other position
 * View.VISIBLE. onCreateViewHolder inflates a row layout or the footer layout by that type, and
 * onBindViewHolder fills it. The footer's text depends on the isloading flag, which loading and
 * cancelLoading set, and on whether the list has reached totalCount. Row clicks go to an optional
 * OnItemActionListener.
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
import o2o.lhh.cn.sellers.management.bean.WareHourseBean;

public class GongYingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<WareHourseBean> datas;
    private int totalCount;
    private OnItemActionListener mOnItemActionListener;

    /**
     * treasuryState decides whether each row shows its enabled or disabled label, and totalCount
     * is the size at which the footer reports that everything is loaded.
     */
    public GongYingAdapter(Context context, List<WareHourseBean> datas, int totalCount, boolean treasuryState) {
        this.context = context;
        this.datas = datas;
        this.totalCount = totalCount;
        this.showState = treasuryState;

    }

    /**
     * Starts true, so a non-empty list shows the loading footer until cancelLoading is called.
     */
    private Boolean isloading = true;
    private boolean showState;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.VISIBLE (0) serves as the ordinary row type because getItemViewType returns that
        // same constant for every non-footer position.
        if (viewType == View.VISIBLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_gongying_item, parent, false);
            return new GongYingHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new ViewHolderFooter(view);
        } else {
            // getItemViewType returns only these two values, so any other type is rejected.
            throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolderBase, final int position) {
        if (viewHolderBase instanceof GongYingHolder) {
            /**
             * 显示内容
             */
            WareHourseBean item = datas.get(position);
            GongYingHolder viewHolder = (GongYingHolder) viewHolderBase;
            // For example, a name "Li" with mobile "123" shows as "Li (123)".
            viewHolder.tvName.setText(item.getName() + " (" + item.getMobile() + ")");
            viewHolder.tvAddress.setText(item.getAddress());
            // The state label is shown only when the adapter was built with treasuryState true;
            // otherwise it is removed from the layout with GONE.
            if (showState) {
                viewHolder.tv_state.setVisibility(View.VISIBLE);
                if (item.isAvailable()) {
                    viewHolder.tv_state.setText("已启用");
                } else {
                    viewHolder.tv_state.setText("已禁用");
                }
            } else {
                viewHolder.tv_state.setVisibility(View.GONE);
            }
            // The click listener is replaced on every bind and passes on the position this row was
            // bound with.
            viewHolder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionListener != null) {
                        mOnItemActionListener.onItemClickListener(v, position);
                    }
                }
            });
        } else if (viewHolderBase instanceof ViewHolderFooter) {
            // An empty list hides the footer whatever the loading flag says.
            if (datas.size() < 1) { // 没有数据，隐藏
                ((ViewHolderFooter) viewHolderBase).view.setVisibility(View.GONE);
            } else {
                // The loading check comes first, so "正在加载" wins even after the list has reached
                // totalCount.
                if (isloading) {// 正在加载
                    ((ViewHolderFooter) viewHolderBase).view.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) viewHolderBase).foot_arrowTextview.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) viewHolderBase).foot_progressBar.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) viewHolderBase).foot_arrowTextview.setText("正在加载");
                } else if (datas.size() >= totalCount) { // 加载完毕
                    ((ViewHolderFooter) viewHolderBase).view.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) viewHolderBase).foot_arrowTextview.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) viewHolderBase).foot_progressBar.setVisibility(View.GONE);
                    ((ViewHolderFooter) viewHolderBase).foot_arrowTextview.setText("加载完毕");
                } else {// 正常隐藏
                    ((ViewHolderFooter) viewHolderBase).view.setVisibility(View.GONE);
                    ((ViewHolderFooter) viewHolderBase).foot_progressBar.setVisibility(View.GONE);
                    ((ViewHolderFooter) viewHolderBase).foot_arrowTextview.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only getItemCount writes this, so getItemViewType gives correct types only after
     * getItemCount has run for the current list size.
     */
    private int SingletotleCount;

    @Override
    public int getItemCount() {
        SingletotleCount = datas.size() + 1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items the count is 4, so position 3 is the footer and positions 0 to 2 are rows.
        if (position == (SingletotleCount - 1)) {// 最后一个
            return -1;
        }
        return View.VISIBLE;
    }

    /**
     * item条目的点击事件接口
     */
    public interface OnItemActionListener {
        /**
         * position is the row's index in datas.
         */
        void onItemClickListener(View v, int position);
    }

    /**
     * 设置条目点击事件接口的方法
     */
    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        // The listener may stay null; row clicks check for that before calling it.
        this.mOnItemActionListener = mOnItemActionListener;
    }

    /**
     * 底部菜单
     */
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

    /**
     * 正在加载
     */
    public void loading() {
        // This only sets the flag; the footer changes the next time it is bound.
        isloading = true;
    }

    /**
     * 取消加载
     */
    public void cancelLoading() {
        // After this, the footer shows "加载完毕" once datas.size() reaches totalCount, and is hidden
        // otherwise.
        isloading = false;
    }

    /**
     * These package-private fields are filled in the constructor by ButterKnife.inject, which
     * writes them through GongYingAdapter$GongYingHolder$$ViewInjector.
     */
    class GongYingHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_state)
        TextView tv_state;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_address)
        TextView tvAddress;
        @InjectView(R.id.cardview)
        LinearLayout cardview;

        public GongYingHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
