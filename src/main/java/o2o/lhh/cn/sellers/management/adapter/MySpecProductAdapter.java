/*
 * Shows the chosen goods as editable rows. Besides name, spec, price and quantity, each row has a
 * cost field, and fertilizer items also have a crop period field; text typed into either field is
 * written back into the bean. Remove, minus and plus clicks change the datas list directly. The
 * total of count times price over datas, plus the same total over seconDatas, is then shown in
 * tvPrice and sent to the DeleteClickListener with the row count. defaultPrice holds the
 * seconDatas total; the constructor sets it and each handler recomputes it before use. The row
 * layout is the same one the other-goods adapter inflates with linearMu hidden; here that section
 * is shown.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.MySpecBean;

/**
 * 指定商品
 */
public class MySpecProductAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<MySpecBean> datas;
    /**
     * Grand total of both lists as of the last click, rebuilt from zero by each handler.
     */
    private double morenPrice;
    private TextView tvPrice;
    private ListView listView;
    private List<MySpecBean> seconDatas;
    /**
     * Sum of count times price over seconDatas; for example, 3 at 12.50 gives 37.50.
     */
    private double defaultPrice;

    /**
     * seconDatas must not be null, because its size is read at once; an empty list leaves
     * defaultPrice at 0.
     */
    public MySpecProductAdapter(Context context, List<MySpecBean> datas, TextView tvPrice, ListView listView,
                                List<MySpecBean> seconDatas) {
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
     * Replaces defaultPrice with the total of the given list; an empty list resets it to 0.
     */
    public void setDefalutPrice(List<MySpecBean> datassss) {
        defaultPrice = 0.00;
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

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        MyHolder myHolder = null;
        if (view == null) {
            myHolder = new MyHolder();
            view = inflater.inflate(R.layout.adapter_my_spec_product_item, null);
            myHolder.linearMu = (LinearLayout) view.findViewById(R.id.linearMu);
            myHolder.tvPeroid = (EditText) view.findViewById(R.id.tvPeroid);
            myHolder.tvMu = (EditText) view.findViewById(R.id.tvMu);
            myHolder.name = (TextView) view.findViewById(R.id.name);
            myHolder.count = (TextView) view.findViewById(R.id.tv_count);
            myHolder.price = (TextView) view.findViewById(R.id.price);
            myHolder.tv_less = (TextView) view.findViewById(R.id.tv_less);
            myHolder.tv_add = (TextView) view.findViewById(R.id.tv_add);
            myHolder.spec = (TextView) view.findViewById(R.id.spec);
            myHolder.viewLine = view.findViewById(R.id.viewLine);
            myHolder.linearPeriod = (LinearLayout) view.findViewById(R.id.linearPeriod);
            myHolder.relative_img = (RelativeLayout) view.findViewById(R.id.relative_img);
            view.setTag(myHolder);
        } else {
            myHolder = (MyHolder) view.getTag();
        }
        // Set visible on every bind, so the cost section shows however the view was left.
        myHolder.linearMu.setVisibility(View.VISIBLE);
        MySpecBean mySpecBean = datas.get(position);
        // Old watchers must come off before setText; otherwise filling the fields for this row
        // would fire the previous row's watcher and write this row's text into that row's bean.
        if (myHolder.muWatcher != null) {
            myHolder.tvMu.removeTextChangedListener(myHolder.muWatcher);
        }
        if (myHolder.periodWatcher != null) {
            myHolder.tvPeroid.removeTextChangedListener(myHolder.periodWatcher);
        }
        myHolder.tvMu.setText(mySpecBean.getAmuCost());
        myHolder.tvPeroid.setText(mySpecBean.getAmuCropPeriod());

        // Only a brand type of exactly FERTILIZER shows the period field and its divider; any
        // other type hides both, which a reused view from a fertilizer row needs.
        if (mySpecBean.getBrandType().equals("FERTILIZER")) {
            myHolder.viewLine.setVisibility(View.VISIBLE);
            myHolder.linearPeriod.setVisibility(View.VISIBLE);
        } else {
            myHolder.viewLine.setVisibility(View.GONE);
            myHolder.linearPeriod.setVisibility(View.GONE);
        }

        myHolder.name.setText(mySpecBean.getName());
        // A quantity of 1 or less shows spec/packing, and a larger one shows
        // spec*quantity/packing; for example, spec 500g, quantity 20 and packing box give
        // 500g*20/box.
        if (mySpecBean.getQuantity()<=1){
            myHolder.spec.setText(mySpecBean.getSpec() + "/" + mySpecBean.getPacking());
        }else{
            myHolder.spec.setText(mySpecBean.getSpec() +"*"+mySpecBean.getQuantity()+ "/" + mySpecBean.getPacking());
        }


        myHolder.price.setText(YphUtil.convertTo2String(mySpecBean.getPrice()));
        myHolder.count.setText(String.valueOf(mySpecBean.getCount()));

        myHolder.relative_img.setTag(position);

        //钱的输入监听
        myHolder.muWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit is saved into the bean at this row's position, so getView can refill
                // the field from the bean after scrolling.
                datas.get(position).setAmuCost(editable.toString());
            }
        };
        myHolder.tvMu.addTextChangedListener(myHolder.muWatcher);
        myHolder.periodWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same write-back for the crop period text; it runs for every row, though only
                // fertilizer rows show the field.
                datas.get(position).setAmuCropPeriod(editable.toString());
            }
        };
        myHolder.tvPeroid.addTextChangedListener(myHolder.periodWatcher);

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
                // and 1 at 4.50 give 24.50, and 13.50 from seconDatas makes 38.00.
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
                YphUtil.setListViewHeight(listView, MySpecProductAdapter.this);
                if (deleteClickListener != null) {
                    // The listener gets the grand total and the number of rows left, which is 0
                    // after the last one is deleted.
                    deleteClickListener.deleteIten(morenPrice, datas.size());
                }
                // Rebinding runs getView again, so the remaining rows get tags and watchers that
                // match their shifted indices.
                MySpecProductAdapter.this.notifyDataSetChanged();
            }
        });
        //减法
        myHolder.tv_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int positussion = (int) view.getTag();
                int count = datas.get(positussion).getCount();
                // The quantity floors at 1; a minus click at 1 keeps it at 1 but still refreshes
                // the total and fires the listener.
                if (count > 1) {
                    count--;
                }
                datas.get(positussion).setCount(count);
                morenPrice = 0.0;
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
                MySpecProductAdapter.this.notifyDataSetChanged();
            }
        });

        //添加
        myHolder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int positussion = (int) view.getTag();
                int count = datas.get(positussion).getCount();
                // The quantity caps at 99; a plus click at 99 changes nothing but still refreshes
                // the total and fires the listener.
                if (count < 99) {
                    count++;
                }
                datas.get(positussion).setCount(count);
                morenPrice = 0.0;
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
                MySpecProductAdapter.this.notifyDataSetChanged();
            }
        });
        return view;
    }


    /**
     * Caches a row's views together with the watchers attached to its two edit fields, so the next
     * bind can detach exactly those watchers.
     */
    class MyHolder {
        public EditText tvPeroid;
        public EditText tvMu;
        public TextView count;
        public TextView name;
        public TextView spec;
        public TextView price;
        public TextView tv_less;
        public TextView tv_add;
        public RelativeLayout relative_img;
        public View viewLine;
        public LinearLayout linearPeriod;
        public LinearLayout linearMu;
        public TextWatcher muWatcher;
        public TextWatcher periodWatcher;
    }

    /**
     * Optional; every handler checks it for null before calling it.
     */
    private DeleteClickListener deleteClickListener;

    public void setDeleteListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    /**
     * 删除的监听事件
     */
    public interface DeleteClickListener {
        /**
         * Called after each delete, minus or plus click with the grand total across both lists and
         * this list's row count.
         */
        void deleteIten(double price, int size);
    }
}
