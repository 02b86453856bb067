/*
 * Adapts ShouXinBean records to an indexed RecyclerView list driven by IndexableAdapter. That base
 * class asks for two row kinds: title rows for index headings and content rows for entities. Title
 * rows inflate item_index_city and find tv_index by hand. Content rows inflate
 * adapter_shouxin_item22 and get their fields through ButterKnife. The context and its inflater
 * are held for the adapter's life and shared by every create and bind call.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mcxtzhang.swipemenulib.indexablerv.IndexableAdapter;

import o2o.lhh.cn.framework.widget.CircleImageView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.ShouXinBean;

/**
 * 自定义布局Adapter
 */
public class ShouXin_TextAdapter extends IndexableAdapter<ShouXinBean> {
    /**
     * Created once in the constructor so that row inflation does not look it up again for each
     * holder.
     */
    private LayoutInflater mInflater;
    /**
     * Kept only so that onBindContentViewHolder can pass it to YphUtil.GlideImage.
     */
    private Context context;


    /**
     * The inflater is taken once from this context and reused for both title and content rows.
     */
    public ShouXin_TextAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Title rows carry the index heading passed to onBindTitleViewHolder. Content rows each show
     * one ShouXinBean.
     */
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attach to the RecyclerView.
        View view = mInflater.inflate(R.layout.item_index_city, parent, false);
        return new IndexVH(view);
    }

    /**
     * Each content row gets a ContentVH whose views are bound once in its constructor, so later
     * binds only set text and images.
     */
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.adapter_shouxin_item22, parent, false);
        return new ContentVH(view);
    }

    /**
     * The cast holds only for holders made by onCreateTitleViewHolder.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tv.setText(indexTitle);

    }

    /**
     * The name shows as "name (mobile)". Both amounts pass through YphUtil.convertTo2String and
     * end in "元".
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ShouXinBean entity) {
        // The icon load goes through YphUtil with the adapter's context. A recycled holder shows
        // the new entity's image once that load completes.
        YphUtil.GlideImage(context,entity.iconUrl,((ContentVH) holder).imageView);
        ((ContentVH) holder).tvType.setText(entity.memberTypeName);
        ((ContentVH) holder).tvName.setText(entity.name +" ("+entity.mobile+")");
        ((ContentVH) holder).tvEd.setText("额度:"+ YphUtil.convertTo2String(entity.overallBalance) +"元");
        ((ContentVH) holder).tvWh.setText("未还:"+ YphUtil.convertTo2String(entity.unpaidAmount) +"元");
    }

    /**
     * The fields are package-private so that ShouXin_TextAdapter$ContentVH$$ViewInjector, in the
     * same package, can assign them.
     */
    class ContentVH extends RecyclerView.ViewHolder {
        @InjectView(R.id.linearItem)
        LinearLayout linearItem;
        @InjectView(R.id.tvName)
        TextView tvName;
        @InjectView(R.id.tvType)
        TextView tvType;
        @InjectView(R.id.tvEd)
        TextView tvEd;
        @InjectView(R.id.tvWh)
        TextView tvWh;
        @InjectView(R.id.imageview)
        CircleImageView imageView;

        public ContentVH(View itemView) {
            super(itemView);
            // Injection runs in the constructor, so every view field is set before any bind. A
            // missing id fails here, at creation time, and never later at bind.
            ButterKnife.inject(this,itemView);
        }
    }

    /**
     * This holder is not injected. Its single view is looked up directly by tv_index.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        /**
         * Set once in the constructor and reused on every title bind.
         */
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            // findViewById returns null if the layout has no tv_index, and the first title bind
            // would then throw.
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }
}
