/*
 * Lists solutions in a RecyclerView and appends one footer row after them that reports paging
 * state. getItemCount adds one for the footer and caches the count. getItemViewType then uses that
 * count to type the last position as the footer (-1) and the others as items (0). The footer text
 * comes from the isloading flag, set by loading() and cancelLoading(), together with the
 * totalCount given at construction. Item clicks go to an optional OnItemActionListener.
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
import o2o.lhh.cn.sellers.management.bean.SelectSolutionBean;

public class SelectSolutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    protected Context context;
    protected List<SelectSolutionBean> list;
    protected OnItemActionListener mOnItemActionListener;
    /**
     * Total number of solutions expected; once the list holds this many, the footer reads as
     * finished.
     */
    private int totalCount;
    /**
     * Item count from the latest getItemCount call; getItemViewType depends on it being current.
     */
    private int SingletotleCount;
    /**
     * Starts true, so the footer shows the loading state until cancelLoading is called.
     */
    private Boolean isloading = true;


    public SelectSolutionAdapter(Context context, List<SelectSolutionBean> list, int totalCount) {
        this.list = list;
        this.context = context;
        this.totalCount = totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // The types come from getItemViewType; any other value throws IllegalStateException.
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(context).inflate(R.layout.adapter_select_sloution_item, parent, false);
                return new SelectSolutionAdapter.VipHolder(itemView);
            case -1:
                itemView = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
                return new ViewHolderFooter(itemView);
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SelectSolutionAdapter.VipHolder) {
            SelectSolutionBean bean = list.get(position);
            SelectSolutionAdapter.VipHolder solutionHolder = (SelectSolutionAdapter.VipHolder) holder;
            solutionHolder.tvTitleName.setText(bean.getSolutionName());
            solutionHolder.tvCropName.setText(bean.getCropName());
            solutionHolder.tvSymName.setText(bean.getSymptomNames());
            solutionHolder.linear_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemActionListener!=null){
                        // Reports the position this row had when it was last bound.
                        mOnItemActionListener.onItemClickListener(view,position);
                    }
                }
            });
        }else if (holder instanceof ViewHolderFooter) {
            // With no solutions, the footer is hidden whatever the loading state.
            if (list.size() < 1) {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            } else {
                // Loading is checked first, so it wins over the finished check even when the list
                // is already full.
                if (isloading) {
                    ViewHolderFooter footerView = (ViewHolderFooter) holder;
                    footerView.view.setVisibility(View.VISIBLE);
                    footerView.foot_arrowTextview.setVisibility(View.VISIBLE);
                    footerView.foot_progressBar.setVisibility(View.VISIBLE);
                    footerView.foot_arrowTextview.setText("正在加载");
                } else if (list.size() >= totalCount) {
                    ViewHolderFooter footerView = (ViewHolderFooter) holder;
                    footerView.view.setVisibility(View.VISIBLE);
                    footerView.foot_arrowTextview.setVisibility(View.VISIBLE);
                    footerView.foot_progressBar.setVisibility(View.GONE);
                    footerView.foot_arrowTextview.setText("加载完毕");
                } else {
                    ViewHolderFooter footerView = (ViewHolderFooter) holder;
                    footerView.view.setVisibility(View.GONE);
                    footerView.foot_progressBar.setVisibility(View.GONE);
                    footerView.foot_arrowTextview.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: 10 solutions give 11 rows, with the footer at position
        // 10.
        SingletotleCount = list.size() + 1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        int nWatchType;
        // If getItemCount has not run yet, the cached count is 0 and this never matches, so every
        // position is typed as an item.
        if (position == SingletotleCount - 1) {
            nWatchType = -1;
        } else {
            nWatchType = 0;
        }
        return nWatchType;
    }


    class VipHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tvTitleName)
        TextView tvTitleName;
        @InjectView(R.id.tvCropName)
        TextView tvCropName;
        @InjectView(R.id.tvSymName)
        TextView tvSymName;
        @InjectView(R.id.linear_item)
        LinearLayout linear_item;

        public VipHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;
        public View view;

        public ViewHolderFooter(View view) {
            super(view);
            this.view = view;
            foot_progressBar = (ProgressBar) view.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) view.findViewById(R.id.foot_arrowTextview);
        }
    }

    public interface OnItemActionListener {
        void onItemClickListener(View view,int position);

    }

    /**
     * Only sets the flag; the footer shows it once that row is bound again, for example after a
     * notify call.
     */
    public void loading(){
        isloading = true;
    }

    /**
     * Only clears the flag; like loading(), it takes effect on the footer's next bind.
     */
    public void cancelLoading(){
        isloading = false;
    }
}
