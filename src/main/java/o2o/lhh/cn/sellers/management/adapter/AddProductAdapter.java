/*
 * Shows products as cards with price, spec, stock and sale state, followed by one footer row that
 * reports paging progress. getItemCount counts the footer and stores the row total.
 * getItemViewType uses that total to mark the last row as type -1 and the rest as 0, and
 * onCreateViewHolder inflates the product or footer layout to match. Callers drive the footer with
 * loading and cancelLoading, and get card clicks through OnItemActionListener.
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
import o2o.lhh.cn.sellers.management.bean.SearchProductBean;

/**
 *
 * 添加商品
 *
 */
public class AddProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    protected Context context;
    protected List<SearchProductBean> list;
    /**
     * True from the start, so the footer reads "loading" until cancelLoading runs.
     */
    private Boolean isloading=true;
    /**
     * Product total, fixed at construction. The footer treats the list as complete once its size
     * reaches this value.
     */
    private int totalCount;
    /**
     * Row count including the footer. It is set in getItemCount and used by getItemViewType to
     * find the last row.
     */
    private int SingletotleCount;
    public AddProductAdapter(Context context, List<SearchProductBean> beans,int totalCount) {
        this.list=beans;
        this.context=context;
        this.totalCount=totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_product_select_item, parent, false);
            return new VipHolder(view);
        }else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new ViewHolderFooter(view);
        }else{
            // getItemViewType yields only 0 and -1, so any other type throws.
            throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VipHolder) {
            final SearchProductBean pro=list.get(position);
            Glide.with(context)
                    .load(pro.getDefaultIconUrl())
                    .error(R.mipmap.error)
                    .into(((VipHolder) holder).avatar);//头像
            ((VipHolder) holder).tvName.setText(pro.getName()+"("+pro.getSpec()+")");//名字
            ((VipHolder) holder).tvPrice.setText("零售单价: "+pro.getPrice()+ " 元");//单价
            ((VipHolder) holder).tv_guige.setText("规格: "+pro.getSpec() + "/" +pro.getPacking());//包装单位
            // Negative stock is drawn in red, and zero or more in the normal colour.
            if (pro.getStockNumber()<0){
                ((VipHolder) holder).tvCode.setTextColor(context.getResources().getColor(R.color.red));
            }else{
                ((VipHolder) holder).tvCode.setTextColor(context.getResources().getColor(R.color.color_323232));
            }
            ((VipHolder) holder).tvCode.setText(String.valueOf(pro.getStockNumber()+pro.getPacking()));//总库存
            // Available products read "on sale" in black; unavailable ones read "delisted" in red.
            if (pro.isAvailable()){
                ((VipHolder) holder).tvState.setTextColor(context.getResources().getColor(R.color.text_black));
                ((VipHolder) holder).tvState.setText("在售");//状态
            }else{
                ((VipHolder) holder).tvState.setTextColor(context.getResources().getColor(R.color.red));
                ((VipHolder) holder).tvState.setText("已下架");//状态
            }

            ((VipHolder) holder).cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing without a listener. The listener gets the position captured
                    // when the row was bound.
                    if(mOnItemActionListener!=null){
                        mOnItemActionListener.onItemClickListener(v, position);
                    }
                }
            });
        } else if (holder instanceof ViewHolderFooter) {
            // An empty list hides the footer. Otherwise, while loading it shows the spinner plus
            // "loading". When not loading and the list size is at least totalCount, it shows "all
            // loaded" without the spinner; else the footer is hidden. With totalCount 30 and
            // loading cancelled, 30 items show "all loaded" and 12 items show nothing.
            if (list.size()<1){
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            }else {
                if (isloading){
                    ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");
                }else if (list.size()>=totalCount){
                    ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setText("加载完毕");
                }else {
                    ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
                    ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.GONE);
                }

            }

        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer row, so even an empty list reports one row.
        SingletotleCount=list.size()+1;
        return  SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // SingletotleCount must already be set by getItemCount. For 3 products it is 4, and only
        // position 3 is the footer.
        if (position==SingletotleCount-1){
            return -1;
        }else {
            return 0;
        }
    }

    class VipHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_guige)
        TextView tv_guige;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.tvCode)
        TextView tvCode;
        @InjectView(R.id.tvState)
        TextView tvState;
        @InjectView(R.id.cardview)
        CardView cardview;
        public VipHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

    }
    /**
     * 脚布局的处理
     */
    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public View view;
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;
        public ViewHolderFooter(View itemView) {
            super(itemView);
            view=itemView;
            foot_progressBar = (ProgressBar) itemView.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) itemView.findViewById(R.id.foot_arrowTextview);
        }
    }

    protected OnItemActionListener mOnItemActionListener;
    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }
    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }

    public void loading(){
        isloading=true;
    }
    public  void cancelLoading(){
        isloading=false;
    }






}
