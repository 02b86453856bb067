/*
 * Shows a paged list of ShouXinBean entries in a RecyclerView, followed by one extra footer row
 * that reports loading state. getItemCount returns the data size plus one and records it in
 * SingletotleCount. getItemViewType marks the last position with -1 for the footer and every other
 * position with 0, and onCreateViewHolder turns those two types into ViewHolderFooter or
 * ShouXinHolder. The caller sets isloading through loading and cancelLoading, and the footer bind
 * reads that flag together with totalCount to choose what to show. Taps on a data row are passed
 * to an optional OnItemActionListener.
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

import o2o.lhh.cn.framework.widget.CircleImageView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.ShouXinBean;

public class ShowXinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ShouXinBean> datas;
    private Context context;
    /**
     * Set only in getItemCount and read by getItemViewType, so the footer position is right only
     * once getItemCount has run after the list last changed.
     */
    private int SingletotleCount;
    /**
     * The total entry count given at construction; the footer shows its end text once the list
     * size reaches it.
     */
    private int totalCount;
    /**
     * Starts true, so a non-empty list shows the loading footer until cancelLoading is called.
     */
    private Boolean isloading = true;//是否加载中

    public ShowXinAdapter(Context context, List<ShouXinBean> datas,int totalCount) {
        this.datas = datas;
        this.context = context;
        this.totalCount=totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_shouxin_item, parent, false);
            return new ShouXinHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new ViewHolderFooter(view);
        }
        // getItemViewType only yields 0 and -1, so any other type ends up here.
        throw new IllegalStateException();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ShouXinHolder) {
            ShouXinBean bean = datas.get(position);
            YphUtil.GlideImage(context,bean.iconUrl,((ShouXinHolder) holder).imageView);
            ((ShouXinHolder) holder).tvType.setText(bean.memberTypeName);
            ((ShouXinHolder) holder).tvName.setText(bean.name+" ("+bean.mobile+")");
            ((ShouXinHolder) holder).tvEd.setText("额度:" + YphUtil.convertTo2String(bean.overallBalance)+"元");
            ((ShouXinHolder) holder).tvWh.setText("未还:" + YphUtil.convertTo2String(bean.unpaidAmount)+"元");
            ((ShouXinHolder) holder).linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured when this row was bound; a tap does nothing while
                    // no listener is set.
                    if (mOnItemActionListener!=null){
                        mOnItemActionListener.onItemClickListener(view,position);
                    }
                }
            });
        }else if (holder instanceof ViewHolderFooter){

            // The checks run in order. An empty list hides the footer. Otherwise a true isloading
            // shows the progress bar and loading text, and a size at or above totalCount shows
            // only the end text. Anything else hides the footer. With 20 items, totalCount 50 and
            // isloading false, the footer is hidden; with 50 items and totalCount 50, it shows the
            // end text.
            if (datas.size()<1){
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            }else if (isloading){
                ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");
            }else if (datas.size()>=totalCount){

                ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setText("加载完毕");
            }else{
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // One more than the data size, to make room for the footer; an empty list still gives one
        // row, which the footer bind hides.
        SingletotleCount=datas.size()+1;
        return SingletotleCount;
    }
    @Override
    public int getItemViewType(int position) {
        // With 20 items SingletotleCount is 21, so position 20 is the footer and positions 0 to 19
        // are data rows.
        if (position==SingletotleCount-1){
            return -1;
        }
        return 0;
    }
    class ShouXinHolder extends RecyclerView.ViewHolder {

           @InjectView(R.id.imageview)
        CircleImageView imageView;
                 @InjectView(R.id.tvName)
        TextView tvName;
                 @InjectView(R.id.tvType)
        TextView tvType;
                 @InjectView(R.id.tvEd)
        TextView tvEd;
                 @InjectView(R.id.tvWh)
        TextView tvWh;
                   @InjectView(R.id.linearItem)
        LinearLayout linearItem;

        public ShouXinHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Looks up its views with plain findViewById, and keeps the whole row in view so that bind can
     * hide the footer entirely.
     */
    class ViewHolderFooter extends RecyclerView.ViewHolder {  //脚表
        public View view;
        public ProgressBar foot_progressBar; //进度条
        public TextView foot_arrowTextview;  //正在加载

        public ViewHolderFooter(View itemView) {
            super(itemView);
            this.view = itemView;
            foot_progressBar = (ProgressBar) itemView.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) itemView.findViewById(R.id.foot_arrowTextview);
        }
    }
    /**
     * Null until setOnItemActionListener is called; the click handler checks for that before
     * calling it.
     */
    private OnItemActionListener mOnItemActionListener;
    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener){
        this.mOnItemActionListener=mOnItemActionListener;
    };

    public interface OnItemActionListener{
        void onItemClickListener(View view, int position);
    }

    /**
     * Only sets the flag; the footer shows the change on its next bind, so the footer item must be
     * refreshed through the adapter to see it at once.
     */
    public void loading(){
        isloading=true;
    }


    /**
     * Lets the footer move to its end text or its hidden state the next time it is bound.
     */
    public void cancelLoading(){
        isloading=false;
    }

}
