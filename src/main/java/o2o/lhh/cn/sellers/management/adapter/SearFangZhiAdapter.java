/*
 * Lists ControlObjectBean entries as rows with a name and a toggle image. It keeps two records of
 * each row's selection: the bean's own isSelected flag and the static map YphUtil.objectHashMap,
 * keyed by the bean's id. Tapping the image flips the flag, adds or removes the bean in that map,
 * and redraws the whole list. Because the map is static, an id already in it marks its row even
 * when the bean's flag is false.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.LinkedHashMap;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.ControlObjectBean;

public class SearFangZhiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ControlObjectBean> datas;
    private LinkedHashMap<String, ControlObjectBean> addHashMap;

    public SearFangZhiAdapter(Context context, List<ControlObjectBean> datas, LinkedHashMap<String, ControlObjectBean> addHashMap) {
        this.context = context;
        this.datas = datas;
        this.addHashMap = addHashMap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_scfz_item, parent, false);
        return new SearchFangZhiHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SearchFangZhiHolder) {
            ControlObjectBean data = datas.get(position);
            SearchFangZhiHolder fangZhiHolder = (SearchFangZhiHolder) holder;
            fangZhiHolder.name.setText(data.name);
            // The xuanzhong image shows when isSelected is true or when the bean's id is already a
            // key of YphUtil.objectHashMap; otherwise weixuanzhong shows. Example: a bean with
            // isSelected false whose id is in the map still shows xuanzhong.
            if (data.isSelected) {
                fangZhiHolder.img.setImageDrawable(context.getResources().getDrawable(R.mipmap.xuanzhong));
            } else {
                fangZhiHolder.img.setImageDrawable(context.getResources().getDrawable(R.mipmap.weixuanzhong));
                if (YphUtil.objectHashMap.keySet().size() > 0) {
                    if (YphUtil.objectHashMap.containsKey(data.id)) {
                        fangZhiHolder.img.setImageDrawable(context.getResources().getDrawable(R.mipmap.xuanzhong));
                    }
                }
            }
            // The position rides on the image as a tag, so the handler reads the row from the
            // latest bind.
            fangZhiHolder.img.setTag(position);
            fangZhiHolder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (Integer) view.getTag();
                    ControlObjectBean itemBean = datas.get(pos);
                    // The toggle follows isSelected only, so a row shown as xuanzhong through the
                    // map alone gets isSelected true on its first tap and is put into the map
                    // again under the same id.
                    if (itemBean.isSelected) {
                        itemBean.isSelected = false;
                        YphUtil.objectHashMap.remove(itemBean.id);
                        // notifyDataSetChanged rebinds every row, not just the tapped one.
                        notifyDataSetChanged();
                    } else {
                        itemBean.isSelected = true;
                        YphUtil.objectHashMap.put(itemBean.id, itemBean);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class SearchFangZhiHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.img)
        ImageView img;
        @InjectView(R.id.name)
        TextView name;

        public SearchFangZhiHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
