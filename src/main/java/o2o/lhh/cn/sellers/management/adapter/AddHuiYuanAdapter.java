/*
 * Backs an editable list of new member entries, one AddUserBean per row, in a RecyclerView. A row
 * shows a name header and expandable sections, and tapping a field opens a text dialog, an option
 * picker or a region wheel. Each callback writes its result straight into the bean at the row's
 * position, which it reads back from the view's tag at tap time. The bean list belongs to the
 * caller and is changed in place by toggles, added rows and deletions, each followed by
 * notifyDataSetChanged. Region choices pass through wheel and adapter-wide strings, and street
 * data comes from a network lookup before the street wheel opens.
 */
package o2o.lhh.cn.sellers.management.adapter;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityPickerView;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.framework.appUtil.bean.MainbBusinessBean;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.InitParamsConstance;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.management.activity.vip.LhhAddContactActivity;
import o2o.lhh.cn.sellers.management.bean.AddUserBean;

import org.json.JSONException;
import org.json.JSONObject;

//与Adapter相关的类（ViewHolder、点击回调接口）也封装在Adapter里面
public class AddHuiYuanAdapter extends RecyclerView.Adapter<AddHuiYuanAdapter.constactHolder> {

    /**
     * Holds one row's views. ButterKnife.inject fills them in the constructor through the
     * generated injector, so each annotated field here must have a matching line there.
     */
    class constactHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_NamePhone)
        TextView tvNamePhone;
        @InjectView(R.id.tv_vipName)
        TextView tvVipName;
        @InjectView(R.id.tv_vipPhone)
        TextView tvVipPhone;
        @InjectView(R.id.tv_vipType)
        TextView tvVipType;
        @InjectView(R.id.tvBiaoji)
        TextView tvBiaoji;
        @InjectView(R.id.tvXiaoshou)
        TextView tvXiaoshou;
        @InjectView(R.id.tv_vipAddress)
        TextView tvVipAddress;
        @InjectView(R.id.add_user)
        Button addUser;
        @InjectView(R.id.layout_add_user1)
        LinearLayout layoutAddUser1;
        @InjectView(R.id.layout_add_user2)
        LinearLayout layoutAddUser2;
        @InjectView(R.id.layout_add_user3)
        LinearLayout layoutAddUser3;
        @InjectView(R.id.btnTop)
        Button btnTop;
        @InjectView(R.id.tv_delete)
        TextView tv_delete;
        @InjectView(R.id.linearAddress)
        LinearLayout linearAddress;
        @InjectView(R.id.linearSteet)
        LinearLayout linearSteet;
        @InjectView(R.id.tvStreet)
        TextView tvStreet;
        @InjectView(R.id.etDetailAddress)
        EditText etDetailAddress;
        @InjectView(R.id.etMemo)
        EditText etMemo;
        @InjectView(R.id.tvMemberCode)
        TextView tvMemberCode;
        @InjectView(R.id.tvShengFen)
        TextView tvShengFen;
        @InjectView(R.id.tvErDu)
        TextView tvErDu;
        @InjectView(R.id.imgCheck)
        ImageView imgCheck;
        @InjectView(R.id.linearShowAddress)
        LinearLayout linearShowAddress;
        @InjectView(R.id.linearProvince)
        LinearLayout linearProvince;
        @InjectView(R.id.linearCity)
        LinearLayout linearCity;
        @InjectView(R.id.linearXian)
        LinearLayout linearXian;
        @InjectView(R.id.tvProvince)
        TextView tvProvince;
        @InjectView(R.id.tvCity)
        TextView tvCity;
        @InjectView(R.id.tvXian)
        TextView tvXian;
        @InjectView(R.id.tvUnitName)
        TextView tvUnitName;
        /**
         * The layout id is spelled tvSbuType while the field is tvSubType, and the injector relies
         * on this exact pairing.
         */
        @InjectView(R.id.tvSbuType)
        TextView tvSubType;
        @InjectView(R.id.tvShehui)
        TextView tvShehui;
        @InjectView(R.id.tvFanli)
        TextView tvFanli;
        @InjectView(R.id.linearCheck)
        LinearLayout linearCheck;

        public constactHolder(View view) {
            super(view);
            // Injection has to finish before onBindViewHolder reads any field, or every view
            // reference would still be null.
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Stored as passed and never copied, so adds and removals here change the caller's list too.
     * Tag positions index into it and stay valid only until the next full rebind.
     */
    private List<AddUserBean> addUserBeanList;
    /**
     * Used to inflate rows, load drawables, show dialogs, toasts and the region picker, and to run
     * the street request.
     */
    private Activity context;
    /**
     * A button on the host screen, not in any row. onBindViewHolder sets its click listener again
     * on every bind.
     */
    private Button movebtn;

    /**
     * Fills the three option lists with label and code pairs. subList starts with all five
     * subtypes, and the tvSubType click later narrows it. jsonData is the region data for the
     * province, city and district wheel.
     */
    public AddHuiYuanAdapter(List<AddUserBean> addUserBeanList, Activity context, Button movebtn, String jsonData) {
        this.addUserBeanList = addUserBeanList;
        this.context = context;
        this.jsonData = jsonData;
        subList.add(new MainbBusinessBean("普通农户", "FARM"));
        subList.add(new MainbBusinessBean("大农户", "BIGFARM"));
        subList.add(new MainbBusinessBean("合作社", "ARTEL"));
        subList.add(new MainbBusinessBean("农场", "HACIENDA"));
        subList.add(new MainbBusinessBean("种植公司", "GROW_COMPANY"));
        list.add(new MainbBusinessBean("自然人", "NATURAL_PERSON"));
        list.add(new MainbBusinessBean("法人", "LEGAL_PERSON"));
        biaojiList.add(new MainbBusinessBean("购买农药", "LEVEL0"));
        biaojiList.add(new MainbBusinessBean("购买农药+认证服务", "LEVEL1"));
        biaojiList.add(new MainbBusinessBean("购买农药+认证服务+农产品回购", "LEVEL2"));
        this.movebtn = movebtn;
    }


    /**
     * Member type options, with codes NATURAL_PERSON and LEGAL_PERSON, shown by the tvVipType
     * picker.
     */
    private ArrayList<MainbBusinessBean> list = new ArrayList<>();

    /**
     * Subtype options. Each tvSubType click rebuilds this shared list for the tapped row's member
     * type, so it keeps the last filtered content until the next such click.
     */
    private ArrayList<MainbBusinessBean> subList = new ArrayList<>();

    /**
     * Member mark options with codes LEVEL0 to LEVEL2, shown by the tvBiaoji picker.
     */
    private ArrayList<MainbBusinessBean> biaojiList = new ArrayList<>();

    @Override
    public constactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved.
        constactHolder holder = new constactHolder(LayoutInflater.from(context)//将Layout传进去
                .inflate(R.layout.add_huiyuan_item, parent, false));
        return holder;
    }

    /**
     * Picked province, city, district and street names, plus the street code. They are held once
     * for the whole adapter, not per row. Every wheel opens preset to them, and the picker
     * callbacks build each address string from them. They are loaded from the tapped row's views
     * whenever a wheel opens.
     */
    private String proviceStr = "";
    private String cityStr = "";
    private String areaStr = "";
    private String streetStr = "";
    private String townshipCode = "";


    @Override
    public void onBindViewHolder(final constactHolder holder, final int position) {

        // A missing mobile shows as blank text rather than keeping the previous row's number in a
        // reused holder.
        if (!TextUtils.isEmpty(addUserBeanList.get(position).getMobile())) {
            holder.tvVipPhone.setText(addUserBeanList.get(position).getMobile());
        } else {
            holder.tvVipPhone.setText("");
        }

        // Every tag is set before any setText below, so any watcher already attached to this
        // holder reads the new row's index when setText fires it.
        holder.tvVipType.setTag(position);
        holder.tvBiaoji.setTag(position);
        holder.tvXiaoshou.setTag(position);
        holder.tvSubType.setTag(position);
        holder.tv_delete.setTag(position);
        holder.tvVipName.setTag(position);
        holder.tvUnitName.setTag(position);
        holder.tvShehui.setTag(position);
        holder.tvFanli.setTag(position);
        holder.tvVipPhone.setTag(position);
        holder.tvMemberCode.setTag(position);
        holder.tvShengFen.setTag(position);
        holder.linearAddress.setTag(position);
        holder.tvErDu.setTag(position);
        holder.linearSteet.setTag(position);
        holder.etDetailAddress.setTag(position);
        holder.imgCheck.setTag(position);
        holder.linearCheck.setTag(position);
        holder.layoutAddUser1.setTag(position);

        holder.etMemo.setTag(position);
        holder.linearProvince.setTag(position);
        holder.linearCity.setTag(position);
        holder.linearXian.setTag(position);

        // An empty name is shown as blank so a reused holder never shows another row's name.
        if (!TextUtils.isEmpty(addUserBeanList.get(position).getName())) {
            holder.tvVipName.setText(addUserBeanList.get(position).getName());
        } else {
            holder.tvVipName.setText("");
        }
        // The member type, subtype and mark codes are shown through the InitParamsConstance lookup,
        // as their pickers show them. The region views are filled before etDetailAddress, whose
        // watchers rebuild the row's addressName from them.
        holder.tvVipType.setText((String) InitParamsConstance.getInstance().getCodeLabel(addUserBeanList.get(position).getMemberType()));
        holder.tvSubType.setText((String) InitParamsConstance.getInstance().getCodeLabel(addUserBeanList.get(position).getMemberSubType()));
        holder.tvUnitName.setText(addUserBeanList.get(position).getNaturalName());
        holder.tvShehui.setText(addUserBeanList.get(position).getNaturalBusinessLicense());
        holder.tvFanli.setText(addUserBeanList.get(position).getReferralPercent());
        holder.tvProvince.setText(addUserBeanList.get(position).getProvince());
        holder.tvCity.setText(addUserBeanList.get(position).getCity());
        holder.tvXian.setText(addUserBeanList.get(position).getXian());
        holder.tvMemberCode.setText(addUserBeanList.get(position).getMemberCode());
        holder.tvErDu.setText(addUserBeanList.get(position).getArrearsAmount());
        holder.tvShengFen.setText(addUserBeanList.get(position).getIdNo());
        holder.tvVipAddress.setText(addUserBeanList.get(position).getAddress());
        holder.tvStreet.setText(addUserBeanList.get(position).getXianStr());
        holder.etDetailAddress.setText(addUserBeanList.get(position).getEdtailAddress());
        // setText fires the memo watchers this holder already has. Because its tag was updated
        // first, they write this row's own memo back into this row's bean, which leaves the value
        // unchanged.
        holder.etMemo.setText(addUserBeanList.get(position).getMemo());
        holder.tvXiaoshou.setText(addUserBeanList.get(position).getSalesName());
        holder.tvBiaoji.setText((String) InitParamsConstance.getInstance().getCodeLabel(addUserBeanList.get(position).getMemberLevel()));


        // Both branches build the same header and differ only in whether layoutAddUser2 shows.
        // Name "Li" with mobile "123" gives "Li(123)". With mobile missing or the literal "null"
        // it gives "Li". A missing or "null" name gives blank text.
        if (addUserBeanList.get(position).isShowInfo()) {
            if (!TextUtils.isEmpty(addUserBeanList.get(position).getName()) && !addUserBeanList.get(position).getName().equals("null")) {
                if (!TextUtils.isEmpty(addUserBeanList.get(position).getMobile()) && !addUserBeanList.get(position).getMobile().equals("null")) {
                    holder.tvNamePhone.setText(addUserBeanList.get(position).getName() + "(" + addUserBeanList.get(position).getMobile() + ")");
                } else {
                    holder.tvNamePhone.setText(addUserBeanList.get(position).getName());
                }
            } else {
                holder.tvNamePhone.setText("");
            }
            holder.layoutAddUser2.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(addUserBeanList.get(position).getName()) && !addUserBeanList.get(position).getName().equals("null")) {
                if (!TextUtils.isEmpty(addUserBeanList.get(position).getMobile()) && !addUserBeanList.get(position).getMobile().equals("null")) {
                    holder.tvNamePhone.setText(addUserBeanList.get(position).getName() + "(" + addUserBeanList.get(position).getMobile() + ")");
                } else {
                    holder.tvNamePhone.setText(addUserBeanList.get(position).getName());
                }
            } else {
                holder.tvNamePhone.setText("");
            }
            holder.layoutAddUser2.setVisibility(View.GONE);
        }

        // isClick both shows the address section and picks the checkbox image, so the two always
        // agree after a bind.
        if (addUserBeanList.get(position).isClick()) {
            holder.linearShowAddress.setVisibility(View.VISIBLE);
            holder.imgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.checkbox_pressed));

        } else {
            holder.linearShowAddress.setVisibility(View.GONE);
            holder.imgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.checkbox_normal));

        }

        // Flips isClick on the tapped row and rebinds all rows, which shows or hides its address
        // section through the branch above.
        holder.linearCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) v.getTag();
                if (addUserBeanList.get(tag).isClick()) {
                    addUserBeanList.get(tag).setClick(false);
                } else {
                    addUserBeanList.get(tag).setClick(true);
                }
                notifyDataSetChanged();
            }
        });

        // Flips isShowInfo on the tapped row. The rebind then expands or collapses layoutAddUser2
        // for that row.
        holder.layoutAddUser1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) v.getTag();
                if (addUserBeanList.get(tag).isShowInfo()) {
                    addUserBeanList.get(tag).setShowInfo(false);
                } else {
                    addUserBeanList.get(tag).setShowInfo(true);
                }
                notifyDataSetChanged();
            }
        });

        // The dialog hands back the chosen index inside phoneString, which is cast to int. The
        // bean stores the code and the view shows that code's label from InitParamsConstance. For
        // example, index 1 stores LEGAL_PERSON. An entry with an empty code changes nothing.
        holder.tvVipType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ShowAffirmDiolag.showLinerPoupMember("", context, "会员类型选择", list, new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object phoneString) {
                        int index = (int) phoneString;
                        if (!TextUtils.isEmpty(list.get(index).getType())) {
                            addUserBeanList.get((Integer) v.getTag()).setMemberType(list.get(index).getType());
                            holder.tvVipType.setText((String) InitParamsConstance.getInstance().getCodeLabel(addUserBeanList.get((Integer) v.getTag()).getMemberType()));
                        }
                    }
                });

            }
        });

        // Same pattern as the member type picker, with "biaoji" as the first argument. Index 2
        // stores LEVEL2 as the member level.
        holder.tvBiaoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ShowAffirmDiolag.showLinerPoupMember("biaoji", context, "会员标记选择", biaojiList, new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object phoneString) {
                        int index = (int) phoneString;
                        if (!TextUtils.isEmpty(biaojiList.get(index).getType())) {
                            addUserBeanList.get((Integer) v.getTag()).setMemberLevel(biaojiList.get(index).getType());
                            holder.tvBiaoji.setText((String) InitParamsConstance.getInstance().getCodeLabel(addUserBeanList.get((Integer) v.getTag()).getMemberLevel()));
                        }
                    }
                });
            }
        });

        // Choosing a salesperson is left to the host through the listener, with the row position.
        // Nothing happens when no listener is set.
        holder.tvXiaoshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemActionListener != null) {
                    mOnItemActionListener.onItemClickListener(v, (Integer) v.getTag());
                }
            }
        });

        // Narrows subList by the row's member type. NATURAL_PERSON keeps FARM and BIGFARM, and
        // LEGAL_PERSON keeps ARTEL, HACIENDA and GROW_COMPANY. Any other type leaves subList as
        // the last click, or the constructor, left it.
        holder.tvSubType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (addUserBeanList.get((Integer) v.getTag()).getMemberType().equals("NATURAL_PERSON")) {
                    subList.clear();
                    subList.add(new MainbBusinessBean("普通农户", "FARM"));
                    subList.add(new MainbBusinessBean("大农户", "BIGFARM"));
                } else if (addUserBeanList.get((Integer) v.getTag()).getMemberType().equals("LEGAL_PERSON")) {
                    subList.clear();
                    subList.add(new MainbBusinessBean("合作社", "ARTEL"));
                    subList.add(new MainbBusinessBean("农场", "HACIENDA"));
                    subList.add(new MainbBusinessBean("种植公司", "GROW_COMPANY"));
                }
                // The returned index refers to the narrowed subList built just above, so the list
                // must not change while the dialog is open.
                ShowAffirmDiolag.showLinerPoupMember(addUserBeanList.get((Integer) v.getTag()).getMemberType(), context, "会员子类型选择", subList, new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object phoneString) {
                        int index = (int) phoneString;
                        if (!TextUtils.isEmpty(subList.get(index).getType())) {
                            addUserBeanList.get((Integer) v.getTag()).setMemberSubType(subList.get(index).getType());
                            holder.tvSubType.setText((String) InitParamsConstance.getInstance().getCodeLabel(addUserBeanList.get((Integer) v.getTag()).getMemberSubType()));
                        }
                    }
                });

            }
        });

        // Free-text fields share one pattern: showComfirm3 with a dialog layout and title, then
        // the returned String is stored on the tagged row's bean and written onto the tapped view
        // itself.
        holder.tvVipName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ShowAffirmDiolag.showComfirm3(context, R.layout.pop_input_name_dialog, "请填写姓名", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object phoneString) {
                        String str = (String) phoneString;
                        addUserBeanList.get((Integer) v.getTag()).setName(str);
                        ((TextView) v).setText(str);
                    }
                });
            }
        });

        // Same free-text pattern. The entered text is stored as the member code.
        holder.tvMemberCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ShowAffirmDiolag.showComfirm3(context, R.layout.pop_input_name_dialog, "请填写会员编号", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object phoneString) {
                        String str = (String) phoneString;
                        addUserBeanList.get((Integer) v.getTag()).setMemberCode(str);
                        ((TextView) v).setText(str);
                    }
                });
            }
        });

        // Same pattern for the ID number. The text is stored as entered, and no format check
        // happens here.
        holder.tvShengFen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ShowAffirmDiolag.showComfirm3(context, R.layout.pop_input_name_dialog, "请填写身份证号", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object phoneString) {
                        String str = (String) phoneString;
                        addUserBeanList.get((Integer) v.getTag()).setIdNo(str);
                        ((TextView) v).setText(str);
                    }
                });
            }
        });

        // The arrears amount is kept as the entered string. It is not parsed or range-checked in
        // this adapter.
        holder.tvErDu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ShowAffirmDiolag.showComfirm3(context, R.layout.pop_input_name_dialog, "请填写欠款额度", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object phoneString) {
                        String str = (String) phoneString;
                        addUserBeanList.get((Integer) v.getTag()).setArrearsAmount(str);
                        ((TextView) v).setText(str);
                    }
                });
            }
        });

        // The phone number uses the pop_select_input_dialog layout rather than
        // pop_input_name_dialog. The header text updates only at the next rebind.
        holder.tvVipPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ShowAffirmDiolag.showComfirm3(context, R.layout.pop_select_input_dialog, "请输入联系号码", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object phoneString) {
                        String str = (String) phoneString;
                        addUserBeanList.get((Integer) v.getTag()).setMobile(str);
                        ((TextView) v).setText(str);
                    }
                });
            }
        });

        // Stores the entered unit name through setNaturalName, using the same input layout as the
        // phone field.
        holder.tvUnitName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ShowAffirmDiolag.showComfirm3(context, R.layout.pop_select_input_dialog, "请输入所在单位名称", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object phoneString) {
                        String str = (String) phoneString;
                        addUserBeanList.get((Integer) v.getTag()).setNaturalName(str);
                        ((TextView) v).setText(str);
                    }
                });
            }
        });


        // The credit code is stored through setNaturalBusinessLicense without validation.
        holder.tvShehui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ShowAffirmDiolag.showComfirm3(context, R.layout.pop_select_input_dialog, "请输入统一社会信用代码", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object phoneString) {
                        String str = (String) phoneString;
                        addUserBeanList.get((Integer) v.getTag()).setNaturalBusinessLicense(str);
                        ((TextView) v).setText(str);
                    }
                });
            }
        });


        // The referral percent stays text, so a value such as "5" is stored as the string "5", not
        // a number.
        holder.tvFanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ShowAffirmDiolag.showComfirm3(context, R.layout.pop_select_input_dialog, "请输入返利比例", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object phoneString) {
                        String str = (String) phoneString;
                        addUserBeanList.get((Integer) v.getTag()).setReferralPercent(str);
                        ((TextView) v).setText(str);
                    }
                });
            }
        });

        // The memo is saved on every edit, into the row found from the etMemo tag at the time of
        // the edit.
        holder.etMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int positon = (Integer) holder.etMemo.getTag();
                if (TextUtils.isEmpty(s.toString())) {
                    addUserBeanList.get(positon).setMemo("");
                } else {
                    addUserBeanList.get(positon).setMemo(s.toString());
                }
            }
        });

        // Province can be picked at any time. showType "省" tells the wheel callback to replace the
        // province and clear city and district.
        holder.linearProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wheel(CityConfig.WheelType.PRO_CITY_DIS, "1", holder.tvProvince, holder.tvCity, holder.tvXian, holder.tvStreet, (Integer) v.getTag(), holder.etDetailAddress, "省");
            }
        });

        // City needs a province on screen first. Otherwise only a toast is shown and no wheel
        // opens.
        holder.linearCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(holder.tvProvince.getText().toString().trim())) {
                    Toast.makeText(context, "请先获取省", Toast.LENGTH_SHORT).show();
                } else {
                    wheel(CityConfig.WheelType.PRO_CITY_DIS, "1", holder.tvProvince, holder.tvCity, holder.tvXian, holder.tvStreet, (Integer) v.getTag(), holder.etDetailAddress, "市");
                }
            }
        });

        // District needs a city first, and the wheel opens with showType "县" so that only the
        // district changes.
        holder.linearXian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(holder.tvCity.getText().toString().trim())) {
                    Toast.makeText(context, "请先获取市", Toast.LENGTH_SHORT).show();
                } else {
                    wheel(CityConfig.WheelType.PRO_CITY_DIS, "1", holder.tvProvince, holder.tvCity, holder.tvXian, holder.tvStreet, (Integer) v.getTag(), holder.etDetailAddress, "县");
                }
            }
        });

        // The street list depends on the district, so a non-empty district is required before the
        // network lookup runs.
        holder.linearSteet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(holder.tvXian.getText().toString().trim())) {
                    requestStreetDatas(holder.tvProvince, holder.tvCity, holder.tvXian, holder.tvStreet, holder.etDetailAddress, (Integer) v.getTag());
                } else {
                    Toast.makeText(context, "请先获取县", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // For province A, city B, district C and no street, typing D stores D as the detail
        // address and "A,B,C,,D" as addressName.
        holder.etDetailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addUserBeanList.get((Integer) holder.etDetailAddress.getTag()).setEdtailAddress(s.toString());
                // Rebuilt on every keystroke from this row's region views. This keeps the
                // same five-part layout as the picker callbacks.
                addUserBeanList.get((Integer) holder.etDetailAddress.getTag()).setAddressName(holder.tvProvince.getText().toString().trim() + "," + holder.tvCity.getText().toString().trim() + "," + holder.tvXian.getText().toString().trim() + "," + holder.tvStreet.getText().toString().trim() + "," + s.toString());
            }
        });

        // movebtn belongs to the host screen, so each bind replaces its listener. A row is added
        // only while LhhAddContactActivity.clickormove is true. The new row starts with member
        // type "NATURAL_PERSON", as the first row does.
        movebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LhhAddContactActivity.clickormove) {
                    AddUserBean userBean = new AddUserBean();
                    userBean.setMemberType("NATURAL_PERSON");
                    addUserBeanList.add(userBean);
                    notifyDataSetChanged();
                }
            }
        });

        // Removes the tagged row's bean, then rebinds every row so the remaining rows get tags
        // matching their new positions. Without the rebind, later taps would index the wrong
        // beans.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addUserBeanList.remove(addUserBeanList.get((Integer) v.getTag()));
                notifyDataSetChanged();
            }
        });


    }

    // 镇（街道）选择数据
    private String jsonData2;

    /**
     * 获取镇
     *
     * @param position
     */
    private void requestStreetDatas(final TextView tvProvince, final TextView tvCity, final TextView tvXian, final TextView tvStreet, final TextView etDetailAddress, final int position) {
        // Streets are looked up by the district name alone, sent as {"name": row's district}. The
        // "message" array becomes jsonData2, and the street wheel opens only after that parse
        // succeeds. A failed request opens no picker.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", tvXian.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request goes to post_findListByGeoName as a POST whose body is the JSON object built
        // above.
        KHttpRequest httpRequest = new KHttpRequest(context, LhhURLConstant.post_findListByGeoName, true);
        httpRequest.execute(new ResultCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonData2 = jsonObject.getJSONArray("message").toString();
                    // type "2" makes wheel read jsonData2, and the showType "90909" matches none
                    // of the province, city or district branches. The pick arrives in the
                    // one-argument onSelected, which sets the street.
                    wheel(CityConfig.WheelType.PRO, "2", tvProvince, tvCity, tvXian, tvStreet, position, etDetailAddress, "90909");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onEnd() {

            }

        }, "POST", jsonObject.toString());
    }

    /**
     * Region data from the constructor, read by every wheel opened with type "1".
     */
    private String jsonData;

    private void wheel(CityConfig.WheelType wheelType, final String type, final TextView tvProvince, final TextView tvCity, final TextView tvXian, final TextView tvStreet, final int position, final TextView etDetailAddress, final String showType) {
        proviceStr = tvProvince.getText().toString().trim();
        cityStr = tvCity.getText().toString().trim();
        areaStr = tvXian.getText().toString().trim();
        // Presets the wheel to the row's current names, with non-cyclic columns, three visible
        // items and an empty title.
        CityConfig cityConfig = new CityConfig.Builder(context).title("").textSize(18)
                .titleBackgroundColor("#E9E9E9")
                .titleTextColor("#696969")
                .confirTextColor("#1b82d2")
                .cancelTextColor("#1b82d2")
                .province(proviceStr)
                .city(cityStr)
                .district(areaStr).textColor("#000000")
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(3)
                .itemPadding(35)
                .setCityWheelType(wheelType)
                .build();

        // showType records which level this opening edits: "省", "市" or "县", or the street marker.
        // The callback branches on it.
        cityConfig.setShowType(showType);
        CityPickerView mPicker = null;
        // type "1" uses jsonData. Any other value uses jsonData2, so a street wheel shows whatever
        // the last street response held.
        if (type.equals("1")) {
            mPicker = new CityPickerView(cityConfig, jsonData);
        } else {
            mPicker = new CityPickerView(cityConfig, jsonData2);
        }

        // The listener is set right after show in the same call, before any tap can be delivered,
        // so no choice is missed.
        mPicker.show();
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onCancel() {
            }

            // Picking a level clears every level below it, and the "请选择" entry counts as empty.
            // For a row with A, B, C and street S, picking city E under "市" gives city E, district
            // and street empty, addressName "A,E,,," when the detail is empty, and address "AE".
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //返回结果

                if (showType.equals("省")) {
                    proviceStr = province.getGeoName();
                    if (proviceStr.equals("请选择")) {
                        proviceStr = "";
                    }
                    tvProvince.setText(proviceStr);
                    cityStr = "";
                    tvCity.setText(cityStr);
                    areaStr = "";
                    tvXian.setText(areaStr);


                } else if (showType.equals("市")) {
                    cityStr = city.getGeoName();
                    if (cityStr.equals("请选择")) {
                        cityStr = "";
                    }
                    tvCity.setText(cityStr);
                    areaStr = "";
                    tvXian.setText(areaStr);

                } else if (showType.equals("县")) {
                    // district can be null, for example when no district entry is chosen, and is
                    // then treated as empty.
                    areaStr = district == null ? "" : district.getGeoName();
                    if (areaStr.equals("请选择")) {
                        areaStr = "";
                    }
                    tvXian.setText(areaStr);
                }
                // The street and its code always depend on the district, so any region change here
                // clears them on screen and in the adapter-wide strings.
                tvStreet.setText("");

                streetStr = "";
                townshipCode = "";
                if (TextUtils.isEmpty(etDetailAddress.getText().toString().trim())) {
                    addUserBeanList.get(position).setAddressName(proviceStr + "," + cityStr + "," + areaStr + "," + streetStr + ",");
                } else {
                    addUserBeanList.get(position).setAddressName(proviceStr + "," + cityStr + "," + areaStr + "," + streetStr + "," + etDetailAddress.getText().toString().trim());
                }

                // address joins the names with no separators, while addressName keeps the comma
                // layout. Province, city, xian and xianStr are stored because onBindViewHolder
                // reads them back on the next bind.
                addUserBeanList.get(position).setAddress(proviceStr + cityStr + areaStr);
                addUserBeanList.get(position).setProvince(proviceStr);
                addUserBeanList.get(position).setCity(cityStr);
                addUserBeanList.get(position).setXian(areaStr);
                addUserBeanList.get(position).setTownshipCode(townshipCode);
                addUserBeanList.get(position).setXianStr("");


            }

            @Override
            public void onSelected(ProvinceBean province) {
                // A street pick stores its name as xianStr and its code as townshipCode, and the
                // "请选择" entry clears both.
                streetStr = province.getGeoName();
                if (streetStr.equals("请选择")) {
                    streetStr = "";
                    townshipCode = "";
                } else {
                    townshipCode = province.getCode();
                }
                tvStreet.setText(streetStr);

                addUserBeanList.get(position).setTownshipCode(townshipCode);
                addUserBeanList.get(position).setXianStr(streetStr);

                // The region strings were reloaded from this row's views when wheel opened, so for
                // A, B, C, street S and detail D, addressName becomes "A,B,C,S,D".
                if (TextUtils.isEmpty(etDetailAddress.getText().toString().trim())) {
                    addUserBeanList.get(position).setAddressName(proviceStr + "," + cityStr + "," + areaStr + "," + streetStr + ",");
                } else {
                    addUserBeanList.get(position).setAddressName(proviceStr + "," + cityStr + "," + areaStr + "," + streetStr + "," + etDetailAddress.getText().toString().trim());
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly. Rows added or removed by the caller show only after a
        // notify call.
        return addUserBeanList.size();
    }

    /**
     * Null until setOnItemActionListener is called, and the salesperson tap checks for that before
     * calling it.
     */
    protected OnItemActionListener mOnItemActionListener;

    /**
     * potion is the row index into the bean list, as read from the tapped view's tag.
     */
    public interface OnItemActionListener {
        void onItemClickListener(View view, int potion);
    }

    /**
     * Replaces any earlier listener. Passing null turns off salesperson taps.
     */
    public void setOnItemActionListener(
            OnItemActionListener onItemActionListener) {
        mOnItemActionListener = onItemActionListener;
    }

}
