/*
 * Fills a dialog's image grid from a list of IconBean items. Each cell view is recycled through a
 * GridImgHolder stored in the view's tag. Each cell loads its icon URL with Glide, which falls
 * back to an error drawable. It also labels the cell by whether the icon's id equals the default
 * id passed to the constructor.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.IconBean;

/**
 * <p>描述：GridViewAdapter<p>
 */
public class DialogImgGridAdapter extends BaseAdapter{
    private Context context;
    private List<IconBean> datas;
    private LayoutInflater inflater;
    /**
     * Id of the icon that is currently the default. It is compared with equals against each item's
     * id, so a null here gives every cell the non-default label.
     */
    private String defaultId;

    public DialogImgGridAdapter(Context context, List<IconBean> datas, String defaultId) {
        this.defaultId = defaultId;
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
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
        GridImgHolder holder;
        if (convertView == null) {
            holder = new GridImgHolder();
            // Runs only when there is no recycled view to reuse. The holder caches both child
            // views so rebinds skip the findViewById lookups.
            convertView = inflater.inflate(R.layout.dialog_adapter_grid_img_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imgView);
            holder.textView = (TextView)convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (GridImgHolder) convertView.getTag();
        }

        IconBean iconBean = datas.get(position);
        // Only an item whose id equals defaultId gets the "默认图" label, and every other item gets
        // the "成为默认图" prompt. Both branches must set text because a recycled cell still holds the
        // label of the item it showed before.
        if (iconBean.getId().equals(defaultId)){
            holder.textView.setText("默认图");
        }else{
            holder.textView.setText("成为默认图");
        }
        // Loading into a recycled ImageView through Glide replaces any load still pending for that
        // cell's previous item.
        Glide.with(context).load(iconBean.getUrl()).error(R.mipmap.error).into(holder.imageView);

        return convertView;
    }

    class GridImgHolder{
        public ImageView imageView;
        public TextView textView;
    }
}
