/*
 * Shows a list of MySpecBean rows with name, spec, unit price and quantity, and lets the user
 * remove a row or step its quantity between 1 and 99. Each change is written straight into the
 * datas list. The total of count times price over datas is then added to the same total over
 * seconDatas, shown in tvPrice, and passed to the DeleteClickListener with the number of rows
 * left. defaultPrice caches the seconDatas total; the constructor fills it and setDefalutPrice
 * recomputes it before every use. The row layout is the same one the spec product adapter
 * inflates, and the extra linearMu section is hidden here.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.MySpecBean;

/**
 * 其他商品
 */
public class MyOtherAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<MySpecBean> datas;
    /**
     * Grand total of both lists as of the last click; each handler rebuilds it from zero, so
     * nothing carries over between clicks.
     */
    private double morenPrice;
    private TextView tvPrice;
    private ListView listView;
    /**
     * Second group of goods whose total is added to this list's total; this adapter only reads it
     * and never changes it.
     */
    private List<MySpecBean> seconDatas;
    /**
     * Sum of count times price over seconDatas; for example, 2 at 5.00 plus 1 at 3.50 gives 13.50.
     */
    private double defaultPrice;

    /**
     * seconDatas must not be null, because its size is read at once; an empty list leaves
     * defaultPrice at 0.
     */
    public MyOtherAdapter(Context context, List<MySpecBean> datas, TextView tvPrice, ListView listView, List<MySpecBean> seconDatas) {
        this.context = context;
        this.datas = datas;
        this.tvPrice = tvPrice;
        this.listView = listView;
        this.seconDatas = seconDatas;
        defaultPrice = 0.00;
        for (int i = 0; i < this.seconDatas.size(); i++) {
            MySpecBean mySpecBean = this.seconDatas.get(i);
            double doubelMul = YphUtil.doubelMul(Double.valueOf(mySpecBean.getCount()), mySpecBean.getPrice());
            defaultPrice = YphUtil.doubleAdd(defaultPrice, doubelMul);
        }
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces defaultPrice with the total of the given list, converting each count to double
     * before the multiply; an empty list resets it to 0.
     */
    public void setDefalutPrice(List<MySpecBean> datassss){
        defaultPrice=0.00;
        for (int i = 0; i < datassss.size(); i++) {
            MySpecBean mySpecBean = datassss.get(i);
            double doubelMul = YphUtil.doubelMul(Double.valueOf(mySpecBean.getCount()), mySpecBean.getPrice());
            defaultPrice = YphUtil.doubleAdd(defaultPrice, doubelMul);
        }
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

    /**
     * Reuses the holder kept in the view's tag when a row is recycled, rebinds the text, then sets
     * new click listeners that find their row through the view tags.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        MyHolder myHolder = null;
        if (view == null) {
            myHolder = new MyHolder();
            view = inflater.inflate(R.layout.adapter_my_spec_product_item, null);
            myHolder.name = (TextView) view.findViewById(R.id.name);
            myHolder.count = (TextView) view.findViewById(R.id.tv_count);
            myHolder.price = (TextView) view.findViewById(R.id.price);
            myHolder.tv_less = (TextView) view.findViewById(R.id.tv_less);
            myHolder.tv_add = (TextView) view.findViewById(R.id.tv_add);
            myHolder.spec = (TextView) view.findViewById(R.id.spec);
            myHolder.relative_img = (RelativeLayout) view.findViewById(R.id.relative_img);
            myHolder.linearMu = (LinearLayout) view.findViewById(R.id.linearMu);
            view.setTag(myHolder);
        } else {
            myHolder = (MyHolder) view.getTag();
        }
        // Set on every bind, not only on inflation, so the section stays hidden whatever state a
        // reused view was left in.
        myHolder.linearMu.setVisibility(View.GONE);
        MySpecBean mySpecBean = datas.get(position);
        myHolder.name.setText(mySpecBean.getName());
        myHolder.spec.setText(mySpecBean.getSpec());
        myHolder.price.setText(YphUtil.convertTo2String(mySpecBean.getPrice()));
        myHolder.count.setText(String.valueOf(mySpecBean.getCount()));

        // The row index goes into each clickable view's tag, and each handler reads it back at
        // click time.
        myHolder.relative_img.setTag(position);
        myHolder.tv_less.setTag(position);
        myHolder.tv_add.setTag(position);

        //删除
        myHolder.relative_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int positussion = (int) view.getTag();
                MySpecBean mySpecBean1 = datas.get(positussion);
                // The entry for this spec id is dropped from the YphUtil map as well as from the
                // list, so the two stay in step.
                YphUtil.mySpecHashMap.remove(mySpecBean1.getSpecId());
                datas.remove(positussion);
                // The total is rebuilt over the rows that remain; for example, rows of 2 at 10.00
                // and 1 at 4.50 give 24.50 before the other group is added.
                morenPrice = 0.0;
                for (int k = 0; k < datas.size(); k++) {
                    MySpecBean mySpecBean = datas.get(k);
                    double doubelMul1 = YphUtil.doubelMul(Double.valueOf(mySpecBean.getCount()), mySpecBean.getPrice());
                    morenPrice = YphUtil.doubleAdd(morenPrice, doubelMul1);
                }
                //加上另一组商品的总价
                setDefalutPrice(seconDatas);
                morenPrice = YphUtil.doubleAdd(morenPrice, defaultPrice);
                tvPrice.setText(YphUtil.convertTo2String(morenPrice));
                // Only the delete path resizes the list view, because only it changes the row
                // count.
                YphUtil.setListViewHeight(listView, MyOtherAdapter.this);
                if (deleteClickListener != null) {
                    // The listener gets the grand total and the number of rows still in this list,
                    // which is 0 after the last one is deleted.
                    deleteClickListener.deleteIten(morenPrice, datas.size());
                }
                // Rebinding through getView gives the remaining rows new tags that match their
                // shifted indices.
                MyOtherAdapter.this.notifyDataSetChanged();
            }
        });
        //减法
        myHolder.tv_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int positussion = (int) view.getTag();
                int count = datas.get(positussion).getCount();
                // The quantity floors at 1: a minus click at 1 leaves it at 1, but the total is
                // still recomputed and the listener still fires.
                if (count > 1) {
                    count--;
                }
                datas.get(positussion).setCount(count);
                morenPrice = 0.00;
                for (int k = 0; k < datas.size(); k++) {
                    MySpecBean mySpecBean = datas.get(k);
                    double doubelMul = YphUtil.doubelMul(Double.valueOf(mySpecBean.getCount()), mySpecBean.getPrice());
                    morenPrice = YphUtil.doubleAdd(morenPrice, doubelMul);
                }
                //加上另一组商品的总价
                setDefalutPrice(seconDatas);
                morenPrice = YphUtil.doubleAdd(morenPrice, defaultPrice);
                tvPrice.setText(YphUtil.convertTo2String(morenPrice));
                if (deleteClickListener != null) {
                    deleteClickListener.deleteIten(morenPrice, datas.size());
                }
                MyOtherAdapter.this.notifyDataSetChanged();
            }
        });

        //添加
        myHolder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int positussion = (int) view.getTag();
                int count = datas.get(positussion).getCount();
                // The quantity caps at 99; a plus click at 99 changes nothing but still refreshes
                // the total and calls the listener.
                if (count < 99) {
                    count++;
                }
                datas.get(positussion).setCount(count);
                morenPrice = 0.00;
                for (int k = 0; k < datas.size(); k++) {
                    MySpecBean mySpecBean = datas.get(k);
                    double doubelMul = YphUtil.doubelMul(Double.valueOf(mySpecBean.getCount()), mySpecBean.getPrice());
                    morenPrice = YphUtil.doubleAdd(morenPrice, doubelMul);
                }

                //加上另一组商品的总价
                setDefalutPrice(seconDatas);
                morenPrice = YphUtil.doubleAdd(morenPrice, defaultPrice);
                tvPrice.setText(YphUtil.convertTo2String(morenPrice));
                if (deleteClickListener != null) {
                    deleteClickListener.deleteIten(morenPrice, datas.size());
                }
                MyOtherAdapter.this.notifyDataSetChanged();
            }
        });

        return view;
    }

    /**
     * Caches a row's child views so a recycled row skips the findViewById lookups.
     */
    class MyHolder {
        public TextView name;
        public TextView count;
        public TextView price;
        public TextView tv_less;
        public TextView tv_add;
        public TextView spec;
        public RelativeLayout relative_img;
        public LinearLayout linearMu;
    }

    /**
     * Optional; every handler checks it for null before calling it.
     */
    private DeleteClickListener deleteClickListener;
    public void setDeleteListener(DeleteClickListener deleteClickListener){
        this.deleteClickListener=deleteClickListener;
    }

    /**
     * Called after each delete, minus or plus click with the grand total across both lists and
     * this list's row count.
     */
    public interface DeleteClickListener {
        void deleteIten(double price, int size);
    }
}
