/*
 * Lists entries with an outstanding arrears amount in a RecyclerView. Each row shows avatar, name,
 * type and unpaid amount, plus a check image that toggles selection and a phone area that opens
 * the dialer. Selection lives on the SelectCuiKuanBean objects through isChecked and setChecked,
 * so the caller reads the choice back from the same list it passed in. Each click finds its row
 * through the position that bind time stored in the clicked view's tag.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.framework.appUtil.NotwrokUtil;
import o2o.lhh.cn.framework.widget.CircleImageView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.SelectCuiKuanBean;

public class SelectCuiKuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<SelectCuiKuanBean> datas;

    private OnItemActionListener mOnItemActionListener;

    public SelectCuiKuanAdapter(Activity context, List<SelectCuiKuanBean> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every row uses the same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_select_cuikuan_item, parent, false);
        return new SelectCuiHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectCuiHolder) {
            SelectCuiKuanBean bean = datas.get(position);

            YphUtil.GlideImage(context, bean.getHeadIconUrl(), ((SelectCuiHolder) holder).avatar);
            // Both branches set the image on every bind, because holders are recycled and would
            // otherwise keep the previous row's check state.
            if (bean.isChecked()) {
                ((SelectCuiHolder) holder).checkbox.setImageDrawable(context.getResources()
                        .getDrawable(R.mipmap.checkbox_pressed));
            } else {

                ((SelectCuiHolder) holder).checkbox.setImageDrawable(context.getResources()
                        .getDrawable(R.mipmap.checkbox_normal));
            }
            //详情对应姓名
            ((SelectCuiHolder) holder).tvName.setText(bean.getName());
            //账款种类
            ((SelectCuiHolder) holder).tvType.setText(bean.getType());
            //金额
            ((SelectCuiHolder) holder).tvMoney.setText("未还款金额: "
                    + YphUtil.convertTo2String(bean.getArrearsAmount()) + "元");
            //选择复选框
            ((SelectCuiHolder) holder).checkbox.setTag(position);
            ((SelectCuiHolder) holder).checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the row index from the tag set at bind time, so the listener acts on
                    // whichever row this view was last bound to.
                    int pos = (Integer) view.getTag();

                    if (datas.get(pos).isChecked()) {
                        datas.get(pos).setChecked(false);
                    } else {
                        datas.get(pos).setChecked(true);
                    }

                    // The click changes only the bean; rebinding all rows is what redraws the
                    // check image.
                    SelectCuiKuanAdapter.this.notifyDataSetChanged();
                }
            });
            ((SelectCuiHolder) holder).linearPhone.setTag(position);

            //点击电话
            ((SelectCuiHolder) holder).linearPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialer opens only when NotwrokUtil.checkSelfPermission returns true for
                    // CALL_PHONE; otherwise the tap does nothing. ACTION_DIAL shows the number in
                    // the dialer without placing the call.
                    if (NotwrokUtil.checkSelfPermission(context, Manifest.permission.CALL_PHONE)) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // The row index again comes from the tag, here set on linearPhone during
                        // bind.
                        Uri data = Uri.parse("tel:" + datas.get((Integer) view.getTag()).getMobile());
                        intent.setData(data);
                        context.startActivity(intent);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * ButterKnife.inject fills these fields from the inflated row, and phone taps are handled
     * through linearPhone.
     */
    class SelectCuiHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.checkbox_blue)
        ImageView checkbox;
        @InjectView(R.id.avatar)
        CircleImageView avatar;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tvMoney)
        TextView tvMoney;
        @InjectView(R.id.btn_phone)
        ImageView btnPhone;
        @InjectView(R.id.tvType)
        TextView tvType;
        @InjectView(R.id.linearPhone)
        LinearLayout linearPhone;

        public SelectCuiHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }
    }

    public void setOnItemActionListener(OnItemActionListener mOnItemActionListener) {
        this.mOnItemActionListener = mOnItemActionListener;
    }

    public interface OnItemActionListener {
        void onItemClickListener(View view, int position);
    }
}
