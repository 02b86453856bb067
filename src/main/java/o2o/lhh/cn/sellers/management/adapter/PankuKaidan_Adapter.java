/*
 * Lists SearchProductBean items in a ListView. Each row has an editable count, and the typed text
 * is written straight into the shown bean's pankuCount. The delete text reports the row's specId
 * through an optional DeleteListener. getView reuses a MyViewHolder kept in the row's tag. On each
 * bind it detaches the row's previous TextWatcher, fills the fields, and then attaches a new
 * watcher tied to the new bean.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.SearchProductBean;

public class PankuKaidan_Adapter extends BaseAdapter {

    /**
     * The caller's list, held by reference; counts the user types are stored in these same beans,
     * so the caller reads them back from its own list.
     */
    private List<SearchProductBean> datas;
    private LayoutInflater inflater;
    private DeleteListener deleteListener;

    public PankuKaidan_Adapter(Context context, List<SearchProductBean> datas) {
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
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MyViewHolder holder = null;
        // A new row is built and its holder stored as the tag only once; recycled rows fetch that
        // holder back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_pankukaidan_item, null);
            holder = new MyViewHolder();
            holder.tv_product_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvKuNum = (TextView) convertView.findViewById(R.id.tvKuNum);
            holder.tvUnit = (TextView) convertView.findViewById(R.id.tvUnit);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.etCount = (EditText) convertView.findViewById(R.id.etCount);

            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        final SearchProductBean bean = datas.get(position);

        // a recycled row must stop writing into the bean it showed before
        if (holder.countWatcher != null) {
            holder.etCount.removeTextChangedListener(holder.countWatcher);
        }

        // For example, name "A", spec "500ml" and packing "瓶" show "A(500ml/瓶)".
        holder.tv_product_name.setText(bean.getName() + "(" + bean.getSpec() + "/" + bean.getPacking() + ")");
        holder.tvKuNum.setText("当前库存数量: " + bean.getStockNumber());
        holder.tvUnit.setText(bean.getPacking());
        // This runs while no watcher is attached, so filling the field never writes into a bean; a
        // stored "0" or empty count shows as an empty field.
        if (!TextUtils.isEmpty(bean.getPankuCount()) && !bean.getPankuCount().equals("0")) {
            holder.etCount.setText(bean.getPankuCount());
        } else {
            holder.etCount.setText("");
        }
        // The specId travels in the tag so the click handler can read it from the clicked view.
        holder.tv_delete.setTag(bean.getSpecId());
        // The watcher captures this row's bean and is kept in the holder so the next bind of this
        // row can remove it.
        holder.countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field is stored as "0"; any other text is stored as typed, without
                // checking that it is a number.
                if(TextUtils.isEmpty(s.toString())){
                    bean.setPankuCount("0");
                }else {
                    bean.setPankuCount(s.toString());
                }
            }
        };
        holder.etCount.addTextChangedListener(holder.countWatcher);

        // Each bind sets a new listener, replacing the one from the previous bind.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(deleteListener!=null){
                    deleteListener.delteListener((String)v.getTag());
                }
            }
        });

        return convertView;
    }


    /**
     * Cached row views plus the watcher currently attached to etCount.
     */
    class MyViewHolder {
        public TextView tv_product_name;
        public TextView tvKuNum;
        public TextView tvUnit;
        public TextView tv_delete;
        public EditText etCount;
        public TextWatcher countWatcher;
    }

    /**
     * Called with the specId of the row whose delete text was tapped.
     */
    public  interface DeleteListener{
        void delteListener(String specId);
    }

    public void setDeleteListener(DeleteListener deleteListener){
         this.deleteListener=deleteListener;
    }
}
