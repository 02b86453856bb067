/*
 * Shows a list of discount product entries in a RecyclerView, with one extra footer row after the
 * last entry that reports loading state. getItemCount stores datas.size()+1 in SingletotleCount,
 * and getItemViewType compares each position against that stored value to pick -1 for the footer
 * and 0 for entries. This relies on getItemCount having run since datas last changed. The caller
 * drives the footer through loading(), cancelLoading() and the totalCount given to the
 * constructor, and it receives row and close taps through the two listener interfaces.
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
import o2o.lhh.cn.sellers.management.bean.DiscountProductBean;

public class DiscountProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<DiscountProductBean> datas;
    protected Context context;
    /**
     * totalCount is the overall number of entries and is set only by the constructor.
     * SingletotleCount caches the last getItemCount result, which is the entries plus the footer.
     */
    private int totalCount, SingletotleCount;
    /**
     * Starts true, so the footer shows the loading text until cancelLoading is called.
     */
    private Boolean isloading = true;

    /**
     * Called with the tapped tvColse view and its bound position. While this listener is null,
     * taps do nothing.
     */
    protected OnCloseListener onCloseListener;
    public interface OnCloseListener {
        public void onColseAction(View v, int position);
    }

    /**
     * Called when a row's linear_item is tapped. While this listener is null, the tap is ignored.
     */
    protected OnItemActionListener mOnItemActionListener;

    public interface OnItemActionListener {
        public void onItemClickListener(View v, int position);
    }

    /**
     * Keeps the caller's list object itself, so entries the caller adds later appear once the
     * adapter is notified.
     */
    public DiscountProductAdapter(Context context, List<DiscountProductBean> data, int totalCount) {
        this.datas = data;
        this.context = context;
        this.totalCount = totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 0 for entries and -1 for the footer. Any other type throws
        // IllegalStateException.
        switch (viewType) {
            case 0:
                View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_tehuishangpin_list_item, parent, false);
                return new FarmGuideHolder(itemView);
            case -1:
                View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
                return new ViewHolderFooter(view);
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer sits at position datas.size(), so only entry holders index datas. The footer
        // branch never calls datas.get.
        if (holder instanceof FarmGuideHolder) {
            DiscountProductBean bean = datas.get(position);
            FarmGuideHolder yholder = (FarmGuideHolder) holder;
            yholder.tv_name.setText(bean.title);
            if (bean.haveVideo){
                yholder.img_video.setVisibility(View.VISIBLE);
            }else{
                yholder.img_video.setVisibility(View.GONE);
            }
            YphUtil.GlideImage(context, bean.iconUrl, yholder.avatar);
            if (bean.published) {
                yholder.tv_open.setText("已生成");
            } else {
                yholder.tv_open.setText("未生成");
            }
            // INVISIBLE keeps the close control's space in the layout, unlike the GONE used for
            // img_video.
            if (bean.available){
                yholder.tvColse.setVisibility(View.VISIBLE);
            }else{
                yholder.tvColse.setVisibility(View.INVISIBLE);
            }
            yholder.tvTime.setText(bean.createDate);

            // The position is stored in the view tag and read back when the row is tapped. A
            // recycled holder therefore reports the position it was most recently bound to.
            yholder.linear_item.setTag(position);
            yholder.linear_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemActionListener != null) {
                        int position = (Integer) view.getTag();
                        mOnItemActionListener.onItemClickListener(view, position);
                    }
                }
            });
            yholder.tvColse.setTag(position);
            yholder.tvColse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCloseListener != null) {
                        int position = (Integer) view.getTag();
                        onCloseListener.onColseAction(view, position);
                    }
                }
            });
        } else if (holder instanceof ViewHolderFooter) {
            // Footer states are checked in this order. With no entries the footer is hidden. While
            // isloading is set, it shows the progress bar and the loading text. Once datas.size()
            // reaches totalCount, it shows the finished text without progress. Otherwise it is
            // hidden. Example: totalCount 25 with 20 entries after cancelLoading gives 20 < 25, so
            // the footer is hidden.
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
            } else if (datas.size() < totalCount) {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Adds one row past the data for the footer; 10 entries give 11.
        SingletotleCount = datas.size() + 1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 entries SingletotleCount is 11, so position 10 is the footer (-1) and positions
        // 0 to 9 are entries.
        if (position == SingletotleCount - 1) {
            return -1;
        }
        return 0;
    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }
    public void setOnCloseListener(OnCloseListener onCloseListener){
        this.onCloseListener = onCloseListener;
    }

    /**
     * Row holder whose fields are assigned by ButterKnife.inject from the inflated item view. The
     * fields are package-level, so the injector class in this package can set them.
     */
    class FarmGuideHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.img_video)
        ImageView img_video;
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_open)
        TextView tv_open;
        @InjectView(R.id.tvTime)
        TextView tvTime;
        @InjectView(R.id.tvColse)
        TextView tvColse;
        @InjectView(R.id.linear_item)
        LinearLayout linear_item;

        public FarmGuideHolder(View arg0) {
            super(arg0);
            ButterKnife.inject(this, arg0);
        }

    }

    /**
     * Footer holder that looks up its progress bar and text once, at creation. It keeps the whole
     * item view so that a bind can hide the entire footer.
     */
    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;
        public View view;

        public ViewHolderFooter(View itemView) {
            super(itemView);
            view = itemView;
            foot_progressBar = (ProgressBar) itemView.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) itemView.findViewById(R.id.foot_arrowTextview);

        }
    }

    /**
     * Only sets the flag. The footer changes on its next bind, so the caller has to notify the
     * adapter before the change shows.
     */
    public void loading() {
        isloading = true;
    }

    /**
     * Clears the flag, so the next footer bind shows either the finished text or nothing,
     * depending on datas.size() against totalCount.
     */
    public void cancelLoading() {
        isloading = false;
    }

}
