/*
 * Feeds a RecyclerView with product rows from a caller-owned list of SolueProductBean, followed by
 * one footer row that reports paging state. getItemCount caches the list size plus one.
 * getItemViewType uses that cached count to mark the last position as the footer (type -1) and
 * every other position as a product (type 0), and onCreateViewHolder and onBindViewHolder build
 * and fill the matching row. The footer reads the isloading flag, set by loading and
 * cancelLoading, and compares the list size with totalCount. Row clicks go to an optional
 * OnItemActionListener.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.SolueProductBean;

public class SolueProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected OnItemActionListener mOnItemActionListener;
    protected List<SolueProductBean> list;

    /**
     * Starts true, so the footer shows its loading state from the first bind until cancelLoading
     * is called.
     */
    private Boolean isloading = true;
    private int totalCount;
    /**
     * List size plus one, written by getItemCount and read by getItemViewType; it stays stale
     * until getItemCount runs again after the list changes size.
     */
    private int SingletotleCount;


    class SolueHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tvCode)
        TextView tvCode;
        @InjectView(R.id.cardview)
        CardView cardview;

        public SolueHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;
        public View view;

        public ViewHolderFooter(View itemView) {
            super(itemView);
            this.view = itemView;
            foot_progressBar = (ProgressBar) itemView
                    .findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) itemView
                    .findViewById(R.id.foot_arrowTextview);
        }
    }

    /**
     * The list is kept by reference, not copied. totalCount is compared with its size to decide
     * whether the footer shows the finished text.
     */
    public SolueProductAdapter(Context context, List<SolueProductBean> list, int totalCount) {
        this.list = list;
        this.context = context;
        this.totalCount = totalCount;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a product row and -1 the footer; any other type throws IllegalStateException.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_add_product_new_item, parent, false);
            return new SolueHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new ViewHolderFooter(view);
        }
        throw new IllegalStateException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SolueHolder) {
            SolueProductBean bean = list.get(position);
            // Glide loads the bean's default image and shows R.mipmap.error if loading fails.
            Glide.with(context).load(bean.getDefaultUrl()).error(R.mipmap.error).into(((SolueHolder) holder).avatar);
            ((SolueHolder) holder).tvName.setText(bean.getShopBrandName());
            ((SolueHolder) holder).tvPrice.setText("售价: "+ YphUtil.convertTo2String(bean.getPrice())+" 元");
            // Negative stock is shown in red, and zero or positive stock in color_323232; for
            // example, -3 appears as a red "-3" and 0 in the normal color.
            if (bean.getStockNumber() < 0) {
                ((SolueHolder) holder).tvCode.setTextColor(context.getResources().getColor(R.color.red));

            } else {
                ((SolueHolder) holder).tvCode.setTextColor(context.getResources().getColor(R.color.color_323232));
            }
            ((SolueHolder) holder).tvCode.setText(String.valueOf(bean.getStockNumber()));
            ((SolueHolder) holder).cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionListener != null) {
                        // Reports the position this holder had when onBindViewHolder ran, captured
                        // in the listener.
                        mOnItemActionListener.onItemClickListener(v, position);
                    }
                }
            });

        } else if (holder instanceof ViewHolderFooter) {
            // With an empty list the footer is hidden whatever the loading flag says.
            if (list.size() < 1) {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
                return;
            }
            if (isloading) {
                ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");
                return;
            }
            // With loading off, the footer shows "加载完毕" without a spinner once the list holds at
            // least totalCount items, and is hidden otherwise; for example, 25 of 25 shows the
            // text and 10 of 25 hides it.
            if (list.size() >= totalCount) {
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
        // One extra slot for the footer: 10 products give a count of 11, with the footer at
        // position 10.
        SingletotleCount = list.size() + 1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // For 10 products the cached count is 11, so only position 10 returns -1.
        if (position == SingletotleCount - 1) {
            return -1;
        }
        return 0;
    }


    public interface OnItemActionListener {
        void onItemClickListener(View v, int position);
    }

    /**
     * 设置RecyclerView的item的监听
     *
     * @param mOnItemActionListener
     */
    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    /**
     * Only sets the flag; the footer changes on its next bind, so the caller must notify the
     * adapter to see the change.
     */
    public void loading() {
        isloading = true;
    }

    public void cancelLoading() {
        isloading = false;
    }


}
