/*
 * Shows a RecyclerView list of stock entries followed by one footer row for paging status. Each
 * entry row shows the warehouse code, the received quantity and the remaining stock with the
 * packing unit, plus status icons chosen from the entry's flags and remaining amount. getItemCount
 * stores the total row count in SingletotleCount, which getItemViewType then reads to mark the
 * last position as the footer. The footer text depends on the isloading flag, which callers switch
 * with loading and cancelLoading, and on totalCount compared with the loaded list size.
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

import o2o.lhh.cn.framework.appUtil.SpannableStringBuilderUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.RuKuFrgBean;

public class KuCuenDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RuKuFrgBean> datas;
    protected Context context;
    /**
     * Total number of entries available; once the loaded list reaches it, the footer reports that
     * loading is finished.
     */
    private int totalCount;
    /**
     * Unit text appended after each quantity.
     */
    private String packing;
    /**
     * Row count cached by getItemCount: the data size plus one for the footer.
     */
    private int SingletotleCount;
    protected OnItemActionListener mOnItemActionListener;
    /**
     * Starts true, so the footer shows the loading state until cancelLoading is called.
     */
    private Boolean isloading = true;

    public KuCuenDetailAdapter(Context context, List<RuKuFrgBean> datas, int totalCount, String packing) {
        this.datas = datas;
        this.context = context;
        this.totalCount = totalCount;
        this.packing = packing;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHldr;

        // View type 0 is an entry row and -1 is the footer, matching getItemViewType; any other
        // type throws.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.adapter_kucen_detail_item, parent, false);
                viewHldr = new KuCuenDetailHolder(view);
                break;
            case -1:
                View view2 = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
                viewHldr = new ViewHolderFooter(view2);
                break;

            default:
                throw new IllegalStateException();

        }
        return viewHldr;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof KuCuenDetailHolder) {
            RuKuFrgBean bean = datas.get(position);
            KuCuenDetailHolder myholder = (KuCuenDetailHolder) holder;
            myholder.orderCode.setText(bean.getWarehouseCode());
            myholder.tvCount.setText("进货数量: " + bean.getStocks() + packing);
            // Remaining-stock label. The prefix before the number is six characters long, which is
            // the 6 passed to String3Builder below.
            String surfStr = "剩余库存: " + String.valueOf(bean.getSurplusStocks() + packing);
            // The two color calls differ only in the second color: a negative remaining stock gets
            // red, otherwise both colors are black.
            if (bean.getSurplusStocks() < 0) {
                myholder.tvOther.setText(SpannableStringBuilderUtil.String3Builder(surfStr, 6, context.getResources().getColor(R.color.text_black), context.getResources().getColor(R.color.red)));
            } else {
                myholder.tvOther.setText(SpannableStringBuilderUtil.String3Builder(surfStr, 6, context.getResources().getColor(R.color.text_black), context.getResources().getColor(R.color.text_black)));
            }

            // When hasOver is set, only shi is shown; otherwise lin or lin01 is chosen from the
            // remaining stock. Each branch sets every icon because holders are reused and would
            // otherwise keep the previous row's visibility.
            if (bean.isHasOver()) {
                myholder.shi.setVisibility(View.VISIBLE);
                myholder.lin.setVisibility(View.GONE);
                myholder.lin01.setVisibility(View.GONE);
            } else {
                myholder.shi.setVisibility(View.GONE);
                // Example: 8 hides both icons, 5 shows lin, and 3, 0 or any negative value shows
                // lin01.
                if (bean.getSurplusStocks() > 6) {
                    myholder.lin.setVisibility(View.GONE);
                    myholder.lin01.setVisibility(View.GONE);
                } else if (bean.getSurplusStocks() > 3) {
                    myholder.lin.setVisibility(View.VISIBLE);
                    myholder.lin01.setVisibility(View.GONE);
                } else {
                    myholder.lin.setVisibility(View.GONE);
                    myholder.lin01.setVisibility(View.VISIBLE);
                }
            }

            if (bean.isHasBack()) {
                myholder.tui.setVisibility(View.VISIBLE);
            } else {
                myholder.tui.setVisibility(View.GONE);
            }

            //条目监听
            myholder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so a listener set after binding still
                    // receives clicks. The position passed is the one captured when this row was
                    // bound.
                    if (mOnItemActionListener != null) {
                        mOnItemActionListener.onItemClickListener(v, position);
                    }
                }
            });
        } else if (holder instanceof ViewHolderFooter) {

            // With no entries the footer is hidden entirely, even while loading.
            if (datas.size() < 1) {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            } else {

                if (isloading) {
                    ViewHolderFooter myholder = ((ViewHolderFooter) holder);
                    myholder.view.setVisibility(View.VISIBLE);

                    myholder.foot_arrowTextview.setVisibility(View.VISIBLE);
                    myholder.foot_progressBar.setVisibility(View.VISIBLE);
                    myholder.foot_arrowTextview.setText("正在加载");
                } else {
                    // When not loading, the finished text shows only once the list holds
                    // totalCount entries or more; otherwise the footer is hidden.
                    if (datas.size() >= totalCount) {
                        ViewHolderFooter myholder = ((ViewHolderFooter) holder);
                        myholder.view.setVisibility(View.VISIBLE);

                        myholder.foot_arrowTextview.setVisibility(View.VISIBLE);
                        myholder.foot_progressBar.setVisibility(View.GONE);
                        myholder.foot_arrowTextview.setText("加载完毕");
                    } else {
                        ViewHolderFooter myholder = ((ViewHolderFooter) holder);
                        myholder.view.setVisibility(View.GONE);

                        myholder.foot_progressBar.setVisibility(View.GONE);
                        myholder.foot_arrowTextview.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Side effect: getItemViewType compares against this value, so its answer is correct only
        // after getItemCount has run for the current data size.
        SingletotleCount = datas.size() + 1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 4 entries SingletotleCount is 5, so position 4 is the footer and positions
        // 0 to 3 are entries.
        if (position == SingletotleCount - 1) {
            return -1;
        } else {
            return 0;
        }
    }

    //底部加载布局
    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public View view;
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;

        /**
         * The footer looks up its progress bar and text directly with findViewById.
         */
        public ViewHolderFooter(View view) {
            super(view);
            this.view = view;
            foot_progressBar = (ProgressBar) view.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) view.findViewById(R.id.foot_arrowTextview);
        }
    }

    /**
     * Entry row holder. Its annotated fields are filled by ButterKnife.inject in the constructor,
     * through the matching ViewInjector class.
     */
    class KuCuenDetailHolder extends RecyclerView.ViewHolder {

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

        public KuCuenDetailHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.mOnItemActionListener = onItemActionListener;
    }

    public interface OnItemActionListener {

        void onItemClickListener(View view, int position);

    }

    /**
     * Only changes the flag. The footer shows the new state the next time it is bound, so callers
     * refresh the adapter themselves.
     */
    public void loading() {
        isloading = true;
    }

    public void cancelLoading() {
        isloading = false;
    }
}
