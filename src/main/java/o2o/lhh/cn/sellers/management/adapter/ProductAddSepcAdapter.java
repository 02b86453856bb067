/*
 * Lists specs that can be added to a product in a ListView, each row showing name/packing and,
 * only when the type is FERTILIZER, a nutrient description and ratio. Rows reuse a holder kept as
 * the view's tag. Tapping a row's add view passes that spec's brand spec id to the
 * AddSpecListener, if one is set.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.AddSepcBean;

public class ProductAddSepcAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<AddSepcBean> datas;
    /**
     * Product type; only the exact value FERTILIZER shows the nutrient block, and a null or empty
     * type hides it.
     */
    private String type;
    private Activity context;
    private AddSpecListener addSpecListener;

    public void setAddSpecListener(AddSpecListener addSpecListener) {
        this.addSpecListener = addSpecListener;
    }

    public interface AddSpecListener {
        void addSpec(String id);
    }

    public ProductAddSepcAdapter(Activity context, List<AddSepcBean> datas, String type) {
        this.type = type;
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
        ProductqAddSpecHolder holder = null;
        // A new row is inflated and its views cached in a holder stored as its tag; a reused row
        // takes the holder back from the tag and skips the lookups.
        if (null == convertView) {
            holder = new ProductqAddSpecHolder();
            convertView = inflater.inflate(R.layout.adapter_add_spec_item, null);
            holder.tvSpec = (TextView) convertView.findViewById(R.id.tvSpec);
            holder.tvAdd = (TextView) convertView.findViewById(R.id.tvAdd);
            holder.tvDes = (TextView) convertView.findViewById(R.id.tvDes);
            holder.tvProportion = (TextView) convertView.findViewById(R.id.tvProportion);
            holder.linearContent = (LinearLayout) convertView.findViewById(R.id.linearContent);
            convertView.setTag(holder);
        } else {
            holder = (ProductqAddSpecHolder) convertView.getTag();
        }
        // The position is stored on the add view and read back in the click, so a recycled row
        // reports the position of its latest bind.
        holder.tvAdd.setTag(position);
        final AddSepcBean bean = datas.get(position);
        holder.tvSpec.setText(bean.getSpecName() + "/" + bean.getPacking());
        // Both the else branches hide the block, so a recycled row never keeps nutrient text from
        // a fertilizer spec.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("FERTILIZER")) {
                holder.linearContent.setVisibility(View.VISIBLE);
                holder.tvDes.setText(bean.getNutrientDesc());
                holder.tvProportion.setText(bean.getNutrientRatio());
            } else {
                holder.linearContent.setVisibility(View.GONE);
            }
        } else {
            holder.linearContent.setVisibility(View.GONE);
        }
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // With no listener set, the tap does nothing.
                if (addSpecListener != null) {
                    addSpecListener.addSpec(datas.get(position).getBrandSpecId());
                }
            }
        });
        return convertView;
    }

    class ProductqAddSpecHolder {
        public TextView tvSpec;
        public TextView tvAdd;
        public TextView tvDes;
        public TextView tvProportion;
        public LinearLayout linearContent;
    }
}
