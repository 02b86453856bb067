/*
 * Shows detail rows in a RecyclerView with one extra footer row at the end that reports paging
 * state. getItemCount stores the list size plus one in SingletotleCount, and getItemViewType
 * compares positions against that stored count to type the last position as footer (-1) and all
 * others as rows (0). onCreateViewHolder inflates the layout for each type. The footer's look
 * comes from the isloading flag, which the caller sets through loading and cancelLoading, and from
 * whether the list has reached totalCount. A click on a row goes to an optional listener with the
 * bound position.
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
import o2o.lhh.cn.sellers.management.bean.ShouXinDetailBean;

public class ShowXinDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ShouXinDetailBean> datas;
    private Context context;
    /**
     * Starts true, so the footer reads as loading until cancelLoading is called.
     */
    private Boolean isloading = true;
    /**
     * SingletotleCount is written only in getItemCount, so getItemViewType sees the count from the
     * last getItemCount call rather than the live list size; totalCount is the full total against
     * which the loaded list is measured.
     */
    private int SingletotleCount, totalCount;

    /**
     * The list is held by reference, so rows the caller appends to it show up after the caller
     * notifies the adapter.
     */
    public ShowXinDetailAdapter(Context context, List<ShouXinDetailBean> datas, int totalCount) {
        this.datas = datas;
        this.context = context;
        this.totalCount = totalCount;
    }

    // Create new views
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Only the two types from getItemViewType are expected; any other value throws.
        switch (viewType) {
            case 0:
                View v1 = LayoutInflater.from(context).inflate(R.layout.adapter_shouxin_detail_item, parent, false);
                return new ShouXinDetailHolder(v1);
            case -1:
                View v2 = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
                return new ViewHolderFooter(v2);
            default:
                throw new IllegalStateException();
        }
    }

    // Replace contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ShouXinDetailHolder) {
            // Row positions are always below datas.size(), because the last slot belongs to the
            // footer.
            final ShouXinDetailBean bean = datas.get(position);

            ShouXinDetailHolder shouXinHolder = (ShouXinDetailHolder) holder;

            shouXinHolder.tvOrderCode.setText(bean.orderCode);
            shouXinHolder.tvTime.setText(bean.createAt);
            // The amount is formatted by YphUtil.convertTo2String and wrapped in the credit-amount
            // label and the yuan unit.
            shouXinHolder.tvShouPrice.setText("授信金额: " + YphUtil.convertTo2String(bean.amount) + "元");
            // The listener captures the position from this bind, so a click reports where the row
            // sat when it was last bound.
            shouXinHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionListener != null) {
                        mOnItemActionListener.onItemClickListener(v, position);
                    }
                }
            });

        } else if (holder instanceof ViewHolderFooter) {
            // With an empty list the footer stays hidden whatever the loading flag says.
            if (datas.size() < 1) {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            } else {
                if (isloading) {
                    ViewHolderFooter viewholderFooter = (ViewHolderFooter) holder;
                    viewholderFooter.view.setVisibility(View.VISIBLE);
                    viewholderFooter.foot_arrowTextview.setVisibility(View.VISIBLE);
                    viewholderFooter.foot_progressBar.setVisibility(View.VISIBLE);
                    viewholderFooter.foot_arrowTextview.setText("正在加载");
                } else {
                    // For example, with totalCount 25 and 25 rows loaded the footer shows the
                    // all-loaded text; with 20 loaded and not loading it is hidden.
                    if (datas.size() >= totalCount) {
                        ViewHolderFooter viewholderFooter = (ViewHolderFooter) holder;
                        viewholderFooter.view.setVisibility(View.VISIBLE);
                        viewholderFooter.foot_arrowTextview.setVisibility(View.VISIBLE);
                        viewholderFooter.foot_progressBar.setVisibility(View.GONE);
                        viewholderFooter.foot_arrowTextview.setText("加载完毕");
                    } else {
                        ViewHolderFooter viewholderFooter = (ViewHolderFooter) holder;
                        viewholderFooter.view.setVisibility(View.GONE);
                        viewholderFooter.foot_progressBar.setVisibility(View.GONE);
                        viewholderFooter.foot_arrowTextview.setVisibility(View.GONE);
                    }
                }
            }
        }

    }


    @Override
    public int getItemViewType(int position) {
        // With 10 rows, getItemCount stores 11, so position 10 is the footer.
        if (position == SingletotleCount - 1) {
            return -1;
        }
        return 0;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The side effect here feeds getItemViewType, so the count must be refreshed before types
        // are asked for.
        SingletotleCount = datas.size() + 1;
        return SingletotleCount;
    }

    private OnItemActionListener mOnItemActionListener;

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    /**
     * Footer views are found by id directly instead of being injected.
     */
    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public View view;
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;//显示加载中或者显示已经加载全部

        public ViewHolderFooter(View view) {
            super(view);
            this.view = view;
            foot_progressBar = (ProgressBar) view.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) view.findViewById(R.id.foot_arrowTextview);
        }
    }

    /**
     * Only the flag changes; the footer updates when the caller makes the adapter rebind it.
     */
    public void loading() {
        isloading = true;
    }

    public void cancelLoading() {
        isloading = false;
    }

    /**
     * ButterKnife.inject fills the annotated fields through the matching ViewInjector.inject.
     */
    class ShouXinDetailHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tvOrderCode)
        TextView tvOrderCode;
        @InjectView(R.id.tvTime)
        TextView tvTime;
        @InjectView(R.id.tvShouPrice)
        TextView tvShouPrice;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;

        public ShouXinDetailHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
        }
    }

    /**
     * Receives the clicked view and the adapter position of the tapped row.
     */
    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);

    }
}
