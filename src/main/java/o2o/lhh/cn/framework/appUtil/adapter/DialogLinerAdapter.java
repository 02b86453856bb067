/*
 * Lists MainbBusinessBean content in the same gridlayout_business_item tile layout as
 * DialogAdapter, but without any selection state. Each bind sets the text and makes tv_line
 * visible. A tap only forwards the bound position to the optional OnItemActionListener. The bean
 * list is stored by reference and never modified here.
 */
package o2o.lhh.cn.framework.appUtil.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import o2o.lhh.cn.framework.R;
import o2o.lhh.cn.framework.appUtil.bean.MainbBusinessBean;

public class DialogLinerAdapter extends RecyclerView.Adapter<DialogLinerAdapter.dialogHolder> {
    protected ArrayList<MainbBusinessBean> list;
    OnItemActionListener mOnItemActionListener;

    protected Context context;

    public DialogLinerAdapter(Context context, ArrayList<MainbBusinessBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public dialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gridlayout_business_item, parent, false);
        return new dialogHolder(view);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(dialogHolder holder, final int position) {
        // Only the bean's content is read; its selector flag is ignored in this adapter.
        holder.tv.setText(list.get(position).getContent());
        // Every row shows tv_line; nothing in this adapter hides it, so all rows look the same.
        holder.tv_line.setVisibility(View.VISIBLE);
        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike DialogAdapter, a tap changes no bean and triggers no rebind, so the tile
                // looks the same after a click.
                if (mOnItemActionListener != null) {
                    mOnItemActionListener.onItemClickListener(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);

    }

    /**
     * Setting null again turns taps into no-ops.
     */
    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }


    /**
     * 菜单
     */
    class dialogHolder extends RecyclerView.ViewHolder {
        private TextView tv;
        private LinearLayout cardview;
        private TextView tv_line;

        public dialogHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_name);
            // The shared layout must contain tv_line as well, or setVisibility in the bind step
            // throws on a null view.
            tv_line = (TextView) itemView.findViewById(R.id.tv_line);
            cardview = (LinearLayout) itemView.findViewById(R.id.cardview_layout);
        }
    }
}
