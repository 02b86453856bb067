/*
 * Shows product search results in a RecyclerView, with one extra footer row at the end that
 * reports paging state. Product rows come from datas in order. The footer's text depends on
 * isloading, which the caller switches with loading() and cancelLoading(), and on totalCount,
 * which is given at construction. getItemCount stores the row count plus one in SingletotleCount,
 * and getItemViewType compares each position against that stored value, so view types follow the
 * count last reported to the RecyclerView. Row taps go to an optional OnItemActionListener along
 * with the bound position.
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
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.SearchNewProductBean;

public class SearchNewProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List<SearchNewProductBean> datas;
    /**
     * Starts true, so a non-empty list first shows the loading footer until cancelLoading() is
     * called.
     */
    private Boolean isloading = true;
    private int totalCount;// 总数 ，供上拉更新判断
    private int SingletotleCount;// 含底部加载项的条目数

    protected OnItemActionListener mOnItemActionListener;

    public SearchNewProductAdapter(Context context, List<SearchNewProductBean> datas, int totalCount) {
        this.datas = datas;
        this.context = context;
        this.totalCount = totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a product row and -1 is the footer, matching getItemViewType; any other value
        // throws.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.adapter_search_newproduct_item, parent, false);
                return new SearchNewProductHolder(view);
            case -1:
                View footView = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
                return new ViewHolderFooter(footView);
            default:
                throw new IllegalStateException();

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SearchNewProductHolder) {
            SearchNewProductBean bean = datas.get(position);

            YphUtil.GlideImage(context, bean.getDefaultIconUrl(), ((SearchNewProductHolder) holder).img);
            ((SearchNewProductHolder) holder).tvName.setText(bean.getName());
            ((SearchNewProductHolder) holder).tvPrice.setText("¥ " + YphUtil.convertTo2String(bean.getPrice()));


            ((SearchNewProductHolder) holder).linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemActionListener != null) {
                        // The position passed on is the one captured when this row was bound.
                        mOnItemActionListener.onItemClickListener(view, position);
                    }
                }
            });
        } else if (holder instanceof ViewHolderFooter) {
            // Footer states are checked in order. An empty list hides the footer. Otherwise
            // isloading wins and shows the progress bar with 正在加载. Otherwise, if all totalCount
            // items are present, it shows 加载完毕 without the progress bar. Otherwise the footer is
            // hidden. For example, 20 of 35 items while not loading hides it, and 35 of 35 shows
            // the finished text.
            if (datas.size() < 1) {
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
                //隐藏
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the data size, to make room for the footer: 10 items give 11 rows, with
        // the footer at position 10. The value is cached for getItemViewType.
        SingletotleCount = datas.size() + 1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一项为底部加载项
        if (position == SingletotleCount - 1) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Row holder whose annotated fields ButterKnife.inject fills from the inflated item view.
     */
    class SearchNewProductHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.img)
        ImageView img;
        @InjectView(R.id.tvName)
        TextView tvName;
        @InjectView(R.id.tvPrice)
        TextView tvPrice;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;

        public SearchNewProductHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }
    }

    /**
     * Footer holder that looks up its progress bar and text by id and keeps the root view so the
     * whole footer can be hidden.
     */
    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public View view;
        public ProgressBar foot_progressBar;// 正在加载
        public TextView foot_arrowTextview;// 正在加载||加载完毕

        public ViewHolderFooter(View view) {
            super(view);
            this.view = view;
            foot_progressBar = (ProgressBar) view.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) view.findViewById(R.id.foot_arrowTextview);
        }
    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }

    /**
     * Call before a page request so that the next footer bind shows the loading state. The footer
     * changes only when the RecyclerView binds it again, for example after a notify call.
     */
    public void loading() {
        isloading = true;
    }

    /**
     * Call when a page request ends; the footer then shows the finished text or hides, depending
     * on datas.size() against totalCount.
     */
    public void cancelLoading() {
        isloading = false;
    }
}
