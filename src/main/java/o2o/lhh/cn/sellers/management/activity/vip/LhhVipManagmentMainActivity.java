/*
 * Shows the shop's member list and the entry points for adding members. `onCreate` binds the views
 * and records this activity in a static field. `initView` reads the expired flag and sends the
 * first load. Each `request` response refills one shared member list, updates the count and calls
 * `initVipDatas`. On its first run `initVipDatas` wires the indexable list and the search fragment
 * to that list; later runs just re-feed it. `click` routes to group management, manual add or
 * contact picking, and `onActivityResult` converts picked contacts into users for the add-contact
 * screen.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mcxtzhang.swipemenulib.city.CityEntity;
import com.mcxtzhang.swipemenulib.indexablerv.IndexableAdapter;
import com.mcxtzhang.swipemenulib.indexablerv.IndexableLayout;
import com.mcxtzhang.swipemenulib.util.SwipemenuUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.ContactsUtil;
import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.framework.appUtil.NotwrokUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.VipMemberFragment;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.VipMember_TextAdapter;
import o2o.lhh.cn.sellers.management.bean.AddUserBean;
import o2o.lhh.cn.sellers.management.bean.VipBean;
import o2o.lhh.cn.sellers.management.util.GroupByutil;

import org.json.JSONException;
import org.json.JSONObject;

public class LhhVipManagmentMainActivity extends BaseActivity {
    @InjectView(R.id.recycler_view)
    ListView recyclerView;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @InjectView(R.id.tv_membercount)
    TextView tv_membercount;
    @InjectView(R.id.ed_input_code)
    EditText ed_input_code;

    /**
     * Holds the most recent parsed response; it is replaced on every successful load.
     */
    protected VipBean vipBean;
    /**
     * This one list instance is handed to the adapter and the search fragment and is refilled in
     * place. Click positions index into it, so it must not be swapped for a new list.
     */
    protected List<VipBean.MessageBean> messageBeanList = new ArrayList<>();

    private VipMember_TextAdapter adapter;
    /**
     * Stays null until the first `initVipDatas` run, so being non-null marks that the one-time
     * setup is done.
     */
    private VipMemberFragment mSearchFragment;
    /**
     * Taken from the launch intent, default false. When true it blocks both add paths, and it is
     * forwarded to the group and member-detail screens.
     */
    private boolean ifExpired;
    /**
     * Set in `onCreate` to the most recently created instance; nothing in this class clears it.
     */
    public static LhhVipManagmentMainActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lhh_vip_managment_main);
        ButterKnife.inject(this);
        // Assigned before `initView` because the title, click and item handlers build components
        // from `context`.
        context = this;
        instance = this;
        initView();

        // Runs after the first request has started, so loading does not wait on the permission
        // prompt. Contacts permission is checked again when adding from contacts.
        YphUtil.requestPermissionResult(this, new String[]
                {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS});
    }

    protected void initView() {
        ifExpired = getIntent().getBooleanExtra("ifExpired", false);
        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View v) {
                finish();
                finishAnim();
            }
        }, "会员管理", "", -1, null);
        // A pull-to-refresh reloads without the progress dialog. The spinner is stopped in
        // onResponse, or in onEnd when the request fails.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                request(false);
            }
        });

        // The first load shows the progress dialog, unlike later refreshes.
        request(true);
    }

    /**
     * Public reload that behaves like a pull-to-refresh, with no progress dialog.
     */
    public void serRefrshData() {
        request(false);
    }

    public void click(View v) {
        ComponentName componentName;
        Intent intent;
        switch (v.getId()) {
            case R.id.layout_group_manage:
                // Group management opens even when the account is expired, with the flag passed
                // along.
                componentName = new ComponentName(context, LhhGroupManagmentMainActivity.class);
                intent = new Intent();
                intent.setComponent(componentName);
                intent.putExtra("ifExpired", ifExpired);
                startActivity(intent);
                GroupByutil.anim(context);
                break;

            case R.id.layout_add_input://手动添加
                if (ifExpired) {
                    YphUtil.ExpiredToast(this);
                    return;
                }

                componentName = new ComponentName(context, LhhAddContactActivity.class);
                intent = new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                GroupByutil.anim(context);
                break;

            case R.id.layout_add_phone://通讯录添加
                if (ifExpired) {
                    YphUtil.ExpiredToast(this);
                    return;
                }

                // Without contacts permission this case does nothing: no prompt and no toast.
                if (NotwrokUtil.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)) {
                    List<CityEntity> phoneList = ContactsUtil.getPhoneNumberFromMobile(context);

                    // A null or empty contact list gives a toast instead of opening the pick
                    // screen.
                    if (phoneList != null && phoneList.size() > 0) {
                        SwipemenuUtil.intentPickActivity(context, phoneList, 0, "导入手机联系人", "确定");
                        GroupByutil.anim(context);
                    } else {
                        Toast.makeText(this, "当前无人员可添加", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default:
                break;
        }
    }

    //重点在于indexableLayout的使用
    private void initVipDatas() {
        try {
            if (null == mSearchFragment) {
                mSearchFragment = (VipMemberFragment) getSupportFragmentManager().findFragmentById(R.id.search_member_fragment);

                IndexableLayout indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
                //2、设置数据
                adapter = new VipMember_TextAdapter(this);
                indexableLayout.setAdapter(adapter);
                //3.设置适配方式
                indexableLayout.setCompareMode(0);
                // When the adapter reports it has finished, the full member list goes to the
                // search fragment, so search sees the same data.
                adapter.setDatas(messageBeanList, new IndexableAdapter.IndexCallback<VipBean.MessageBean>() {
                    @Override
                    public void onFinished(List<VipBean.MessageBean> dats) {
                        mSearchFragment.bindDatas(messageBeanList);
                    }
                });
                //4.设置点击监听
                adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<VipBean.MessageBean>() {
                    @Override
                    public void onItemClick(View v, int originalPosition, int currentPosition, VipBean.MessageBean entity) {
                        // A negative `originalPosition` is ignored. Otherwise it indexes
                        // `messageBeanList`: for example, position 3 opens the fourth member, with
                        // its id sent as `shopMemberId`.
                        if (originalPosition >= 0) {
                            ComponentName componentName = new ComponentName(context, LhhVipInfoActivity.class);
                            Intent intent = new Intent();
                            intent.setComponent(componentName);
                            intent.putExtra("vip", messageBeanList.get(originalPosition));
                            intent.putExtra("shopMemberId", messageBeanList.get(originalPosition).getId());
                            intent.putExtra("ifExpired", ifExpired);
                            startActivity(intent);
                            GroupByutil.anim(context);
                        }
                    }
                });
                indexableLayout.setOverlayStyle_Center();

                // Hiding sits in its own try, so a failure is only logged and the setup above
                // stays in place. `commitAllowingStateLoss` does not throw if state was already
                // saved.
                try {
                    //隐藏fragment
                    getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commitAllowingStateLoss();
                } catch (Exception e) {
                    Log.e("errStr", e.getMessage());
                }
            } else {
                // Later loads reuse the existing adapter and re-register the same click behaviour.
                if (null != adapter) {
                    adapter.setDatas(messageBeanList, new IndexableAdapter.IndexCallback<VipBean.MessageBean>() {
                        @Override
                        public void onFinished(List<VipBean.MessageBean> dats) {
                            mSearchFragment.bindDatas(messageBeanList);
                        }
                    });
                    //4.设置点击监听
                    adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<VipBean.MessageBean>() {
                        @Override
                        public void onItemClick(View v, int originalPosition, int currentPosition, VipBean.MessageBean entity) {
                            if (originalPosition >= 0) {
                                ComponentName componentName = new ComponentName(context, LhhVipInfoActivity.class);
                                Intent intent = new Intent();
                                intent.setComponent(componentName);
                                intent.putExtra("vip", messageBeanList.get(originalPosition));
                                intent.putExtra("shopMemberId", messageBeanList.get(originalPosition).getId());
                                intent.putExtra("ifExpired", ifExpired);
                                startActivity(intent);
                                GroupByutil.anim(context);
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the shopkeeper id and the shop id, both from `SellerApplication.appKey`, as a JSON
     * body. A `JSONException` is printed and the request is still sent with whatever fields were
     * added.
     */
    protected void request(boolean isShowProgressDialog) {
        JSONObject object = new JSONObject();
        try {
            object.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            object.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new KHttpRequest(this, LhhURLConstant.get_findMemberByShop, isShowProgressDialog).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // Stops the pull-to-refresh spinner when the request ends, including after a
                // failure.
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String s) {
                // Clears the search input, since the list it filtered is about to be replaced.
                ed_input_code.setText("");
                vipBean = GsonUtil.GsonToBean(s, VipBean.class);
                // Clearing and refilling keeps the list instance shared with the adapter and the
                // fragment.
                messageBeanList.clear();
                messageBeanList.addAll(vipBean.getMessage());
                // With zero members the count is set to "0" and the indexed view is still
                // rebuilt, so no old members stay displayed.
                if (messageBeanList.size() > 0) {
                    tv_membercount.setText(String.valueOf(messageBeanList.size()));
                    initVipDatas();
                } else {
                    tv_membercount.setText("0");
                    initVipDatas();
                }
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(String errorStr) {

            }
        }, "POST", object.toString());
    }

    /**
     * Reused for each contact-pick result and cleared before it is rebuilt.
     */
    private List<AddUserBean> addUserBeanList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request code 200 with result code 201 and non-null data; other results pass
        // through untouched.
        if (resultCode == 201 && data != null && requestCode == 200) {
            List<CityEntity> dataList = (List<CityEntity>) data.getSerializableExtra("KEY");
            if (dataList == null) {
                return;
            }
            addUserBeanList.clear();
            for (int i = 0; i < dataList.size(); i++) {
                CityEntity cityEntity = dataList.get(i);
                AddUserBean addUserBean = new AddUserBean();
                addUserBean.setName(cityEntity.getName());
                String phone = cityEntity.getPhone();
                // Hyphens are stripped from numbers, so "12-34-56" becomes "123456".
                if (phone.contains("-")) {
                    phone = phone.replace("-", "");
                }
                addUserBean.setMobile(phone);
                addUserBeanList.add(addUserBean);
            }
            // Every picked entity adds one user, so this is empty only when the picked list was
            // empty.
            if (addUserBeanList.size() < 1) {
                Toast.makeText(context, "您选择的联系人号码有误，请重新选择！", Toast.LENGTH_SHORT).show();
                return;
            }

            ComponentName componentName = new ComponentName(context, LhhAddContactActivity.class);
            Intent intent = new Intent();
            intent.setComponent(componentName);
            // The `ArrayList` is passed as `Serializable` so it can travel in the intent extra.
            intent.putExtra("addUserBeanList", (Serializable) addUserBeanList);
            startActivity(intent);
            GroupByutil.anim(context);
        }
    }
}
