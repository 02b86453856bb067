/*
 * Adapts VipBean.MessageBean members to an indexed RecyclerView list built on IndexableAdapter.
 * Title rows use item_index_city with tv_index. Member rows use adapter_member_abc_item, and their
 * five views are found once per holder with findViewById. Each bind loads the avatar through
 * YphUtil and fills type, address, name with an optional mobile, and member code. The context and
 * inflater made in the constructor are shared by all rows.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.indexablerv.IndexableAdapter;

import o2o.lhh.cn.framework.widget.CircleImageView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.VipBean;

/**
 * Indexed member list. Title rows carry the index title, and each content row shows one
 * VipBean.MessageBean.
 */
public class VipMember_TextAdapter extends IndexableAdapter<VipBean.MessageBean> {
    private LayoutInflater mInflater;
    private Context context;

    /**
     * The context is kept for avatar loading, and the inflater is derived from it once.
     */
    public VipMember_TextAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Inflates with parent and attachToRoot false, so RecyclerView itself attaches the row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_city, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        // Each content holder looks up its views in its own constructor, and binds reuse them.
        View view = mInflater.inflate(R.layout.adapter_member_abc_item, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, VipBean.MessageBean entity) {
        ((ContentVH) holder).tvType.setVisibility(View.VISIBLE);
        // The cast is valid only for holders made by onCreateContentViewHolder.
        ContentVH contentVH = (ContentVH) holder;
        // Avatar loading is handed to YphUtil with the adapter's context.
        YphUtil.GlideImage(context, entity.getHeadIconUrl(), contentVH.avatar);
        //显示会员类型
        contentVH.tvType.setText(entity.getMemberTypeLabel());
        // The address text is set on every bind, so a reused holder never keeps the previous
        // member's address.
        contentVH.tv_address.setText(entity.getAddressName());
        //如果手机号为空
        if (TextUtils.isEmpty(entity.getMobile())) {
            // An empty or null mobile shows only the name, so no "()" appears. For example, name
            // "Li" with an empty mobile shows "Li".
            contentVH.tv.setText(entity.getName());
        } else {
            // With a mobile the row reads name(mobile), with no space. For example, "Li" and "138"
            // give "Li(138)".
            contentVH.tv.setText(entity.getName() + "(" + entity.getMobile() + ")");
        }
        // The code is appended after a fixed label. For example, code "A01" gives "会员编号: A01".
        contentVH.tvCode.setText("会员编号: " + entity.getMemberCode());
    }

    /**
     * Title row holding the index text.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        /**
         * Found once in the constructor and reused for every title bind.
         */
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Member row views, looked up once per holder and reused across binds.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        /**
         * Holds the name line. The name gets the mobile in parentheses when one is present.
         */
        TextView tv;
        TextView tvCode;
        TextView tvType;
        TextView tv_address;
        CircleImageView avatar;

        /**
         * findViewById returns null for any id that is absent from the layout, and the first bind
         * that touches that field would then throw.
         */
        public ContentVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_name);
            tvType = (TextView) itemView.findViewById(R.id.tvType);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            tvCode = (TextView) itemView.findViewById(R.id.tvCode);
            avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
        }
    }
}
