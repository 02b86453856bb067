/*
 * Shows farm products in a RecyclerView as cards, followed by one footer row that reports paging
 * state. getItemCount stores the list size plus one in SingletotleCount, and getItemViewType reads
 * that stored value to mark the last position as the footer (type -1) and every other position as
 * a product row (type 0). onCreateViewHolder then inflates the matching layout. The footer's look
 * depends on the list size, totalCount and the isloading flag that loading() and cancelLoading()
 * switch. A tap on a product card is passed, with its position, to an optional
 * OnItemActionListener.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import o2o.lhh.cn.sellers.management.bean.FarmProductBean;

public class FarmProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context; //上下文
    /**
     * Number of products the caller expects in total. Once the list holds at least this many, the
     * footer shows the finished text. It is set only in the constructor.
     */
    private int totalCount;
    /**
     * Item count including the footer. getItemCount writes it and getItemViewType reads it.
     */
    private  int SingletotleCount;

    /**
     * Starts true, so the footer shows the loading state until cancelLoading() is called.
     */
    private Boolean isloading = true;

    /**
     * The adapter keeps the caller's list itself, so sizes and rows always reflect that list's
     * current contents.
     */
    protected List<FarmProductBean>list;


    public FarmProductAdapter(Context context,List<FarmProductBean>list ,int totalCount) {
        this.list = list;
        this.context = context;
        this.totalCount= totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types that getItemViewType returns are accepted; any other value throws.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.product_main_item, parent, false);
            return new VipHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new ViewHolderFooter(view);
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VipHolder) {
            FarmProductBean bean = list.get(position);
           // With no image URL the view is cleared and emptied instead, so a recycled holder does
           // not keep an earlier product's image.
           if(!TextUtils.isEmpty(bean.getDefaultUrl())){
               Glide.with(context).load(bean.getDefaultUrl()).error(R.mipmap.error).into(((VipHolder) holder).avatar);
           } else {
               Glide.clear(((VipHolder) holder).avatar);
               ((VipHolder) holder).avatar.setImageDrawable(null);
           }
            ((VipHolder) holder).tvName.setText(bean.getShopBrandName());
            ((VipHolder) holder).tvSpec.setText("¥ "+ YphUtil.convertTo2String(bean.getPrice()));
            ((VipHolder) holder).cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until setOnItemActionListener has been called. The position
                    // passed is the one this holder was bound with.
                    if (mOnItemActionListener != null) {
                        mOnItemActionListener.onItemClickListener(v, position);
                    }
                }
            });
        } else if (holder instanceof ViewHolderFooter) {
            // An empty list hides the footer, whatever the loading state.
            if (list.size() < 1) {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            } else {
                if (isloading == true) {
                    ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");
                } else {
                    // Example: with totalCount 20 and 20 items loaded, the footer shows the
                    // finished text without the progress bar. With 12 of 20 loaded and no load
                    // running, the whole footer is hidden.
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
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the list, for the footer, so an empty list still gives one item.
        SingletotleCount = list.size() + 1;
        return  SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Depends on getItemCount having run since the list last changed. Example: with 5 products
        // SingletotleCount is 6, so position 5 is the footer.
        if (position == SingletotleCount - 1) {
            return -1;
        }
        return 0;
    }

    /**
     * Gets the tapped card view and its position in the product list.
     */
    public interface OnItemActionListener {
        public void onItemClickListener(View v, int position);
    }

    protected OnItemActionListener mOnItemActionListener;

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.mOnItemActionListener = onItemActionListener;
    }


    class VipHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.cardview)
        CardView cardview;
        @InjectView(R.id.tvSpec)
        TextView tvSpec;

        public VipHolder(View view) {
            super(view);
            // Fills the annotated fields from the item view, using the view injector for this
            // holder.
            ButterKnife.inject(this, view);
        }

    }

    //加载更多
    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public TextView foot_arrowTextview;
        public ProgressBar foot_progressBar;
        public View view;
        public ViewHolderFooter(View view) {
            super(view);
            this.view = view;
            // The footer views are looked up directly rather than injected.
            foot_progressBar = (ProgressBar) view.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) view.findViewById(R.id.foot_arrowTextview);
        }
    }

    /**
     * Marks a page request as running. The footer only changes on its next bind, because nothing
     * here notifies the RecyclerView.
     */
    public void loading() {
        isloading = true;
    }

    public void cancelLoading() {
        isloading = false;
    }
}
