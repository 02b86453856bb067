/*
 * Shows a list of product beans in a RecyclerView, with one extra footer row after the last bean.
 * getItemCount stores list.size()+1 in SingletotleCount, and getItemViewType uses that stored
 * value to give the last position type -1 and all others type 0. onCreateViewHolder maps type 0 to
 * a product holder and type -1 to a footer holder. The footer's look depends on the isloading flag
 * set by loading and cancelLoading, and on how the list size compares with totalCount. Taps on a
 * product card go to the registered OnItemActionListener with the row position.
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
import o2o.lhh.cn.sellers.management.bean.ConventionalBean;

public class ConventionalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Boolean isloading = true;//true 时底部显示“正在加载”
    protected List<ConventionalBean> list;
    protected Context context;
    protected OnItemActionListener mOnItemActionListener;
    /**
     * Cached by getItemCount and read by getItemViewType, so it matches the list only after
     * getItemCount has run for the current contents.
     */
    private int SingletotleCount;
    /**
     * Expected total item count, set only in the constructor; the footer treats the list as
     * complete once list.size() reaches it.
     */
    private int totalCount;

    public ConventionalAdapter(Context context, List<ConventionalBean> list, int totalCount) {
        this.list = list;
        this.context = context;
        this.totalCount = totalCount;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.gongshi_product_item, parent, false);
            return new GongShiProductHolder(view);
        }else if (viewType==-1){
            View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new ViewHolderFooter(view);
        }
        // Any view type other than 0 or -1 is rejected, since getItemViewType produces only those
        // two.
        throw new IllegalStateException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof  GongShiProductHolder) {
            // Card positions run from 0 to list.size()-1, so list.get never receives the footer's
            // position.
            final ConventionalBean bean=list.get(position);
            YphUtil.GlideImage(context,bean.getDefIconId(),((GongShiProductHolder) holder).avatar);
            ((GongShiProductHolder) holder).tvName.setText(bean.getName());
            ((GongShiProductHolder) holder).tvChangjia.setText("厂家简称: "+bean.getShortName());
            ((GongShiProductHolder) holder).tvTongYong.setText("通用名: "+bean.getBrandName());
            ((GongShiProductHolder) holder).cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener may be unset, and clicks are then ignored. The position passed
                    // is the one captured when this row was bound.
                    if (mOnItemActionListener!=null){
                        mOnItemActionListener.onItemClickListener(view,position);
                    }
                }
            });

        }else if (holder instanceof ViewHolderFooter){
            // Footer states: an empty list hides it; while loading it shows the spinner and 正在加载.
            // When not loading and list.size() >= totalCount, it shows 加载完毕 without the spinner;
            // otherwise everything is hidden. For example, with totalCount 20, 20 items loaded and
            // cancelLoading called, the footer reads 加载完毕; with 10 loaded it is hidden.
            if (list.size() < 1) {
                //列表为空时隐藏底部
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            } else {
                if (isloading) {
                    ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");
                } else {
                    if (list.size()>= totalCount){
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
    }

    @Override
    public int getItemCount() {
        // One slot beyond the data holds the footer; for example, 3 beans give 4 rows, with the
        // footer at position 3.
        SingletotleCount =  list.size()+1;
        return SingletotleCount;
    }
    @Override
    public int getItemViewType(int position) {
        if (position==SingletotleCount-1){
            return -1;
        }else {
            return 0;
        }
    }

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
            ButterKnife.inject(this, view);
        }
    }
    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }
    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.mOnItemActionListener = onItemActionListener;
    }

    /**
     * Only flips the flag; the footer shows the change when it is next bound.
     */
    public void loading() {
        isloading = true;
    }

    public void cancelLoading() {
        isloading = false;
    }
}
