/*
 * Shows one row per product specification, each with retail, member and wholesale price inputs,
 * and keeps typed prices in three static maps on YphUtil keyed by spec id. onBindViewHolder fills
 * the labels from a YphCustomBean and detaches the holder's previous TextWatchers. It then clears
 * the inputs, refills them from those maps and attaches new watchers that write each edit back. A
 * layout listener on the retail input treats a visible frame ending more than 200 pixels above the
 * root view's bottom as an open keyboard. When the keyboard is closed and the retail field has
 * text while the other two are empty, the retail price is copied into both.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.YphCustomBean;

/**
 * 描述：在编辑商品，选择规格的adapter
 */
public class SpecifiPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<YphCustomBean> datas;
    /**
     * When equal to "SEEDS", the type label is hidden on every row; the isEmpty check keeps a null
     * typeName from reaching equals.
     */
    private String typeName;


    public SpecifiPriceAdapter(Context context, List<YphCustomBean> datas, String typeName) {
        this.typeName = typeName;
        this.context = context;
        this.datas = datas;
    }


    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so all rows share the single layout inflated in
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.adapter_specification_price_item, parent, false);
        return new CreateHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CreateHolder) {
            // The spec id is stored as the tag of all three inputs, and the watchers read it back
            // as the map key, so an edit is filed under the spec the holder currently shows. The
            // old watchers are removed before the fields are cleared. Otherwise the clearing
            // setText("") would run them, and since the tag already holds the new spec id, they
            // would store "0" for this spec in every map.
            final YphCustomBean bean = datas.get(position);
            Glide.with(context).load(bean.getImgUrl()).error(R.mipmap.error).into(((CreateHolder) holder).avatar);
            // Both branches set visibility, so a reused holder never keeps the previous spec's
            // state.
            if (bean.isHasQrCode()) {
                ((CreateHolder) holder).imgCode.setVisibility(View.VISIBLE);
            } else {
                ((CreateHolder) holder).imgCode.setVisibility(View.GONE);
            }
            // The ratio label is hidden when empty, and its text is set either way.
            if (TextUtils.isEmpty(bean.getNutrientRatio())) {
                ((CreateHolder) holder).tvHanlinag.setVisibility(View.GONE);
            } else {
                ((CreateHolder) holder).tvHanlinag.setVisibility(View.VISIBLE);
            }
            ((CreateHolder) holder).tvHanlinag.setText(bean.getNutrientRatio());
            ((CreateHolder) holder).tv_name.setText(bean.getTitleName());
            ((CreateHolder) holder).tv_number_sheng.setText(bean.getNumber() + "/" + bean.getPacking());
            if (!TextUtils.isEmpty(typeName) && typeName.equals("SEEDS")) {
                ((CreateHolder) holder).tv_type.setVisibility(View.GONE);
            } else {
                ((CreateHolder) holder).tv_type.setVisibility(View.VISIBLE);
                ((CreateHolder) holder).tv_type.setText(bean.getType());
            }
            ((CreateHolder) holder).et_input_price.setTag(bean.getSpecid());
            ((CreateHolder) holder).et_member_price.setTag(bean.getSpecid());
            ((CreateHolder) holder).et_wholesale_price.setTag(bean.getSpecid());
            ((CreateHolder) holder).et_input_price.removeTextChangedListener(((CreateHolder) holder).priceWatcher);
            ((CreateHolder) holder).et_member_price.removeTextChangedListener(((CreateHolder) holder).memberWatcher);
            ((CreateHolder) holder).et_wholesale_price.removeTextChangedListener(((CreateHolder) holder).wholesaleWatcher);
            ((CreateHolder) holder).et_input_price.setText("");
            ((CreateHolder) holder).et_member_price.setText("");
            ((CreateHolder) holder).et_wholesale_price.setText("");
            //回显数据
            if (YphUtil.editHashMap.keySet().size() > 0) {
                // Values are restored only when the map has any entry at all. A spec with no entry
                // or an empty value gets the grey hint, and a stored "0" is shown as the text "0".
                // Example: the map {A=12.5} shows 12.5 for spec A and the hint for spec B. The new
                // watchers are attached after this, so restoring does not write back.
                if (TextUtils.isEmpty(YphUtil.editHashMap.get(bean.getSpecid()))) {
                    ((CreateHolder) holder).et_input_price.setHint("请输入零售价");
                    ((CreateHolder) holder).et_input_price.setHintTextColor(context.getResources().getColor(R.color.color_999999));
                } else {
                    ((CreateHolder) holder).et_input_price.setText(YphUtil.editHashMap.get(bean.getSpecid()));
                }
            }
            // Same restore rule as the retail price, using the member price map.
            if (YphUtil.editMemberPriceHashMap.keySet().size() > 0) {
                if (TextUtils.isEmpty(YphUtil.editMemberPriceHashMap.get(bean.getSpecid()))) {
                    ((CreateHolder) holder).et_member_price.setHint("请输入会员价");
                    ((CreateHolder) holder).et_member_price.setHintTextColor(context.getResources().getColor(R.color.color_999999));
                } else {
                    ((CreateHolder) holder).et_member_price.setText(YphUtil.editMemberPriceHashMap.get(bean.getSpecid()));
                }
            }
            // Same restore rule, using the wholesale price map.
            if (YphUtil.editWholesalePriceHashMap.keySet().size() > 0) {
                if (TextUtils.isEmpty(YphUtil.editWholesalePriceHashMap.get(bean.getSpecid()))) {
                    ((CreateHolder) holder).et_wholesale_price.setHint("请输入批发价");
                    ((CreateHolder) holder).et_wholesale_price.setHintTextColor(context.getResources().getColor(R.color.color_999999));
                } else {
                    ((CreateHolder) holder).et_wholesale_price.setText(YphUtil.editWholesalePriceHashMap.get(bean.getSpecid()));
                }
            }
            /**
             * 监听键盘状态
             */
            if (((CreateHolder) holder).layoutListener == null) {
            ((CreateHolder) holder).et_input_price.getViewTreeObserver().addOnGlobalLayoutListener(((CreateHolder) holder).layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Registered only once per holder, guarded by layoutListener. It reads the
                    // holder's current fields on each layout pass, so it follows whichever spec is
                    // bound.
                    Rect r = new Rect();
                    ((CreateHolder) holder).et_input_price.getWindowVisibleDisplayFrame(r);
                    int screenHeight = ((CreateHolder) holder).et_input_price.getRootView().getHeight();
                    // Root view height minus the bottom of the visible frame. Example: root 1920
                    // and visible bottom 1920 give 0, read as keyboard closed; an 800-pixel
                    // keyboard leaves bottom 1120, giving 800.
                    int heightDifference = screenHeight - r.bottom;
                    // This runs on every layout pass while the keyboard is closed, not only at the
                    // moment it closes.
                    if (heightDifference <= 200) { //键盘收起
                        if (TextUtils.isEmpty(((CreateHolder) holder).et_input_price.getText().toString().trim()) == false) {
                            // The retail price is copied only while both other prices are empty;
                            // once either has text, the fields are left alone.
                            if (TextUtils.isEmpty(((CreateHolder) holder).et_member_price.getText().toString().trim()) && TextUtils.isEmpty(((CreateHolder) holder).et_wholesale_price.getText().toString().trim())) { //受其他两个的影响
                                // The copy runs later on this thread's looper instead of inside
                                // the layout callback. Its setText calls fire the member and
                                // wholesale watchers, which store the copied value in their maps.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((CreateHolder) holder).et_member_price.setText(((CreateHolder) holder).et_input_price.getText().toString().trim());
                                        ((CreateHolder) holder).et_wholesale_price.setText(((CreateHolder) holder).et_input_price.getText().toString().trim());
                                    }
                                });
                            }
                        }
                    }
                }
            });
            }
            /**
             * 监听EditText
             */
            ((CreateHolder) holder).et_input_price.addTextChangedListener(((CreateHolder) holder).priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Text starting with "." leaves the map unchanged. Otherwise
                    // YphUtil.limitTwoDecmal is applied to the editable before it is read.
                    if (!editable.toString().startsWith(".")) {
                        YphUtil.limitTwoDecmal(editable);
                        // A positive value is stored as typed under the spec id taken from the
                        // tag, while empty text or a zero value stores "0". Example: "12.5" stores
                        // "12.5", and clearing the field stores "0".
                        if ((TextUtils.isEmpty(((CreateHolder) holder).et_input_price.getText().toString().trim()) == false) && Double.valueOf(editable.toString()) > 0) {
                            YphUtil.editHashMap.put((String) ((CreateHolder) holder).et_input_price.getTag(), editable.toString());
                        } else {
                            YphUtil.editHashMap.put((String) ((CreateHolder) holder).et_input_price.getTag(), "0");
                        }
                    }

                }
            });
            ((CreateHolder) holder).et_member_price.addTextChangedListener(((CreateHolder) holder).memberWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Same rule as the retail watcher, writing to the member price map.
                    if (!editable.toString().startsWith(".")) {
                        YphUtil.limitTwoDecmal(editable);
                        if ((TextUtils.isEmpty(((CreateHolder) holder).et_member_price.getText().toString().trim()) == false) && Double.valueOf(editable.toString()) > 0) {
                            YphUtil.editMemberPriceHashMap.put((String) ((CreateHolder) holder).et_member_price.getTag(), editable.toString());
                        } else {
                            YphUtil.editMemberPriceHashMap.put((String) ((CreateHolder) holder).et_member_price.getTag(), "0");
                        }
                    }
                }
            });
            ((CreateHolder) holder).et_wholesale_price.addTextChangedListener(((CreateHolder) holder).wholesaleWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Same rule again, writing to the wholesale price map.
                    if (!editable.toString().startsWith(".")) {
                        YphUtil.limitTwoDecmal(editable);
                        if ((TextUtils.isEmpty(((CreateHolder) holder).et_wholesale_price.getText().toString().trim()) == false) && Double.valueOf(editable.toString()) > 0) {
                            YphUtil.editWholesalePriceHashMap.put((String) ((CreateHolder) holder).et_wholesale_price.getTag(), editable.toString());
                        } else {
                            YphUtil.editWholesalePriceHashMap.put((String) ((CreateHolder) holder).et_wholesale_price.getTag(), "0");
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per spec, with no footer.
        return datas.size();
    }

    /**
     * 规格价格条目的ViewHolder
     */
    class CreateHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_number_sheng)
        TextView tv_number_sheng;
        @InjectView(R.id.tv_type)
        TextView tv_type;
        @InjectView(R.id.et_input_price)
        EditText et_input_price;
        @InjectView(R.id.et_member_price)
        EditText et_member_price;
        @InjectView(R.id.et_wholesale_price)
        EditText et_wholesale_price;
        @InjectView(R.id.imgCode)
        ImageView imgCode;//二维码标签
        @InjectView(R.id.tvHanlinag)
        TextView tvHanlinag;//含量比
        /**
         * Null until the first bind adds the keyboard listener; kept so later binds do not add
         * another.
         */
        ViewTreeObserver.OnGlobalLayoutListener layoutListener;
        /**
         * The watchers attached by the last bind, kept so the next bind can detach them before
         * changing the text.
         */
        TextWatcher priceWatcher, memberWatcher, wholesaleWatcher;

        public CreateHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
