/*
 * ListView counterpart of the removable control-object list. Rows show a name, a description and
 * an image, and tapping the type view removes that entry. A removal updates datas, cropSymptomIds
 * and YphUtil.objectHashMap, and hides the ListView once no ids remain. It then calls
 * YphUtil.setListViewHeight for this adapter before notifying. The entry at position 0 cannot be
 * removed through its row.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.ControlObjectBean;

public class FangZhiDuiXiangAdapter extends BaseAdapter {

    private List<ControlObjectBean> datas;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The ListView this adapter fills, kept so that a removal can hide it and resize it.
     */
    private ListView listView;
    private List<String> cropSymptomIds;

    public FangZhiDuiXiangAdapter(Context context, List<ControlObjectBean> data, ListView listView, List<String> cropSymptomIds) {
        this.datas = data;
        this.context = context;
        this.listView = listView;
        this.cropSymptomIds = cropSymptomIds;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        FangZhiViewHolder rightHolder=null;
        // A new row is inflated without a parent, and its four views are cached in the tag. A
        // reused row takes them back from the tag.
        if(convertView==null){
            rightHolder=new FangZhiViewHolder();
            convertView=this.inflater.inflate(R.layout.adapter_fangzhi_duixiang_item, null);

            rightHolder.name = (TextView) convertView.findViewById(R.id.name);
            rightHolder.type = (TextView)convertView.findViewById(R.id.type);
            rightHolder.tvContent = (TextView)convertView.findViewById(R.id.tvContent);
            rightHolder.imgView = (ImageView)convertView.findViewById(R.id.imgView);

            convertView.setTag(rightHolder);

        }else {
            rightHolder= (FangZhiViewHolder)convertView.getTag();
        }


        ControlObjectBean bean = datas.get(position);

        // The position is stored on the type view, and a new listener replaces the old one on each
        // bind, so a reused row acts on its latest position.
        rightHolder.type.setTag(position);
        rightHolder.name.setText(bean.name);
        rightHolder.tvContent.setText(bean.getDescribe());
        YphUtil.GlideImage(context, bean.getUrl(), rightHolder.imgView);
        rightHolder.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // Taps at position 0 are ignored, so the first entry always stays. With three
                // entries, only rows 1 and 2 can be removed.
                if (position != 0) {

                    ControlObjectBean bean = datas.get(position);
                    // The map is changed only when it already holds the id. The size check in
                    // front of containsKey does not change the outcome.
                    if (YphUtil.objectHashMap.keySet().size() > 0 && YphUtil.objectHashMap.containsKey(bean.id)){
                        YphUtil.objectHashMap.remove(bean.id);
                    }
                    // datas shrinks by one here; removing position 2 of 3 leaves 2 entries.
                    datas.remove(position);
                    cropSymptomIds.remove(bean.id);
                    // Visibility follows cropSymptomIds, not datas: the ListView is hidden only
                    // when no ids are left.
                    if (cropSymptomIds.size() <= 0) {
                        listView.setVisibility(View.GONE);
                    }
                    // The height is recomputed after datas has been shortened and before the
                    // adapter is notified.
                    YphUtil.setListViewHeight(listView,FangZhiDuiXiangAdapter.this);
                    notifyDataSetChanged();
                }
            }
        });



        return convertView;
    }

    class FangZhiViewHolder {
        public TextView name,type,tvContent;
        public ImageView imgView;
    }
}
