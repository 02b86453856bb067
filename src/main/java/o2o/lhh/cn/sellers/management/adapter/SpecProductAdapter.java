/*
 * Shows SpecProductBean items in a RecyclerView, followed by one footer row that reports the load
 * state. getItemCount returns the list size plus one and caches it in SingletotleCount.
 * getItemViewType uses that cached count to mark the last position as the footer (type -1) and
 * every other position as a product row (type 0). The footer's text depends on isloading, which
 * loading and cancelLoading switch, and on whether the list has reached totalCount. Clicks on a
 * product card go to the listener set through setOnItemActionListener.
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

import o2o.lhh.cn.framework.appUtil.SpannableStringBuilderUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.SpecProductBean;

/**
 * des:指定商品信息
 */
public class SpecProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<SpecProductBean> list;//列表集合
    protected Context context;//上下文
    protected OnItemActionListener mOnItemActionListener;//设置item监听事件
    /**
     * Total number of products available, compared with the loaded list size to decide whether the
     * footer says loading is finished; only the constructor sets it.
     */
    private int totalCount;//数据总数
    /**
     * Written only in getItemCount and read in getItemViewType, so it holds the right value only
     * after RecyclerView has asked for the count; with 3 products it is 4.
     */
    private int SingletotleCount;//包含底部的条目总数
    /**
     * Starts true, so the footer shows the loading state until cancelLoading is called.
     */
    private Boolean isloading = true;//是否是加载状态

    public SpecProductAdapter(Context context, List<SpecProductBean> list, int totalCount) {
        this.list = list;
        this.context = context;
        this.totalCount = totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // getItemViewType produces only types 0 and -1; any other type throws
        // IllegalStateException.
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.spec_product_item, parent, false);
            return new SpecProductHolder(view);
        }else if(viewType==-1){
            view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent,false);
            return new ViewHolderFooter(view);
        }else{
            throw  new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SpecProductHolder) {
            // Only product positions reach here, because the last position is the footer, so
            // position is a valid list index. The price text is formatted by
            // YphUtil.convertTo2String. A negative stock passes red as the second color to
            // String3Builder, whose argument 6 equals the length of the prefix "剩余库存: ".
            SpecProductBean bean = list.get(position);
            //设置图片
            if (!TextUtils.isEmpty(bean.getDefaultUrl())) {
                // An empty URL loads the error image instead.
                Glide.with(context).load(bean.getDefaultUrl()).error(R.mipmap.error).into(((SpecProductHolder) holder).avatar);
            } else {
                // Loading the error image into the view even without a URL replaces the image a
                // reused holder showed for its previous product.
                Glide.with(context).load(R.mipmap.error).into(((SpecProductHolder) holder).avatar);
            }
            //设置名称
            ((SpecProductHolder) holder).tvName.setText(bean.getShopBrandName());
            //设置规格
            ((SpecProductHolder) holder).tvSpec.setVisibility(View.GONE);
            //设置价格
            ((SpecProductHolder) holder).tvPrice.setText("售价: " + YphUtil.convertTo2String(bean.getPrice()) + "元");
            //设置库存
            if (bean.getStockNumber() < 0) {
                ((SpecProductHolder) holder).tvCount.setText(SpannableStringBuilderUtil.String3Builder("剩余库存: " + bean.getStockNumber(), 6, context.getResources().getColor(R.color.color_323232), context.getResources().getColor(R.color.red)));
            } else {
                ((SpecProductHolder) holder).tvCount.setText(SpannableStringBuilderUtil.String3Builder("剩余库存: " + bean.getStockNumber(), 6, context.getResources().getColor(R.color.color_323232), context.getResources().getColor(R.color.color_323232)));
            }
            ((SpecProductHolder) holder).cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks do nothing until a listener is set. position is the value captured at
                    // bind time, and each bind sets a new click listener on the card.
                    if (null != mOnItemActionListener) {
                        mOnItemActionListener.onItemClickListener(view, position);
                    }
                }
            });
        }
        else if(holder instanceof ViewHolderFooter)
        {
            // The checks run in order. An empty list hides the footer even while loading. Next,
            // loading shows the progress bar and "正在加载". Next, a list at least totalCount long
            // shows "加载完毕" without the bar. Otherwise the footer is hidden. Example: 10 items,
            // totalCount 10 and isloading false give "加载完毕".
            if (list.size() < 1)
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            else if (isloading) {
                ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");
            }
            else if (list.size() >= totalCount) // 已加载数量不小于总数，表示没有更多数据了
            {
                ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setText("加载完毕");
            } else {
                //                如果没有大于，那么就是只让它消失
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer; the cached value drives getItemViewType.
        SingletotleCount=list.size()+1;
        return SingletotleCount;
    }
    @Override
    public int getItemViewType(int position) {
        // With 3 products SingletotleCount is 4, so position 3 is the footer (-1) and positions 0
        // to 2 are products (0).
        if(position == SingletotleCount - 1){
            return -1;
        }
        else {
            return 0;
        }
    }

    /**
     * 商品条目的ViewHolder
     */
    class SpecProductHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.avatar)
        ImageView avatar;//商品图片
        @InjectView(R.id.tv_name)
        TextView tvName;//商品名称
        @InjectView(R.id.tvSpec)
        TextView tvSpec;//商品规格
        @InjectView(R.id.tvPrice)
        TextView tvPrice;//商品价格
        @InjectView(R.id.tvCount)
        TextView tvCount;//商品库存
        @InjectView(R.id.cardview)
        CardView cardview;//item,点击事件

        public SpecProductHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * 底部加载状态的ViewHolder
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


    /**
     * 设置item点事件的监听
     *
     * @param onItemActionListener
     */
    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        // Only one listener is held; a later call replaces it, and null turns clicks off.
        mOnItemActionListener = onItemActionListener;
    }

    public interface OnItemActionListener {
        /**
         * item点击事件
         *
         * @param view：视图
         * @param position：点击的位置
         */
        public void onItemClickListener(View view, int position);
    }


    /**
     * 加载中的函数
     */
    public void loading() {
        // Only sets the flag; the footer changes when it is next bound, for example after the
        // adapter is notified.
        isloading = true;
    }

    /**
     * 放弃加载
     */
    public void cancelLoading() {
        // The footer shows the finished or hidden state instead of loading on its next bind.
        isloading = false;
    }
}
