/*
 * Fills a ListView with one row per ExpertBean, using the adapter_gongying_item layout with its
 * tv_state view hidden and its tv_address view holding the remarks. getView reuses a recycled row
 * through the holder kept in its tag. It sets every shown field again on each call, so no value
 * from an earlier position remains.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.ExpertBean;

public class ExpertAdapter extends BaseAdapter {

    private List<ExpertBean> datas;
    private Context context;
    private LayoutInflater inflater;

    public ExpertAdapter(Context context, List<ExpertBean> data) {
        this.context = context;
        this.datas = data;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount () {
        return datas.size();
    }
    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ExpertHolder rightHolder=null;
        // A new row is inflated without a parent, and its three views are cached in an
        // ExpertHolder stored in the tag. A recycled row gets its holder back from the tag and
        // skips the lookups.
        if(convertView==null){
            rightHolder=new ExpertHolder();
            convertView=this.inflater.inflate(R.layout.adapter_gongying_item, null);
            rightHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
            rightHolder.tv_state = (TextView)convertView.findViewById(R.id.tv_state);
            rightHolder.remark = (TextView)convertView.findViewById(R.id.tv_address);
            convertView.setTag(rightHolder);
        }else {
            rightHolder= (ExpertHolder)convertView.getTag();
        }

        ExpertBean bean = datas.get(position);
        // Joins name and mobile as "name (mobile)". By Java string concatenation, a null mobile
        // appears as the text null.
        rightHolder.name.setText(bean.expertName + " ("+bean.mobile+")");
        rightHolder.tv_state.setVisibility(View.GONE);
        // isEmpty treats null and "" alike, and both get the placeholder text in color_646464,
        // while real remarks use text_black. Both branches set the colour, so a reused row never
        // keeps the other case's colour.
        if (TextUtils.isEmpty(bean.remarks)) {
            rightHolder.remark.setText("暂无备注");
            rightHolder.remark.setTextColor(context.getResources().getColor(R.color.color_646464));
        }else{
            rightHolder.remark.setText(bean.remarks);
            rightHolder.remark.setTextColor(context.getResources().getColor(R.color.text_black));
        }
        return convertView;
    }

    class ExpertHolder {
        public TextView name,tv_state,remark;
    }
}
