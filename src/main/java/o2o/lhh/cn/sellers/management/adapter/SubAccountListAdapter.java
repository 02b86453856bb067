/*
 * Lists sub-accounts in a RecyclerView with one extra footer row after them, which shows paging
 * progress. getItemCount always reports the data size plus one and caches it. getItemViewType
 * compares against that cached value to mark the last position as the footer (-1) and all others
 * as rows (0). Callers switch the footer between loading and finished with loading() and
 * cancelLoading(), and it is compared against totalCount, which is fixed at construction. Row taps
 * and delete taps are passed, with the row's position, to two separately set listeners.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import o2o.lhh.cn.sellers.management.bean.SubAccountBean;

/**
 * 副账号适配器
 */

public class SubAccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SubAccountBean> datas;

    /**
     * Starts true, so the footer reads as loading until cancelLoading() is called.
     */
    private Boolean isloading = true;
    private int totalCount = 0;                            //总条数
    /**
     * Holds the data size plus one and is written by getItemCount. getItemViewType reads it, so it
     * is only current after getItemCount has run for the present list.
     */
    private int SingletotleCount;

    private OnItemActionListener mOnItemActionListener;
    private DeleteActionListener mDeleteListener;

    public SubAccountListAdapter(Context context, List<SubAccountBean> datas, int totalCount) {
        this.datas = datas;
        this.context = context;
        this.totalCount = totalCount;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_subaccount_item, parent, false);
            return new SubAccountHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new SubAccountListAdapter.ViewHolderFooter(view);
        }
        // Only view types 0 and -1 exist; any other type ends here.
        throw new IllegalStateException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof SubAccountHolder) {
            SubAccountBean subAccountBean = datas.get(position);

            String telephone = subAccountBean.getTelephone();

            // Phone numbers longer than six characters are masked to their first three and last
            // four characters. For example, name A with 1234567890 shows as A(123****7890);
            // shorter or empty numbers show the name alone.
            if (!TextUtils.isEmpty(telephone) && telephone.length() > 6)
                ((SubAccountHolder) holder).tvName.setText(subAccountBean.getName() + "(" + telephone.substring(0, 3) + "****" + telephone.substring(telephone.length() - 4, telephone.length()) + ")");
            else
                ((SubAccountHolder) holder).tvName.setText(subAccountBean.getName());

            SubAccountHolder subAccountHolder = (SubAccountHolder) holder;

            subAccountHolder.tvTime.setText(subAccountBean.getCreatedAt());

            subAccountHolder.tvType.setText("副账号类型:" + subAccountBean.getSubTypeLabel());

            // Enabled accounts show the open label in black, disabled ones the disabled label in
            // red.
            if (subAccountBean.isAvailable()) {
                subAccountHolder.tvState.setText("(开启)");
                subAccountHolder.tvState.setTextColor(context.getResources().getColor(R.color.text_black));
            } else {
                subAccountHolder.tvState.setText("(已禁用)");
                subAccountHolder.tvState.setTextColor(context.getResources().getColor(R.color.red));
            }

            // Both clickable views carry the bound position as their tag, read back on click, so
            // the listeners get the position from the last bind.
            subAccountHolder.linearItem.setTag(position);
            subAccountHolder.tvDelete.setTag(position);

            subAccountHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemActionListener != null) {
                        int pos = (int) view.getTag();
                        mOnItemActionListener.onItemClickListener(view, pos);
                    }
                }
            });

            subAccountHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mDeleteListener != null) {
                        int pos = (int) view.getTag();
                        mDeleteListener.deleteListener(view, pos);
                    }
                }
            });

        } else if (holder instanceof ViewHolderFooter) {
            // An empty list hides the footer whatever the loading state.
            if (datas.size() < 1) {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            } else {
                // While loading, the footer shows its text and spinner. Once loading is cancelled,
                // it shows the finished text without the spinner only when the list holds at least
                // totalCount items, e.g. 20 of 20. With 10 of 20 it hides entirely, since more
                // pages remain.
                if (isloading) {   //正在加载
                    ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");
                } else {      //加载完毕
                    //判断下列表显示的个数和后台数据的总个数 totalCount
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
        // Adds one slot for the footer: 5 accounts give 6 items, with positions 0 to 4 as rows and
        // 5 as the footer.
        SingletotleCount = datas.size() + 1;
        return SingletotleCount;
    }


    @Override
    public int getItemViewType(int position) {
        // Reads the cached count, not datas.size(), so it agrees with the count the RecyclerView
        // last asked for.
        if (position == SingletotleCount - 1) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Footer views are found with findViewById rather than injection; view is kept so the whole
     * footer can be hidden or shown.
     */
    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public View view;
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;

        public ViewHolderFooter(View view) {
            super(view);
            this.view = view;
            foot_progressBar = (ProgressBar) view.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) view.findViewById(R.id.foot_arrowTextview);
        }
    }


    class SubAccountHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.linearItem)
        LinearLayout linearItem;
        @InjectView(R.id.tvName)
        TextView tvName;
        @InjectView(R.id.tvTime)
        TextView tvTime;
        @InjectView(R.id.tvState)
        TextView tvState;
        @InjectView(R.id.tvDelete)
        TextView tvDelete;
        @InjectView(R.id.tvType)
        TextView tvType;

        public SubAccountHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }


    /**
     * Only flips the flag; the footer changes on its next bind, so callers refresh the adapter
     * after calling this or cancelLoading().
     */
    public void loading() {
        isloading = true;
    }

    public void cancelLoading() {
        isloading = false;
    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }

    public void setDeleteListener(DeleteActionListener mDeleteListener) {
        this.mDeleteListener = mDeleteListener;
    }

    public interface DeleteActionListener {
        void deleteListener(View view, int position);
    }


}
