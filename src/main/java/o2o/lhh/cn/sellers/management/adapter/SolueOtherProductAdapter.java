/*
 * Shows product cards in a RecyclerView followed by one footer row that reports paging state.
 * getItemCount stores the list size plus one in SingletotleCount, and getItemViewType treats the
 * last position as footer (-1) and the rest as cards (0). Each card loads its image with Glide,
 * shows name, spec, price and stock, and colours the stock by sign. The footer depends on the
 * isloading flag, set by loading and cancelLoading, and on whether the list has reached
 * totalCount. Card clicks go to an optional listener.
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

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.SolueProductBean;

public class SolueOtherProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list and context are protected so subclasses can read them; the list is held by
     * reference, not copied.
     */
    protected List<SolueProductBean> list;
    protected Context context;
    private Boolean isloading = true;
    /**
     * SingletotleCount changes only inside getItemCount; totalCount is the full count that decides
     * when the footer says everything is loaded.
     */
    private int SingletotleCount, totalCount;

    public SolueOtherProductAdapter(Context context, List<SolueProductBean> list, int totalCount) {
        this.list = list;
        this.context = context;
        this.totalCount = totalCount;
    }

    // Create new views
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Type 0 gives a card and -1 gives the footer; any other type throws.
        switch (viewType) {
            case 0:
                View v1 = LayoutInflater.from(context).inflate(R.layout.adapter_add_product_item, parent, false);
                return new SolueHolder(v1);
            case -1:
                View v2 = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
                return new ViewHolderFooter(v2);
            default:
                throw new IllegalStateException();

        }

    }

    // Replace contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SolueHolder) {
            final SolueProductBean bean = list.get(position);

            // Glide loads the product's default image url and falls back to the error mipmap if
            // the load fails.
            DrawableRequestBuilder<String> thumbnailRequest = Glide.with(context)
                    .load(bean.getDefaultUrl())
                    .error(R.mipmap.error);

            SolueHolder solueHolder = (SolueHolder) holder;

            thumbnailRequest
                    .into(solueHolder.avatar);

            // For example, brand "A" with spec "B" is shown as "A(B)".
            solueHolder.tvName.setText(bean.getShopBrandName() + "(" + bean.getShopBrandSpecName() + ")");
            solueHolder.tvPrice.setText("售价: " + YphUtil.convertTo2String(bean.getPrice()) + " 元");

            // Both branches set a colour because holders are reused; without the else, a card
            // bound after a negative-stock item would stay red.
            if(bean.getStockNumber() < 0){
                solueHolder.tvCode.setTextColor(context.getResources().getColor(R.color.red));
            }else {
                solueHolder.tvCode.setTextColor(context.getResources().getColor(R.color.color_323232));
            }
            // String.valueOf matters because setText with an int would look the number up as a
            // string resource id.
            solueHolder.tvCode.setText(String.valueOf(bean.getStockNumber()));

            // The click reports the position captured at bind time to the listener, if one is set.
            solueHolder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionListener != null) {
                        mOnItemActionListener.onItemClickListener(v, position);
                    }
                }
            });
        } else if (holder instanceof ViewHolderFooter) {
            // An empty list hides the footer even while loading.
            if (list.size() < 1) {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            } else {
                if (isloading) {
                    ViewHolderFooter viewholderFooter = (ViewHolderFooter) holder;
                    viewholderFooter.view.setVisibility(View.VISIBLE);
                    viewholderFooter.foot_arrowTextview.setVisibility(View.VISIBLE);
                    viewholderFooter.foot_progressBar.setVisibility(View.VISIBLE);
                    viewholderFooter.foot_arrowTextview.setText("正在加载");
                } else {
                    // For example, with totalCount 40 and 40 items the footer shows the all-loaded
                    // text; with 30 items and loading cancelled it is hidden.
                    if (list.size() >= totalCount) {
                        ViewHolderFooter viewholderFooter = (ViewHolderFooter) holder;
                        viewholderFooter.view.setVisibility(View.VISIBLE);
                        viewholderFooter.foot_arrowTextview.setVisibility(View.VISIBLE);
                        viewholderFooter.foot_progressBar.setVisibility(View.GONE);
                        viewholderFooter.foot_arrowTextview.setText("加载完毕");
                    } else {
                        ViewHolderFooter viewholderFooter = (ViewHolderFooter) holder;
                        viewholderFooter.view.setVisibility(View.GONE);
                        viewholderFooter.foot_progressBar.setVisibility(View.GONE);
                        viewholderFooter.foot_arrowTextview.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With 5 products the stored count is 6, so position 5 is the footer.
        if (position == SingletotleCount - 1) {
            return -1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // This write is what getItemViewType reads, so it has to happen before positions are
        // typed.
        SingletotleCount = list.size() + 1;
        return SingletotleCount;
    }

    protected OnItemActionListener mOnItemActionListener;

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public View view;
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;//显示加载中或者显示已经加载全部

        public ViewHolderFooter(View view) {
            super(view);
            this.view = view;
            foot_progressBar = (ProgressBar) view.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) view.findViewById(R.id.foot_arrowTextview);
        }
    }

    /**
     * Only the flag is set; the footer shows the change when it is next bound.
     */
    public void loading() {
        isloading = true;
    }

    public void cancelLoading() {
        isloading = false;
    }

    /**
     * Its fields are filled by SolueHolder's ViewInjector when ButterKnife.inject runs.
     */
    class SolueHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.tvCode)
        TextView tvCode;
        @InjectView(R.id.cardview)
        CardView cardview;

        public SolueHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
        }
    }

    /**
     * Receives the clicked card view and its adapter position.
     */
    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);

    }
}
