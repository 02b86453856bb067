/*
 * Renders the flattened test list built by TestShowActivity as two row types in one layout: an
 * entry with image, memo and test-type label, or a record header. Each row hides the part it does
 * not use.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.TestEntity;

class TestShowBaseAdapter extends BaseAdapter {
    Context context;
    /**
     * The same list instance the activity indexes on tap, so positions here and there match.
     */
    List<TestEntity> mDisAnalysList;

    public TestShowBaseAdapter(Context context, List<TestEntity> mDisAnalysList) {
        this.context = context;
        this.mDisAnalysList = mDisAnalysList;
    }

    @Override
    public int getCount() {
        return mDisAnalysList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDisAnalysList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        holder = new Holder();
        // A fresh row is inflated on every call and convertView is not reused. Each row therefore
        // starts from the layout's default visibility before the branches below set it.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_test_comparison, null);
        holder.layout_text_line = (LinearLayout) convertView.findViewById(R.id.layout_text_line);
        holder.layout_img_text = (LinearLayout) convertView.findViewById(R.id.layout_img_text);
        holder.imageView = (ImageView) convertView.findViewById(R.id.item_img);
        holder.textView = (TextView) convertView.findViewById(R.id.item_text);
        holder.textViewTitle = (TextView) convertView.findViewById(R.id.item_title);
        holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        convertView.setTag(holder);

        TestEntity testEntity = mDisAnalysList.get(position);
        if (-1 == testEntity.getTitle()) {  //title 为 -1 时为图片和文字的数据

            holder.layout_text_line.setVisibility(View.GONE);
            holder.layout_img_text.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(testEntity.getIconIdUrl(), holder.imageView);
            holder.textView.setText(testEntity.getMemo());
            holder.textViewTitle.setText(getType(testEntity.getTestType()));

        } else {  //其余为试验记录标题的数据
            holder.layout_text_line.setVisibility(View.VISIBLE);
            holder.layout_img_text.setVisibility(View.GONE);

            // The record number is shown one-based. Title 0 with an empty alias gives 试验记录1; with
            // alias A it gives 试验记录1 (A).
            if (TextUtils.isEmpty(testEntity.getAlice()))
                holder.tvTitle.setText("试验记录" + (testEntity.getTitle()+1));
            else holder.tvTitle.setText("试验记录" + (testEntity.getTitle() + 1) + " (" + testEntity.getAlice() + ")");

        }
        return convertView;
    }

    /**
     * Maps a test type code to its label. Null or any other code gives an empty string, since each
     * check calls equals on the constant.
     */
    private String getType(String testType) {
        String type = "";
        if ("BLANK".equals(testType)) {
            type = "空白对照组";
        } else if ("TEST".equals(testType)) {
            type = "供试产品";
        } else if ("COMMON".equals(testType)) {
            type = "常规组";
        }
        return type;
    }

    /**
     * Holds the row's views. It is stored as the row's tag, but getView looks the views up again
     * on each call.
     */
    class Holder {
        ImageView imageView;
        TextView textView;
        TextView tvTitle;
        TextView textViewTitle;
        LinearLayout layout_text_line;
        LinearLayout layout_img_text;

    }

}
