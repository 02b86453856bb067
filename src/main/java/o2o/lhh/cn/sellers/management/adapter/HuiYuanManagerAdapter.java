/*
 * Shows a paged member list in a RecyclerView, with one extra footer row after the member rows
 * that reports whether more rows are loading or the list has ended. Each member row shows a masked
 * name and phone, balances and action buttons, and every button starts a member activity for the
 * bean at that row's position. The caller owns the datas list and the loading flag. It calls
 * loading() or cancelLoading() and then refreshes the adapter so that the footer is bound again.
 * getItemCount stores the row count that getItemViewType later uses to find the footer row.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.content.Intent;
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

import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.activity.product.NengLiListActivity;
import o2o.lhh.cn.sellers.management.activity.product.PlantListActivity;
import o2o.lhh.cn.sellers.management.activity.vip.ChongZhiActivity;
import o2o.lhh.cn.sellers.management.activity.vip.HuiYuanInfoNewActivity;
import o2o.lhh.cn.sellers.management.activity.vip.HuiYuanJiZhangActivity;
import o2o.lhh.cn.sellers.management.activity.vip.KeHuWangLaiActivity;
import o2o.lhh.cn.sellers.management.activity.vip.UploadShenFenActivity;
import o2o.lhh.cn.sellers.management.bean.HuiYuanBean;
import o2o.lhh.cn.sellers.order.util.OrderUtil;

public class HuiYuanManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is an Activity, not a plain Context, because startActivityForResult is called on it.
     * The results return to this Activity with request codes 39 or 59.
     */
    private Activity context;
    /**
     * This is the server-side total. Once datas holds this many entries or more, the footer reads
     * "加载完毕".
     */
    private int totalCount;
    private List<HuiYuanBean> datas;
    /**
     * Starts as true, so a freshly built non-empty list shows the loading footer until
     * cancelLoading() is called.
     */
    private Boolean isloading = true;
    private OnItemActionListener mOnItemActionListener;
    /**
     * This is datas.size() + 1, cached by getItemCount. getItemViewType compares against it, so it
     * stays 0 until getItemCount has run once.
     */
    private int SingletotleCount;


    public HuiYuanManagerAdapter(Activity context, int totalCount, List<HuiYuanBean> datas) {
        this.context = context;
        this.datas = datas;
        this.totalCount = totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a member row and -1 is the footer, which matches what getItemViewType
        // returns. Any other type throws.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.adapter_huiyuan_item_copy, parent, false);
            return new HuiYuanManagerHolder(view);
        } else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot,
                    parent, false);

            return new ViewHolderFooter(view);
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        if (holder instanceof HuiYuanManagerHolder) {
            HuiYuanBean bean = datas.get(position);
            YphUtil.GlideImage(context, bean.getHeadIconUrl(), ((HuiYuanManagerHolder) holder).img);
            String mobile = bean.getMobile();

            // Members that are not available get their name drawn in red. Everyone else is shown
            // in black.
            if (bean.isAvailable()) {
                ((HuiYuanManagerHolder) holder).tvName.setTextColor(context.getResources().getColor(R.color.text_black));
            } else {
                ((HuiYuanManagerHolder) holder).tvName.setTextColor(context.getResources().getColor(R.color.red));
            }

            // 隐藏手机号中间部分，只显示前三位和后四位
            if (!TextUtils.isEmpty(mobile) && mobile.length() > 6) {
                // Masks the middle of the number and appends it to the name. For example, a name
                // "Li" with mobile "12345678901" becomes "Li(123****8901)". A number of 7
                // characters still passes the check, and its first three and last four digits
                // overlap.
                mobile = bean.getName() + "(" + mobile.substring(0, 3) + "****" + mobile.substring((mobile.length() - 4), mobile.length()) + ")";
                ((HuiYuanManagerHolder) holder).tvName.setText(mobile);
            } else {
                ((HuiYuanManagerHolder) holder).tvName.setText(bean.getName());
            }
            ((HuiYuanManagerHolder) holder).tvType.setText(bean.getType());


            // A negative overall balance is shown as "0.00" owed, so the debt line never shows a
            // negative amount.
            if (bean.getOverallBalance() < 0) {
                ((HuiYuanManagerHolder) holder).tvMoney.setText("欠款总额: 0.00元");
            } else {
                ((HuiYuanManagerHolder) holder).tvMoney.setText("欠款总额: " + YphUtil.convertTo2String(bean.getOverallBalance()) + "元");
            }

            ((HuiYuanManagerHolder) holder).tvYuer.setText("充值余额: " + YphUtil.convertTo2String(bean.getRefillBalance()) + "元");

            HuiYuanManagerHolder viewHolder = (HuiYuanManagerHolder) holder;

            // Each button keeps its current position in its tag. The click handlers read the tag
            // when they fire rather than capturing a value. Because every rebind overwrites the
            // tag, a recycled row always acts on the bean it was last bound to.
            viewHolder.tvWanglai.setTag(position);
            viewHolder.tvJizhang.setTag(position);
            viewHolder.tvPay.setTag(position);
            viewHolder.tvplant.setTag(position);
            viewHolder.tvNengli.setTag(position);
            viewHolder.tvShenfen.setTag(position);
            viewHolder.tvWanglai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) view.getTag();
                    HuiYuanBean bean = datas.get(index);
                    Intent it = new Intent(context, KeHuWangLaiActivity.class);
                    it.putExtra("id", String.valueOf(bean.getFinAccountId()));
                    // Passes only one of two extras. If the overall balance is above zero it sends
                    // "qian" with that amount, otherwise it sends "yi" with the available balance.
                    // The receiving activity must check for both keys.
                    if(bean.getOverallBalance()>0)it.putExtra("qian",YphUtil.convertTo2String(bean.getOverallBalance()));
                    else  it.putExtra("yi",YphUtil.convertTo2String(bean.getAvailableBalance()));
                    it.putExtra("name", bean.getName());
                    context.startActivity(it);
                    OrderUtil.intentAnim(context);

                }
            });

            viewHolder.tvJizhang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) view.getTag();

                    HuiYuanBean bean = datas.get(index);
                    Intent it = new Intent(context, HuiYuanJiZhangActivity.class);
                    it.putExtra("id",bean.getId());
                    // Request code 39 is shared by the record, recharge, plant and capability
                    // screens. The Activity's result handler cannot tell from the code alone which
                    // of these screens returned.
                    context.startActivityForResult(it,39);
                    OrderUtil.intentAnim(context);

                }
            });

            viewHolder.tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) view.getTag();

                    HuiYuanBean bean = datas.get(index);
                    Intent it = new Intent(context, ChongZhiActivity.class);
                    it.putExtra("id",bean.getId());
                    // Sends the recharge balance as a number, while the "qian"/"yi" extras above
                    // are sent as strings formatted with YphUtil.convertTo2String.
                    it.putExtra("money",bean.getRefillBalance());
                    context.startActivityForResult(it,39);
                    OrderUtil.intentAnim(context);

                }
            });

            viewHolder.tvplant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) view.getTag();

                    HuiYuanBean bean = datas.get(index);
                    Intent it = new Intent(context, PlantListActivity.class);
                    it.putExtra("id",bean.getId());
                    // The member type is sent along with the id so the plant list can use it.
                    it.putExtra("type",bean.getType());
                    context.startActivityForResult(it,39);
                    OrderUtil.intentAnim(context);

                }
            });

            viewHolder.tvNengli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) view.getTag();

                    HuiYuanBean bean = datas.get(index);
                    Intent it = new Intent(context, NengLiListActivity.class);
                    it.putExtra("id",bean.getId());
                    context.startActivityForResult(it,39);
                    OrderUtil.intentAnim(context);

                }
            });
            // The whole-row click opens the member detail screen with startActivity, so unlike the
            // buttons no result comes back.
            viewHolder.linearItem.setTag(position);
            viewHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) view.getTag();

                    HuiYuanBean bean = datas.get(index);

                    Intent it = new Intent(context, HuiYuanInfoNewActivity.class);
                    it.putExtra("id",bean.getId());
                    context.startActivity(it);
                    OrderUtil.intentAnim(context);

                }
            });

            viewHolder.tvShenfen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int index = (int) view.getTag();

                    HuiYuanBean bean = datas.get(index);

                    Intent it = new Intent(context, UploadShenFenActivity.class);
                    it.putExtra("id",bean.getId());
                    // The ID-upload screen uses its own request code, 59, so its result can be
                    // told apart from the code-39 screens.
                    context.startActivityForResult(it,59);
                    OrderUtil.intentAnim(context);
                }
            });

            // When YphUtil.ifQiTuiguang() is true, the contacts, record and recharge buttons are
            // grayed out with the hint color and disabled. Plant, capability, ID-upload and the
            // row click stay active.
            if (YphUtil.ifQiTuiguang()) {
                viewHolder.tvWanglai.setBackgroundColor(context.getResources().getColor(R.color.yph_hint));
                viewHolder.tvWanglai.setEnabled(false);
                viewHolder.tvJizhang.setBackgroundColor(context.getResources().getColor(R.color.yph_hint));
                viewHolder.tvJizhang.setEnabled(false);
                viewHolder.tvPay.setBackgroundColor(context.getResources().getColor(R.color.yph_hint));
                viewHolder.tvPay.setEnabled(false);
            }else {
                // Otherwise only recharge is gated, by the "isCerd" preference read with true as
                // the default. A stored false grays out and disables the pay button.
                if (!((boolean) SharedPreferencesUtil.getValue("isCerd", true))) {
                    viewHolder.tvPay.setBackgroundColor(context.getResources().getColor(R.color.yph_hint));
                    viewHolder.tvPay.setEnabled(false);
                }
            }

        } else if (holder instanceof ViewHolderFooter) {

            // The branches are checked in order. An empty list hides the footer even while
            // loading. Loading takes priority over "all loaded". For example, with 20 rows,
            // totalCount 20 and isloading false, the footer shows "加载完毕" with no spinner.
            if (datas.size() < 1) {
                ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
            } else if (isloading) {
                //正在加载
                ViewHolderFooter mViewHolderFooter = (ViewHolderFooter) holder;
                mViewHolderFooter.view.setVisibility(View.VISIBLE);
                mViewHolderFooter.foot_arrowTextview.setVisibility(View.VISIBLE);
                mViewHolderFooter.foot_progressBar.setVisibility(View.VISIBLE);
                mViewHolderFooter.foot_arrowTextview.setText("正在加载");
            } else if (datas.size() >= totalCount) {

                //加载完毕
                ViewHolderFooter mViewHolderFooter = (ViewHolderFooter) holder;
                mViewHolderFooter.view.setVisibility(View.VISIBLE);
                mViewHolderFooter.foot_arrowTextview.setVisibility(View.VISIBLE);
                mViewHolderFooter.foot_progressBar.setVisibility(View.GONE);
                mViewHolderFooter.foot_arrowTextview.setText("加载完毕");
            }  else {
                //未在加载且还有更多数据时隐藏底部

                ViewHolderFooter mViewHolderFooter = (ViewHolderFooter) holder;
                mViewHolderFooter.view.setVisibility(View.GONE);
                mViewHolderFooter.foot_progressBar.setVisibility(View.GONE);
                mViewHolderFooter.foot_arrowTextview.setVisibility(View.GONE);

            }

        }
    }

    /**
     * The fields are filled by ButterKnife.inject in the constructor, through the matching
     * ViewInjector class. Every field must have a matching id in adapter_huiyuan_item_copy.
     */
    class HuiYuanManagerHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tvWanglai)
        TextView tvWanglai;
        @InjectView(R.id.tvPay)
        TextView tvPay;
        @InjectView(R.id.tvJizhang)
        TextView tvJizhang;
        @InjectView(R.id.tvName)
        TextView tvName;
        @InjectView(R.id.tvType)
        TextView tvType;
        @InjectView(R.id.tvMoney)
        TextView tvMoney;
        @InjectView(R.id.tvYuer)
        TextView tvYuer;
        @InjectView(R.id.img)
        ImageView img;
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;
        @InjectView(R.id.tvplant)
        TextView tvplant;
        @InjectView(R.id.tvNengli)
        TextView tvNengli;
        @InjectView(R.id.tvShenfen)
        TextView tvShenfen;

        public HuiYuanManagerHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Looks up its progress bar and label by id, and keeps the root view so the whole footer can
     * be hidden.
     */
    class ViewHolderFooter extends RecyclerView.ViewHolder {
        public ProgressBar foot_progressBar;
        public TextView foot_arrowTextview;
        public View view;

        public ViewHolderFooter(View view) {
            super(view);
            this.view = view;
            foot_progressBar = (ProgressBar) view
                    .findViewById(R.id.foot_progressBar);
            foot_arrowTextview = (TextView) view
                    .findViewById(R.id.foot_arrowTextview);
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer row. An empty list still returns 1, so the footer is always bound
        // and then hidden by its empty-list branch.
        SingletotleCount = datas.size() + 1;
        return SingletotleCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position, which is datas.size(), is the footer. This relies on
        // getItemCount having refreshed SingletotleCount after the list last changed.
        if (position == SingletotleCount - 1) {
            return -1;
        } else {
            return 0;
        }
    }

    //正在加载
    public void loading() {

        // Only sets the flag. The footer changes only when the adapter is next notified and
        // rebinds that row.
        isloading = true;
    }

    //取消加载
    public void cancelLoading() {
        isloading = false;

    }


    /**
     * This callback interface can be set with setOnItemActionListener. Clicks in onBindViewHolder
     * open their activities directly.
     */
    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

}
