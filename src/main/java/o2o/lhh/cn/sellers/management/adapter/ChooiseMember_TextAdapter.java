/*
 * Feeds IndexableAdapter two kinds of rows: title rows inflated from item_index_city and content
 * rows from activity_groupbuy_managment_item. IndexableAdapter calls the matching create method
 * for each kind, then the matching bind method with either the index string or a
 * ChooiseMemberBean. This class only inflates and fills the views; ordering and grouping stay with
 * IndexableAdapter.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.indexablerv.IndexableAdapter;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.ChooiseMemberBean;

/**
 * Indexable member list. Title rows show the index heading, and content rows show one member with
 * avatar, type and "name(mobile)".
 */
public class ChooiseMember_TextAdapter extends IndexableAdapter<ChooiseMemberBean> {
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater mInflater;

    /**
     * Kept for the avatar loads in onBindContentViewHolder.
     */
    private Context context;

    public ChooiseMember_TextAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_city, parent, false);
        // The casts in the bind methods rely on each kind of holder always being created by its
        // own create method.
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.activity_groupbuy_managment_item, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH vh = (IndexVH) holder;
        // The index title is shown exactly as passed in.
        vh.tv.setText(indexTitle);
    }


    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ChooiseMemberBean entity) {
        ContentVH vh = (ContentVH) holder;
        // The avatar is loaded from headIconUrl into the row's ImageView.
        YphUtil.GlideImage(context, entity.headIconUrl, vh.avatar);
        // memberType is shown as given, and a null shows empty text. In the name line that
        // follows, Java string concatenation prints a null name or mobile as the word null.
        vh.tvType.setText(entity.memberType);
        // Shown as name followed by the mobile number in parentheses.
        vh.tvName.setText(entity.name + "(" + entity.mobile + ")");
    }


    /**
     * Holds the single index TextView of a title row.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Looks up the three views once per inflated row, so binding runs no findViewById.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvType;
        ImageView avatar;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            // The member type is shown in the view with id tv_address.
            tvType = (TextView) itemView.findViewById(R.id.tv_address);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
        }
    }
}
