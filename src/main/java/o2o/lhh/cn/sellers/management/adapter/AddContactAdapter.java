/*
 * Shows an editable list of contacts to add, one row per AddUserBean, and writes each edit
 * straight back into that row's bean. onBindViewHolder fills a row and attaches listeners that
 * read the row's position from view tags when the event fires. Text dialogs, the member-type popup
 * and two text watchers change bean fields, while toggles change bean flags and rebind the whole
 * list. Region entry takes two steps: wheel shows a province-city-district picker over jsonData,
 * then requestStreetDatas posts the chosen district name and wheel shows the returned streets from
 * jsonData2. Each pick overwrites the shared region strings, and rowRegions keeps each row's own
 * copy so that a street pick or detail edit rebuilds the right address.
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
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.framework.appUtil.bean.MainbBusinessBean;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.InitParamsConstance;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.management.activity.vip.LhhAddContactActivity;
import o2o.lhh.cn.sellers.management.bean.AddUserBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddContactAdapter extends RecyclerView.Adapter<AddContactAdapter.constactHolder> {
    /**
     * Backing list kept from the constructor argument; the add button and the delete link add and
     * remove rows in it in place.
     */
    private List<AddUserBean> addUserBeanList;
    private Activity context;
    /**
     * Street list JSON from the last street request, read by wheel when its flag is not "1".
     */
    private String jsonData2;
    /**
     * Member type choices for the type popup; each pairs a shown label with the code stored in
     * memberType.
     */
    private ArrayList<MainbBusinessBean> list = new ArrayList<>();
    /**
     * Province, city and district JSON passed in by the caller, read by wheel when its flag is
     * "1".
     */
    private String jsonData;
    /**
     * Button outside the list that appends an empty row; its listener is set from
     * onBindViewHolder.
     */
    private Button movebtn;
    /**
     * proviceStr, cityStr, areaStr, streetStr and townshipCode hold the latest region pick from
     * any row, not one value per row. The street picker reads them from here after they are set
     * to the clicked row's own region, which rowRegions keeps per row.
     */
    private String proviceStr = "";
    private String cityStr = "";
    private String areaStr = "";
    private String streetStr = "";
    private String townshipCode = "";
    /**
     * Province, city, area and street last picked for each row, keyed by the row's bean.
     */
    private Map<AddUserBean, String[]> rowRegions = new IdentityHashMap<>();

    /**
     * Keeps the given list, activity, button and region JSON, and fills the six member types in
     * the order the popup lists them. The popup returns an index into this order.
     */
    public AddContactAdapter(List<AddUserBean> addUserBeanList, Activity context, Button movebtn, String jsonData) {
        this.addUserBeanList = addUserBeanList;
        this.context = context;
        this.jsonData = jsonData;
        list.add(new MainbBusinessBean("普通农户", "FARM"));
        list.add(new MainbBusinessBean("大农户", "BIGFARM"));
        list.add(new MainbBusinessBean("合作社", "ARTEL"));
        list.add(new MainbBusinessBean("农场", "HACIENDA"));
        list.add(new MainbBusinessBean("种植公司", "GROW_COMPANY"));
        list.add(new MainbBusinessBean("店铺", "THIRDSHOP"));
        this.movebtn = movebtn;

    }

    @Override
    public constactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        return new constactHolder(LayoutInflater.from(context).inflate(R.layout.add_contact_item, parent, false));
    }

    /**
     * Every bind sets each text from the bean, so a recycled holder shows no text left over from
     * another row. The listeners below take the row from the tags set here, not from the position
     * argument.
     */
    @Override
    public void onBindViewHolder(final constactHolder holder, int position) {
        if (!TextUtils.isEmpty(addUserBeanList.get(position).getMobile())) {
            holder.tvVipPhone.setText(addUserBeanList.get(position).getMobile());
        } else {
            holder.tvVipPhone.setText("");
        }
        // These tags let each listener find its row's bean when the event fires. They are
        // refreshed on every bind, so a recycled view points at its new row; listeners cast them
        // back to int.
        holder.tvVipType.setTag(position);
        holder.tv_delete.setTag(position);
        holder.tvVipAddress.setTag(position);
        holder.tvVipName.setTag(position);
        holder.tvVipPhone.setTag(position);
        holder.tvMemberCode.setTag(position);
        holder.linearAddress.setTag(position);
        holder.linearSteet.setTag(position);
        holder.etDetailAddress.setTag(position);
        holder.imgCheck.setTag(position);
        holder.layoutAddUser1.setTag(position);
        holder.etMemo.setTag(position);
        if (!TextUtils.isEmpty(addUserBeanList.get(position).getName())) {
            holder.tvVipName.setText(addUserBeanList.get(position).getName());

        } else {
            holder.tvVipName.setText("");
        }
        // memberType holds a code such as "FARM"; the text shown is the label that
        // InitParamsConstance looks up for it, cast to String.
        holder.tvVipType.setText((String) InitParamsConstance.getInstance().getCodeLabel(addUserBeanList.get(position).getMemberType()));
        holder.tvMemberCode.setText((addUserBeanList.get(position).getMemberCode()));
        holder.tvVipAddress.setText(addUserBeanList.get(position).getAddress());
        holder.tvStreet.setText(addUserBeanList.get(position).getXianStr());
        holder.etDetailAddress.setText(addUserBeanList.get(position).getEdtailAddress());
        holder.etMemo.setText(addUserBeanList.get(position).getMemo());

        // Both branches build the same name line; isShowInfo only decides whether layoutAddUser2
        // is shown. A name or mobile equal to the text "null" counts as missing: name "A" with
        // mobile "123" gives "A(123)", with mobile "null" gives "A", and a missing name gives an
        // empty line even when a mobile exists.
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

        // isClick decides whether the address block is open and which checkbox image is drawn.
        if (addUserBeanList.get(position).isClick()) {
            holder.linearShowAddress.setVisibility(View.VISIBLE);
            holder.imgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.checkbox_pressed));
        } else {
            holder.linearShowAddress.setVisibility(View.GONE);
            holder.imgCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.checkbox_normal));
        }

        holder.imgCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips isClick and rebinds all rows; the branch above then shows the new state,
                // so no view is changed here.
                int position = (int) v.getTag();
                if (addUserBeanList.get(position).isClick()) {
                    addUserBeanList.get(position).setClick(false);
                } else {
                    addUserBeanList.get(position).setClick(true);
                }
                notifyDataSetChanged();
            }
        });
        holder.layoutAddUser1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips isShowInfo the same way, which shows or hides layoutAddUser2 on the
                // rebind.
                int position = (int) v.getTag();
                if (addUserBeanList.get(position).isShowInfo()) {
                    addUserBeanList.get(position).setShowInfo(false);
                } else {
                    addUserBeanList.get(position).setShowInfo(true);
                }
                notifyDataSetChanged();
            }
        });
        holder.tvVipType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup hands back obj as the index of the chosen entry in list. The bean
                // keeps that entry's code, and the row shows the code's label again; an entry with
                // an empty code leaves the type unchanged.
                ShowAffirmDiolag.showLinerPoup(context, "会员类型选择", list, new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object obj) {
                        if (!TextUtils.isEmpty(list.get((Integer) obj).getType())) {
                            addUserBeanList.get((int) v.getTag()).setMemberType(list.get((Integer) obj).getType());
                            holder.tvVipType.setText((String) InitParamsConstance.getInstance().getCodeLabel(addUserBeanList.get((int) v.getTag()).getMemberType()));
                        }
                    }
                });
            }
        });
        holder.tvVipName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAffirmDiolag.showComfirm3(context, R.layout.pop_input_name_dialog, "请填写姓名", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object obj) {
                        // The dialog returns the typed text as obj. v is the clicked view, so its
                        // tag gives the row, and the text is shown there directly without a
                        // rebind.
                        String content = (String) obj;
                        addUserBeanList.get((int) v.getTag()).setName(content);
                        ((TextView) v).setText(content);
                    }
                });
            }
        });
        holder.tvMemberCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAffirmDiolag.showComfirm3(context, R.layout.pop_input_name_dialog, "请填写会员编号", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object obj) {
                        String content = (String) obj;
                        addUserBeanList.get((int) v.getTag()).setMemberCode(content);
                        ((TextView) v).setText(content);
                    }
                });
            }
        });
        holder.tvVipPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the name dialog but with the number input layout; the text is
                // stored as the mobile exactly as typed.
                ShowAffirmDiolag.showComfirm3(context, R.layout.pop_select_input_dialog, "请输入联系号码", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View view, Object obj) {
                        String content = (String) obj;
                        addUserBeanList.get((int) v.getTag()).setMobile(content);
                        ((TextView) v).setText(content);
                    }
                });

            }
        });

        holder.etMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tag is read when the text changes, so the memo goes to the row this EditText
                // is bound to at that moment. Empty text is stored as "".
                int position = (int) holder.etMemo.getTag();
                if (TextUtils.isEmpty(s.toString())) {
                    addUserBeanList.get(position).setMemo("");
                } else {
                    addUserBeanList.get(position).setMemo(s.toString());
                }
            }
        });
        holder.linearAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the province-city-district picker for this row; flag "1" makes wheel read
                // jsonData.
                wheel(CityConfig.WheelType.PRO_CITY_DIS, "1", holder.tvVipAddress, holder.tvStreet, (int) v.getTag(), holder.etDetailAddress);
            }
        });
        holder.linearSteet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A street list can only be fetched for a chosen area. areaStr is first set to
                // this row's own area.
                String[] region = rowRegions.get(addUserBeanList.get((int) v.getTag()));
                // Besides a shown region, the row needs a stored district. Its province and city
                // are copied too, because wheel builds the picker's start position from the shared
                // fields.
                if (!TextUtils.isEmpty(holder.tvVipAddress.getText().toString().trim()) && region != null && !TextUtils.isEmpty(region[2])) {
                    proviceStr = region[0];
                    cityStr = region[1];
                    areaStr = region[2];
                    requestStreetDatas(holder.tvVipAddress, holder.tvStreet, holder.etDetailAddress, (int) v.getTag());
                } else {
                    // Shown when the row has no region picked yet, or when its last pick had no
                    // district.
                    Toast.makeText(context, "请填选所在地区", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.etDetailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AddUserBean bean = addUserBeanList.get((int) holder.etDetailAddress.getTag());
                // Setting the stored text again on rebind is not a change and is not written back.
                if (TextUtils.equals(s, bean.getEdtailAddress())) {
                    return;
                }
                bean.setEdtailAddress(s.toString());
                String[] region = regionOf(bean);
                // addressName is rebuilt as five comma-separated fields from the row's stored
                // region. For example, region {P, C, D, S} with text "No. 5" gives "P,C,D,S,No.
                // 5", and a row with no pick yet gives ",,,,No. 5".
                bean.setAddressName(region[0] + "," + region[1] + "," + region[2] + "," + region[3] + "," + s.toString());
            }
        });


        // Every bind sets a listener on the same button, each replacing the last, and all of them
        // act the same. A new empty bean is added only while LhhAddContactActivity.clickormove is
        // true.
        movebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LhhAddContactActivity.clickormove) {
                    addUserBeanList.add(new AddUserBean());
                    notifyDataSetChanged();
                }

            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the bean at the tagged position through List.remove(Object), which drops
                // the first element equal to it. The rebind then moves the tags of later rows down
                // by one.
                addUserBeanList.remove(addUserBeanList.get((Integer) v.getTag()));
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts {"name": areaStr} to the geo-name endpoint. On a response holding a "message" array,
     * that array becomes jsonData2 and the street picker opens for the same row; a response
     * without it, or one that fails to parse, opens nothing.
     */
    private void requestStreetDatas(final TextView tvAddress, final TextView tvStreet, final TextView etDetailAddress, final int position) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("name", areaStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(context, LhhURLConstant.post_findListByGeoName, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                JSONObject json = null;
                try {
                    json = new JSONObject(response);
                    // optJSONArray returns null when "message" is absent or is not an array.
                    JSONArray jsonArray = json.optJSONArray("message");
                    if (jsonArray == null) {
                        return;
                    }
                    jsonData2 = jsonArray.toString();
                    // The PRO type shows a single wheel listing the streets, and the flag "2"
                    // makes wheel read jsonData2; a pick there reaches the one-argument
                    // onSelected.
                    wheel(CityConfig.WheelType.PRO, "2", tvAddress, tvStreet, position, etDetailAddress);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String e) {

            }
        }, "POST", jsonObj.toString());
    }

    /**
     * Builds a picker config and shows it for the row at position. When areaStr is empty, as
     * before any pick, the wheels start at a fixed default region; otherwise they start at the
     * last picked province, city and district. type sets which wheels appear, and pickerFlag "1"
     * selects jsonData while any other value selects jsonData2.
     */
    private void wheel(CityConfig.WheelType type, String pickerFlag, final TextView tvAdress, final TextView tvStreet, final int position, final TextView etDetailAddress) {
        CityConfig cityConfig;
        //自定义边框和颜色
        if (TextUtils.isEmpty(areaStr)) {
            cityConfig = new CityConfig.Builder(context)
                    .title("")
                    .textSize(18)
                    .titleBackgroundColor("#E9E9E9")
                    .titleTextColor("#696969")
                    .confirTextColor("#1b82d2")
                    .cancelTextColor("#1b82d2")
                    .province("河北省")
                    .city("石家庄市")
                    .district("长安区")
                    .textColor("#000000")
                    .provinceCyclic(false)
                    .cityCyclic(false)
                    .districtCyclic(false)
                    .visibleItemsCount(3)
                    .itemPadding(35)
                    .setCityWheelType(type)
                    .build();
        } else {
            cityConfig = new CityConfig.Builder(context)
                    .title("")
                    .textSize(18)
                    .titleBackgroundColor("#E9E9E9")
                    .titleTextColor("#696969")
                    .confirTextColor("#1b82d2")
                    .cancelTextColor("#1b82d2")
                    .province(proviceStr)
                    .city(cityStr)
                    .district(areaStr)
                    .textColor("#000000")
                    .provinceCyclic(false)
                    .cityCyclic(false)
                    .districtCyclic(false)
                    .visibleItemsCount(3)
                    .itemPadding(35)
                    .setCityWheelType(type)
                    .build();
        }
        CityPickerView cityPickerView;
        if (pickerFlag.equals("1")) {
            cityPickerView = new CityPickerView(cityConfig, jsonData);
        } else {
            cityPickerView = new CityPickerView(cityConfig, jsonData2);
        }

        cityPickerView.show();
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            // District pick. A null district leaves areaStr empty, which later blocks the street
            // picker for this row. A new district clears any street, since the old street belongs
            // to the old area, and rowRegions gets a new array with an empty street slot.
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                proviceStr = province.getGeoName();
                cityStr = city.getGeoName();
                areaStr = district == null ? "" : district.getGeoName();
                // When province and city have the same name, that name is shown once: province
                // "X", city "X" and area "Y" give "XY", while "P", "C", "Y" give "PCY".
                if (province.getGeoName().equals(city.getGeoName())) {
                    tvAdress.setText(city.getGeoName() + areaStr);
                } else {
                    tvAdress.setText(province.getGeoName() + city.getGeoName() + areaStr);
                }
                tvStreet.setText("");
                streetStr = "";
                townshipCode = "";
                rowRegions.put(addUserBeanList.get(position), new String[]{proviceStr, cityStr, areaStr, ""});
                // addressName keeps five comma-separated fields: province, city, district, street
                // and the trimmed detail text. With no detail text the last field is empty, for
                // example "P,C,D,,".
                if (TextUtils.isEmpty(etDetailAddress.getText().toString().trim())) {
                    addUserBeanList.get(position).setAddressName(proviceStr + "," + cityStr + "," + areaStr + "," + streetStr + ",");
                } else {
                    addUserBeanList.get(position).setAddressName(proviceStr + "," + cityStr + "," + areaStr + "," + streetStr + "," + etDetailAddress.getText().toString().trim());

                }
                if (province.getGeoName().equals(city.getGeoName())) {

                    addUserBeanList.get(position).setAddress(city.getGeoName() + areaStr);
                } else {
                    addUserBeanList.get(position).setAddress(province.getGeoName() + city.getGeoName() + areaStr);
                }
                // townshipCode is empty at this point, so the bean's old street code and street
                // name are cleared along with the street text.
                addUserBeanList.get(position).setTownshipCode(townshipCode);
                addUserBeanList.get(position).setShengStr(proviceStr);
                addUserBeanList.get(position).setXianStr("");


            }

            // Street pick: the bean stores the street name and its code. The province, city and
            // district written into addressName come from the shared fields, which the street
            // click set to this row's region before the request.
            @Override
            public void onSelected(ProvinceBean bean) {
                tvStreet.setText((bean.getGeoName()));
                streetStr = bean.getGeoName();
                townshipCode = bean.getCode();
                addUserBeanList.get(position).setTownshipCode(townshipCode);
                addUserBeanList.get(position).setXianStr(streetStr);
                String[] region = rowRegions.get(addUserBeanList.get(position));
                // Writing the street into the row's region array lets later detail edits rebuild
                // addressName with it. A row with no stored region gets no street slot.
                if (region != null) {
                    region[3] = streetStr;
                }

                if (TextUtils.isEmpty(etDetailAddress.getText().toString().trim())) {

                    addUserBeanList.get(position).setAddressName(proviceStr + "," + cityStr + "," + areaStr + "," + streetStr + ",");
                } else {
                    addUserBeanList.get(position).setAddressName(proviceStr + "," + cityStr + "," + areaStr + "," + streetStr + "," + etDetailAddress.getText().toString().trim());
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public int getItemCount() {
        return addUserBeanList.size();
    }

    /**
     * Returns the row's stored region, or a new array of four empty strings, so callers can index
     * 0 to 3 without a null check.
     */
    private String[] regionOf(AddUserBean bean) {
        String[] region = rowRegions.get(bean);
        return region != null ? region : new String[]{"", "", "", ""};
    }

    /**
     * ButterKnife.inject in the constructor fills each annotated field from the inflated row view,
     * matching it by the resource id in its annotation.
     */
    class constactHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_vipName)
        TextView tvVipName;
        @InjectView(R.id.tv_vipPhone)
        TextView tvVipPhone;
        @InjectView(R.id.tv_vipType)
        TextView tvVipType;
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
        @InjectView(R.id.tvStreet)
        TextView tvStreet;
        @InjectView(R.id.linearSteet)
        LinearLayout linearSteet;
        @InjectView(R.id.etDetailAddress)
        EditText etDetailAddress;
        @InjectView(R.id.tv_NamePhone)
        TextView tvNamePhone;
        @InjectView(R.id.tvMemberCode)
        TextView tvMemberCode;
        @InjectView(R.id.etMemo)
        EditText etMemo;
        @InjectView(R.id.imgCheck)
        ImageView imgCheck;
        @InjectView(R.id.linearShowAddress)
        LinearLayout linearShowAddress;

        public constactHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
