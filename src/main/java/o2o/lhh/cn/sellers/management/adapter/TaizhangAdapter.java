/*
 * Backs a list of TaizhangTypeBean rows, each with a name, a tvXing marker and a checkbox image.
 * Default beans show the marker and a checked box and cannot be toggled, while other beans show as
 * checked or unchecked according to their choose flag. Tapping the box flips choose on the bean
 * itself and redraws the whole list, but only while the static TaiZhanglActivity.isClick flag is
 * true.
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
import o2o.lhh.cn.sellers.management.activity.product.TaiZhanglActivity;
import o2o.lhh.cn.sellers.management.bean.TaizhangTypeBean;

public class TaizhangAdapter extends BaseAdapter {

    private Context context;
    private List<TaizhangTypeBean> datas;
    /**
     * Created once in the constructor and reused for every inflated row.
     */
    private LayoutInflater inflater;

    public TaizhangAdapter(Context context, List<TaizhangTypeBean> datas) {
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        TaizhangHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_taizhang, null);
            holder = new TaizhangHolder();
            holder.img = (ImageView) view.findViewById(R.id.img);
            holder.tvName = (TextView) view.findViewById(R.id.tvName);
            holder.tvXing = (TextView) view.findViewById(R.id.tvXing);
            view.setTag(holder);
        } else {
            holder = (TaizhangHolder) view.getTag();
        }
        // The position is kept on the image tag so the click handler finds the bean for the row's
        // current position.
        holder.img.setTag(position);
        TaizhangTypeBean bean = datas.get(position);
        // Default beans ignore isChoose for display and are shown as checked regardless of it.
        if (bean.isDefault()) {//是默认
            holder.tvXing.setVisibility(View.VISIBLE);
            holder.img.setImageResource(R.mipmap.checkbox_xuanzhong);
        } else {
            holder.tvXing.setVisibility(View.GONE);
            if (bean.isChoose()) {
                holder.img.setImageResource(R.mipmap.checkbox_xuanzhong);
            } else {
                holder.img.setImageResource(R.mipmap.checkbox_moren);
            }
        }
        holder.tvName.setText(bean.getName());
        // A new listener is attached on every bind, and it reads the position from the tag at
        // click time.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TaiZhanglActivity.isClick) {
                    int pos = (int) view.getTag();
                    TaizhangTypeBean bean = datas.get(pos);
                    // Default beans are left as they are; for any other bean choose flips, so
                    // false becomes true, and notifyDataSetChanged then rebinds every row to show
                    // the new image.
                    if (!bean.isDefault()) {
                        if (bean.isChoose()) {
                            bean.setChoose(false);
                        } else {
                            bean.setChoose(true);
                        }
                        notifyDataSetChanged();
                    }
                }
            }
        });
        return view;
    }

    class TaizhangHolder {
        public ImageView img;
        public TextView tvName;
        public TextView tvXing;
    }
}
