/*
 * RecyclerView adapter that shows one conversation row per YphHxMsgBean in a caller-supplied list,
 * which it keeps by reference, so the caller must notify the adapter after changing it. Binding
 * loads the avatar with Glide, fills the name, time and message, shows or hides the unread badge,
 * and attaches click and long-click handlers. A click forwards the bean's relateId and position to
 * an optional listener, and a long click forwards its conversationId. Each bind also sets the
 * visibility of a delete bar owned by the caller, based on the list size and the
 * SellerApplication.ifDeletePromit flag.
 */
package o2o.lhh.cn.sellers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import o2o.lhh.cn.framework.widget.CircleImageView;

import java.util.List;

/**
 * 环信消息适配器
 */
public class YphHxMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<YphHxMsgBean> datas;
    private HxMsgItemClickListener hxMsgItemClickListener;
    private HxMsgLongItemClickListener hxMsgLongItemClickListener;
    /**
     * Layout owned by the caller; this adapter only toggles its visibility during binding.
     */
    private LinearLayout linear_deleteMsg;

    public void setHxMsgItemClickListener(HxMsgItemClickListener hxMsgItemClickListener) {
        this.hxMsgItemClickListener = hxMsgItemClickListener;
    }

    public void setHxMsgLongItemClickListener(HxMsgLongItemClickListener hxMsgLongItemClickListener) {
        this.hxMsgLongItemClickListener = hxMsgLongItemClickListener;
    }

    public YphHxMsgAdapter(Context context, List<YphHxMsgBean> datas, LinearLayout linear_deleteMsg) {
        this.context = context;
        this.datas = datas;
        this.linear_deleteMsg = linear_deleteMsg;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_hxmsg_item, parent, false);
        return new YphMsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every holder is a YphMsgViewHolder, because onCreateViewHolder ignores viewType.
        if (holder instanceof YphMsgViewHolder) {
            // The bar is shown when items exist and the flag is false. This runs only when a row
            // is bound, so it updates only while at least one item is being bound.
            if (datas.size() > 0 && !SellerApplication.ifDeletePromit) {
                linear_deleteMsg.setVisibility(View.VISIBLE);
            } else {
                linear_deleteMsg.setVisibility(View.GONE);
            }
            ((YphMsgViewHolder) holder).list_itease_layout.setTag(position);
            final YphHxMsgBean bean = datas.get(position);
            // Falls back to ic_mine_head when the avatar URL fails to load.
            Glide.with(context).load(bean.avatarStr).error(R.drawable.ic_mine_head).into(((YphMsgViewHolder) holder).avatar);
            ((YphMsgViewHolder) holder).name.setText(bean.userName);
            ((YphMsgViewHolder) holder).time.setText(bean.msgTime);
            ((YphMsgViewHolder) holder).message.setText(bean.msgConent);
            // A zero or negative count hides the badge; otherwise the count is shown as its
            // decimal text.
            if (bean.unReadMsg <= 0) {
                ((YphMsgViewHolder) holder).unread_msg_number.setVisibility(View.GONE);
            } else {
                ((YphMsgViewHolder) holder).unread_msg_number.setVisibility(View.VISIBLE);
                ((YphMsgViewHolder) holder).unread_msg_number.setText(bean.unReadMsg + "");
            }


            ((YphMsgViewHolder) holder).list_itease_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int msgPosition = (int) v.getTag();
                    if (hxMsgItemClickListener != null) {
                        // position is the value captured when this row was bound, and
                        // bean.relateId is passed as the sellerId argument.
                        hxMsgItemClickListener.msgItemClick(bean.relateId, position);
                    }
                }
            });
            ((YphMsgViewHolder) holder).list_itease_layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (hxMsgLongItemClickListener != null) {
                        hxMsgLongItemClickListener.msgLongItemCLick(bean.conversationId);
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire when the finger is lifted.
                    return true;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holder whose fields are filled by the generated ButterKnife injector.
     */
    class YphMsgViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.avatar)
        CircleImageView avatar;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.message)
        TextView message;
        @InjectView(R.id.unread_msg_number)
        TextView unread_msg_number;
        @InjectView(R.id.list_itease_layout)
        RelativeLayout list_itease_layout;

        public YphMsgViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor, because onBindViewHolder reads these fields without
            // checks.
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Receives the bean's relateId and the row's bind-time position.
     */
    public interface HxMsgItemClickListener {
        void msgItemClick(String sellerId, int position);
    }

    /**
     * Receives the conversationId of the long-pressed row.
     */
    public interface HxMsgLongItemClickListener {
        void msgLongItemCLick(String conversationId);
    }
}
