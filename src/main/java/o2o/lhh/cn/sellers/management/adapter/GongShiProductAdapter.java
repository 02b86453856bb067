/*
 * Shows products as cards in a RecyclerView, with image, name, maker short name and general name,
 * plus one footer row that reports paging progress. getItemCount records the list size plus one in
 * SingletotleCount, and getItemViewType compares positions against that value, so the last
 * position gets footer type -1 and the rest get product type 0. The footer's state comes from the
 * list size, totalCount and the isloading flag set through loading() and cancelLoading(). Card
 * taps are forwarded with their position to an optional OnItemActionListener.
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

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.GongShiProductBean;

public class GongShiProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    protected  Context context; //上下文
    /**
     * Expected number of products in total, fixed at construction. The footer compares the list
     * size against it to decide whether loading is complete.
     */
    private  int totalCount;
    /**
     * List size plus one, written by getItemCount and read by getItemViewType.
     */
    private  int SingletotleCount;
    /**
     * True at construction, so the footer first appears in its loading state.
     */
    private Boolean isloading = true;

    /**
     * The caller's list, kept by reference and read on every count and bind.
     */
    protected List<GongShiProductBean>list;

    public GongShiProductAdapter(Context context,List<GongShiProductBean>list,int totalCount) {
        this.list = list;
        this.context = context;
        this.totalCount=totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the two that getItemViewType returns throws.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.gongshi_product_item, parent, false);
            return new GongShiProductHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new ViewHolderFooter(view);
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final  int position) {
        // Product rows get their content here. Footer rows are handled in the branch below.
        if (holder instanceof GongShiProductHolder) {

            //默认商品图片
            GongShiProductBean bean=list.get(position);

            // Loading the image, including the case of a missing URL, is left entirely to
            // YphUtil.GlideImage.
            YphUtil.GlideImage(context,bean.getDefaultUrl(),((GongShiProductHolder) holder).avatar);


            ((GongShiProductHolder) holder).tvName.setText(bean.getShopBrandName());


            //生产厂家
            ((GongShiProductHolder) holder).tvChangjia.setText("厂家简称: "+bean.getShortName());


            ((GongShiProductHolder) holder).tvTongYong.setText("通用名: "+bean.getBrandName());

            ((GongShiProductHolder) holder).cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing while no listener is set. The position reported is the one
                    // captured when this row was bound.
                    if (mOnItemActionListener != null) {
                        mOnItemActionListener.onItemClickListener(v, position);
                    }
                }
            });
        } else if (holder instanceof ViewHolderFooter) {
            // With no products the footer is hidden, even while loading.
            if (list.size() < 1) {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            } else {
                // While a load is running, the footer shows the progress bar and the loading text.
                if (isloading == true) {
                    ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");
                } else {
                    // Example: with totalCount 30, 30 items and no load running, the footer shows
                    // the finished text without the progress bar. With 10 of 30, it is hidden
                    // until loading() is called and the footer is bound again.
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
        // One extra slot for the footer, so even an empty list reports one item.
        SingletotleCount = list.size() + 1;
        return  SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {

        // Needs getItemCount to have run since the list last changed. Example: 8 products give
        // SingletotleCount 9, so position 8 is the footer.
        if (position == SingletotleCount - 1) {
            return -1;
        }

        return 0;
    }

    /**
     * Gets the tapped card and its position in the product list.
     */
    public interface OnItemActionListener {
        public void onItemClickListener(View v, int position);
    }

    protected OnItemActionListener mOnItemActionListener;

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.mOnItemActionListener = onItemActionListener;
    }

    class GongShiProductHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tvChangjia)
        TextView tvChangjia;
        @InjectView(R.id.tvTongYong)
        TextView tvTongYong;
        @InjectView(R.id.cardview)
        CardView cardview;

        public GongShiProductHolder(View view) {
            super(view);
            // Fills the five annotated fields from the item view.
            ButterKnife.inject(this,view);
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
            foot_progressBar = (ProgressBar) view.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) view.findViewById(R.id.foot_arrowTextview);

        }
    }

    /**
     * Switches the footer to its loading state. The change shows only after the footer is bound
     * again.
     */
    public void loading() {
        isloading = true;
    }

    /**
     * Ends the loading state. At its next bind, the footer shows the finished text or is hidden,
     * depending on the list size compared with totalCount.
     */
    public void cancelLoading() {
        isloading = false;
    }



}
