/*
 * Shows the same header-plus-rows table as ListRightAdapter, with a checkbox column that shows
 * each entry's selected state. While binding, each data row writes cropCategory and portfolio onto
 * its entry, so entries that have been displayed carry those values for whoever reads the list
 * later. No click handlers are set here; selection state is only read from the entries.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.FarmFangZhiDuiXiangBean;

public class ListRightFangAnAdapter extends BaseAdapter {
    private List<FarmFangZhiDuiXiangBean> datas;
    private Activity activity;
    private LayoutInflater inflater;
    private String cropCategory;
    private String portfolio;
    private String provinceNames;

    public ListRightFangAnAdapter(Activity activity, List<FarmFangZhiDuiXiangBean> datas, String cropCategory, String provinceNames, String portfolio) {
        this.datas = datas;
        this.activity = activity;
        this.cropCategory = cropCategory;
        this.provinceNames = provinceNames;
        this.portfolio = portfolio;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return datas.size()+1;
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ListRightHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.list_right_fangan_item, null);
            holder = new ListRightHolder();
            holder.tvPromit = (TextView) view.findViewById(R.id.tvPromit);
            holder.tvOne = (TextView) view.findViewById(R.id.tvOne);
            holder.tvTwo = (TextView) view.findViewById(R.id.tvTwo);
            holder.linearItem = (LinearLayout) view.findViewById(R.id.linearItem);
            holder.linearCheck = (LinearLayout) view.findViewById(R.id.linearCheck);
            holder.imgCheck = (ImageView) view.findViewById(R.id.imgCheck);
            view.setTag(holder);
        } else {
            holder = (ListRightHolder) view.getTag();
        }

        if (position == 0) {
            holder.tvPromit.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the checkbox column's space on the header, so the
            // header columns line up with the data rows.
            holder.linearCheck.setVisibility(View.INVISIBLE);

            if (cropCategory.equals("DEFIC")) {
                holder.tvOne.setText("缺素症状");
                holder.tvTwo.setText("需肥程度(最高3分)");
            } else {
                holder.tvOne.setText("防治对象名称");
                holder.tvTwo.setText("防治金额%");
            }
        } else {
            // Position datas.size() is the last data row; only there is the prompt shown.
            if (position==datas.size()) {
                holder.tvPromit.setVisibility(View.VISIBLE);
            } else {
                holder.tvPromit.setVisibility(View.GONE);
            }

            holder.linearCheck.setVisibility(View.VISIBLE);
            // Data rows are shifted by one because position 0 is the header. The entry is then
            // changed in place with the current type and portfolio on every bind.
            final FarmFangZhiDuiXiangBean bean = datas.get(position-1);

            //设置类型和组合
            bean.setType(cropCategory);
            bean.setPortfolio(portfolio);

            // Both branches set the image, since a reused row may have shown the other state.
            if (bean.isSelected()) {
                holder.imgCheck.setImageDrawable(activity.getResources().getDrawable(R.mipmap.checkbox_pressed));
            } else {
                holder.imgCheck.setImageDrawable(activity.getResources().getDrawable(R.mipmap.checkbox_moren));
            }

            if (cropCategory.equals("DEFIC")) {

                holder.tvOne.setText(bean.getName());
                // Same rule as ListRightAdapter: the score shows only while
                // YphUtil.isClickReference is set and the value is above zero. For example, 3
                // shows "3" and 0 shows blank.
                if(YphUtil.isClickReference){

                    if (bean.getDietScore() <=0){
                        holder.tvTwo.setText("");
                    }else {
                        holder.tvTwo.setText(String.valueOf(bean.getDietScore()));
                    }
                }else {
                    holder.tvTwo.setText(String.valueOf(""));
                }

            } else {

                holder.tvOne.setText(bean.getName());
                // Example: 20 shows "20%"; zero or a negative value leaves the cell empty.
                if (bean.getPercent() <= 0){
                    holder.tvTwo.setText("");
                }else {
                    holder.tvTwo.setText(String.valueOf(bean.getPercent()) + "%");
                }

            }
        }

        return view;
    }


    class ListRightHolder {
        public TextView tvPromit;
        public TextView tvOne;
        public TextView tvTwo;
        public ImageView imgCheck;
        public LinearLayout linearItem, linearCheck;
    }
}
