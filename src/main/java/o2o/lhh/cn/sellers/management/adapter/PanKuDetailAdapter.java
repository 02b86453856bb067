/*
 * Shows a list of PanKuFragBean records in a RecyclerView, followed by one extra footer row that
 * reports the loading state. getItemCount stores the data size plus one. getItemViewType compares
 * each position with that stored count, so the last position becomes the footer (type -1) and
 * every other position is a data row (type 0). onCreateViewHolder inflates a layout for each type,
 * and onBindViewHolder fills it. The footer text depends on the isloading flag, which loading and
 * cancelLoading set, and on how datas.size() compares with totalCount.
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
import o2o.lhh.cn.sellers.management.bean.PanKuFragBean;

public class PanKuDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The caller's list, held by reference; every read and size check goes to this same list.
     */
    private List<PanKuFragBean> datas;
    protected Context context;
    /**
     * Data rows plus the footer, written by getItemCount and read by getItemViewType, so the view
     * type is only correct after getItemCount has run for the current list size.
     */
    private int SingletotleCount;
    /**
     * Number of records expected in total; once datas holds at least this many and no load is
     * running, the footer reads "加载完毕".
     */
    private int totalCount;

    /**
     * packing is the unit text appended after each quantity in a row.
     */
    public PanKuDetailAdapter(Context context, List<PanKuFragBean> datas,int totalCount,String packing) {
        this.datas = datas;
        this.context = context;
        this.totalCount=totalCount;
        this.packing=packing;
    }

    private String packing;
    protected OnItemActionListener mOnItemActionListener;
    /**
     * Starts true, so the footer shows the loading layout until cancelLoading is called.
     */
    private Boolean isloading = true;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 comes from super.getItemViewType for data rows and -1 marks the footer; any other
        // type throws.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_kucen_detail_item, parent, false);
            return new PanKuDetailHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new ViewHolderFooter(view);
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PanKuDetailHolder) {
            // Only the last position is a footer, so position here is always below datas.size().
            PanKuFragBean  bean=datas.get(position);
            PanKuDetailHolder  pankuHolder= (PanKuDetailHolder) holder;
            pankuHolder.orderCode.setText(bean.getCheckCode());
            // For example, quantity 5 with packing "kg" shows "变更数量: 5kg".
            pankuHolder.tvCount.setText("变更数量: "+bean.getQuantity()+packing);
            pankuHolder.tvOther.setText("类型: "+bean.getType());
            // The listener captures the position from this bind, so a click reports the position
            // the row had when it was last bound.
            pankuHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemActionListener!=null){
                        mOnItemActionListener.onItemClickListener(v,position);
                    }
                }
            });

        } else if (holder instanceof ViewHolderFooter) {
            // With no data rows, the footer is hidden completely, whatever the loading state.
            if (datas.size() < 1) {
                ((ViewHolderFooter)holder).view.setVisibility(View.GONE);
            } else {
                // The checks run in order, and loading wins. With totalCount 20 and loading
                // cancelled, 20 rows show "加载完毕" and 15 rows hide the footer.
                if (isloading) {
                    // 正在加载中 显示正在加载的布局
                    ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");
                } else if (datas.size() >= totalCount) {
                    // 没有更多了  隐藏加载进度
                    ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setText("加载完毕");
                } else if (datas.size() < totalCount) {
                    // 隐藏加载界面
                    ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
                    ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.GONE);
                }

            }

        }
    }
    @Override
    public int getItemCount() {
        // For example, 10 records give 11, with the footer at position 10.
        SingletotleCount = datas.size() + 1;
        return SingletotleCount;
    }
    @Override
    public int getItemViewType(int position) {
        // Matches only the last position, using the count stored by the latest getItemCount call.
        if (position == SingletotleCount - 1)
            return -1;
        else
            return super.getItemViewType(position);

    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.mOnItemActionListener = onItemActionListener;
    }

    /**
     * These two methods only change the flag; the footer shows the new state the next time it is
     * bound.
     */
    public void loading(){
        isloading=true;
    }
    public void cancelLoading(){
        isloading=false;
    }
    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }
    /**
     * Holds the whole footer row in view, so the row can be shown or hidden as one unit, along
     * with its progress bar and status text.
     */
    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public TextView foot_arrowTextview;
        public ProgressBar foot_progressBar;
        public View view;

        public ViewHolderFooter(View itemView) {
            super(itemView);
            view = itemView;
            foot_progressBar = (ProgressBar) itemView.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) itemView.findViewById(R.id.foot_arrowTextview);
        }
    }
    /**
     * Row views are bound by ButterKnife in the constructor via the generated injector.
     */
    class PanKuDetailHolder extends RecyclerView.ViewHolder {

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
}
