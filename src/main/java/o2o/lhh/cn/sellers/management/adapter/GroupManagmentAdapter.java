/*
 * Drives a RecyclerView list of groups. Each row shows the member count, the name, a custom or
 * system label and the group type. Custom groups can show a delete action, which asks for
 * confirmation and then calls deletePositionItem on the hosting LhhGroupManagmentMainActivity. A
 * tap on the row goes to the OnItemActionListener set by setOnItemActionListener, and setList
 * swaps the backing list.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.activity.vip.LhhGroupManagmentMainActivity;
import o2o.lhh.cn.sellers.management.bean.GroupBean;

public class GroupManagmentAdapter extends RecyclerView.Adapter<GroupManagmentAdapter.VipHolder> {
    protected Context context;
    protected List<GroupBean.MessageBean> list;
    protected OnItemActionListener mOnItemActionListener;

    public GroupManagmentAdapter(Context context, List<GroupBean.MessageBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only replaces the reference; nothing here notifies the RecyclerView, so the rows shown
     * change only when it rebinds.
     */
    public void setList(List<GroupBean.MessageBean> list) {
        this.list = list;
    }

    @Override
    public VipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_group_managment_item, parent, false);
        return new VipHolder(view);
    }

    @Override
    public void onBindViewHolder(VipHolder holder, final int position) {
        // The member count is converted with String.valueOf, because a bare int passed to setText
        // would be read as a resource id.
        holder.tvGroupCount.setText(String.valueOf(list.get(position).getMemberNumber()));
        holder.tvGroupName.setText(list.get(position).getShopGroupName());
        // Only custom groups can offer delete, and even then it is hidden when
        // YphUtil.ifQiTuiguang() returns true; system groups never show it.
        if (list.get(position).isCustomed()) {
            holder.tvDingyi.setTextColor(context.getResources().getColor(R.color.actionbar_background));
            holder.tvDingyi.setText("自定义");
            if (YphUtil.ifQiTuiguang()){
                holder.tvDelete.setVisibility(View.GONE);
            }else {
                holder.tvDelete.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvDingyi.setTextColor(context.getResources().getColor(R.color.color_4c4c4c));
            holder.tvDingyi.setText("系统生成");
            holder.tvDelete.setVisibility(View.GONE);
        }
        // The type label is prefixed, so a group labelled "A" shows "群组类型:A".
        holder.tvType.setText("群组类型:" + list.get(position).getGroupTypeLabel());
        holder.linearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so setOnItemActionListener must be called before
                // any row is clicked.
                mOnItemActionListener.onItemClickListener(v, position);
            }
        });
        // 删除群组
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is removed unless the user confirms; the removal happens only in
                // AffirmSure.
                ShowAffirmDiolag.showComfirm(context, "您确定要移除该群组吗?", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object obj) {
                        // context must be a LhhGroupManagmentMainActivity, or this cast throws
                        // ClassCastException when the user confirms.
                        LhhGroupManagmentMainActivity activity = (LhhGroupManagmentMainActivity) context;
                        activity.deletePositionItem(position);
                    }
                });
                
            }
        });
    }

    @Override
    public int getItemCount() {
        // list must not be null, since its size is read directly.
        return list.size();
    }

    /**
     * item条目的点击事件接口
     */
    public interface OnItemActionListener {
        void onItemClickListener(View v, int position);

    }

    /**
     * 设置条目点击事件接口的方法
     */
    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    /**
     * These package-private fields are filled by ButterKnife.inject in the constructor, through
     * GroupManagmentAdapter$VipHolder$$ViewInjector.
     */
    class VipHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.img_groupAvatar)
        ImageView imgGroupAvatar;
        @InjectView(R.id.tv_groupName)
        TextView tvGroupName;
        //群组成员数量
        @InjectView(R.id.tv_groupCount)
        TextView tvGroupCount;
        @InjectView(R.id.layout_group_manage)
        LinearLayout linearItem;
        @InjectView(R.id.btnTop)
        Button btnTop;
        // 自定义/系统生成
        @InjectView(R.id.tvDingyi)
        TextView tvDingyi;
        //群类型
        @InjectView(R.id.tvType)
        TextView tvType;
        @InjectView(R.id.tvDelete)
        TextView tvDelete;


        public VipHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
