/*
 * Lists product categories, each with a clickable name and, when it has subcategories, a
 * FlowLayout of clickable subcategory labels. Any label whose text equals tagName gets the
 * actionbar_background colour and the rest get background_white, which marks the current
 * selection. Clicks go to MyCLikItemListener. A category click passes its type, its name and an
 * empty category code. A subcategory click passes the parent type, the subcategory name and its
 * sort codes.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.SubBean;
import o2o.lhh.cn.sellers.management.bean.YphTypeBean;
import o2o.lhh.cn.sellers.management.widget.FlowLayout;

public class YphTypeAdapter extends BaseAdapter {
    private List<YphTypeBean> datas;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Name of the selected category or subcategory; an empty value highlights nothing.
     */
    private String tagName = "";

    public YphTypeAdapter(Context context, List<YphTypeBean> datas, String tagName) {
        this.tagName = tagName;
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TypeHolder holder;
        if (convertView == null) {
            holder = new TypeHolder();
            convertView = inflater.inflate(R.layout.adapter_yphtype, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.flowLayout = (FlowLayout) convertView.findViewById(R.id.flowLayout);
            convertView.setTag(holder);
        } else {
            holder = (TypeHolder) convertView.getTag();
        }

        final YphTypeBean bean = datas.get(position);
        // Colour is set on every bind, not only on a match, because a recycled row may still carry
        // the highlight of its previous item.
        if (!TextUtils.isEmpty(tagName) && bean.getTypeName().equals(tagName)) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.actionbar_background));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.background_white));
        }
        holder.tvName.setText(bean.getTypeName());
        // Recycled rows still hold their old sub-labels, so the flow layout is emptied before new
        // ones go in; without this, labels would pile up while scrolling.
        holder.flowLayout.removeAllViews();
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myCLikItemListener != null) {
                    myCLikItemListener.clikImtem(bean.getType(), bean.getTypeName(), "");

                }
            }
        });
        // A null subs list hides the flow layout, while an empty list leaves it visible with no
        // children.
        if (bean.getSubs() != null) {
            holder.flowLayout.setVisibility(View.VISIBLE);
            //             处理流式
            for (int j = 0; j < bean.getSubs().size(); j++) {
                final SubBean innearBean = bean.getSubs().get(j);
                // Inflated against the flow layout with attachToRoot false, so it gets that
                // parent's layout params while addView below does the actual adding.
                TextView subTextView = (TextView) inflater.inflate(R.layout.yphtv, holder.flowLayout, false);
                if (!TextUtils.isEmpty(tagName) && innearBean.getSubTypeName().equals(tagName)) {
                    subTextView.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                } else {
                    subTextView.setTextColor(context.getResources().getColor(R.color.background_white));
                }
                subTextView.setText(innearBean.getSubTypeName());
                subTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (myCLikItemListener != null) {
                            // Sub-labels pass getSortCodes as the category code, where the
                            // category label above passes "".
                            myCLikItemListener.clikImtem(bean.getType(),innearBean.getSubTypeName(), innearBean.getSortCodes());
                        }
                    }
                });
                holder.flowLayout.addView(subTextView);
            }
        } else {
            holder.flowLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    class TypeHolder {
        TextView tvName;
        FlowLayout flowLayout;
    }

    /**
     * Package-private and null until set, so clicks made before then do nothing.
     */
    MyCLikItemListener myCLikItemListener;

    public void setMyCLikItemListener(MyCLikItemListener myCLikItemListener) {
        this.myCLikItemListener = myCLikItemListener;
    }

    public interface MyCLikItemListener {
        void clikImtem(String type,String typeName, String categoryNo);

    }
}
