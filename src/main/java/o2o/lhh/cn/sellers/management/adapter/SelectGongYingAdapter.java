/*
 * Shows WareHourseBean entries in a RecyclerView, plus one extra footer row at the end that
 * reports paging state. getItemCount returns the list size plus one and stores that total.
 * getItemViewType compares each position with the stored total, giving type -1 to the last slot
 * and 0 to every other one, and onCreateViewHolder inflates the matching layout. The caller sets
 * the footer state by calling loading or cancelLoading before refreshing, and receives taps on a
 * row's phone area through OnItemActionListener.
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
import o2o.lhh.cn.sellers.management.bean.WareHourseBean;

public class SelectGongYingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<WareHourseBean> datas;
    /**
     * Starts true, so the footer reads as loading until cancelLoading is called.
     */
    private Boolean isloading = true;
    /**
     * Number of records available in total; it is compared with the list size to decide when the
     * footer shows that everything has loaded.
     */
    private int totalCount;
    private OnItemActionListener mOnItemActionListener;
    /**
     * Last value returned by getItemCount, which is the list size plus one. getItemViewType reads
     * it, so it is only current after getItemCount has run for the present list.
     */
    private int SingletotleCount;
    private boolean showState;
    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }
    /**
     * The list is kept by reference, so the caller can append pages to it and then notify the
     * adapter.
     */
    public SelectGongYingAdapter(Context context, List<WareHourseBean> datas,int totalCount,boolean showState) {
        this.context = context;
        this.datas = datas;
        this.totalCount = totalCount;
        this.showState = showState;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a data row and -1 is the footer; any other type ends in IllegalStateException.
        switch (viewType) {
            case 0:
                View view1 = LayoutInflater.from(context).inflate(R.layout.adapter_ware_hourse_item, parent, false);
                return new GongYingHolder(view1);
            case -1:
                View view2 = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
                return new ViewHolderFooter(view2);
            default:throw new IllegalStateException();
        }
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GongYingHolder) {
            // Every position below the list size is a data row, so position indexes datas
            // directly.
            WareHourseBean warehuorseInfo = datas.get(position);
            ((GongYingHolder) holder).name.setText(warehuorseInfo.getName());
            ((GongYingHolder) holder).phone.setText(YphUtil.setXing(warehuorseInfo.getMobile()));
            ((GongYingHolder) holder).tvType.setText(warehuorseInfo.getType());
            ((GongYingHolder) holder).linear_phoneItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed on is the one captured when this row was bound; a tap
                    // with no listener set does nothing.
                    if (mOnItemActionListener != null)
                        mOnItemActionListener.onItemClickListener(v, position);
                }
            });
        } else if (holder instanceof ViewHolderFooter) {
            // The checks run in order: an empty list hides the footer, the loading flag wins over
            // the count, a list that has reached totalCount shows the finished text without the
            // spinner, and otherwise the footer is hidden. Example: 20 items, totalCount 20 and
            // not loading gives the finished state.
            if (datas.size() < 1) {//如果数据是0条，就不显示底部刷新条
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            } else if (isloading) {
                ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");
            } else if (datas.size() >= totalCount) {
                ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setText("加载完毕");
            } else {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public int getItemCount() {
        // With 5 items this returns 6, which makes position 5 the footer.
        SingletotleCount = datas.size() + 1;
        return SingletotleCount;
    }
    /**
     * Footer views are looked up by hand here rather than through injection.
     */
    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public View view;
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;

        public ViewHolderFooter(View itemView) {
            super(itemView);
            this.view = itemView;
            foot_progressBar = (ProgressBar) itemView.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) itemView.findViewById(R.id.foot_arrowTextview);
        }
    }

    /**
     * Its fields are filled by ButterKnife.inject through the generated view injector.
     */
    class GongYingHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.linear_phoneItem)
        LinearLayout linear_phoneItem;
        @InjectView(R.id.phone)
        TextView phone;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.tvType)
        TextView tvType;

        public GongYingHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一项是底部加载条
        if (position == SingletotleCount-1){
            // The position equal to the list size, for example 5 out of 6, is the footer.
            return -1;
        }
        return 0;//正常viewholder
    }

    /**
     * Takes effect on the footer's next bind; the adapter does not notify itself.
     */
    public void loading() {
        isloading = true;
    }

    public void cancelLoading() {
        isloading = false;
    }
    public interface OnItemActionListener {
           void onItemClickListener(View view, int position);
    }
}
