/*
 * Shows a table of control targets or deficiency symptoms. Position 0 is a header row, and each
 * later position p shows the entry at p - 1. The header labels and the second column depend on
 * whether cropCategory is "DEFIC". Tapping a data row ends the hosting activity with RESULT_OK and
 * an intent carrying that entry's fields together with cropCategory, portfolio and provinceNames.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.FarmFangZhiDuiXiangBean;

public class ListRightAdapter extends BaseAdapter {
    private List<FarmFangZhiDuiXiangBean> datas;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Must be non-null, because getView calls equals on it for every row.
     */
    private String cropCategory;
    private String portfolio;
    private String provinceNames;

    public ListRightAdapter(Activity activity, List<FarmFangZhiDuiXiangBean> datas, String cropCategory, String provinceNames, String portfolio) {
        this.datas = datas;
        this.activity = activity;
        this.cropCategory = cropCategory;
        this.provinceNames = provinceNames;
        this.portfolio = portfolio;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // One extra row for the header, so an empty list still shows the header.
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
            view = inflater.inflate(R.layout.list_right_item, null);
            holder = new ListRightHolder();
            holder.tvPromit = (TextView) view.findViewById(R.id.tvPromit);
            holder.tvOne = (TextView) view.findViewById(R.id.tvOne);
            holder.tvTwo = (TextView) view.findViewById(R.id.tvTwo);
            holder.linearItem = (LinearLayout) view.findViewById(R.id.linearItem);
            view.setTag(holder);
        } else {
            holder = (ListRightHolder) view.getTag();
        }

        // Header row: the prompt is hidden and the first column gets a white background. Data rows
        // set their own background, which is needed because a converted view may come from either
        // kind of row.
        if (position == 0) {
            holder.tvPromit.setVisibility(View.GONE);
            holder.tvOne.setBackgroundColor(activity.getResources().getColor(R.color.white));
            if (cropCategory.equals("DEFIC")) {
                holder.tvOne.setText("缺素症状");
                holder.tvTwo.setText("需肥程度(最高3分)");
            } else {
                holder.tvOne.setText("防治对象名称");
                holder.tvTwo.setText("防治金额%");
            }
        } else {
            // Position datas.size() is the last data row, so the prompt shows only under the final
            // entry.
            if (position==datas.size()) {
                holder.tvPromit.setVisibility(View.VISIBLE);
            } else {
                holder.tvPromit.setVisibility(View.GONE);
            }
            holder.tvOne.setBackgroundColor(activity.getResources().getColor(R.color.color_f2f2f2));

            FarmFangZhiDuiXiangBean bean = datas.get(position-1);
            if (cropCategory.equals("DEFIC")) {
                holder.tvOne.setText(bean.getName());
                // Diet scores show only while YphUtil.isClickReference is set, and only when
                // greater than zero. Example: score 2 shows "2", and score 0 shows an empty cell.
                if (YphUtil.isClickReference){
                        if(bean.getDietScore() <= 0){
                            holder.tvTwo.setText("");
                        }else{
                            holder.tvTwo.setText(String.valueOf(bean.getDietScore()));
                        }
                } else {
                    holder.tvTwo.setText(String.valueOf(""));
                }
            } else {
                holder.tvOne.setText(bean.getName());
                // The percent shows with a percent sign only when positive. Example: 15 shows
                // "15%", while 0 or a negative value shows blank.
                if (bean.getPercent() <= 0){
                    holder.tvTwo.setText("");
                }else {
                    holder.tvTwo.setText(String.valueOf(bean.getPercent()) + "%");
                }
            }
        }
        // The listener is set on every row, including the header; a header click returns early.
        holder.linearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 表头行没有对应数据
                if (position == 0) {
                    return;
                }
                FarmFangZhiDuiXiangBean bean = datas.get(position-1);

                Intent intent = new Intent();
                intent.putExtra("cropName", bean.getName());
                intent.putExtra("cropSymtomId", bean.getCropSymtomId());
                intent.putExtra("cropType", cropCategory);
                intent.putExtra("portfolio", portfolio);
                intent.putExtra("provinceNames", provinceNames);
                intent.putExtra("defIconUrl", bean.getDefIconUrl());
                intent.putExtra("nutrientId", bean.getNutrientId());
                intent.putExtra("rate", bean.getRate());
                intent.putExtra("severity", bean.getSeverity());
                intent.putExtra("dietScore", bean.getDietScore());
                // The result goes back to the activity that started this one for a result. finish
                // follows, then the exit animation is applied.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.finish_left_in, R.anim.finish_left_out);
            }
        });

        return view;
    }


    class ListRightHolder {
        public TextView tvPromit;
        public TextView tvOne;
        public TextView tvTwo;
        public LinearLayout linearItem;
    }
}
