/*
 * Drives a paged RecyclerView of inventory change records that ends with a footer row.
 * getItemCount reports the record count plus one and stores it in SingletotleCount.
 * getItemViewType uses that value to give the last position type -1 (footer) and every other
 * position type 0, and onCreateViewHolder turns those types into a ViewHolderFooter or an
 * InvenToryHolder. The footer's state comes from the loading flag toggled by loading and
 * cancelLoading, the list size, and the totalCount passed to the constructor. A click on a record
 * row goes to an optional OnItemActionListener.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.InvenToryManagerBean;

public class InvenToryManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private List<InvenToryManagerBean> datas;
    private OnItemActionListener mOnItemActionListener;
    private Context context;
    /**
     * Starts true, so the footer shows its loading state until cancelLoading is called.
     */
    private Boolean isloading = true;
    /**
     * Expected number of records, compared with the list size to decide whether the footer says
     * everything has been loaded. It is set only in the constructor.
     */
    private int totalCount;
    /**
     * Item count including the footer. It is written only by getItemCount, so getItemViewType
     * gives correct types only after getItemCount has run for the current list.
     */
    private int SingletotleCount;

    public InvenToryManagerAdapter(Context context, List<InvenToryManagerBean> datas, int totalCount)
    {
        this.datas = datas;
        this.context = context;
        this.totalCount = totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        switch (viewType)
        {
            case 0:
                View orderView = LayoutInflater.from(context).inflate(R.layout.adapter_mypanku_item, parent, false);
                return new InvenToryHolder(orderView);
            case -1:
                View footView = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
                return new ViewHolderFooter(footView);
            default:
                // getItemViewType returns only 0 and -1, so no other value should ever reach this
                // point.
                throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        if (holder instanceof InvenToryHolder)
        {
            // Only record positions get an InvenToryHolder, so position here is always below
            // datas.size().
            InvenToryManagerBean bean = datas.get(position);
            InvenToryHolder inveToryHolder = (InvenToryHolder) holder;
            inveToryHolder.orderCode.setText(bean.getCodeNumber());
            inveToryHolder.name.setText(bean.getShopBrandName());
            inveToryHolder.special.setText("规格: " + bean.getUnitName());
            // Stocks and packing are joined with no space, e.g. 12 and "kg" give "变更数量: 12kg".
            inveToryHolder.count.setText("变更数量: " + String.valueOf(bean.getStocks()) + bean.getPacking());
            // Every bind installs a new listener, replacing the one left by the holder's previous
            // position. The listener reports the position captured at bind time, and a click does
            // nothing while no listener is set.
            inveToryHolder.linearItem.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (mOnItemActionListener != null)
                    {
                        mOnItemActionListener.onItemClickListener(view, position);
                    }
                }
            });
        } else if (holder instanceof ViewHolderFooter) {
            // With no records the footer is hidden, whatever the loading flag says.
            if(datas.size()<1){
                ((ViewHolderFooter)holder).view.setVisibility(View.GONE);
            }else {
                // With records present, the footer has three states. While loading it shows the
                // text and the spinner. When not loading and datas.size() >= totalCount, it shows
                // the finished text without the spinner. Otherwise it is hidden. For example, 20
                // of 35 records after cancelLoading hide the footer, while 35 of 35 show the
                // finished text.
                if (isloading) {
                    ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");
                } else {

                    if (datas.size() >= totalCount) {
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
        // Always one more than the record count, so an empty list still yields a single footer at
        // position 0.
        SingletotleCount = datas.size()+1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 records the count is 4, so position 3 is the footer and positions 0 to 2 are
        // records.
        if (position == SingletotleCount - 1) {
            return -1;
        } else {
            return 0;
        }
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener)
    {
        this.mOnItemActionListener = onItemActionListener;
    }

    /**
     * Only changes the flag; the footer shows the new state when it is next bound.
     */
    public void loading()
    {
        isloading = true;
    }

    public void cancelLoading()
    {
        isloading = false;
    }

    class InvenToryHolder extends RecyclerView.ViewHolder
    {
        @InjectView(R.id.orderCode)
        TextView orderCode;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.special)
        TextView special;
        @InjectView(R.id.count)
        TextView count;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;

        public InvenToryHolder(View itemView)
        {
            super(itemView);
            // Fills the @InjectView fields by id from itemView; a layout missing one of those ids
            // fails here.
            ButterKnife.inject(this, itemView);
        }

    }

    public interface OnItemActionListener
    {
        /**
         * item 的点击事件</br>
         *
         * @param view
         * @param position
         */
        void onItemClickListener(View view, int position);
    }

    class ViewHolderFooter extends RecyclerView.ViewHolder {

        public View view;
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;


        public ViewHolderFooter(View itemView) {
            super(itemView);
            view = itemView;
            // Plain findViewById lookups, so a footer layout without these ids leaves the fields
            // null.
            foot_progressBar = (ProgressBar) itemView.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) itemView.findViewById(R.id.foot_arrowTextview);
        }

    }//end class ViewHolderFooter

}//end class Adapter
