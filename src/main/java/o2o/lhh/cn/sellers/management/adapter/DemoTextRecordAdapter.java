/*
 * Lists test records, one card per TextResultBean, each titled with its index, write time and
 * memo. A record's details are TextControlBeans whose test type (COMMON, TEST or BLANK) decides
 * which of three panels (Conventional, Gongshi or Kongbai) receives the entry's icon and memo. The
 * nokongbai flag, fixed in the constructor, decides which panels a record may fill. Each panel's
 * open state is stored on its TextControlBean as the extended flag; tapping the panel's arrow
 * flips that flag and rebinds the whole list. The delete button removes a record from the list the
 * caller passed in, and a tap on the content reports the row's position to ItemListener.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.TextControlBean;
import o2o.lhh.cn.sellers.management.bean.TextResultBean;

/**
 * 类描述：试验记录
 */
public class DemoTextRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's own list, not a copy, so the delete button removes records from it
     * directly.
     */
    private List<TextResultBean> datas;
    private Activity context;
    private ItemListener itemListener;
    /**
     * Selects the binding branch in onBindViewHolder. It is set only in the constructor, so every
     * row takes the same branch.
     */
    private boolean nokongbai;

    public DemoTextRecordAdapter(Activity context, List<TextResultBean> datas, boolean nokongbai) {
        this.datas = datas;
        this.context = context;
        this.nokongbai = nokongbai;
    }

    /**
     * There is only one row type, so every holder this adapter creates is a DemoHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_demotext_record, parent, false);
        return new DemoHolder(view);

    }

    /**
     * Context.getDrawable(int), used for the arrow icons, requires API 21, which is why this
     * method carries the LOLLIPOP requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DemoHolder) {
            final TextResultBean bean = datas.get(position);
            DemoHolder demoHolder = (DemoHolder) holder;
            // Title example: position 0 gives 试验记录1, followed by the write time and the test memo
            // joined with no separator inside the parentheses.
            demoHolder.tvTime.setText("试验记录" + (position + 1) + " ("
                    + bean.getWriteTime() + bean.getTestMemo() + ")");

            List<TextControlBean> details = bean.getDetails();
            // With nokongbai set, the number of detail entries picks the layout. Two entries hide
            // the Kongbai panel and fill only the COMMON and TEST panels. Three entries show it
            // and also fill the BLANK panel. Any other count fills no panel.
            if (nokongbai) {
                if (details.size() == 2) {
                    demoHolder.linearKongbai.setVisibility(View.GONE);
                    // Each entry fills the panel for its type. If two entries share a type, the
                    // later entry overwrites the earlier one's icon, memo and arrow listener. In
                    // this two-entry branch a BLANK entry is not drawn.
                    for (int i = 0; i < details.size(); i++) {
                        final TextControlBean innearBean = details.get(i);
                        if (innearBean.getTestType().equals("COMMON")) {
                            YphUtil.GlideImage(context, innearBean.getIconUrl(), demoHolder.imgConventional);
                            demoHolder.tvConventional.setText(innearBean.getMemo());
                            // The arrow icon and the content visibility both come from the entry's
                            // extended flag, so a recycled holder always shows this entry's state
                            // and not the state of the row it last held.
                            if (innearBean.isExtended()) {
                                demoHolder.showConventional.setImageDrawable(context.getDrawable(R.mipmap.icon_up));
                                demoHolder.linearCG_content.setVisibility(View.VISIBLE);
                            } else {
                                demoHolder.showConventional.setImageDrawable(context.getDrawable(R.mipmap.icon_down));
                                demoHolder.linearCG_content.setVisibility(View.GONE);
                            }

                            // The toggle changes the flag on the bean rather than on the view,
                            // then notifyDataSetChanged rebinds every row. The rebind redraws the
                            // arrow and content from the new flag, so the state survives scrolling
                            // and recycling.
                            demoHolder.showConventional.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (innearBean.isExtended()) {
                                        innearBean.setExtended(false);
                                        notifyDataSetChanged();
                                    } else {
                                        innearBean.setExtended(true);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                        } else if (innearBean.getTestType().equals("TEST")) {
                            YphUtil.GlideImage(context, innearBean.getIconUrl(), demoHolder.imgGongshi);
                            demoHolder.tvGongshi.setText(innearBean.getMemo());
                            if (innearBean.isExtended()) {
                                demoHolder.showGondshi.setImageDrawable(context.getDrawable(R.mipmap.icon_up));
                                demoHolder.linearGS_content.setVisibility(View.VISIBLE);
                            } else {
                                demoHolder.showGondshi.setImageDrawable(context.getDrawable(R.mipmap.icon_down));
                                demoHolder.linearGS_content.setVisibility(View.GONE);
                            }

                            demoHolder.showGondshi.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (innearBean.isExtended()) {
                                        innearBean.setExtended(false);
                                        notifyDataSetChanged();
                                    } else {
                                        innearBean.setExtended(true);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }
                } else if (details.size() == 3) {
                    // Three entries: the Kongbai panel is made visible so that a BLANK entry among
                    // them can fill it.
                    demoHolder.linearKongbai.setVisibility(View.VISIBLE);
                    for (int i = 0; i < details.size(); i++) {
                        final TextControlBean innearBean = details.get(i);
                        if (innearBean.getTestType().equals("COMMON")) {
                            YphUtil.GlideImage(context, innearBean.getIconUrl(), demoHolder.imgConventional);
                            demoHolder.tvConventional.setText(innearBean.getMemo());
                            if (innearBean.isExtended()) {
                                demoHolder.showConventional.setImageDrawable(context.getDrawable(R.mipmap.icon_up));
                                demoHolder.linearCG_content.setVisibility(View.VISIBLE);
                            } else {
                                demoHolder.showConventional.setImageDrawable(context.getDrawable(R.mipmap.icon_down));
                                demoHolder.linearCG_content.setVisibility(View.GONE);
                            }

                            demoHolder.showConventional.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (innearBean.isExtended()) {
                                        innearBean.setExtended(false);
                                        notifyDataSetChanged();
                                    } else {
                                        innearBean.setExtended(true);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                        } else if (innearBean.getTestType().equals("TEST")) {
                            YphUtil.GlideImage(context, innearBean.getIconUrl(), demoHolder.imgGongshi);
                            demoHolder.tvGongshi.setText(innearBean.getMemo());
                            if (innearBean.isExtended()) {
                                demoHolder.showGondshi.setImageDrawable(context.getDrawable(R.mipmap.icon_up));
                                demoHolder.linearGS_content.setVisibility(View.VISIBLE);
                            } else {
                                demoHolder.showGondshi.setImageDrawable(context.getDrawable(R.mipmap.icon_down));
                                demoHolder.linearGS_content.setVisibility(View.GONE);
                            }

                            demoHolder.showGondshi.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (innearBean.isExtended()) {
                                        innearBean.setExtended(false);
                                        notifyDataSetChanged();
                                    } else {
                                        innearBean.setExtended(true);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                        } else if (innearBean.getTestType().equals("BLANK")) {
                            // In the nokongbai path, BLANK entries are drawn only here, in the
                            // three-entry branch.
                            YphUtil.GlideImage(context, innearBean.getIconUrl(), demoHolder.imgKongbai);
                            demoHolder.tvKongbai.setText(innearBean.getMemo());
                            if (innearBean.isExtended()) {
                                demoHolder.showKongbai.setImageDrawable(context.getDrawable(R.mipmap.icon_up));
                                demoHolder.linearKB_content.setVisibility(View.VISIBLE);
                            } else {
                                demoHolder.showKongbai.setImageDrawable(context.getDrawable(R.mipmap.icon_down));
                                demoHolder.linearKB_content.setVisibility(View.GONE);
                            }

                            demoHolder.showKongbai.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (innearBean.isExtended()) {
                                        innearBean.setExtended(false);
                                        notifyDataSetChanged();
                                    } else {
                                        innearBean.setExtended(true);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }
                }
            } else {
                // Without nokongbai, the Changgui panel is hidden for every row and only BLANK and
                // TEST entries are drawn. COMMON entries are skipped, and the entry count is not
                // checked.
                demoHolder.linearChanggui.setVisibility(View.GONE);
                for (int i = 0; i < details.size(); i++) {
                    final TextControlBean innearBean = details.get(i);

                    // Same toggle pattern as above: the entry's extended flag drives the arrow
                    // icon and the content visibility.
                    if (innearBean.getTestType().equals("BLANK")) {
                        YphUtil.GlideImage(context, innearBean.getIconUrl(), demoHolder.imgKongbai);
                        demoHolder.tvKongbai.setText(innearBean.getMemo());
                        if (innearBean.isExtended()) {
                            demoHolder.showKongbai.setImageDrawable(context.getDrawable(R.mipmap.icon_up));
                            demoHolder.linearKB_content.setVisibility(View.VISIBLE);
                        } else {
                            demoHolder.showKongbai.setImageDrawable(context.getDrawable(R.mipmap.icon_down));
                            demoHolder.linearKB_content.setVisibility(View.GONE);
                        }

                        demoHolder.showKongbai.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (innearBean.isExtended()) {
                                    innearBean.setExtended(false);
                                    notifyDataSetChanged();
                                } else {
                                    innearBean.setExtended(true);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    } else if (innearBean.getTestType().equals("TEST")) {
                        YphUtil.GlideImage(context, innearBean.getIconUrl(), demoHolder.imgGongshi);
                        demoHolder.tvGongshi.setText(innearBean.getMemo());
                        if (innearBean.isExtended()) {
                            demoHolder.showGondshi.setImageDrawable(context.getDrawable(R.mipmap.icon_up));
                            demoHolder.linearGS_content.setVisibility(View.VISIBLE);
                        } else {
                            demoHolder.showGondshi.setImageDrawable(context.getDrawable(R.mipmap.icon_down));
                            demoHolder.linearGS_content.setVisibility(View.GONE);
                        }

                        demoHolder.showGondshi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (innearBean.isExtended()) {
                                    innearBean.setExtended(false);
                                    notifyDataSetChanged();
                                } else {
                                    innearBean.setExtended(true);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            }


            // position is captured at bind time. notifyDataSetChanged then rebinds all rows, so
            // each delete button receives its new index. Example: deleting row 1 of 3 moves the
            // old row 2 to index 1, and its title becomes 试验记录2.
            demoHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datas.remove(position);
                    notifyDataSetChanged();
                }
            });

            // The row index is stored as the view's tag and read back in the click handler, so the
            // listener receives the position from the most recent bind.
            demoHolder.linearContent.setTag(position);
            demoHolder.linearContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks that happen before setItemListener has been called are ignored.
                    if (itemListener != null) {
                        itemListener.clickItemListener((Integer) view.getTag());
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // One row per record, with no header or footer rows.
        return datas.size();
    }

    class DemoHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.imgKongbai)
        ImageView imgKongbai;
        @InjectView(R.id.imgConventional)
        ImageView imgConventional;
        @InjectView(R.id.imgGongshi)
        ImageView imgGongshi;
        @InjectView(R.id.tvConventional)
        TextView tvConventional;
        @InjectView(R.id.tvTime)
        TextView tvTime;
        @InjectView(R.id.tvDelete)
        TextView tvDelete;
        @InjectView(R.id.tvKongbai)
        TextView tvKongbai;
        @InjectView(R.id.tvGongshi)
        TextView tvGongshi;
        @InjectView(R.id.linearKongbai)
        LinearLayout linearKongbai;
        @InjectView(R.id.showGondshi)
        ImageView showGondshi;
        @InjectView(R.id.showKongbai)
        ImageView showKongbai;
        @InjectView(R.id.showConventional)
        ImageView showConventional;
        @InjectView(R.id.linearChanggui)
        LinearLayout linearChanggui;
        @InjectView(R.id.linearGS_content)
        LinearLayout linearGS_content;
        @InjectView(R.id.linearCG_content)
        LinearLayout linearCG_content;
        @InjectView(R.id.linearKB_content)
        LinearLayout linearKB_content;
        @InjectView(R.id.linearContent)
        LinearLayout linearContent;

        public DemoHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Item点击事件回调
     */
    public interface ItemListener {
        /**
         * Receives the row index that was stored in linearContent's tag at bind time.
         */
        void clickItemListener(int position);
    }

    /**
     * 设置点击监听
     *
     * @param itemListener
     */
    public void setItemListener(ItemListener itemListener) {
        // The listener is read when a click happens, not when the row is bound, so setting it
        // later also affects rows that are already on screen.
        this.itemListener = itemListener;
    }

}
