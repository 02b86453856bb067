/*
 * Feeds a RecyclerView with ChongzhiBean entries, each showing a title, a creation date and a
 * state label, and ends the list with one load-more footer. getItemCount stores the list size plus
 * one in SingletotleCount. getItemViewType relies on that value to give the last position type -1,
 * and onCreateViewHolder inflates a row or footer to match. The loading flag, switched by loading
 * and cancelLoading, decides the footer's text together with totalCount. A tap on a row's
 * linearItem reads the position stored in its tag and passes it to the optional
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
import o2o.lhh.cn.sellers.management.bean.ChongzhiBean;

public class ChongzhiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<ChongzhiBean> list;
    protected Context context;
    /**
     * Starts true, so the footer shows the loading state until cancelLoading is called.
     */
    private Boolean isloading = true;
    /**
     * Once the list size reaches this total, the footer shows the finished text.
     */
    private int totalCount;
    /**
     * Set in getItemCount and read in getItemViewType.
     */
    private int SingletotleCount;

    public ChongzhiListAdapter(Context context, List<ChongzhiBean> list, int totalCount) {
        this.list = list;
        this.context = context;
        this.totalCount = totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only 0 and -1 come from getItemViewType. Any other type throws IllegalStateException.
        switch (viewType) {
            case 0:
                View baseView = LayoutInflater.from(context).inflate(R.layout.adapter_chongzhilist_item, parent, false);

                return new VipHolder(baseView);
            case -1:
                View foot_view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
                return new ViewHolderFooter(foot_view);

            default:
                throw new IllegalStateException();
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VipHolder) {
            ChongzhiBean tVip = list.get(position);
            VipHolder vipHolder = (VipHolder) holder;
            vipHolder.tvTitleName.setText(tVip.getTitle());
            vipHolder.tvTime.setText(tVip.getCreateDate());
            // The tag holds the position from the latest bind, and the click handler reads it at
            // the moment of the tap.
            vipHolder.linearItem.setTag(position);
            // timeType picks the label and its colour. NOSTART, NO_REC, NO_USE, CLOSE and USED use
            // grey color_666666, UNDERWAY uses actionbar_background, and OVER uses red.
            if (tVip.getTimeType().equals("NOSTART")) {
                vipHolder.tvState.setText("未开始");
                vipHolder.tvState.setTextColor(context.getResources().getColor(R.color.color_666666));
            } else if (tVip.getTimeType().equals("NO_REC")) {
                vipHolder.tvState.setText("未领取");
                vipHolder.tvState.setTextColor(context.getResources().getColor(R.color.color_666666));
            } else if (tVip.getTimeType().equals("NO_USE")) {
                vipHolder.tvState.setText("未使用");
                vipHolder.tvState.setTextColor(context.getResources().getColor(R.color.color_666666));
            } else if (tVip.getTimeType().equals("UNDERWAY")) {
                vipHolder.tvState.setText("进行中");
                vipHolder.tvState.setTextColor(context.getResources().getColor(R.color.actionbar_background));
            } else if (tVip.getTimeType().equals("CLOSE")) {
                vipHolder.tvState.setText("已关闭");
                vipHolder.tvState.setTextColor(context.getResources().getColor(R.color.color_666666));
            } else if (tVip.getTimeType().equals("USED")) {
                vipHolder.tvState.setText("已使用");
                vipHolder.tvState.setTextColor(context.getResources().getColor(R.color.color_666666));
            } else if (tVip.getTimeType().equals("OVER")) {
                vipHolder.tvState.setText("已过期");
                vipHolder.tvState.setTextColor(context.getResources().getColor(R.color.red));
            }


            // Each bind sets a new listener, replacing the previous one. Taps do nothing while no
            // OnItemActionListener is set.
            vipHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemActionListener != null) {
                        int position = (int) view.getTag();
                        mOnItemActionListener.onItemClickListener(view, position);
                    }
                }
            });
        } else if (holder instanceof ViewHolderFooter) {
            // Footer states are checked in order: an empty list hides it, then loading shows the
            // spinner and 正在加载, then a list at or above totalCount shows 加载完毕, and otherwise it is
            // hidden. For example, 10 of 25 entries with loading cancelled hides the footer.
            if (list.size() < 1) {//没数据隐藏
                ViewHolderFooter viewHolderFooter = (ViewHolderFooter) holder;
                viewHolderFooter.view.setVisibility(View.GONE);
            } else if (isloading) {
                ViewHolderFooter viewHolderFooter = (ViewHolderFooter) holder;
                viewHolderFooter.view.setVisibility(View.VISIBLE);
                viewHolderFooter.foot_arrowTextview.setVisibility(View.VISIBLE);
                viewHolderFooter.foot_progressBar.setVisibility(View.VISIBLE);
                viewHolderFooter.foot_arrowTextview.setText("正在加载");
            } else if (list.size() >= totalCount) {
                ViewHolderFooter viewHolderFooter = (ViewHolderFooter) holder;
                viewHolderFooter.view.setVisibility(View.VISIBLE);
                viewHolderFooter.foot_arrowTextview.setVisibility(View.VISIBLE);
                viewHolderFooter.foot_progressBar.setVisibility(View.GONE);
                viewHolderFooter.foot_arrowTextview.setText("加载完毕");
            } else {
                ViewHolderFooter viewHolderFooter = (ViewHolderFooter) holder;
                viewHolderFooter.view.setVisibility(View.GONE);
                viewHolderFooter.foot_progressBar.setVisibility(View.GONE);
                viewHolderFooter.foot_arrowTextview.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        SingletotleCount = list.size() + 1;
        // With 4 entries this returns 5, and position 4 is the footer.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 entries SingletotleCount is 5, so only position 4 returns -1.
        if (position == SingletotleCount - 1) {
            return -1;
        } else {
            return 0;
        }
    }


    /**
     * Footer holder looked up with findViewById. view is the whole footer, so its visibility hides
     * or shows everything at once.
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
     * Row holder filled by the generated injector. linearItem is the tap target that carries the
     * position tag.
     */
    class VipHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tvTitleName)
        TextView tvTitleName;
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

    /**
     * Stays null until setOnItemActionListener is called. It is checked on every tap, so it can be
     * set after rows are already bound.
     */
    protected ChongzhiListAdapter.OnItemActionListener mOnItemActionListener;

    public interface OnItemActionListener {
        public void onItemClickListener(View view, int position);

    }

    public void setOnItemActionListener(ChongzhiListAdapter.OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    /**
     * Only sets the flag; the footer changes the next time it is bound.
     */
    public void loading() {
        isloading = true;
    }

    /**
     * After this, a rebound footer shows 加载完毕 or hides, depending on the list size against
     * totalCount.
     */
    public void cancelLoading() {
        isloading = false;
    }
}
