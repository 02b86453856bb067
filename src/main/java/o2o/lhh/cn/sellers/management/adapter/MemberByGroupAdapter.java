/*
 * Binds group members to swipeable RecyclerView rows that show avatar, address, and name with
 * telephone. A confirmed tap on a row's btnTop is routed to the hosting
 * LhhGroupManagmentDetailActivity, which deletes that position. The adapter holds the caller's
 * list by reference and setBeenList swaps it. Swiping is decided again on every bind from isCustom
 * and YphUtil.ifQiTuiguang().
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.framework.widget.CircleImageView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.activity.vip.LhhGroupManagmentDetailActivity;
import o2o.lhh.cn.sellers.management.bean.MemberByGroupBean;

public class MemberByGroupAdapter extends RecyclerView.Adapter<MemberByGroupAdapter.VipHolder> {
    protected Context context;
    protected List<MemberByGroupBean.MessageBean> memberByGroupList;
    protected OnItemActionListener mOnItemActionListener;
    /**
     * When true, rows may be swiped open to reach the remove button, unless YphUtil.ifQiTuiguang()
     * returns true.
     */
    private boolean isCustom;

    public MemberByGroupAdapter(Context context, List<MemberByGroupBean.MessageBean> memberByGroupList,boolean isCustom) {
        this.memberByGroupList = memberByGroupList;
        this.context = context;
        this.isCustom = isCustom;
    }

    /**
     * Only replaces the reference and refreshes nothing, so the caller must notify the adapter
     * after swapping lists.
     */
    public void setBeenList(List<MemberByGroupBean.MessageBean> memberByGroupList) {
        this.memberByGroupList = memberByGroupList;
    }

    @Override
    public VipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.member_by_group_item, parent, false);
        return new VipHolder(view);
    }

    @Override
    public void onBindViewHolder(final VipHolder holder, final int position) {
        YphUtil.GlideImage(context, memberByGroupList.get(position).getHeadIconUrl(), holder.avatar);
        holder.tvAddress.setText(memberByGroupList.get(position).getAddress());
        // The text reads name(telephone), with the telephone first passed through YphUtil.setXing.
        holder.tvName.setText(memberByGroupList.get(position).getName() + "(" + YphUtil.setXing(memberByGroupList.get(position).getTelephone()) + ")");
        // Both branches set the flag because holders are recycled; otherwise a row that was
        // swipeable for one member would stay swipeable for the next.
        if (isCustom&&!YphUtil.ifQiTuiguang()) {
            holder.swipe.setSwipeEnable(true);
        } else {
            holder.swipe.setSwipeEnable(false);
        }

        holder.btnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal runs only after the user confirms the prompt asking whether to remove
                // this member.
                ShowAffirmDiolag.showComfirm(context, "您确定要移除该会员", new ShowAffirmDiolag.OnAffirmSureListener() {
                    // Confirming casts the adapter's context to LhhGroupManagmentDetailActivity,
                    // so the adapter must be created with that activity or the cast throws
                    // ClassCastException.
                    @Override
                    public void AffirmSure(View dialogView, Object o) {
                        ((LhhGroupManagmentDetailActivity) context).deletePositionItem(position);
                    }
                });
            }
        });
    }


    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return memberByGroupList.size();
    }


    public void textValues(int i) {
        Toast.makeText(context, i + "", Toast.LENGTH_SHORT).show();
    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }

    /**
     * Caches the row's views once per inflated member_by_group_item, so binding does no view
     * lookups.
     */
    public static class VipHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvAddress;
        private CircleImageView avatar;
        protected Button btnTop;
        public com.mcxtzhang.swipemenulib.SwipeMenuLayout swipe;

        public VipHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
            avatar = itemView.findViewById(R.id.avatar);
            btnTop = itemView.findViewById(R.id.btnTop);
            swipe = itemView.findViewById(R.id.swipe);
        }
    }
}
