/*
 * Screen for adding up to twenty members in one batch. It first posts for geo data, and initView
 * builds the title bar, the first form row and the list adapter only after that reply parses,
 * handing the geo JSON to the adapter. The rows live in addUserBeanList, a list shared by the
 * adapter, the contact import, the salesperson picker result in onActivityResult and the confirm
 * handler. request checks every row, builds a JSON array and posts it; after the success dialog is
 * confirmed, the screen finishes with RESULT_OK.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mcxtzhang.swipemenulib.city.CityEntity;
import com.mcxtzhang.swipemenulib.util.SwipemenuUtil;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.ContactsUtil;
import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.product.SalerListActivity;
import o2o.lhh.cn.sellers.management.adapter.AddHuiYuanAdapter;
import o2o.lhh.cn.sellers.management.bean.AddUserBean;
import o2o.lhh.cn.sellers.management.util.GroupByutil;
import o2o.lhh.cn.sellers.runtimepermissions.PermissionsManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加会员类
 */
public class AddHuiYuanActivity extends BaseActivity {

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.linear_delete)
    LinearLayout linear_delete;
    @InjectView(R.id.img_delete)
    ImageView img_delete;
    @InjectView(R.id.bt_move)
    Button movebtn;
    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * Text of the "message" array from the geo reply; null until that reply parses, and read once
     * when initView builds the adapter.
     */
    private String jsonData;
    /**
     * Created in initView and never replaced, so the import and picker results only call
     * notifyDataSetChanged on it.
     */
    protected AddHuiYuanAdapter addContactAdapter;
    /**
     * The adapter holds this same instance, so the list is changed in place (clear, add, set) and
     * never reassigned.
     */
    protected List<AddUserBean> addUserBeanList = new ArrayList<>();//联系人集合

    protected LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_huiyuan);
        ButterKnife.inject(this);
        context = this;

        // View setup waits on this request: initView runs from its success callback, so the rows
        // and title actions appear only once the geo data has arrived.
        requestAddressDatas();

        // Confirm is wired before initView has run; tapped that early, request finds an empty list
        // and shows the fill-in toast.
        setListener();
    }

    private void setListener() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });
    }

    /**
     * 获取地址选择数据
     */
    private void requestAddressDatas() {
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_findAllGeo, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getJSONArray throws when "message" is absent or not an array; the catch
                    // below only logs, and initView is then not reached.
                    JSONArray messageInfoArray = jsonObject.getJSONArray("message");
                    jsonData = messageInfoArray.toString();

                    initView();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
            }
        }, "POST", "");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first entry is checked, because the only request made from this screen asks for
        // READ_CONTACTS alone; on a grant it runs the same import as the title bar's right action.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                && permissions[0].equals(Manifest.permission.READ_CONTACTS)) {
            List<CityEntity> peopleList = ContactsUtil.getPhoneNumberFromMobile(context);
            if (peopleList != null && peopleList.size() > 0) {
                // The chosen contacts come back through onActivityResult, which handles them under
                // request code 200 with result code 201.
                SwipemenuUtil.intentPickActivity(context, peopleList, 0, "导入手机联系人", "确定");
                GroupByutil.anim(context);
            } else {
                Toast.makeText(AddHuiYuanActivity.this, "当前无人员可添加", Toast.LENGTH_SHORT).show();
            }
        }
        // Forwarded in every case, granted or denied, after the local handling above.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * 初始化view
     */
    protected void initView() {
        // The left action closes the screen. The right action imports phone contacts when
        // READ_CONTACTS is held; otherwise it shows an explanation dialog whose confirm asks for
        // the permission, and the answer lands in onRequestPermissionsResult.
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                finish();
                finishAnim();
            }
        }, "创建会员", "导入手机联系人", -1, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                if (YphUtil.checkPermissionGranted(AddHuiYuanActivity.this, Manifest.permission.READ_CONTACTS)) {
                    List<CityEntity> peopleList = ContactsUtil.getPhoneNumberFromMobile(context);
                    if (peopleList != null && peopleList.size() > 0) {
                        SwipemenuUtil.intentPickActivity(context, peopleList, 0, "导入手机联系人", "确定");
                        GroupByutil.anim(context);
                    } else {
                        Toast.makeText(AddHuiYuanActivity.this, "当前无人员可添加", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    YphUtil.showCustomPerssionDialog(AddHuiYuanActivity.this, "我们将获取你的通讯录权限，以便可以导入手机联系人。", new YphUtil.ShowPermessionListener() {
                        @Override
                        public void showperssionAction() {
                            YphUtil.requestPermissionResult(AddHuiYuanActivity.this, new String[]{
                                    Manifest.permission.READ_CONTACTS
                            });
                        }
                    });
                }
            }
        });

        // Hides the delete strip; no code here makes it visible again.
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_delete.setVisibility(View.GONE);
            }
        });

        // Seeds a single natural-person row with its detail section shown, so the form opens with
        // one entry to fill.
        AddUserBean addUserBean = new AddUserBean();
        addUserBean.setMemberType("NATURAL_PERSON");
        addUserBeanList.add(addUserBean);
        addUserBeanList.get(0).setShowInfo(true);//显示下拉布局

        // canScrollVertically returns false, so the RecyclerView does not scroll vertically by
        // itself.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter receives the shared row list, the move button and the geo JSON; request
        // later reads its values from the beans in this same list.
        addContactAdapter = new AddHuiYuanAdapter(addUserBeanList, this, movebtn, jsonData);
        recyclerView.setAdapter(addContactAdapter);
        addContactAdapter.setOnItemActionListener(new AddHuiYuanAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int posTag) {
                // The row position goes out as "tagPos" with request code 11 and comes back so.
                Intent intent = new Intent(AddHuiYuanActivity.this, SalerListActivity.class);
                intent.putExtra("tagPos", posTag);
                startActivityForResult(intent, 11);
                setAnim();
            }
        });
    }

    private void request() {
        // Reached with an empty list when confirm is tapped before initView, or after a contact
        // import that returned no entries.
        if (addUserBeanList.size() < 1) {
            Toast.makeText(context, "请填写要添加的会员信息", Toast.LENGTH_SHORT).show();
            return;
        }

        // For example, importing 25 contacts fills 25 rows, and confirm stops here until at most
        // 20 remain.
        if (addUserBeanList.size() > 20) {
            Toast.makeText(context, "一次最多添加20个会员", Toast.LENGTH_SHORT).show();
            return;
        }

        JSONArray member = new JSONArray();
        try {
            // Checking and building share one pass: the first bad row shows its toast and returns,
            // so nothing is posted and the rows already built are dropped with the array.
            for (int i = 0; i < addUserBeanList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                AddUserBean addUserBean = addUserBeanList.get(i);
                // Checks run in a fixed order (name, mobile present, mobile format, type, subtype,
                // ID length, address), so only the first problem in a row is reported.
                if (TextUtils.isEmpty(addUserBean.getName())) {
                    Toast.makeText(context, "请输入会员姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(addUserBean.getMobile())) {
                    Toast.makeText(context, "请输入联系电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!YphUtil.isMobileNO(addUserBean.getMobile())) {
                    Toast.makeText(context, "请输入有效联系电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(addUserBean.getMemberType())) {
                    Toast.makeText(context, "请选择会员类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(addUserBean.getMemberSubType())) {
                    Toast.makeText(context, "请选择会员子类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The ID number is optional. When given, only its length is checked, and it must
                // be 15 or 18.
                if (!TextUtils.isEmpty(addUserBean.getIdNo())) {
                    if (addUserBean.getIdNo().length() != 15 && addUserBean.getIdNo().length() != 18) {
                        Toast.makeText(context, "请输入格式正确的身份证号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The detail address is checked only when isClick is set and text is present; 4
                // characters fail, 5 or more pass, and an empty value is allowed.
                if (addUserBean.isClick() && !TextUtils.isEmpty(addUserBean.getEdtailAddress())
                        && addUserBean.getEdtailAddress().length() < 5) {
                    Toast.makeText(context, "详细地址最少输入5位", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The bean's type is sent as memberClass and its subtype as memberType.
                jsonObject.put("memberClass", addUserBean.getMemberType());
                jsonObject.put("memberType", addUserBean.getMemberSubType());
                jsonObject.put("memberLevel", addUserBean.getMemberLevel());
                jsonObject.put("salesId", addUserBean.getSalesId());
                jsonObject.put("naturalName", addUserBean.getNaturalName());
                jsonObject.put("naturalBusinessLicense", addUserBean.getNaturalBusinessLicense());
                jsonObject.put("mobile", addUserBean.getMobile());
                jsonObject.put("name", addUserBean.getName());
                // shopkeeperId and relateId come from the app-wide appKey map, so every row in the
                // batch carries the same values.
                jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
                jsonObject.put("memo", addUserBean.getMemo());
                jsonObject.put("memberCode", addUserBean.getMemberCode());
                jsonObject.put("referralPercent", addUserBean.getReferralPercent());
                jsonObject.put("idNo", addUserBean.getIdNo());
                jsonObject.put("arrearsAmount", addUserBean.getArrearsAmount());
                jsonObject.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));

                // With isClick set, a province is required and the row's addressName is sent;
                // otherwise addressName goes out as ",,,," and the township code and address are
                // empty strings in both branches.
                if (addUserBean.isClick()) {
                    if (TextUtils.isEmpty(addUserBean.getProvince())) {
                        Toast.makeText(this, "请先获取省", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    jsonObject.put("townshipCode", "");
                    jsonObject.put("addressName", addUserBean.getAddressName());
                    jsonObject.put("address", "");
                } else {
                    jsonObject.put("townshipCode", "");
                    jsonObject.put("addressName", ",,,,");
                    jsonObject.put("address", "");
                }

                member.put(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The body is the text of the whole member array, posted in one request.
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.post_addMembers, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onResponse(String result) {
                // Only when the dialog's confirm is pressed does the screen report RESULT_OK to
                // its caller and close.
                ShowAffirmDiolag.showComfirmAddContact(context, "加入会员成功！\n青禾商城会以短信的形式，邀请对方登录！", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View v, Object tag) {
                        setResult(Activity.RESULT_OK);
                        finish();
                        setAnim();
                    }
                });
            }

            @Override
            public void onFailure(String error) {
            }
        }, "POST", member.toString());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 201 with request code 200 carries picked contacts under the "KEY" extra; any
        // other pairing falls through to the salesperson check below.
        if (resultCode == 201 && data != null) {
            if (requestCode == 200) {
                List<CityEntity> listCity = (List<CityEntity>) data.getSerializableExtra("KEY");
                if (listCity != null) {
                    // Imported contacts replace every existing row, including the seeded one and
                    // anything typed into it; for example, picking 3 contacts leaves exactly 3
                    // rows.
                    addUserBeanList.clear();
                    for (int i = 0; i < listCity.size(); i++) {
                        CityEntity cityEntity = listCity.get(i);
                        AddUserBean addUserBean = new AddUserBean();
                        addUserBean.setName(cityEntity.getName());
                        String phone = cityEntity.getPhone();
                        // Dashes are stripped from the number before it is stored, e.g. "123-456"
                        // becomes "123456", so the mobile format check in request sees digits
                        // only.
                        if (phone.contains("-")) {
                            phone = phone.replace("-", "");
                        }
                        addUserBean.setMobile(phone);
                        addUserBean.setMemberType("NATURAL_PERSON");
                        // Imported rows are preset to natural person with subtype FARM, so
                        // request's type and subtype checks pass without further input.
                        addUserBean.setMemberSubType("FARM");
                        addUserBeanList.add(addUserBean);
                    }
                    addContactAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            // tagPos (as the salesperson picker returns it) indexes addUserBeanList; row 0 when missing.
            int posTag = data.getIntExtra("tagPos", 0);
            String salesId = data.getStringExtra("salesId");
            String salesName = data.getStringExtra("salesName");
            // Only the row at posTag gets the salesperson; the other rows keep their own values.
            addUserBeanList.get(posTag).setSalesId(salesId);
            addUserBeanList.get(posTag).setSalesName(salesName);
            // A full refresh, because the list instance is shared with the adapter and was changed
            // in place.
            addContactAdapter.notifyDataSetChanged();
        }
    }
}
