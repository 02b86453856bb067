/*
 * Shows the selected product entries, one SelectProductBean per row, with name and specification,
 * quantity with packing unit, amount, batch number and an end-of-validity date. That date is
 * derived from the production date plus a number of months. Every row uses the same layout and
 * view type. The delete text view carries the entry's speciId as its tag, and a tap passes that id
 * to DeleteListener. Removing the entry from the list and refreshing the view are left to the
 * caller.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.SelectProductBean;

/**
 * 功能：商品选择的适配器
 */
public class SelectJinhuoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private DeleteListener deleteListener;
    private Context context;
    private List<SelectProductBean> datas;
    /**
     * The list is kept by reference; after the caller removes an entry it must notify the adapter
     * itself.
     */
    public SelectJinhuoAdapter(Context context, List<SelectProductBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_select_product_item,parent,false);
        return new SelectJinhuoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one holder type is ever created, so this check always passes.
        if (holder instanceof SelectJinhuoHolder){
            SelectProductBean bean = datas.get(position);
            ((SelectJinhuoHolder) holder).tv_product_name.setText(bean.getName()+"("+bean.getSpecification()+")");
            ((SelectJinhuoHolder) holder).tv_delete.setTag(bean.getSpeciId());
            ((SelectJinhuoHolder) holder).tvJinhuoNum.setText("进货数量: "+bean.getSelectCount()+bean.getPacking());
            ((SelectJinhuoHolder) holder).tv_subTotalAmount.setText("进货金额: "+bean.getSubTotalAmount()+"元");
            ((SelectJinhuoHolder) holder).tvPici.setText("批次号: "+bean.getPici());
            // The validity value is a string parsed as an integer count of months. Example: 18
            // months added to a production date in month 3 lands in month 9 of the following year.
            String validity = dateFormat(bean.getProductDate(), Integer.valueOf(bean.getValidityTime()));
            ((SelectJinhuoHolder) holder).tvValidityTime.setText("有效期止: "+validity);
            ((SelectJinhuoHolder) holder).tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener set, the tap does nothing.
                    if (deleteListener != null){
                        deleteListener.delteListener((String) v.getTag());
                    }
                }
            });
        }
    }
    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
    // 生产日期加上有效期的月数
    private String dateFormat(String date,int validityTime){
        // The same pattern is used to parse and to format, so the result keeps the yyyy-MM-dd
        // form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        try {
            date1 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        // Calendar.add rolls the year over when the months pass December and clamps the day to the
        // length of the target month, so the 31st plus one month into a 30-day month gives the
        // 30th.
        calendar.add(Calendar.MONTH,validityTime);
        return sdf.format(calendar.getTime());
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Its fields are filled by ButterKnife.inject through the generated view injector.
     */
    class SelectJinhuoHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.tv_name)
        TextView tv_product_name;
        @InjectView(R.id.tv_subTotalAmount)
        TextView tv_subTotalAmount;
        @InjectView(R.id.tv_delete)
        TextView tv_delete;
        @InjectView(R.id.tvValidityTime)
        TextView tvValidityTime;
        @InjectView(R.id.tvPici)
        TextView tvPici;
        @InjectView(R.id.tvJinhuoNum)
        TextView tvJinhuoNum;
        public SelectJinhuoHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }
    /**
     * Receives the speciId of the row whose delete view was tapped.
     */
    public interface DeleteListener{
        void delteListener(String id);
    }
}
