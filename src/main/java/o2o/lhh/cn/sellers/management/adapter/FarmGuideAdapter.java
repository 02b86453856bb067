/*
 * Feeds a RecyclerView with farm guide rows plus one footer row that reports paging progress.
 * getItemCount adds one slot past the data and stores that count. getItemViewType uses the stored
 * count to mark the last slot as footer type -1, and every other slot is type 0 and binds one
 * FarmGuideBean. The footer text depends on the isloading flag, which callers switch with loading
 * and cancelLoading, and on the totalCount given at construction. Row clicks go to an optional
 * OnItemActionListener with the row position.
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
import o2o.lhh.cn.sellers.management.bean.FarmGuideBean;

public class FarmGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;

    protected List<FarmGuideBean> datas;
    /**
     * Number of guides available overall; once the list holds at least this many, the footer shows
     * the finished text.
     */
    private int totalCount;
    /**
     * Data size plus one, refreshed on each getItemCount call and read by getItemViewType, which
     * therefore depends on getItemCount having run with the current list.
     */
    private int SingletotleCount;
    protected OnItemActionListener mOnItemActionListener;
    /**
     * Starts true, so the footer shows the loading text until cancelLoading is called.
     */
    private Boolean isloading = true;



    public FarmGuideAdapter(Context context, List<FarmGuideBean> datas, int totalCount) {
        this.datas = datas;
        this.context = context;
        this.totalCount = totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.adapter_sloution_item, parent, false);
                return new FarmGuideHolder(view);
            case -1://底部上拉加载更多
                View itemview = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
                return new ViewHolderFooter(itemview);
        }
        // Reached only for a view type other than 0 and -1, which getItemViewType never returns.
        throw new IllegalStateException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FarmGuideHolder) {
            // The position indexes the list directly because the footer takes the slot after the
            // last data row.
            FarmGuideBean bean = datas.get(position);
            FarmGuideHolder finalHolder = (FarmGuideHolder) holder;

            finalHolder.tv_name.setText(bean.name);
            if (bean.published){
                finalHolder.tv_open.setText("已生成");
            }else {
                finalHolder.tv_open.setText("未生成");
            }
            finalHolder.tvTime.setText(bean.createDate);
            YphUtil.GlideImage(context, bean.iconUrl,finalHolder.avatar);

            // The listener field is read at click time, so a listener set after binding still
            // receives clicks.
            finalHolder.linear_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemActionListener != null) {
                        mOnItemActionListener.onItemClickListener(view, position);
                    }
                }
            });

            // The indicator is set both ways because a reused holder may keep the state of an
            // earlier row.
            if(bean.haveVideo){
                finalHolder.img_video.setVisibility(View.VISIBLE);
            }else {
                finalHolder.img_video.setVisibility(View.GONE);
            }
        } else if (holder instanceof ViewHolderFooter) {
            // If the list is empty, the footer is hidden. While loading, it shows the spinner and
            // the loading text. When not loading and size >= totalCount, it shows only the
            // finished text; otherwise it is hidden. For example, with totalCount 25 and 20 rows
            // not loading, the footer is hidden; at 25 rows it reads finished.
            if (datas.size() < 1) {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            } else {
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

            // For example, 10 guides return 11, and slot 10 becomes the footer.
            SingletotleCount = datas.size() + 1;

        return SingletotleCount;
    }

    //底部加载更多
    @Override
    public int getItemViewType(int position) {
        if (position == SingletotleCount - 1) {
            return -1;
        } else {
            return 0;
        }
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        mOnItemActionListener = listener;
    }

    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }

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
        @InjectView(R.id.tvSend)
        TextView tvSend;
        @InjectView(R.id.linear_item)
        LinearLayout linear_item;

        public FarmGuideHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }

    }

    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public View view;
        public android.widget.ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;

        public ViewHolderFooter(View view) {
            super(view);
            this.view = view;
            foot_progressBar = (ProgressBar) view.findViewById(R.id.foot_progressBar);

            foot_arrowTextview = (TextView) view.findViewById(R.id.foot_arrowTextview);
        }
    }

    /**
     * Only the flag changes; the footer reflects it at its next bind, so callers must notify the
     * adapter for it to redraw.
     */
    public void loading() {
        isloading = true;
    }

    public void cancelLoading() {
        isloading = false;
    }
}
