/*
 * Shows a RecyclerView list of QuanBuBean records followed by one footer row that reports paging
 * state. getItemCount stores the list size plus one in SingletotleCount. getItemViewType uses that
 * stored value to give the last position footer type -1 and every other position row type 0, and
 * onCreateViewHolder turns those types into a ViewHolderFooter or a PestHolder. The caller
 * switches the footer between loading and idle with loading and cancelLoading. When idle, the
 * footer compares the list size with the total count passed to the constructor to decide whether
 * everything has been loaded.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.QuanBuBean;

public class QuanBuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<QuanBuBean> datas;
    /**
     * Starts true, so the footer shows the loading text until cancelLoading is called.
     */
    private Boolean isloading = true;
    /**
     * Total number of records expected; it is set only in the constructor and is compared with
     * datas.size() by the footer.
     */
    private int totalCount;
    private Activity context;
    /**
     * Item count including the footer, written by getItemCount and read by getItemViewType.
     */
    private int SingletotleCount;

    public QuanBuAdapter(Activity context, List<QuanBuBean> datas, int totalcount) {
        this.context = context;
        this.datas = datas;
        this.totalCount = totalcount;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a data row and -1 is the footer. getItemViewType returns only these two, so
        // any other type throws.
        if (viewType == 0) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.activity_quanbu_list_item,parent,false);
            return new PestHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.refreshloadmorelisview_loading_foot,parent,false);
            return new ViewHolderFooter(view);
        } else {
            throw new IllegalStateException();
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PestHolder) {

            // The footer is never a PestHolder, so position here always lies within datas.
            QuanBuBean bean = datas.get(position);

            // Both branches set visibility because a recycled holder keeps whatever state its
            // previous item left.
            if (bean.isIfShow()) {
                ((PestHolder) holder).tvTime.setVisibility(View.VISIBLE);
            } else {
                ((PestHolder) holder).tvTime.setVisibility(View.GONE);
            }
            ((PestHolder) holder).tvType.setText(bean.getType());
            ((PestHolder) holder).tvTime.setText(bean.getCreatedAt());


            ((PestHolder) holder).tvAllPrice.setText(YphUtil.convertTo2String(bean.getAllAmount())+"元");
            // A "还款" record puts the discount in tvPriceOne only when it is above zero, and puts
            // category and amount in tvPriceTwo. Any other type puts category and amount in
            // tvPriceOne and hides tvPriceTwo. Example: a "还款" record with discount 0 and amount
            // 50 shows only tvPriceTwo, as the category followed by ": ", the amount formatted by
            // convertTo2String, and 元.
            if (bean.getType().equals("还款")) {
                if (bean.getDiscountAmount() > 0){
                    ((PestHolder) holder).tvPriceOne.setVisibility(View.VISIBLE);
                    ((PestHolder) holder).tvPriceOne.setText("优惠金额: "+YphUtil.convertTo2String(bean.getDiscountAmount())+"元");
                } else {
                    ((PestHolder) holder).tvPriceOne.setVisibility(View.GONE);
                }

                ((PestHolder) holder).tvPriceTwo.setText(bean.getCategory()+": "+YphUtil.convertTo2String(bean.getAmount())+"元");
                ((PestHolder) holder).tvPriceTwo.setVisibility(View.VISIBLE);
            } else {
                ((PestHolder) holder).tvPriceOne.setVisibility(View.VISIBLE);
                ((PestHolder) holder).tvPriceOne.setText(bean.getCategory()+": "+YphUtil.convertTo2String(bean.getAmount())+"元");
                ((PestHolder) holder).tvPriceTwo.setVisibility(View.GONE);
            }

        } else if (holder instanceof ViewHolderFooter) {

            // With no records the footer stays hidden whatever the loading flag says.
            if (datas.size() < 1) {//数据大小小于1
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            } else {
                // Loading is checked before completion, so while the flag is set the spinner shows
                // even when every record is in. Example: totalCount 25 with loading cancelled
                // gives a hidden footer at 20 items and the 加载完毕 text at 25.
                if (isloading) {//加载更多开启
                    ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");
                } else if (datas.size() >= totalCount) {//通过传过来的totalCount总条数，判断是否已全部加载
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

    @Override
    public int getItemCount() {
        // With 3 records this returns 4, and position 3 becomes the footer in getItemViewType.
        SingletotleCount = datas.size() + 1;
        return SingletotleCount;
    }

    /**
     * Row holder whose five views are bound through ButterKnife.inject in the constructor.
     */
    class PestHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tvType)
        TextView tvType;
        @InjectView(R.id.tvTime)
        TextView tvTime;
        @InjectView(R.id.tvPriceOne)
        TextView tvPriceOne;
        @InjectView(R.id.tvPriceTwo)
        TextView tvPriceTwo;
        @InjectView(R.id.tvAllPrice)
        TextView tvAllPrice;

        public PestHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Footer holder. view is the whole row, so hiding it hides the spinner and text together.
     */
    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public View view;
        public TextView foot_arrowTextview;
        public ProgressBar foot_progressBar;

        public ViewHolderFooter(View itemView) {
            super(itemView);
            view = itemView;
            foot_progressBar = (ProgressBar) itemView.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) itemView.findViewById(R.id.foot_arrowTextview);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads SingletotleCount from the latest getItemCount call. Before any such call the value
        // is 0, no position equals -1, and every position is typed 0.
        if (position == SingletotleCount - 1) {
            return -1;
        }
        return 0;
    }

    /**
     * Only changes the flag. The footer shows the change the next time it is bound.
     */
    public void loading() {
        isloading = true;
    }

    public void cancelLoading() {
        isloading = false;
    }


}
