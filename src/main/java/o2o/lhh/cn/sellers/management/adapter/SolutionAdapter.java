/*
 * Lists SolutionBean entries in a RecyclerView, each with a name, a published label, a creation
 * date, an icon and a video badge, plus one trailing footer row for paging status. getItemCount
 * stores the list size plus one. getItemViewType compares positions with that stored count, giving
 * the last slot type -1 (footer) and the rest type 0. The footer text depends on the isloading
 * flag, toggled by loading and cancelLoading, and on the totalCount passed in. Taps on an entry go
 * to an optional OnItemActionListener.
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
import o2o.lhh.cn.sellers.management.bean.SolutionBean;

public class SolutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected OnItemActionListener mOnItemActionListener;
    protected List<SolutionBean> list;

    /**
     * True from construction, so a non-empty list first shows the loading footer until
     * cancelLoading is called.
     */
    private Boolean isloading = true;
    private int totalCount;
    /**
     * Set only in getItemCount and read by getItemViewType, so getItemCount must refresh it after
     * the list grows or shrinks.
     */
    private int SingletotleCount;

    class VipHolder extends RecyclerView.ViewHolder {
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
        @InjectView(R.id.tvSend)
        TextView tvSend;
        @InjectView(R.id.linear_item)
        LinearLayout linear_item;

        public VipHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;
        public View view;

        public ViewHolderFooter(View itemView) {
            super(itemView);
            this.view = itemView;
            foot_progressBar = (ProgressBar) itemView
                    .findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) itemView
                    .findViewById(R.id.foot_arrowTextview);
        }
    }

    /**
     * Keeps the caller's list itself; totalCount is later compared with its size to choose the
     * footer's finished state.
     */
    public SolutionAdapter(Context context, List<SolutionBean> list, int totalCount) {
        this.list = list;
        this.context = context;
        this.totalCount = totalCount;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types 0 and -1 are known; anything else throws IllegalStateException.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_sloution_item, parent, false);
            return new VipHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new ViewHolderFooter(view);
        }
        throw new IllegalStateException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VipHolder) {
            SolutionBean bean = list.get(position);
            ((VipHolder) holder).tv_name.setText(bean.getSolutionName());
            // published and haveVideo are read as fields on the bean. published picks "已生成" or
            // "未生成", and haveVideo below shows or removes the video icon.
            if(bean.published){
                ((VipHolder) holder).tv_open.setText("已生成");
            }else{
                ((VipHolder) holder).tv_open.setText("未生成");
            }

            ((VipHolder) holder).tvTime.setText(bean.getCreateDate());
            YphUtil.GlideImage(context,bean.getIconUrl(),((VipHolder) holder).avatar);
            ((VipHolder) holder).linear_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionListener != null) {
                        // Passes the tapped view and the position captured at bind time.
                        mOnItemActionListener.onItemClickListener(v, position);
                    }
                }
            });
            if (bean.haveVideo) {
                ((VipHolder) holder).img_video.setVisibility(View.VISIBLE);
            } else {
                ((VipHolder) holder).img_video.setVisibility(View.GONE);
            }

        } else if (holder instanceof ViewHolderFooter) {
            // An empty list hides the whole footer before the loading flag is checked.
            if (list.size() < 1) {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
                return;
            }
            // While loading, the spinner and the text are both visible; the return keeps the
            // finished check below from overriding them.
            if (isloading) {
                ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");
                return;
            }
            // When not loading, 30 of 30 entries shows "加载完毕" with no spinner, while 12 of 30
            // hides the footer entirely.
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

    @Override
    public int getItemCount() {
        // Adds one slot so the footer can follow the last entry; 5 entries give 6.
        SingletotleCount = list.size() + 1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 entries the stored count is 6, so position 5 is the footer.
        if (position == SingletotleCount - 1) {
            return -1;
        }
        return 0;
    }


    public interface OnItemActionListener {
        void onItemClickListener(View v, int position);
    }

    /**
     * 设置RecyclerView的item的监听
     *
     * @param mOnItemActionListener
     */
    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    /**
     * Neither loading nor cancelLoading notifies the adapter, so the footer reflects the flag only
     * when it is bound again.
     */
    public void loading() {
        isloading = true;
    }

    public void cancelLoading() {
        isloading = false;
    }


}
