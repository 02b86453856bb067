/*
 * Shows SalerListBean entries in a RecyclerView followed by one footer row that reports paging
 * status. getItemCount stores the list size plus one, getItemViewType marks the last position as
 * footer type -1 and the rest as 0, and onCreateViewHolder inflates the matching layout. Each data
 * row shows name with telephone, department and an available-or-disabled state, and a tap passes
 * the row's position to an optional OnItemActionListener. The footer depends on the list size,
 * totalCount and the isloading flag set by loading and cancelLoading.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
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
import o2o.lhh.cn.sellers.management.bean.SalerListBean;

public class SalerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SalerListBean> datas;
    private Activity context;
    /**
     * Expected total number of entries, set only in the constructor; the footer shows its finished
     * text once datas.size() reaches it.
     */
    private int totalCount;
    /**
     * Starts true, so a non-empty list shows the loading footer until cancelLoading is called.
     */
    private Boolean isloading = true;//判断展示加载中
    /**
     * Set by getItemCount and read by getItemViewType; the footer check is only right after
     * getItemCount has run for the current list.
     */
    private int SingletotleCount; //数量+1
    private SalerListAdapter.OnItemActionListener mOnItemActionListener;

    public SalerListAdapter(Activity context, List<SalerListBean> datas,int totalCount) {
        this.datas = datas;
        this.context = context;
        this.totalCount=totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 is a data row and -1 the footer, as returned by getItemViewType; any other type throws
        // IllegalStateException.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_saler_item, parent, false);
            return new SalerListAdapter.RukuManagerHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new SalerListAdapter.ViewHolderFooter(view);
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SalerListAdapter.RukuManagerHolder) {
            SalerListBean data = datas.get(position);
            SalerListAdapter.RukuManagerHolder salerHolder = (SalerListAdapter.RukuManagerHolder) holder;
            // Example: name A and telephone 123 show as A(123).
            salerHolder.tvName.setText(data.getName() + "(" + data.getTelephone() + ")");
            salerHolder.tvDepartment.setText("部门: " + data.getDept());

            // isAvailable picks both the state text and its color, text_black when available and
            // red when not. Both branches set the color, so a recycled row never keeps the other
            // state's color.
            if(data.isAvailable()){
                salerHolder.tvState.setText("已开启");
                salerHolder.tvState.setTextColor(context.getResources().getColor(R.color.text_black));
            }else{
                salerHolder.tvState.setText("已禁用");
                salerHolder.tvState.setTextColor(context.getResources().getColor(R.color.red));
            }

            // The position is stored on the view as a tag and read back in the click handler, so
            // the listener gets the position from the latest bind of this view.
            salerHolder.linearItem.setTag(position);
            salerHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemActionListener != null) {
                        int pos = (Integer) view.getTag();
                        mOnItemActionListener.onItemClickListener(pos);
                    }
                }
            });
        } else if (holder instanceof SalerListAdapter.ViewHolderFooter) {
            // Footer: hidden for an empty list; while isloading, text and spinner are both
            // visible; otherwise the finished text shows without the spinner when datas.size() >=
            // totalCount, else the footer is hidden. Example: 15 entries, totalCount 40, not
            // loading hides it.
            if (datas.size() < 1) {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            } else {
                if (isloading) {//正在加载
                    ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");
                } else {
                    if (datas.size() >= totalCount) {//全部加载完成
                        ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                        ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                        ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                        ((ViewHolderFooter) holder).foot_arrowTextview.setText("加载完毕");
                    } else {//尚未全部加载,隐藏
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
        // Example: 5 entries give 6 items, with the footer at position 5.
        SingletotleCount = datas.size() + 1;
        return SingletotleCount;
    }

    //分别加载不同的layout
    @Override
    public int getItemViewType(int position) {
        // With SingletotleCount 6, only position 5 returns -1.
        if (position == SingletotleCount - 1)//如果是最后一个的位置
        {
            return -1;
        }
        return 0;
    }

    //加载数据的ViewHolder
    class RukuManagerHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tvName)
        TextView tvName;
        @InjectView(R.id.tvDepartment)
        TextView tvDepartment;
        @InjectView(R.id.tvState)
        TextView tvState;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;

        public RukuManagerHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public View view;
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;

        public ViewHolderFooter(View view) {
            super(view);
            // view holds the whole footer so it can be hidden at once, and its two child views are
            // found directly with findViewById.
            this.view = view;
            this.foot_progressBar = (ProgressBar) view.findViewById(R.id.foot_progressBar);
            this.foot_arrowTextview = (TextView) view.findViewById(R.id.foot_arrowTextview);

        }
    }

    public void setOnItemActionListener(SalerListAdapter.OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    public interface OnItemActionListener {
        /**
         * Only the position is passed, unlike RukuManagerAdapter's listener, which also receives
         * the tapped view.
         */
        void onItemClickListener(int position);
    }

    /**
     * These only flip the flag; the footer reflects the change only when it is bound again.
     */
    public void loading() {
        isloading = true;
    }

    public void cancelLoading() {
        isloading = false;
    }

}
