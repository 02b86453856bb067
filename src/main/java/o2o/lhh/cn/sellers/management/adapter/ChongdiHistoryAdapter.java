/*
 * Feeds a RecyclerView with offset history records and ends the list with one load-more footer.
 * getItemCount reports one more item than the list holds and stores that count in
 * SingletotleCount. getItemViewType uses that count to mark the last position as type -1.
 * onCreateViewHolder turns types 0 and -1 into a row holder or a footer holder, and
 * onBindViewHolder fills each one. The list, totalCount and packing are fixed at construction.
 * loading and cancelLoading flip the flag that decides what the footer shows. The list reference
 * is kept as passed, so the caller changes that list and then notifies the adapter.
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
import o2o.lhh.cn.sellers.management.bean.ChongdiHistoryBean;

public class ChongdiHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ChongdiHistoryBean> datas;
    protected Context context;
    /**
     * Starts true, so the footer shows its loading state until cancelLoading is called.
     */
    private Boolean isloading = true;
    /**
     * Total number of records available. Once the list size reaches it, the footer shows the
     * finished text.
     */
    private int totalCount;
    /**
     * Written by getItemCount and read by getItemViewType, so it holds the list size plus one as
     * of the last count.
     */
    private int SingletotleCount;
    /**
     * Unit text appended to each of the three stock quantities on a row.
     */
    private String packing;

    public ChongdiHistoryAdapter(Context context, List<ChongdiHistoryBean> datas, int totalCount, String packing) {
        this.datas = datas;
        this.context = context;
        this.totalCount = totalCount;
        this.packing = packing;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 0 and -1. Any other type throws IllegalStateException.
        switch (viewType) {
            case 0:
                View baseView = LayoutInflater.from(context).inflate(R.layout.adapter_chongdi_history_item, parent, false);
                return new ChongDiHistoryHolder(baseView);
            case -1:
                View foot_view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
                return new ViewHolderFooter(foot_view);
            default:
                throw new IllegalStateException();
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChongDiHistoryHolder) {
            // Each label is a fixed prefix followed by the bean's value: lot number, stock before
            // offset, offset quantity, stock after offset, cost price and memo. The three
            // quantities end with packing, and the price is formatted by YphUtil.convertTo2String.
            ChongdiHistoryBean chongDibean = datas.get(position);
            ChongDiHistoryHolder chongDiHistoryHolder = (ChongDiHistoryHolder) holder;
            chongDiHistoryHolder.tvSupplierName.setText(chongDibean.getSupplierName());
            chongDiHistoryHolder.tvTime.setText(chongDibean.getCreatedAt());
            chongDiHistoryHolder.tvPici.setText("批次号: " + chongDibean.getLotNo());
            chongDiHistoryHolder.tvChondiBeforeConunt.setText("冲抵前库存: " + chongDibean.getBeforeStock() + packing);
            chongDiHistoryHolder.tvChongdiCount.setText("冲抵数量: " + chongDibean.getOffsetNumber() + packing);
            chongDiHistoryHolder.tvChondiAfterConunt.setText("冲抵后库存: " + chongDibean.getAfterStock() + packing);
            chongDiHistoryHolder.tvCostPrice.setText("成本价：" + YphUtil.convertTo2String(chongDibean.getPrice()));
            chongDiHistoryHolder.tvNote.setText("备注: " + chongDibean.getMemo());


        } else if (holder instanceof ViewHolderFooter) {
            // Footer states are checked in order: an empty list hides it, then loading shows the
            // spinner and 正在加载, then a list at or above totalCount shows 加载完毕 without the spinner,
            // and otherwise the footer is hidden. For example, 10 of 25 records with loading
            // cancelled hides the footer, while 25 of 25 shows 加载完毕.
            if (datas.size() < 1) {//没数据隐藏
                ViewHolderFooter viewHolderFooter = (ViewHolderFooter) holder;
                viewHolderFooter.view.setVisibility(View.GONE);
            } else if (isloading) {
                ViewHolderFooter viewHolderFooter = (ViewHolderFooter) holder;
                viewHolderFooter.view.setVisibility(View.VISIBLE);
                viewHolderFooter.foot_arrowTextview.setVisibility(View.VISIBLE);
                viewHolderFooter.foot_progressBar.setVisibility(View.VISIBLE);
                viewHolderFooter.foot_arrowTextview.setText("正在加载");
            } else if (datas.size() >= totalCount) {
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
        // With 3 records this returns 4. Positions 0 to 2 are rows and position 3 is the footer.
        SingletotleCount = datas.size() + 1;
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Depends on getItemCount having run first. With 3 records SingletotleCount is 4, so only
        // position 3 returns -1.
        if (position == SingletotleCount - 1) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Footer holder, filled with findViewById rather than injection. view is the whole footer and
     * is set to GONE whenever no footer should show.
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
     * Row holder whose fields are set by the generated view injector when ButterKnife.inject runs
     * in the constructor.
     */
    class ChongDiHistoryHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tvSupplierName)
        TextView tvSupplierName;
        @InjectView(R.id.tvTime)
        TextView tvTime;
        @InjectView(R.id.tvPici)
        TextView tvPici;
        @InjectView(R.id.tvChondiBeforeConunt)
        TextView tvChondiBeforeConunt;
        @InjectView(R.id.tvChongdiCount)
        TextView tvChongdiCount;
        @InjectView(R.id.tvChondiAfterConunt)
        TextView tvChondiAfterConunt;
        @InjectView(R.id.tvNote)
        TextView tvNote;
        @InjectView(R.id.tvCostPrice)
        TextView tvCostPrice;

        public ChongDiHistoryHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    protected OnItemActionListener mOnItemActionListener;

    public interface OnItemActionListener {
        public void onItemClickListener(View view, int position);

    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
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
