/*
 * Shows category items, each a third of the screen width less YphUtil.dpToPx(context, 40), and
 * lets the user pick categories by tapping. Selection is stored on the SuCaiBean objects
 * themselves, so the caller's list reflects every change. Tapping the item named "新增分类" only
 * forwards its position to the AddTypeListener. Tapping any other item toggles selection under two
 * rules: "未分类" is chosen alone, and at most three categories can be selected.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.SuCaiBean;

/**
 * 编辑分类
 */

public class ModifyFenLeiAdapter extends BaseAdapter {
    private Activity context;
    private LayoutInflater inflater;
    private List<SuCaiBean> typeDtas;
    /**
     * Usable width in pixels, set once in the constructor; each item takes a third of it.
     */
    private int imgRealWidth = 0;
    private AddTypeListener addTypeListener;


    public ModifyFenLeiAdapter(Activity context, List<SuCaiBean> typeDtas) {
        this.context = context;
        this.typeDtas = typeDtas;
        inflater = LayoutInflater.from(context);
        // For example, with a screen width of 1080 and dpToPx returning 120, this is 960, so each
        // item is 320 pixels wide.
        imgRealWidth = YphUtil.getScreenWidth(context) - YphUtil.dpToPx(context, 40);
    }

    @Override
    public int getCount() {
        return typeDtas.size();
    }

    @Override
    public Object getItem(int i) {
        return typeDtas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * View.setBackground, used below, exists only from API 16 (Jelly Bean), hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ModifyFenLeiHolder holder;
        if (view == null) {
            holder = new ModifyFenLeiHolder();
            view = inflater.inflate(R.layout.adapter_fenlei_item, null);
            holder.linearItem = view.findViewById(R.id.linearItem);
            holder.tvType = view.findViewById(R.id.tvType);
            holder.tvAdd = view.findViewById(R.id.tvAdd);
            view.setTag(holder);
        } else {
            holder = (ModifyFenLeiHolder) view.getTag();
        }
        // The position is stored on the item view so the click listeners read it back from the tag
        // of the clicked view.
        holder.linearItem.setTag(i);
        // All binding (sizing, text and listeners) happens only when imgRealWidth is non-zero.
        if (imgRealWidth != 0) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.linearItem.getLayoutParams();
            linearParams.width = imgRealWidth / 3; // 控件的宽设为可用宽度的三分之一
            holder.linearItem.setLayoutParams(linearParams);

            holder.tvType.setText(typeDtas.get(i).getName());

            //新增分类
            if (typeDtas.get(i).getName().equals("新增分类")) {
                holder.tvAdd.setVisibility(View.VISIBLE);
                holder.linearItem.setBackground(context.getResources().getDrawable(R.drawable.msg_blue_frame));
                holder.tvType.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                holder.linearItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = (int) view.getTag();
                        // With no listener set, tapping the add item does nothing.
                        if (addTypeListener != null) {
                            addTypeListener.addTypeListener(position);
                        }
                    }
                });
            }
            //普通分类
            else {
                holder.tvAdd.setVisibility(View.GONE);
                //判断是否选中
                if (typeDtas.get(i).isSelected()) { //选中
                    holder.linearItem.setBackground(context.getResources().getDrawable(R.drawable.btn_blue_frame));
                    holder.tvType.setTextColor(context.getResources().getColor(R.color.white));



                } else { //未选中
                    holder.linearItem.setBackground(context.getResources().getDrawable(R.drawable.btn_gray2_frame));
                    holder.tvType.setTextColor(context.getResources().getColor(R.color.gray_normal));
                }

                holder.linearItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = (int) view.getTag();
                        int selectedCount = 0;
                        // Tapping a selected item just deselects it; selectedCount stays 0, so the
                        // list is refreshed.
                        if (typeDtas.get(position).isSelected()) { //选中，恢复为未选中
                            typeDtas.get(position).setSelected(false);
                        } else {
                            // Choosing "未分类" clears every selection first, so after this tap it is
                            // the only selected item.
                            if(typeDtas.get(position).getName().equals("未分类")){ //如果是未分类，就直接把之前选中的干掉，直接选中该分类
                                for(int j = 0;j <typeDtas.size();j++){
                                    typeDtas.get(j).setSelected(false);
                                }
                                typeDtas.get(position).setSelected(true);
                            }else{
                                // Choosing any other category first drops "未分类", then counts what
                                // is still selected.
                                for(int j = 0;j <typeDtas.size();j++){
                                    if(typeDtas.get(j).getName().equals("未分类")){
                                        typeDtas.get(j).setSelected(false);
                                    }
                                }
                                //不是，判断是否超过最大数量
                                for (int j = 0; j < typeDtas.size(); j++) {
                                    if (typeDtas.get(j).isSelected()) {
                                        selectedCount = selectedCount + 1;
                                    }
                                }
                                // For example, with two selected the count is 2 and the tapped
                                // item becomes the third; with three selected the count is 3 and
                                // the tap is refused.
                                if (selectedCount < 3) {
                                    typeDtas.get(position).setSelected(true);
                                }
                            }
                        }
                        // When the limit is hit, a toast says at most 3 categories may be chosen,
                        // and the list is not refreshed because nothing new was selected.
                        if (selectedCount >= 3) {
                            Toast.makeText(context, "最多选择3个分类", Toast.LENGTH_SHORT).show();
                        } else {
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }

        return view;
    }

    class ModifyFenLeiHolder {
        public LinearLayout linearItem;
        public TextView tvType;
        public TextView tvAdd;
    }

    public void setAddTypeListener(AddTypeListener addTypeListener) {
        this.addTypeListener = addTypeListener;
    }

    /**
     * Implemented by the host to handle a tap on the "新增分类" item, receiving its list position.
     */
    public interface AddTypeListener {
        void addTypeListener(int position);
    }
}
