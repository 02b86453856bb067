/*
 * Lists notices in a RecyclerView and adds one footer row at the end that shows the paging state.
 * getItemCount returns the list size plus one and records that count. getItemViewType uses the
 * recorded count to give the last position type -1 (footer) and every other position type 0, and
 * the create and bind methods branch on that type. Callers switch the footer state with loading
 * and cancelLoading, and must set a listener before rows are tapped.
 */
package o2o.lhh.cn.sellers.notice.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;

import java.util.List;

import o2o.lhh.cn.sellers.R;

public class NoticeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<NoticeTypeBean.MessageBean> noticeTypeBeanList;
    private OnItemActionListener mOnItemActionListener;

    /**
     * Starts as true, so the footer shows the loading state until cancelLoading is called.
     */
    private Boolean isloading = true;   //判断是否加载中
    /**
     * Row count last returned by getItemCount; getItemViewType compares positions against it.
     */
    private int SingletotleCount;
    /**
     * Total number of notices across all pages, compared with the loaded list size to decide
     * whether everything has been loaded.
     */
    private int totalCount;


    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }

    /**
     * @param context
     * @param noticeTypeBeanList 公告详情
     * @param totalCount         分页总数
     */
    public NoticeDetailAdapter(Context context, List<NoticeTypeBean.MessageBean> noticeTypeBeanList, int totalCount) {
        this.context = context;
        this.noticeTypeBeanList = noticeTypeBeanList;
        this.totalCount = totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 0 or -1; any other type throws.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.notice_detail_item, parent, false);
            return new Holder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            // 进行初始化操作
            return new ViewHolderFooter(view);
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof Holder) {
            final NoticeTypeBean.MessageBean bean = noticeTypeBeanList.get(position);
            ((Holder) holder).tvDate.setText(bean.getPublishDate());            //日期
            ((Holder) holder).tvMainTitle.setText(bean.getShopkeeperName());    //消息人
            ((Holder) holder).tvTitle.setText(bean.getTitle());                 //主题
            ((Holder) holder).tvContent.setText(bean.getSubtitle());            //内容
            String iconUrl = bean.getIconUrl();

            // A video notice shows its video cover in place of the icon, with the play overlay on
            // top.
            if (bean.getVideoed()) { //是否是视频
                iconUrl = bean.getVideoDefIconUrl();
                ((Holder) holder).imgPlayVideo.setVisibility(View.VISIBLE);
            } else {
                ((Holder) holder).imgPlayVideo.setVisibility(View.GONE);
            }

            // An empty or null URL hides the image, so a recycled row does not keep showing the
            // previous notice's picture.
            if (!TextUtils.isEmpty(iconUrl)) {
                ((Holder) holder).imgLogo.setVisibility(View.VISIBLE);
                Glide.with(context).load(iconUrl).into(((Holder) holder).imgLogo);//logo
            } else {
                ((Holder) holder).imgLogo.setVisibility(View.GONE);
            }

            // Because holder is typed as RecyclerView.ViewHolder, itemView here is the row root
            // passed to super, not Holder's LinearLayout field of the same name. The position is
            // fixed when the row is bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemActionListener.onItemClickListener(v, position);
                }
            });
        } else if (holder instanceof ViewHolderFooter) {
            // With no notices loaded, the whole footer is hidden.
            if (noticeTypeBeanList.size() < 1) {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            } else {
                if (isloading) {//判断是否在加载中
                    ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);//显示foot布局
                    ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);//显示文字
                    ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);//显示进度圈
                    ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");//修改text
                } else {
                    // With totalCount 25 and loading cancelled, 20 loaded notices hide the footer,
                    // while 25 loaded show "加载完毕" without the spinner.
                    if (noticeTypeBeanList.size() >= totalCount) {//判断 等于>=总条数   就完成
                        ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                        ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                        ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                        ((ViewHolderFooter) holder).foot_arrowTextview.setText("加载完毕");
                    } else {//<totolCount 就隐藏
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

        // For 10 notices this gives 11 rows: positions 0–9 are notices and position 10 is the
        // footer.
        SingletotleCount = noticeTypeBeanList.size() + 1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Depends on the count from the latest getItemCount call; if the list grows before that is
        // called again, an old footer position is reported.
        if (position == SingletotleCount - 1) {
            return -1;
        } else {
            return 0;
        }
    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    /**
     * Only sets the flag: the footer shows the spinner and "正在加载" the next time it is bound, for
     * example after the caller notifies the adapter.
     */
    public void loading() {
        isloading = true;
    }

    /**
     * After this, the footer shows either "加载完毕" or nothing, depending on whether the list has
     * reached totalCount.
     */
    public void cancelLoading() {
        isloading = false;
    }


    /**
     * The annotated fields are filled by ButterKnife.inject in the constructor through the view
     * injector for this holder.
     */
    class Holder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_date)
        TextView tvDate;
        @InjectView(R.id.tv_main_title)
        TextView tvMainTitle;
        @InjectView(R.id.img_logo)
        ImageView imgLogo;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_content)
        TextView tvContent;
        @InjectView(R.id.cardview)
        CardView cardview;
        @InjectView(R.id.item_view)
        LinearLayout itemView;

        @InjectView(R.id.img_play_video)
        ImageView imgPlayVideo;

        public Holder(View itemView) {
            super(itemView);
            //使用黄油刀框架则使用下面这句
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Keeps the footer's root view so the whole footer can be hidden, not just its spinner and
     * text.
     */
    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;
        public View view;

        public ViewHolderFooter(View view) {
            super(view);
            this.view = view;
            foot_progressBar = (ProgressBar) view.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) view.findViewById(R.id.foot_arrowTextview);
        }
    }
}
