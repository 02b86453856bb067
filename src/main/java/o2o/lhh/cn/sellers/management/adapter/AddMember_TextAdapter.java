/*
 * Feeds an indexed member list: the base adapter asks for title rows, bound with an index string,
 * and content rows, bound with one SelectMemBean each. The two holder classes look up the views
 * each row type needs once, when the row is created, so binding only sets text and images.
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
import o2o.lhh.cn.sellers.management.bean.SelectMemBean;

public class AddMember_TextAdapter extends IndexableAdapter<SelectMemBean> {
    private LayoutInflater mInflater;
    private  Context context;

    /**
     * Keeps the context for image loading during binding, and builds one inflater that is reused
     * for every row.
     */
    public AddMember_TextAdapter(Context context) {
        this.context=context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_city, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.adapter_add_mem_item, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, SelectMemBean entity) {
        ContentVH vh = (ContentVH) holder;
        vh.tvType.setVisibility(View.VISIBLE);
        vh.tvType.setText(entity.getMemberType());
        vh.tvMemberCode.setText(YphUtil.convertTo2String(entity.getOverallBalance())+"元");
        YphUtil.GlideImage(context,entity.getHeadIconUrl(),vh.avatar);
        // TextUtils.isEmpty treats null and "" alike, so a member without a mobile shows only the
        // name. Otherwise the mobile, passed through YphUtil.setXing, follows the name in
        // parentheses.
        if (TextUtils.isEmpty(entity.getMobile())){
            vh.tv.setText(entity.getName());
        }else{
            vh.tv.setText(entity.getName()+"("+YphUtil.setXing(entity.getMobile())+")");
        }
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tv,tvMemberCode,tvType;
        CircleImageView avatar;

        public ContentVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_name);
            tvMemberCode = (TextView) itemView.findViewById(R.id.tvMemberCode);
            tvType = (TextView) itemView.findViewById(R.id.tvType);
            avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
        }
    }
}
