/*
 * Screen for adding one or more members. On create it requests the full region data, and only when
 * that response arrives does it build the title bar and the member list. The region JSON is handed
 * to the list adapter. The list starts with the members passed in the intent, or with one blank
 * entry, and the last entry is flagged to show its details. Confirming validates each entry in
 * turn and posts them all as one JSON array. On success it refreshes the member management screen
 * if that is open, sets RESULT_OK and finishes. Separately, it records the screen size and
 * replaces the height with the content area's height on the first pre-draw.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.AddContactAdapter;
import o2o.lhh.cn.sellers.management.bean.AddUserBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LhhAddContactActivity extends BaseActivity {

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.linear_delete)
    LinearLayout linear_delete;
    @InjectView(R.id.img_delete)
    ImageView img_delete;
    @InjectView(R.id.bt_move)
    Button movebtn;

    protected AddContactAdapter addContactAdapter;
    protected List<AddUserBean> addUserBeanList = new ArrayList<AddUserBean>();
    protected LinearLayoutManager layoutManager;
    /**
     * Static, so it is shared by all instances rather than held per screen; true means a tap,
     * false a drag.
     */
    public static boolean clickormove = true;//true为点击，false为滑动
    /**
     * Starts as the display height, then is overwritten once by the measured height of the content
     * view.
     */
    private int screenHeight; //屏幕高度
    private int screenWidth;
    private View content;
    /**
     * Ensures only the first pre-draw overwrites screenHeight.
     */
    private boolean hasMeasured = false; //是否已取得内容区域高度
    /**
     * Text of the region array; it stays null until requestAddressDatas gets a parsable response,
     * and initView passes it to the adapter.
     */
    private String jsonData;
    private int downX, downY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lhh_add_contact);
        ButterKnife.inject(this);
        context = this;
        // initView is called only from the response handler. The title bar and list stay unset
        // until the region data arrives, and a failed request or parse error leaves them unset.
        requestAddressDatas();
       setListener();
    }

    /**
     * 获取全部的地址三级联动数据
     */
    private void requestAddressDatas() {
        new KHttpRequest(this, LhhURLConstant.post_findAllGeo, true).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // The response must hold an array under "message". Otherwise a JSONException
                    // is caught and printed, and initView is skipped.
                    jsonData = object.getJSONArray("message").toString();
                    initView();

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
        }, "POST", "");
    }

    /**
     * 记录屏幕尺寸，并在首次绘制前取得内容区域的实际高度
     */
    private void setListener() {

        content = getWindow().findViewById(android.R.id.content);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        content.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        if (hasMeasured == false) {
                            // The content view is the window area below the system bars, so its
                            // height is usually smaller than the display height.
                            screenHeight = content.getMeasuredHeight();
                            hasMeasured = true;
                        }
                        // Returning true lets the draw proceed. The listener stays registered and
                        // runs before every draw, but the flag makes later calls do nothing.
                        return true;
                    }
                });
    }

    /**
     * 初始化数据 addUserBeanList 如果是null，表示新增人员，否则在原始列表数据的基础上，使用 getIntent获取的list集合
     */
    protected void initView() {
        // Left icon closes the screen; the right "确定" action submits through request().
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
                finish();
                finishAnim();
            }
        }, "创建会员", "确定", -1, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
                request();
            }
        });

        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_delete.setVisibility(View.GONE);
            }
        });
        @SuppressWarnings("unchecked")
        List<AddUserBean> addUserBeanLists = (List<AddUserBean>) getIntent().getSerializableExtra("addUserBeanList");
        // Without a list from the intent, a single empty bean stands for one new member; otherwise
        // the passed entries are appended.
        if (addUserBeanLists == null) {
            AddUserBean addUserBean = new AddUserBean();
            addUserBeanList.add(addUserBean);
        } else {
            addUserBeanList.addAll(addUserBeanLists);
        }
        // Only the last index gets setShowInfo(true). For example, with 3 entries, index 2 is
        // flagged and indexes 0 and 1 keep their own value.
        for (int i = 0; i < addUserBeanList.size(); i++) {
            if (i == addUserBeanList.size() - 1) {
                addUserBeanList.get(i).setShowInfo(true);
            }
        }
        // Vertical scrolling is turned off in the layout manager itself, so the RecyclerView never
        // scrolls its rows.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            //禁止RecyclerView自身纵向滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the same member list object, the move button and the region JSON text.
        addContactAdapter = new AddContactAdapter(addUserBeanList, this, movebtn, jsonData);
        recyclerView.setAdapter(addContactAdapter);
    }

    /**
     * 请求添加会员的接口
     */
    protected void request() {
        // Guards the empty list, which would otherwise post an empty array.
        if (addUserBeanList.size() < 1) {
            Toast.makeText(context, "请填写要添加的会员信息", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONArray jsonArray = new JSONArray();
        try {
            // Checks run per entry in this order: name, mobile, mobile format via YphUtil, member
            // type. The first failure shows a toast and returns, so nothing is sent.
            for (int i = 0; i < addUserBeanList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                AddUserBean addUserBean = addUserBeanList.get(i);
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
                if (addUserBean.isClick()) {
                    // Address rules apply only to entries with isClick set. A detail address, if
                    // given, needs at least 5 characters, so "12号" (3) is rejected. A detail
                    // address needs a street, and a street needs a region.
                    if (!TextUtils.isEmpty(addUserBean.getEdtailAddress()) && addUserBean.getEdtailAddress().length() < 5) {
                        Toast.makeText(context, "详细地址最少输入5位", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!TextUtils.isEmpty(addUserBean.getEdtailAddress()) && TextUtils.isEmpty(addUserBean.getXianStr())) {
                        Toast.makeText(context, "请填选街道", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!TextUtils.isEmpty(addUserBean.getXianStr()) && TextUtils.isEmpty(addUserBean.getShengStr())) {
                        Toast.makeText(context, "请填选地区", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                jsonObject.put("memberType", addUserBean.getMemberType());
                jsonObject.put("mobile", addUserBean.getMobile());
                jsonObject.put("name", addUserBean.getName());
                // shopkeeperId and relateId come from SellerApplication.appKey and are the same
                // for every entry.
                jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
                jsonObject.put("memo", addUserBean.getMemo());
                jsonObject.put("memberCode", addUserBean.getMemberCode());
                jsonObject.put("relateId", SellerApplication.appKey.get("SHOPID"));
                // Both branches send empty townshipCode and address. Entries without isClick send
                // addressName ",,,,", while the others send their own addressName.
                if (addUserBean.isClick()) {
                    jsonObject.put("townshipCode", "");
                    jsonObject.put("addressName", addUserBean.getAddressName());
                    jsonObject.put("address", "");
                } else {
                    jsonObject.put("townshipCode", "");
                    jsonObject.put("addressName", ",,,,");
                    jsonObject.put("address", "");
                }
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new KHttpRequest(this, LhhURLConstant.post_addMembers, true).execute(new ResultCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                // Reaching onResponse is taken as success; the response text is not inspected
                // before the confirm dialog.
                ShowAffirmDiolag.showComfirmAddContact(context,
                        "加入会员成功！\n青禾会以短信的形式，邀请对方登录！",
                        new ShowAffirmDiolag.OnAffirmSureListener() {
                            @Override
                            public void AffirmSure(View view, Object object) {
                                // If the member management screen's static instance is set, its
                                // data is refreshed. Otherwise the user is told to pull down to
                                // refresh.
                                if (LhhVipManagmentMainActivity.instance != null) {
                                    LhhVipManagmentMainActivity.instance.serRefrshData();
                                    Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, "添加成功，下拉刷新查看添加会员", Toast.LENGTH_SHORT).show();
                                }
                                // Lets a caller that started this screen for a result know members
                                // were added.
                                setResult(RESULT_OK);
                                finish();
                                setAnim();
                            }
                        });
            }

            // On failure nothing happens, so the screen and its entries stay as they were.
            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", jsonArray.toString());
    }
}
