/*
 * Shows a list of SelectProductBean items in a RecyclerView, one row per item in the list given at
 * construction. onCreateViewHolder inflates the row layout and wraps it in ShowJinhuoHolder, whose
 * constructor fills its text fields through ButterKnife. onBindViewHolder then writes the name
 * with specification, the count with packing unit, the amount, the getPici value and an expiry
 * date. dateFormat computes that date by adding the item's validity months to its production date.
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

public class ShowJinhuoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as passed, not copied, so getItemCount and binding both see later changes to the
     * caller's list; the RecyclerView only redraws after a notify call on this adapter.
     */
    private List<SelectProductBean> datas;
    private Context context;

    public ShowJinhuoAdapter(Context context, List<SelectProductBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_show_jinhuo_item, parent, false);
        return new ShowJinhuoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShowJinhuoHolder) {
            SelectProductBean productBean = datas.get(position);
            ShowJinhuoHolder showJinhuoHolder = (ShowJinhuoHolder) holder;
            // The specification appears twice in a row: in parentheses after the name here, and
            // alone in tv_specification below.
            showJinhuoHolder.tv_product_name.setText(productBean.getName() + "(" + productBean.getSpecification() + ")");
            // Count and packing unit are joined with no space, so a count of 5 and a packing of kg
            // read as 5kg after the label.
            showJinhuoHolder.tvJinhuoNum.setText("进货数量: "+
                    productBean.getSelectCount()+ productBean.getPacking());
            showJinhuoHolder.tv_specification.setText(productBean.getSpecification());
            showJinhuoHolder.tv_subTotalAmount.setText("进货金额: "+productBean.getSubTotalAmount()+"元");
            showJinhuoHolder.tvPici.setText("批次号: "+productBean.getPici());
            String productDate = productBean.getProductDate();
            // The validity string is parsed as a whole number of months; a value that is not an
            // integer makes Integer.valueOf throw NumberFormatException.
            int validityTime = Integer.valueOf(productBean.getValidityTime());
            String endDate=dateFormat(productDate, validityTime);
            showJinhuoHolder.tvValidityTime.setText("有效期止: "+endDate);
        }
    }

    /**
     * Expiry date: the production date (yyyy-MM-dd) plus the validity period in months.
     *
     * @param startDate
     * @param validityTime
     * @return
     */
    private String dateFormat(String startDate, int validityTime) {
        // Parsing and formatting share this one pattern, so the result keeps the yyyy-MM-dd shape
        // of the input.
        SimpleDateFormat fromat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = fromat.parse(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar month addition keeps the day of month where it can and clamps it otherwise: a
        // start on the 31st plus one month lands on the last day of a shorter month, and day 10
        // plus 12 months is day 10 of the same month a year on.
        c.add(Calendar.MONTH, +(validityTime));
        return fromat.format(c.getTime());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Its fields are filled by ButterKnife.inject in the constructor, so they are set before
     * onBindViewHolder first uses them.
     */
    class ShowJinhuoHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tv_product_name;
        @InjectView(R.id.tv_specification)
        TextView tv_specification;
        @InjectView(R.id.tv_subTotalAmount)
        TextView tv_subTotalAmount;
        @InjectView(R.id.tvValidityTime)
        TextView tvValidityTime;
        @InjectView(R.id.tvPici)
        TextView tvPici;
        @InjectView(R.id.tvJinhuoNum)
        TextView tvJinhuoNum;

        public ShowJinhuoHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
