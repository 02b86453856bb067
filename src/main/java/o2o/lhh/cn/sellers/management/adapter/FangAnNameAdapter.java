/*
 * Lists BrandDtoBean entries in three text columns: brand name, spec name and a number. Each row
 * is inflated once and its views are cached in a NameHolder kept in the row's tag. The row is
 * filled again on every getView call.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.BrandDtoBean;

public class FangAnNameAdapter extends BaseAdapter {

    private List<BrandDtoBean> datas;
    private LayoutInflater inflater;

    public FangAnNameAdapter( Context context,List<BrandDtoBean> data) {
        this.datas = data;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount () {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        NameHolder rightHolder=null;
        // Only a new row pays for inflation and findViewById. A recycled row reuses the holder
        // from its tag.
        if(convertView==null){
            rightHolder=new NameHolder();
            convertView=this.inflater.inflate(R.layout.adapter_fangan_name, null);

            rightHolder.tvOne = (TextView) convertView.findViewById(R.id.tvOne);
            rightHolder.tvTwo = (TextView)convertView.findViewById(R.id.tvTwo);
            rightHolder.tvThree = (TextView)convertView.findViewById(R.id.tvThree);

            convertView.setTag(rightHolder);
        }else {
            rightHolder= (NameHolder)convertView.getTag();
        }

        BrandDtoBean bean = datas.get(position);
        rightHolder.tvOne.setText(bean.getBrandName());
        rightHolder.tvTwo.setText(bean.getSpecName());
        // -1 marks an entry with no number and shows the placeholder text. Any other value,
        // including 0, is shown as its decimal string; for example, 5 shows "5".
        if (bean.getNumber() == -1){
            rightHolder.tvThree.setText("数量");
        }else{
            rightHolder.tvThree.setText(String.valueOf(bean.getNumber()));
        }
        return convertView;
    }

    class NameHolder {
        public TextView tvOne,tvTwo,tvThree;
    }
}
