/*
 * Shows RukuManagerBean entries in a RecyclerView followed by one extra footer row that reports
 * paging status. getItemCount stores the list size plus one, getItemViewType uses that stored
 * value to mark the last position as type -1 (footer) and all others as type 0, and
 * onCreateViewHolder inflates the matching layout. The footer's look depends on the list size,
 * totalCount and the isloading flag, which loading and cancelLoading switch. Taps on a data row
 * are forwarded to an optional OnItemActionListener.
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
import o2o.lhh.cn.sellers.management.bean.RukuManagerBean;

public class RukuManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RukuManagerBean> datas;
    private Context context;
    /**
     * Expected total number of records, set only by the constructor; the footer shows its finished
     * text once datas.size() reaches or passes it.
     */
    private int totalCount;
    /**
     * Starts true, so a non-empty list shows the loading footer until cancelLoading is called.
     */
    private Boolean isloading = true;//判断展示加载中
    /**
     * Written by getItemCount and read by getItemViewType, so the footer position is only right
     * once getItemCount has run with the current list size.
     */
    private int SingletotleCount; //数量+1
    private OnItemActionListener mOnItemActionListener;

    public RukuManagerAdapter(Context context, List<RukuManagerBean> datas,int totalCount) {
        this.datas = datas;
        this.context = context;
        this.totalCount=totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a data row and -1 the footer, matching getItemViewType; any other type throws
        // IllegalStateException.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_ruku_recoder_item, parent, false);
            return new RukuManagerHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new ViewHolderFooter(view);
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RukuManagerHolder) {
            RukuManagerBean data = datas.get(position);
            RukuManagerHolder rukuHolder = (RukuManagerHolder) holder;
            rukuHolder.orderCode.setText(data.getCodeNumber());
            rukuHolder.rukuPrice.setText("进货总金额: " + YphUtil.convertTo2String(data.getAmount()) + "元");
            rukuHolder.gongyingName.setText("供应商: " + data.getSupplierName());

            // The listener gets the position captured when this row was bound; with no listener
            // set the tap does nothing.
            rukuHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemActionListener != null) {
                        mOnItemActionListener.onItemClickListener(view, position);
                    }
                }
            });
        } else if (holder instanceof ViewHolderFooter) {
            // Footer cases: an empty list hides it; while isloading it shows text and spinner;
            // otherwise it shows the finished text without the spinner once datas.size() >=
            // totalCount, and stays hidden before that. Example: 20 rows, totalCount 20, not
            // loading gives the finished text; 20 rows, totalCount 50 hides it.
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
        // Example: 10 rows give 11 items, with the footer at position 10.
        SingletotleCount = datas.size() + 1;
        return SingletotleCount;
    }

    //分别加载不同的layout
    @Override
    public int getItemViewType(int position) {
        // Example: with SingletotleCount 11, position 10 returns -1 and positions 0 to 9 return 0.
        if (position == SingletotleCount - 1)//如果是最后一个的位置
        {
            return -1;
        }
        return 0;
    }

    //加载数据的ViewHolder
    class RukuManagerHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.orderCode)
        TextView orderCode;
        @InjectView(R.id.rukuPrice)
        TextView rukuPrice;
        @InjectView(R.id.gongyingName)
        TextView gongyingName;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;

        public RukuManagerHolder(View itemView) {
            super(itemView);
            // Fills the four @InjectView fields from itemView; they stay null until this runs.
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Footer views are found directly with findViewById, and view holds the whole footer so it can
     * be hidden as one.
     */
    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public View view;
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;

        public ViewHolderFooter(View view) {
            super(view);
            this.view = view;
            this.foot_progressBar = (ProgressBar) view.findViewById(R.id.foot_progressBar);
            this.foot_arrowTextview = (TextView) view.findViewById(R.id.foot_arrowTextview);

        }
    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }

    /**
     * Neither method redraws anything; the footer reflects the flag only when it is bound again.
     */
    public void loading() {
        isloading = true;
    }

    public void cancelLoading() {
        isloading = false;
    }

}
