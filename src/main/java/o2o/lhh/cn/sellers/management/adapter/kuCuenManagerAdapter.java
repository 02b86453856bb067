/*
 * Pages a stock list in a RecyclerView, with one row per kuCuenManagerBean followed by a single
 * footer row. Each row shows the image, name and spec, on-sale state and stock count. getItemCount
 * reports datas.size() + 1 and caches that in SingletotleCount, which getItemViewType uses to give
 * the last position type -1 (footer) and every other position type 0. The footer reflects the
 * isloading flag, which loading and cancelLoading toggle, together with totalCount: a spinner
 * while loading, an end message once all rows are present, and nothing otherwise. Row taps reach
 * OnItemActionListener with their position.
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
import o2o.lhh.cn.sellers.management.bean.kuCuenManagerBean;

public class kuCuenManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<kuCuenManagerBean> datas;
    private Context context;
    /**
     * Starts true, so the footer shows the loading state until cancelLoading is called.
     */
    private Boolean isloading = true;
    private OnItemActionListener mOnItemActionListener;
    /**
     * Set only by the constructor, so the end-of-list check compares against the count passed in.
     */
    private int totalCount;//总条数
    /**
     * Written only in getItemCount, so getItemViewType depends on getItemCount having run first.
     */
    private int SingletotleCount;

    public kuCuenManagerAdapter(Context context, List<kuCuenManagerBean> datas, int totalCount) {
        this.datas = datas;
        this.context = context;
        this.totalCount = totalCount;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.adapter_kuceun_manager_item, parent, false);
                return new RukuManagerHolder(view);
            case -1:
                View view1 = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
                return new ViewHolderFooter(view1);
        }
        // getItemViewType only ever yields 0 or -1, so any other type is rejected here.
        throw new IllegalStateException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RukuManagerHolder) {
            kuCuenManagerBean bean = datas.get(position);
            RukuManagerHolder managerAdapter = (RukuManagerHolder) holder;
            managerAdapter.name.setText(bean.getBrandName() + "(" + bean.getSpecName() + ")");
            if (bean.isAvailable()) {
                managerAdapter.tvGone.setTextColor(context.getResources().getColor(R.color.text_black));
                managerAdapter.tvGone.setText("在售");
            } else {
                managerAdapter.tvGone.setTextColor(context.getResources().getColor(R.color.red));
                managerAdapter.tvGone.setText("已下架");

            }
            // Negative stock is drawn in red, and zero or more in black.
            if (bean.getStocks() < 0) {
                managerAdapter.orderCode.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                managerAdapter.orderCode.setTextColor(context.getResources().getColor(R.color.text_black));
            }
            managerAdapter.orderCode.setText(String.valueOf(bean.getStocks()) + bean.getPacking());
            YphUtil.GlideImage(context, bean.getImgUrl(), managerAdapter.avatar);
            managerAdapter.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemActionListener != null) {
                        // This is the position captured at bind time, and it stays that way until
                        // the row is bound again.
                        mOnItemActionListener.onItemClickListener(view, position);
                    }
                }
            });
        } else if (holder instanceof ViewHolderFooter) {
            // The order of checks matters: an empty list hides the footer even while loading, and
            // loading wins over the end message. With 20 rows, totalCount 20 and isloading false,
            // the end message shows; with 15 of 20 the footer is hidden.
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
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        SingletotleCount = datas.size() + 1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 beans, getItemCount gives 6, so position 5 is the footer.
        if (position == SingletotleCount - 1) {
            return -1;
        }
        return 0;
    }


    class RukuManagerHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.orderCode)
        TextView orderCode;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.tvGone)
        TextView tvGone;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;

        public RukuManagerHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }


    /**
     * Only the flag changes here; the footer shows the new state the next time it is bound.
     */
    public void loading() {
        isloading = true;
    }

    public void cancelLoading() {
        isloading = false;
    }


    /**
     * 底部加载更多的Holder类
     */
    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public TextView foot_arrowTextview;
        public ProgressBar foot_progressBar;
        public View view;


        /**
         * itemView is kept as view so onBindViewHolder can hide the whole footer at once.
         */
        public ViewHolderFooter(View itemView) {
            super(itemView);
            view = itemView;
            foot_progressBar = (ProgressBar) itemView.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) itemView.findViewById(R.id.foot_arrowTextview);
        }

    }
}
