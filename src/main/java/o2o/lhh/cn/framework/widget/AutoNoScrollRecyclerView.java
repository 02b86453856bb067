/*
 * Builds a title row (left text, right text and right icon inside a clickable layout) above a
 * NoScrollRecyclerView laid out as a vertical grid with three columns and fed by
 * ScrollRecyclerViewAdapter. The adapter's item click and long-click and the title-row click are
 * all forwarded to a single optional OnAutoItemActionListener. Data arrives through setAdapter,
 * which gives the bean to the adapter, fills the title row from the same bean and then notifies.
 * The two moveItemData methods only send notifications, so the bean's data must already reflect
 * the move or removal when they are called.
 */
package o2o.lhh.cn.framework.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import o2o.lhh.cn.framework.R;
import o2o.lhh.cn.framework.widget.adapter.ScrollRecyclerViewAdapter;
import o2o.lhh.cn.framework.widget.bean.NoScrollRecyclerViewBean;

/**
 * 公共不滑动自适应扩展控件
 */

public class AutoNoScrollRecyclerView extends LinearLayout {
    /**
     * The inflated root; it is the only child added to this layout.
     */
    protected View view;
    protected TextView tvName, tvright;
    protected ImageView right;
    protected NoScrollRecyclerView noScrollRecyclerView;
    protected LinearLayout linearLayout;
    private ScrollRecyclerViewAdapter adapter;
    private NoScrollRecyclerViewBean scrollRecyclerViewBean;
    private OnAutoItemActionListener mOnAutoItemActionListener;

    public AutoNoScrollRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public AutoNoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AutoNoScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("InflateParams")
    protected void initView(Context context) {

        // Inflated without a parent; the layout params come from addView at the end of initView.
        view = LayoutInflater.from(context).inflate(R.layout.no_scroll_recyclerview_auto, null);
        noScrollRecyclerView = (NoScrollRecyclerView) view.findViewById(R.id.recycler_view);

        tvName = (TextView) view.findViewById(R.id.tv_left_shop_name);
        tvright = (TextView) view.findViewById(R.id.tv_title_right);
        right = (ImageView) view.findViewById(R.id.img_title_right);
        linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout_right);

        // Three columns: the fourth item starts the second row.
        GridLayoutManager gridLayout = new GridLayoutManager(getContext(), 3);
        gridLayout.setOrientation(GridLayoutManager.VERTICAL);
        noScrollRecyclerView.setLayoutManager(gridLayout);
        // Built while scrollRecyclerViewBean is still null. setAdapter later hands the adapter
        // each bean and then notifies it.
        adapter = new ScrollRecyclerViewAdapter(context, scrollRecyclerViewBean);
        noScrollRecyclerView.setAdapter(adapter);
        adapter.setOnItemActionListener(new ScrollRecyclerViewAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // These callbacks do nothing until setOnAutoItemActionListener has been called.
                if (mOnAutoItemActionListener != null) {
                    mOnAutoItemActionListener.onItemClickListener(view, position);
                }
            }

            @Override
            public boolean onItemLongClickListener(View view, int position) {
                if (mOnAutoItemActionListener != null) {
                    // Returns the listener's answer, or false when no listener is set.
                    return mOnAutoItemActionListener.onItemLongClickListener(view, position);
                }
                return false;
            }
        });


        // The whole right-side layout is the tap target, not only its text or icon.
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAutoItemActionListener != null) {
                    mOnAutoItemActionListener.onTextTitleClickListener();
                }
            }
        });


        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The inflated view is centred within this LinearLayout.
        param.gravity=Gravity.CENTER;
        addView(view, param);

    }


    /**
     * 向外暴露接口监听item的点击方法
     */
    public void setOnAutoItemActionListener(OnAutoItemActionListener mOnAutoItemActionListener) {
        this.mOnAutoItemActionListener = mOnAutoItemActionListener;
    }

    /**
     * 自定义监听
     */

    public interface OnAutoItemActionListener {

        void onItemClickListener(View view, int position);

        boolean onItemLongClickListener(View view, int position);

        void onTextTitleClickListener();
    }

    /**
     * 设置显示文字
     */
    private void setText() {
        // A non-null bean is required; it is called only after setAdapter has stored one.
        tvName.setText(scrollRecyclerViewBean.getLeftText());
        tvright.setText(scrollRecyclerViewBean.getRightText());
        // An icon of 0 means no icon, and the ImageView keeps whatever image it already had.
        if (scrollRecyclerViewBean.getRightIcon() != 0) {
            right.setImageResource(scrollRecyclerViewBean.getRightIcon());
        }
    }

    /**
     * 设置数据源
     */
    public void setAdapter(NoScrollRecyclerViewBean noScrollRecyclerViewBean) {
        this.scrollRecyclerViewBean = noScrollRecyclerViewBean;
        // The adapter gets the bean before any notify, so the rebind reads the new data.
        adapter.setScrollRecyclerViewBean(noScrollRecyclerViewBean);
        setText();
        adapter.notifyDataSetChanged();
    }


    /**
     * 设置数据源
     */
    public void setAdapter(NoScrollRecyclerViewBean noScrollRecyclerViewBean, int pos) {
        this.scrollRecyclerViewBean = noScrollRecyclerViewBean;
        adapter.setScrollRecyclerViewBean(noScrollRecyclerViewBean);
        setText();
        // Only row pos rebinds, but the title row is refreshed in full by setText.
        adapter.notifyItemChanged(pos);
    }

    /**
     * 拖拽item换位置
     *
     * @param fromPosition 开始位置
     * @param toPosition   结束位置
     */
    public void moveItemData(int fromPosition, int toPosition) {
        // Sends a move notification only; no data is moved here.
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * 删除item
     *
     * @param pos 删除的item位置
     */
    public void moveItemData(int pos) {
        // Despite the name, this sends a removal notification for pos and removes nothing itself.
        adapter.notifyItemRemoved(pos);
    }


}
