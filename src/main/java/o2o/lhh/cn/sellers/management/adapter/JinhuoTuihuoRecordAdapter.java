/*
 * Drives a paged RecyclerView of purchase-return records that ends with a footer row. getItemCount
 * returns the record count plus one and caches it in SingletotleCount. getItemViewType compares
 * positions against that cached value: the last position gets type -1 (footer) and the rest get
 * type 0, and onCreateViewHolder maps these to ViewHolderFooter and RukuManagerHolder. Record rows
 * show code, formatted amount and supplier. The footer reflects the loading flag set by loading
 * and cancelLoading, the list size and the constructor's totalCount. Row clicks go to an optional
 * OnItemActionListener.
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
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.JinhuoTuihuoRecordBean;

public class JinhuoTuihuoRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private List<JinhuoTuihuoRecordBean> datas;
    private OnItemActionListener mOnItemActionListener;
    private Context context;
    /**
     * True from the start, so the footer shows the loading state until cancelLoading runs.
     */
    private Boolean isloading = true;
    /**
     * Fixed at construction; when not loading, a list at least this long makes the footer show the
     * finished text.
     */
    private int totalCount;
    /**
     * Written only in getItemCount, which must run before getItemViewType for the footer type to
     * land on the right position.
     */
    private int SingletotleCount;

    public JinhuoTuihuoRecordAdapter(Context context, List<JinhuoTuihuoRecordBean> datas, int totalCount)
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
                View orderView = LayoutInflater.from(context).inflate(R.layout.adapter_jinhuotuihuorecord_item, parent, false);
                return new RukuManagerHolder(orderView);
            case -1:
                View footView = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
                return new ViewHolderFooter(footView);
            default:
                // Only 0 and -1 come from getItemViewType, so other types end here.
                throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        if (holder instanceof RukuManagerHolder)
        {
            // Record holders exist only for positions below datas.size(), so this lookup stays in
            // range.
            JinhuoTuihuoRecordBean bean = datas.get(position);
            RukuManagerHolder rukuManagerHolder = (RukuManagerHolder) holder;
            rukuManagerHolder.tvCode.setText(bean.getCodeNumber());
            // The amount goes through YphUtil.convertTo2String and then gets "元" appended.
            rukuManagerHolder.tvMoney.setText(YphUtil.convertTo2String(bean.getAmount()) + "元");
            rukuManagerHolder.tvSupplierName.setText("供应商: " + bean.getSupplierName());
            // The position is stored on the row view and read back on click. Each bind rewrites
            // it, so a click reports the position this holder was last bound to.
            rukuManagerHolder.linearItem.setTag(position);
            rukuManagerHolder.linearItem.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (mOnItemActionListener != null)
                    {
                        // The cast succeeds because every bind sets an Integer tag on this view
                        // before the click listener is installed.
                        mOnItemActionListener.onItemClickListener(view, (Integer) view.getTag());
                    }
                }
            });
        } else if (holder instanceof ViewHolderFooter) {
            // An empty list hides the footer whatever the loading flag is.
            if(datas.size()<1){
                ((ViewHolderFooter)holder).view.setVisibility(View.GONE);
            }else {
                // While loading, the footer shows the loading text with the spinner.
                if (isloading) {
                    ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");
                } else {

                    // When not loading, 30 of 30 records show the finished text without the
                    // spinner, while 10 of 30 hide the footer completely.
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
        // One more than the record count, so an empty list still has a footer at position 0.
        SingletotleCount = datas.size()+1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 records the count is 3, so position 2 is the footer.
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
     * Only sets the flag; the footer changes when it is next bound.
     */
    public void loading()
    {
        isloading = true;
    }

    public void cancelLoading()
    {
        isloading = false;
    }

    class RukuManagerHolder extends RecyclerView.ViewHolder
    {
        @InjectView(R.id.tvMoney)
        TextView tvMoney;
        @InjectView(R.id.tvCode)
        TextView tvCode;
        @InjectView(R.id.tvSupplierName)
        TextView tvSupplierName;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;

        public RukuManagerHolder(View itemView)
        {
            super(itemView);
            // Fills the @InjectView fields from itemView by id; a missing id fails here.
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
            // findViewById lookups; a footer layout without these ids leaves the fields null.
            foot_progressBar = (ProgressBar) itemView.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) itemView.findViewById(R.id.foot_arrowTextview);
        }

    }//end class ViewHolderFooter

}//end class Adapter
