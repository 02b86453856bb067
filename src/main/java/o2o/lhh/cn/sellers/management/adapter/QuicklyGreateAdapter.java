/*
 * Shows a paged RecyclerView of PescitifationBean products, where the user can pick products that
 * are not yet created, followed by a footer row for paging state. Selection is kept in two places.
 * hashMap holds a flag for each list index, and the static QuicklyGreateActivity.orderIdList holds
 * the otherId of each selected product; its size is written into tvProductSelectCount. The footer
 * works as in a plain paged list: getItemCount caches size plus one and getItemViewType gives that
 * last position type -1. Clicks on the add-spec text, and on the state text of delisted products,
 * go to the registered OnItemActionListener.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.LinkedHashMap;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.activity.product.QuicklyGreateActivity;
import o2o.lhh.cn.sellers.order.bean.PescitifationBean;

public class QuicklyGreateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Activity context; //上下文
    private List<PescitifationBean> list; //数据
    /**
     * Selection flag per list index, filled by setDatas and clearRecord. While the map is empty,
     * rows are drawn without any selection colour.
     */
    private LinkedHashMap<Integer, Boolean> hashMap;
    /**
     * Compared with SEEDS and PESTICIDE to choose which bean fields fill the row.
     */
    private String typeName; //产品类别

    /**
     * Starts true, so the footer first shows the loading text.
     */
    private Boolean isloading = true; //是否加载更多
    private int totalCount; //总条数

    private int SingletotleCount; //含底部的条目数
    /**
     * Label outside the list that shows the running number of selected products.
     */
    private TextView tvProductSelectCount;

    public QuicklyGreateAdapter(Activity context, int totalCount, List<PescitifationBean> list, TextView tvProductSelectCount, String typeName) {
        this.tvProductSelectCount = tvProductSelectCount;
        this.context = context;
        this.totalCount = totalCount;
        this.list = list;
        this.typeName = typeName;
        hashMap = new LinkedHashMap<>();
    }


    //更新数据并保留选中状态
    public void setDatas(List<PescitifationBean> list) {
        // Keys are list indexes, not product ids, so a selection carries over only to whatever
        // item now sits at that index. Entries for indexes past the new size are left as they
        // were. Example: with index 2 selected and a new list of 5, indexes 0, 1, 3 and 4 become
        // false and 2 stays true.
        this.list = list;
        for (int i = 0; i < list.size(); i++) {
            if (hashMap.get(i) != null && hashMap.get(i)) {
                hashMap.put(i, true);
            } else {
                hashMap.put(i, false);
            }
        }
    }

    //全部取消选择
    public void clearRecord() {
        // Puts false back for every index instead of leaving the map empty, so each row still
        // finds a flag when bound. The shared id list is also emptied so both records of the
        // selection agree.
        if (hashMap != null) {
            hashMap.clear();
            for (int i = 0; i < list.size(); i++) {
                hashMap.put(i, false);
            }
            QuicklyGreateActivity.orderIdList.clear();

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 builds a product row and -1 the footer. getItemViewType returns only these two,
        // so any other type throws.
        if (viewType == 0) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_quickly_create_item, parent, false);
            return new CreateHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.refreshloadmorelisview_loading_foot, parent, false);
            return new ViewHolderFooter(view);
        } else {
            throw new IllegalStateException();
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Depends on SingletotleCount from the latest getItemCount call. The count includes the
        // footer, so its last index is the footer.
        if (position == SingletotleCount - 1) {
            return -1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CreateHolder) {
            // Only positions below list.size() reach this branch, because the footer takes the
            // last one.
            PescitifationBean bean = list.get(position);
            //img
            YphUtil.GlideImage(context, bean.defaultIconUrl, ((CreateHolder) holder).avatar);
            //公司名
            ((CreateHolder) holder).tv_companyName.setText(bean.companyName);

            // For SEEDS the type line is hidden, and brandTypeName and cropName fill the name and
            // number. Otherwise brandTypeName fills the type line and brandName the name, and the
            // number comes from pesticideRegNo for PESTICIDE or from tln for any other category.
            if (typeName.equals("SEEDS")) { //种子 没有 类别
                ((CreateHolder) holder).tv_productType.setVisibility(View.GONE);
                //产品名
                ((CreateHolder) holder).tv_productName.setText(bean.brandTypeName);
                //产品号
                ((CreateHolder) holder).tv_ruleName.setText(bean.cropName);

            } else {
                ((CreateHolder) holder).tv_productType.setVisibility(View.VISIBLE);
                //产品类别
                ((CreateHolder) holder).tv_productType.setText(bean.brandTypeName);
                //产品名
                ((CreateHolder) holder).tv_productName.setText(bean.brandName);
                //产品号
                if (typeName.equals("PESTICIDE")) { //农药
                    ((CreateHolder) holder).tv_ruleName.setText(bean.pesticideRegNo);
                } else {
                    ((CreateHolder) holder).tv_ruleName.setText(bean.tln);
                }
            }

            ((CreateHolder) holder).tvAddSpec.getPaint().setFlags(8);

            //产品状态: 可创建 / 已创建 / 已下架
            if (!bean.created) {
                ((CreateHolder) holder).tv_productState.setTextColor(context.getResources().getColor(R.color.color_323232));
                ((CreateHolder) holder).tv_productState.setText("可创建");
                ((CreateHolder) holder).tvAddSpec.setVisibility(View.GONE);
            } else {
                // A created product shows 已创建 in actionbar_background while available, and the red
                // relist text once delisted. The tvAddSpec visibility set in these branches is
                // replaced below by the continueAdd check, so that flag alone decides it.
                if (bean.available) { //已上架
                    ((CreateHolder) holder).tv_productState.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                    ((CreateHolder) holder).tv_productState.setText("已创建");
                    ((CreateHolder) holder).tvAddSpec.setVisibility(View.VISIBLE);
                } else { //已下架
                    ((CreateHolder) holder).tv_productState.setTextColor(context.getResources().getColor(R.color.red));
                    ((CreateHolder) holder).tv_productState.setText("已下架, 重新上架");
                    ((CreateHolder) holder).tvAddSpec.setVisibility(View.VISIBLE);
                }
            }

            //选中还是不选中 (集合不为空)
            if (hashMap != null && hashMap.keySet().size() > 0) {
                // Once the map has any entry, it must hold a flag for this position. setDatas and
                // clearRecord put one for every index of the list they see.
                if (hashMap.get(position)) { //选中
                    ((CreateHolder) holder).linear_item.setBackgroundResource(R.color.color_666666);

                } else {
                    ((CreateHolder) holder).linear_item.setBackgroundResource(R.color.color_FFFFFF);
                }
            }

            //是否可继续添加规格
            if (bean.continueAdd) {
                ((CreateHolder) holder).tvAddSpec.setVisibility(View.VISIBLE);
            } else {
                ((CreateHolder) holder).tvAddSpec.setVisibility(View.INVISIBLE);
            }
            //添加规格的监听
            ((CreateHolder) holder).tvAddSpec.setTag(position);
            ((CreateHolder) holder).tvAddSpec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the tag set at bind time, so a recycled view
                    // reports the row it was last bound to.
                    int position2 = (int) v.getTag();
                    // With no listener set, the click is ignored.
                    if (mOnItemActionListener != null) {
                        mOnItemActionListener.onItemClickListener(v, position2);
                    }
                }
            });

            //只有已下架的产品响应点击
            ((CreateHolder) holder).tv_productState.setTag(position);
            ((CreateHolder) holder).tv_productState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a created and no longer available product passes the click on. Every
                    // other state ignores it, even though this listener is attached to all rows.
                    int position = (int) v.getTag();
                    if (list.get(position).created) {
                        if (!list.get(position).available) {
                            if (mOnItemActionListener != null) {
                                mOnItemActionListener.onItemClickListener(v, position);
                            }
                        }
                    }
                }
            });


            ((CreateHolder) holder).linear_item.setTag(position);
            ((CreateHolder) holder).linear_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only products not yet created can be selected; clicks on created rows change
                    // nothing.
                    int position = (int) v.getTag();
                    if (!list.get(position).created) {

                        // The toggle changes the map flag, the background, the shared id list and
                        // the label together. Example: with two ids chosen, selecting a third row
                        // adds its otherId and the label shows 3.
                        if (hashMap.get(position)) {
                            hashMap.put(position, false);
                            v.setBackgroundResource(R.color.color_FFFFFF);
                            QuicklyGreateActivity.orderIdList.remove(list.get(position).otherId);
                            String indString = "已选择 : <font color='#1b82d2'>" + QuicklyGreateActivity.orderIdList.size() + "</font> 个产品";
                            tvProductSelectCount.setText(Html.fromHtml(indString));
                        } else {
                            hashMap.put(position, true);
                            v.setBackgroundResource(R.color.color_666666);
                            QuicklyGreateActivity.orderIdList.add(list.get(position).otherId);
                            String indString = "已选择 : <font color='#1b82d2'>" + QuicklyGreateActivity.orderIdList.size() + "</font> 个产品";
                            tvProductSelectCount.setText(Html.fromHtml(indString));

                        }
                    }
                }
            });

        } else if (holder instanceof ViewHolderFooter) {
            // With no products the footer stays hidden whatever the loading flag says.
            if (list.size() < 1) {//数据大小小于1
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            } else {
                // Loading is checked before completion, so the spinner shows while the flag is set
                // even if list.size() has reached totalCount.
                if (isloading) {//加载更多开启
                    ((ViewHolderFooter) holder).view.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_progressBar.setVisibility(View.VISIBLE);
                    ((ViewHolderFooter) holder).foot_arrowTextview.setText("正在加载");
                } else if (list.size() >= totalCount) {//通过传过来的totalCount总条数，判断是否已全部加载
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

    @Override
    public int getItemCount() {
        // With 10 products this returns 11, and position 10 is the footer.
        SingletotleCount = list.size() + 1;
        return SingletotleCount;
    }


    /**
     * Product row holder whose eight views are bound by ButterKnife.inject in the constructor.
     */
    class CreateHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.tv_companyName)
        TextView tv_companyName;
        @InjectView(R.id.tv_productType)
        TextView tv_productType;
        @InjectView(R.id.tv_productName)
        TextView tv_productName;
        @InjectView(R.id.tv_ruleName)
        TextView tv_ruleName;
        @InjectView(R.id.tv_productState)
        TextView tv_productState;
        @InjectView(R.id.linear_item)
        LinearLayout linear_item;
        @InjectView(R.id.tvAddSpec)
        TextView tvAddSpec;

        public CreateHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    //FOOTVIEW
    class ViewHolderFooter extends RecyclerView.ViewHolder {

        /**
         * The whole footer row; hiding it removes the spinner and text together.
         */
        public View view;
        public TextView foot_arrowTextview;
        public ProgressBar foot_progressBar;


        public ViewHolderFooter(View itemView) {
            super(itemView);
            view = itemView;
            foot_progressBar = (ProgressBar) itemView.findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) itemView.findViewById(R.id.foot_arrowTextview);

        }
    }

    /**
     * Only changes the flag. The footer shows it the next time it is bound.
     */
    public void loading() {
        isloading = true;
    }

    public void cancelLoading() {
        isloading = false;
    }

    /**
     * Receives clicks on tvAddSpec and on the state text of delisted products. The view argument
     * tells which one was clicked, and position is the list index from its tag.
     */
    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }

    private OnItemActionListener mOnItemActionListener;

    /**
     * Replaces any earlier listener. Passing null turns the callbacks off, since each click checks
     * for null.
     */
    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.mOnItemActionListener = onItemActionListener;
    }
}
