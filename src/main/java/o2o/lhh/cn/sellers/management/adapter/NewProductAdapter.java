/*
 * Shows NewProductBean rows in a RecyclerView, followed by a single footer row that reports paging
 * status. getItemCount returns datas.size()+1 and caches it in SingletotleCount, and
 * getItemViewType uses that cache to give the last position the footer type -1 and every other
 * position the product type 0. The host switches the footer between loading and idle with loading
 * and cancelLoading. The footer compares datas.size() with totalCount to decide whether to show
 * the end-of-list text. None of these setters notify the RecyclerView, so a refresh must follow
 * them.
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
import o2o.lhh.cn.sellers.management.bean.NewProductBean;

public class NewProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    protected Context context;
    protected List<NewProductBean> datas;
    /**
     * Number of products the whole list can hold; set only by the constructor and used to detect
     * that everything has been loaded.
     */
    private int totalCount;
    /**
     * Starts true, so the footer shows its loading state until cancelLoading is called.
     */
    private Boolean isloading = true;
    /**
     * Cached item count, including the footer. getItemViewType depends on getItemCount having run
     * with the current list size.
     */
    private int SingletotleCount;

    public NewProductAdapter(Context context, List<NewProductBean> datas, int totalCount) {
        this.datas = datas;
        this.context = context;
        this.totalCount = totalCount;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a product row and -1 is the footer; getItemViewType returns only these two, so
        // any other value throws.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_newproduct_item, parent, false);
            return new NewProductHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new ViewHolderFooter(view);
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof NewProductHolder) {
            NewProductBean bean = datas.get(position);
            NewProductHolder holder1 = (NewProductHolder) holder;
            holder1.tv_name.setText(bean.getName());
            // The published flag picks between the two status labels.
            if (!bean.published) {
                holder1.tvSend.setText("未生成");
            } else {
                holder1.tvSend.setText("已生成");
            }
            holder1.tvTime.setText(bean.getCreatedAt());

            YphUtil.GlideImage(context, bean.getIconUrl(), holder1.avatar);

            // The listener captures the position passed to this bind and reports it on tap.
            holder1.linear_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemActionListener != null) {
                        mOnItemActionListener.onItemClickListener(view, position);
                    }
                }
            });

            // The video badge is shown only when haveVideo is set and is hidden again on recycled
            // rows.
            if (bean.haveVideo) {
                holder1.img_video.setVisibility(View.VISIBLE);
            } else {
                holder1.img_video.setVisibility(View.GONE);
            }

        } else if (holder instanceof ViewHolderFooter) {
            // Footer states are checked in order. An empty list hides the footer. Loading shows
            // the spinner and loading text. With everything loaded it shows the finished text
            // without the spinner. Otherwise it is hidden. For example, with totalCount 20,
            // isloading false and 20 items, the finished text shows; with 10 items the footer is
            // hidden.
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
        // With 5 items this returns 6, making positions 0–4 products and 5 the footer. An empty
        // list returns 1, a footer only, which onBindViewHolder then hides.
        SingletotleCount = datas.size() + 1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {

        // Only the last position, SingletotleCount - 1, is the footer.
        if (position == SingletotleCount - 1) {
            return -1;
        } else {
            return 0;
        }
    }


    public interface OnItemActionListener {
        void onItemClickListener(View v, int position);
    }

    protected OnItemActionListener mOnItemActionListener;

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }


    class NewProductHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.img_video)
        ImageView img_video;
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tvTime)
        TextView tvTime;
        @InjectView(R.id.tvSend)
        TextView tvSend;
        @InjectView(R.id.linear_item)
        LinearLayout linear_item;

        public NewProductHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * The footer holder is not injected by ButterKnife; it looks up its spinner and label with
     * findViewById and keeps the root in view for hiding the whole row.
     */
    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public View view;
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;

        public ViewHolderFooter(View itemView) {
            super(itemView);
            view = itemView;
            foot_progressBar = (ProgressBar) itemView.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) itemView.findViewById(R.id.foot_arrowTextview);
        }
    }


    /**
     * Only sets the flag; the footer changes the next time it is bound.
     */
    public void loading() {
        isloading = true;
    }

    /**
     * Lets the footer fall through to the finished or hidden state on its next bind.
     */
    public void cancelLoading() {
        isloading = false;
    }
}
