/*
 * Shows entries, each with a name, crop name and symptom name, in a RecyclerView followed by one
 * footer row that reports paging state. Taps on a row go to the optional OnItemActionListener with
 * the bound position. The footer depends on isloading, which loading() and cancelLoading() toggle,
 * and on totalCount, fixed at construction. getItemCount caches the row count plus one in
 * SingletotleCount, and getItemViewType uses that cached value to place the footer at the last
 * position.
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
import o2o.lhh.cn.sellers.management.bean.SelectDemoBean;

public class SelectDemoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List<SelectDemoBean> list;
    /**
     * Starts true, so a non-empty list shows 正在加载 in the footer until cancelLoading() is called.
     */
    private Boolean isloading = true;
    private int totalCount;// 总数 ，供上拉更新判断
    private int SingletotleCount;// 含底部加载项的条目数

    protected OnItemActionListener mOnItemActionListener;

    /**
     * totalCount has no setter, so a different total needs a new adapter.
     */
    public SelectDemoAdapter(Context context, List<SelectDemoBean> list, int totalCount) {
        this.list = list;
        this.context = context;
        this.totalCount = totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is an entry row and -1 is the footer, as getItemViewType returns them; any other
        // type throws.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.adapter_select_sloution_item, parent, false);
                return new VipHolder(view);
            case -1:
                View footView = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
                return new ViewHolderFooter(footView);
            default:
                throw new IllegalStateException();

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VipHolder) {
            SelectDemoBean bean = list.get(position);
            //名称
            ((VipHolder) holder).tvTitleName.setText(bean.getName());
            ((VipHolder) holder).tvCropName.setText(bean.getCropName());
            ((VipHolder) holder).tvSymName.setText(bean.getSymptomName());

            ((VipHolder) holder).linear_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemActionListener != null) {
                        // Passes the position captured at this bind, together with the tapped
                        // view.
                        mOnItemActionListener.onItemClickListener(view, position);
                    }
                }
            });
        } else if (holder instanceof ViewHolderFooter) {
            // The footer branches run in order: empty list, then loading, then complete, then
            // hidden. With 8 entries, totalCount 8 and no load running, it shows 加载完毕 without the
            // progress bar. With 8 of 20 it is hidden. With 0 entries it is hidden whatever the
            // flag.
            if (list.size() < 1) {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);

            } else if (isloading) {
                ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");


            } else if (list.size() >= totalCount) {
                ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setText("加载完毕");

            } else {
                //隐藏
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.GONE);
                ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer: 5 entries give 6 rows. The cached value lets
        // getItemViewType find the last position.
        SingletotleCount = list.size() + 1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一项为底部加载项
        if (position == SingletotleCount - 1) {
            // With 5 entries SingletotleCount is 6, so position 5 returns -1 and positions 0 to 4
            // return 0.
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Entry row holder whose fields ButterKnife.inject fills from the inflated item layout.
     */
    class VipHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tvTitleName)
        TextView tvTitleName;
        @InjectView(R.id.tvCropName)
        TextView tvCropName;
        @InjectView(R.id.tvSymName)
        TextView tvSymName;
        @InjectView(R.id.linear_item)
        LinearLayout linear_item;

        public VipHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Footer holder that keeps its root view so the whole footer can be hidden, and looks up the
     * progress bar and text by id.
     */
    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public View view;
        public ProgressBar foot_progressBar;// 正在加载
        public TextView foot_arrowTextview;// 正在加载||加载完毕

        public ViewHolderFooter(View view) {
            super(view);
            this.view = view;
            foot_progressBar = (ProgressBar) view.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) view.findViewById(R.id.foot_arrowTextview);
        }
    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }

    /**
     * Call before requesting a page so that the next footer bind shows the progress bar and 正在加载.
     */
    public void loading() {
        isloading = true;
    }

    /**
     * Call after a page arrives; the footer then shows 加载完毕 or hides, depending on list.size()
     * against totalCount.
     */
    public void cancelLoading() {
        isloading = false;
    }
}
