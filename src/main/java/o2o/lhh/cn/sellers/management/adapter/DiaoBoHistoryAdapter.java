/*
 * Shows a paged history of stock transfer records in a RecyclerView, with one extra footer row
 * after the data that reports loading progress. Data rows use view type 0 and the footer uses -1.
 * getItemCount stores the row count in SingletotleCount, and getItemViewType compares positions
 * against that value, so the footer is always at the last position. The owner switches the footer
 * state with loading or cancelLoading, and the footer reflects the change only on its next bind.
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
import o2o.lhh.cn.sellers.management.bean.DiaoboiHistoryBean;

public class DiaoBoHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DiaoboiHistoryBean> datas;
    protected Context context;
    /**
     * Total number of records expected from the source, set at construction. Once the list reaches
     * it, the footer shows the finished text.
     */
    private int totalCount;
    /**
     * Written by getItemCount and read by getItemViewType. It is always one more than the data
     * size; for example, 5 records give 6, with the footer at position 5.
     */
    private int SingletotleCount;
    private String packing;
    /**
     * Starts as true, so the footer shows the loading state until cancelLoading is called.
     */
    private Boolean isloading = true;


    public DiaoBoHistoryAdapter(Context context, List<DiaoboiHistoryBean> datas, int totalCount, String packing) {
        this.datas = datas;
        this.context = context;
        this.totalCount = totalCount;
        this.packing = packing;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types returned by getItemViewType are expected, and any other viewType
        // throws IllegalStateException.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.adapter_chongdi_history_item, parent, false);
                return new ChongDiHistoryHolder(view);
            case -1:
                View viewFooter = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
                return new ViewHolderFooter(viewFooter);
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChongDiHistoryHolder) {
            // Each field gets a caption prefix, and the three stock counts also get the packing
            // unit appended. For example, a before-stock of 20 with packing "kg" shows "调拨前库存:
            // 20kg".
            DiaoboiHistoryBean bean = datas.get(position);
            ((ChongDiHistoryHolder) holder).tvSupplierName.setText(bean.getSupplierName());
            ((ChongDiHistoryHolder) holder).tvTime.setText(bean.getCreatedAt());
            ((ChongDiHistoryHolder) holder).tvPici.setText("批次号: "+bean.getLotNo());
            ((ChongDiHistoryHolder) holder).tvChondiBeforeConunt.setText("调拨前库存: " + bean.getBeforeStock() + packing);
            ((ChongDiHistoryHolder) holder).tvChongdiCount.setText("调拨数量: " + bean.getAllotNumber() + packing);
            ((ChongDiHistoryHolder) holder).tvChondiAfterConunt.setText("调拨后库存: " + bean.getAfterStock() + packing);
            ((ChongDiHistoryHolder) holder).tvCostPrice.setText("成本价："+ YphUtil.convertTo2String(bean.getPrice()));
            ((ChongDiHistoryHolder) holder).tvNote.setText("备注: " + bean.getMemo());
        } else if (holder instanceof ViewHolderFooter) {
            // With no records the footer is hidden, whatever the loading flag says.
            if (datas.size() < 1) {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            } else {
                // The checks run in a fixed priority. While loading, the progress bar and loading
                // text show. Otherwise, when the size has reached totalCount (for example 30 of
                // 30), only the finished text shows. Otherwise, for example at 20 of 30 with
                // loading cancelled, the whole footer is hidden.
                if (isloading) {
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
    }

    @Override
    public int getItemCount() {
        // Recomputed on every call so the stored count follows the current list size.
        SingletotleCount = datas.size() + 1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Depends on getItemCount having run first to set SingletotleCount. With 3 records the
        // count is 4, so position 3 returns the footer type.
        if (position == SingletotleCount - 1) {
            //底部
            return -1;
        }
        return 0;
    }

    /**
     * Its fields are filled by ButterKnife.inject in the constructor from the annotated ids, so
     * they must stay non-private and non-final.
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
        @InjectView(R.id.tvCostPrice)
        TextView tvCostPrice;
        @InjectView(R.id.tvNote)
        TextView tvNote;

        public ChongDiHistoryHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Keeps the footer's root view so the whole footer can be hidden, along with its progress bar
     * and text.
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

    protected OnItemActionListener mOnItemActionListener;

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    public interface OnItemActionListener {
        void onItemClickListener(View v, int postion);
    }

    /**
     * Only sets the flag; the footer shows the loading state when it is next bound.
     */
    public void loading() {
        isloading = true;
    }

    /**
     * After this, the footer shows either the finished text or nothing, depending on whether the
     * list size has reached totalCount.
     */
    public void cancelLoading() {
        isloading = false;
    }
}
