/*
 * Lists FarmFangZhiDuiXiangBean entries in a BaseAdapter, showing each name with a check image
 * that reflects its select flag. Tapping the image selects that entry alone, or deselects it if it
 * was already selected, then redraws the list. After any tap, at most one entry is selected.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.FarmFangZhiDuiXiangBean;

/**
 * 描述：防治对象adapter
 */
public class SpestsAdapter extends BaseAdapter {
    private List<FarmFangZhiDuiXiangBean> datas;
    private Context context;
    private LayoutInflater inflater;
    public SpestsAdapter(Context context,List<FarmFangZhiDuiXiangBean> datas){
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        SpestsHolder holder = null;
        // A new row is inflated only when no view is recycled, and the holder is kept on the view
        // as its tag.
        if (view==null){
            view = inflater.inflate(R.layout.adapter_spests_item,null);
            holder = new SpestsHolder();
            holder.imageview = (ImageView) view.findViewById(R.id.imageview);
            holder.name = (TextView) view.findViewById(R.id.name) ;
            view.setTag(holder);
        }else {
            holder = (SpestsHolder) view.getTag();
        }
        // The row position is stored on the image for the click handler, because a recycled image
        // serves other rows.
        holder.imageview.setTag(i);
        holder.name.setText(datas.get(i).getName());
        if (datas.get(i).isSelect()){
            holder.imageview.setImageDrawable(context.getResources().getDrawable(R.mipmap.goule));
        }else {
            holder.imageview.setImageDrawable(context.getResources().getDrawable(R.mipmap.meigou));
        }
        holder.imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int price = (int) view.getTag();
                // Toggles the tapped entry and clears all the others. Example: tapping an
                // unselected row 2 selects only row 2; tapping it again leaves none selected.
                for (int g=0;g<datas.size();g++){
                    if (price==g){
                        if (datas.get(g).isSelect()){
                            datas.get(g).setSelect(false);
                        }else {
                            datas.get(g).setSelect(true);
                        }
                    }else {
                        datas.get(g).setSelect(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
        return view;
    }

    class SpestsHolder{
        private ImageView imageview; private TextView name;


    }
}
