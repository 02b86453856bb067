/*
 * Shows product cards in a RecyclerView, followed by one footer that reports paging state.
 * getItemCount adds one slot for the footer and records the total in SingletotleCount, which
 * getItemViewType uses to mark the last position as type -1. The footer's text comes from the
 * isloading flag, set through loading and cancelLoading, and from the totalCount given at
 * construction. Card taps are forwarded to an optional OnItemActionListener with their position.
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
import o2o.lhh.cn.sellers.management.bean.ProductListBean;

public class ProductMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List<ProductListBean.MessageBean> list;
    protected OnItemActionListener mOnItemActionListener;
    /**
     * Starts true, so the footer shows the loading state until cancelLoading is called.
     */
    private Boolean isloading = true;
    /**
     * Fixed at construction; the footer switches to its finished text once the list size reaches
     * this value.
     */
    private int totalCount;
    /**
     * Only getItemCount sets this, and getItemViewType reads it to find the footer. The count must
     * therefore be read before view types are requested; until then the field is 0.
     */
    private int SingletotleCount;

    public ProductMainAdapter(Context context, List<ProductListBean.MessageBean> list, int totalCount) {
        this.list = list;
        this.context = context;
        this.totalCount = totalCount;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a product card and -1 is the footer. Any other type throws, though
        // getItemViewType returns only these two.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_product_main_item, parent, false);
            return new VipHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new ViewHolderFooter(view);
        }
        throw new IllegalStateException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VipHolder) {
            // The position is always below list.size() here, because the last position is the
            // footer.
            ProductListBean.MessageBean messageBean = list.get(position);
            Glide.with(context).load(messageBean.getDefaultUrl()).error(R.mipmap.error).into(((VipHolder) holder)
                    .avatar);
            ((VipHolder) holder).tvName.setText(messageBean.getName());
            ((VipHolder) holder).tvSpecOne.setText("线上线下销售规格: " + messageBean.getAvailableNumber());
            ((VipHolder) holder).tvSpecTwo.setText("仅线下销售规格: " + messageBean.getUnavailableNumber());
            ((VipHolder) holder).cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until a listener has been registered.
                    if (mOnItemActionListener != null) {
                        mOnItemActionListener.onItemClickListener(v, position);
                    }
                }
            });
        } else if (holder instanceof ViewHolderFooter) {
            // The footer is hidden for an empty list. Otherwise loading takes priority, then the
            // finished state, then hidden. For example, with totalCount 25, 25 items and loading
            // cancelled, the footer shows the finished text without a progress bar; with 10 items
            // it is hidden.
            if (list.size() < 1) {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            } else if (isloading) {
                ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");
            } else if (list.size() >= totalCount) {
                ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setText("加载完毕");
            } else {//隐藏
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still reports a count of 1.
        SingletotleCount = list.size() + 1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final slot is the footer; every earlier position is a card.
        if (position == SingletotleCount - 1) {
            return -1;
        } else {
            return 0;
        }
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.mOnItemActionListener = onItemActionListener;
    }

    /**
     * This only sets the flag. The footer shows it on its next bind, so the caller must trigger a
     * refresh.
     */
    public void loading() {
        isloading = true;
    }

    /**
     * Like loading, this takes effect only when the footer is next bound.
     */
    public void cancelLoading() {
        isloading = false;
    }

    class VipHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tvSpecOne)
        TextView tvSpecOne;
        @InjectView(R.id.tvSpecTwo)
        TextView tvSpecTwo;
        @InjectView(R.id.cardview)
        CardView cardview;

        public VipHolder(View view) {
            super(view);
            // ButterKnife.inject fills the annotated fields from this item view by their ids.
            ButterKnife.inject(this, view);

        }
    }

    //item点击事件
    public interface OnItemActionListener {
        /**
         * Receives the tapped card view and its adapter position.
         */
        void onItemClickListener(View view, int positon);
    }


    /**
     * Holds the footer root along with its progress bar and text, so binds can toggle them
     * directly.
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

}
