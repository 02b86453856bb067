/*
 * Lists sent notices in a RecyclerView, one row per SendNoticeBean, showing a send count, a title
 * and a publish date. Each row is inflated from adapter_notice_item, its holder binds the three
 * text views through ButterKnife, and onBindViewHolder copies the bean's values into them as text.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.SendNoticeBean;

public class SendNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SendNoticeBean> datas;

    /**
     * The caller's list itself is kept, not a copy, so later changes to it appear once the
     * RecyclerView is notified.
     */
    public SendNoticeAdapter(Context context, List<SendNoticeBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself, while parent still
        // supplies the row's layout params.
        View rootView = LayoutInflater.from(context).inflate(R.layout.adapter_notice_item, parent, false);
        return new SendNoticeHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SendNoticeHolder) {
            SendNoticeBean bean = datas.get(position);
            SendNoticeHolder sendNoticeHolder = (SendNoticeHolder) holder;
            // The count is placed between a fixed label and a unit suffix; the title and date are
            // shown as given.
            sendNoticeHolder.tvSendConunt.setText("发送条数: " + bean.getNumber() + "条");
            sendNoticeHolder.tvSendName.setText(bean.getTitle());
            sendNoticeHolder.tvSendTime.setText(bean.getPublishDate());

        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    class SendNoticeHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tvSendConunt)
        TextView tvSendConunt;
        @InjectView(R.id.tvSendName)
        TextView tvSendName;
        @InjectView(R.id.tvSendTime)
        TextView tvSendTime;

        public SendNoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
