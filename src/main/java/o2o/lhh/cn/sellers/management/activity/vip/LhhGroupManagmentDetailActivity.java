/*
 * Shows the members of one shop group, passed in the launching intent as "group", and lets the
 * user rename a customised group, remove members and add shop members from a picker. Loading is
 * chained: requestAllUser gathers every shop member into cityEntityList, then request loads the
 * group's members into messageBeanList for the adapter and drops them from cityEntityList. Adding
 * needs the READ_CONTACTS permission and a non-empty cityEntityList. The picked members return
 * through onActivityResult and are posted by requestAddGroupUser. Deletes and adds also ask
 * LhhGroupManagmentMainActivity.instance, when set, to reload.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mcxtzhang.swipemenulib.city.CityEntity;
import com.mcxtzhang.swipemenulib.util.SwipemenuUtil;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.framework.appUtil.NotwrokUtil;
import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.MemberByGroupAdapter;
import o2o.lhh.cn.sellers.management.adapter.UpdateGroupBean;
import o2o.lhh.cn.sellers.management.bean.AddUserBean;
import o2o.lhh.cn.sellers.management.bean.GroupBean;
import o2o.lhh.cn.sellers.management.bean.MemberByGroupBean;
import o2o.lhh.cn.sellers.management.bean.VipBean;
import o2o.lhh.cn.sellers.management.util.GroupByutil;
import o2o.lhh.cn.sellers.runtimepermissions.PermissionsManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LhhGroupManagmentDetailActivity extends BaseActivity {
    @InjectView(R.id.ed_chageName)
    TextView edChageName;
    @InjectView(R.id.tv_groupName)
    TextView tvGroupName;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    protected LinearLayoutManager layoutManager;
    protected MemberByGroupAdapter memberByGroupAdapter;
    protected VipBean vipBean;
    /**
     * Backs the adapter: setBeenList is handed this same list, so it is cleared and refilled in
     * place rather than replaced.
     */
    protected List<MemberByGroupBean.MessageBean> messageBeanList = new ArrayList<>();
    protected MemberByGroupBean mMemberByGroupBean;
    /**
     * Candidates for the add picker: shop members from requestAllUser minus the group members
     * removed by request; membership tests use CityEntity equality.
     */
    List<CityEntity> cityEntityList = new ArrayList<>();
    /**
     * Members chosen in the picker, rebuilt on each accepted result and read by
     * requestAddGroupUser.
     */
    protected List<AddUserBean> addUserBeanList = new ArrayList<>();
    protected GroupBean.MessageBean group;
    /**
     * Read from the intent; when true, both the add action and renaming only show the expired
     * toast.
     */
    private boolean ifExpired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lhh_group_managment_detail);
        // Must follow setContentView so the views exist, and precede initView, which uses them.
        ButterKnife.inject(this);
        // Set before initView because the adapter, layout manager, picker and dialogs all take
        // context.
        context = this;
        initView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (cityEntityList != null && cityEntityList.size() > 0) {
                SwipemenuUtil.intentPickActivity(context, cityEntityList, 0, "添加群组会员", "确定");
                GroupByutil.anim(context);
            } else {
                Toast.makeText(LhhGroupManagmentDetailActivity.this, "当前无人员可添加", Toast.LENGTH_SHORT).show();
            }


        }
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    protected void initView() {
        // The default is the field's own value, false on first launch, so a missing extra leaves
        // expiry off.
        ifExpired = getIntent().getBooleanExtra("ifExpired", ifExpired);
        // The intent must carry "group"; it is dereferenced right below with no null check.
        group = (GroupBean.MessageBean) getIntent().getSerializableExtra("group");
        String s = "";
        // Renaming, and the "添加" title action text, are offered only for a customised group when
        // ifQiTuiguang is false; otherwise the text stays empty and the edit view is hidden.
        if (group.isCustomed() && !YphUtil.ifQiTuiguang()) {
            s = "添加";
            edChageName.setVisibility(View.VISIBLE);
        } else {
            s = "";
            edChageName.setVisibility(View.GONE);
        }
        if (YphUtil.ifQiTuiguang()) {
            // In this mode the title text is empty and the right-hand action does nothing.
            super.setTitle(defultLeftIcon, new OnActionListener() {

                @Override
                public void onClickListener(View v) {
                    finish();
                    finishAnim();
                }
            }, "", s, -1, new OnActionListener() {

                @Override
                public void onClickListener(View v) {

                }
            });
        } else {


            super.setTitle(defultLeftIcon, new OnActionListener() {

                @Override
                public void onClickListener(View v) {
                    finish();
                    finishAnim();
                }
            }, "群组", s, -1, new OnActionListener() {

                @Override
                public void onClickListener(View v) {
                    if (ifExpired) {
                        YphUtil.ExpiredToast(LhhGroupManagmentDetailActivity.this);
                    } else {
                        // Without the contacts permission the picker is not opened here; the
                        // request's outcome arrives in onRequestPermissionsResult, which opens it
                        // if granted.
                        if (NotwrokUtil.checkSelfPermission(context, android.Manifest.permission.READ_CONTACTS)) {
                            if (cityEntityList != null && cityEntityList.size() > 0) {
                                SwipemenuUtil.intentPickActivity(context, cityEntityList, 0, "添加群组会员", "确定");
                                GroupByutil.anim(context);
                            } else {
                                Toast.makeText(LhhGroupManagmentDetailActivity.this, "当前无人员可添加", Toast.LENGTH_SHORT).show();
                            }


                        } else {
                            YphUtil.requestPermissionResult(LhhGroupManagmentDetailActivity.this, new String[]{Manifest.permission.READ_CONTACTS});
                        }
                    }
                }
            });
        }
        // Shows the name from the intent; requestUpdateGroup later overwrites it with the name the
        // server returns.
        tvGroupName.setText(group.getShopGroupName());
        edChageName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ifExpired) {
                    YphUtil.ExpiredToast(LhhGroupManagmentDetailActivity.this);
                } else {
                    ShowAffirmDiolag.showEditComfirm(context, "编辑名称", "输入群组名称", 1, new ShowAffirmDiolag.OnAffirmSureListener() {
                        @Override
                        public void AffirmSure(View view, Object obj) {
                            requestUpdateGroup((String) obj);
                        }
                    });
                }


            }
        });

        // Pull-to-refresh reruns the whole chain; the spinner is stopped only in request's
        // onResponse.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestAllUser();
            }
        });
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The customised flag is passed through so the adapter can tell editable groups from fixed
        // ones.
        memberByGroupAdapter = new MemberByGroupAdapter(context, messageBeanList, group.isCustomed());
        recyclerView.setAdapter(memberByGroupAdapter);
        //获取会员列表
        requestAllUser();

    }

    /**
     * Posts the new name along with the group id, shop id and shopkeeper id from
     * SellerApplication.appKey, with privated always "false". A JSONException is only printed, and
     * the request still goes out with the fields added so far.
     */
    protected void requestUpdateGroup(String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groupName", name);
            jsonObject.put("privated", "false");
            jsonObject.put("shopkeeperGroupId", group.getShopkeeperGroupId());
            jsonObject.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.post_updateGroup, true);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onResponse(String response) {
                UpdateGroupBean bean1 = GsonUtil.GsonToBean(response, UpdateGroupBean.class);
                // Displays the name from the parsed response, not the typed text, so the label
                // matches what the server stored.
                tvGroupName.setText(bean1.getMessage().getGroupName());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Second step of the load chain, called from requestAllUser's success. It must run after
     * cityEntityList is rebuilt, or the removal loop below would filter a stale list.
     */
    protected void request() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperGroupId", group.getShopkeeperGroupId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.get_findMemberByGroup, false);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onResponse(String response) {
                // Stops the refresh spinner only on success; onFailure leaves it as it is.
                swipeLayout.setRefreshing(false);
                mMemberByGroupBean = GsonUtil.GsonToBean(response, MemberByGroupBean.class);
                messageBeanList.clear();
                // Replaces the list contents so rows from an earlier load do not pile up on
                // refresh.
                messageBeanList.addAll(mMemberByGroupBean.getMessage());
                if (memberByGroupAdapter != null) {
                    memberByGroupAdapter.setBeenList(messageBeanList);
                    memberByGroupAdapter.notifyDataSetChanged();
                }
                // members already in the group are no longer offered for adding
                for (int i = 0; i < mMemberByGroupBean.getMessage().size(); i++) {
                    CityEntity cityEntity = new CityEntity();
                    MemberByGroupBean.MessageBean messagebean = mMemberByGroupBean.getMessage().get(i);
                    cityEntity.setName(messagebean.getName());
                    cityEntity.setPhone(messagebean.getMobile());
                    cityEntity.setObj(messagebean.getShopMemberId());
                    if (cityEntityList.contains(cityEntity)) {
                        cityEntityList.remove(cityEntity);
                    }
                }


            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", jsonObject.toString());


    }

    /**
     * Sends the group id with the member id at position in messageBeanList. On success the same
     * index is removed locally and the adapter is refreshed. The member is not put back into
     * cityEntityList here; it becomes addable again only after the next requestAllUser.
     */
    public void deletePositionItem(final int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperGroupId", group.getShopkeeperGroupId());
            jsonObject.put("shopkeeperMemberId", messageBeanList.get(position).getShopMemberId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.post_deleteGroupMember, true);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onResponse(String response) {

                messageBeanList.remove(position);

                if (memberByGroupAdapter != null) {
                    memberByGroupAdapter.setBeenList(messageBeanList);
                    memberByGroupAdapter.notifyDataSetChanged();
                }
                // The group list screen is reached through a static reference and reloaded only if
                // it is still alive.
                if (LhhGroupManagmentMainActivity.instance != null) {
                    LhhGroupManagmentMainActivity.instance.request(false);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", jsonObject.toString());
    }

    /**
     * First step of the load chain: fetches all members of the current shop, rebuilds
     * cityEntityList from them, then calls request to strip out the current group's members.
     */
    protected void requestAllUser() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));
        } catch (JSONException e) {
            e
                    .printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.get_findMemberByShop, true);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onResponse(String response) {
                vipBean = GsonUtil.GsonToBean(response, VipBean.class);
                // Cleared first so that members from an earlier load do not linger as candidates.
                cityEntityList.clear();
                for (int i = 0; i < vipBean.getMessage().size(); i++) {
                    if (!cityEntityList.contains(vipBean.getMessage().get(i).getShopMemberId())) {
                        CityEntity cityEntity = new CityEntity();
                        cityEntity.setName(vipBean.getMessage().get(i).getName());
                        cityEntity.setPhone(vipBean.getMessage().get(i).getMobile());
                        cityEntity.setObj(vipBean.getMessage().get(i).getShopMemberId());
                        // Skips entries equal to one already added, so each shop member is offered
                        // at most once.
                        if (!cityEntityList.contains(cityEntity)) {
                            cityEntityList.add(cityEntity);
                        }

                    }
                }
                request();

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", jsonObject.toString());

    }

    /**
     * Builds one JSON object per picked member, each carrying the group id, and posts them
     * together as a single array. On success it reruns requestAllUser, which refreshes both the
     * group list and the candidates, and reloads the main screen.
     */
    protected void requestAddGroupUser() {

        JSONArray jsonArray = new JSONArray();
        try {
            for (int j = 0; j < addUserBeanList.size(); j++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("shopkeeperGroupId", group.getShopkeeperGroupId());
                jsonObject.put("shopkeeperMemberId", addUserBeanList.get(j).getObj());
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.post_addGroupMember, true);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onResponse(String response) {
                requestAllUser();
                if (LhhGroupManagmentMainActivity.instance != null) {
                    LhhGroupManagmentMainActivity.instance.request(false);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", jsonArray.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 201 is handled; any other result, such as a cancelled picker, is
        // ignored.
        if (resultCode == 201) {
            if (data != null) {
                List<CityEntity> entityList = (List<CityEntity>) data.getSerializableExtra("KEY");
                if (entityList != null) {
                    addUserBeanList.clear();
                    for (int i = 0; i < entityList.size(); i++) {
                        CityEntity cityEntity = entityList.get(i);
                        AddUserBean addUserBean = new AddUserBean();
                        addUserBean.setName(cityEntity.getName());
                        // The picker entity's obj holds the shopMemberId set in requestAllUser, so
                        // it is cast back to String here.
                        addUserBean.setObj((String) cityEntity.getObj());

                        String phone = cityEntity.getPhone();
                        // Hyphens are stripped from the phone number, e.g. "12-34-56" becomes
                        // "123456". getPhone must not be null here.
                        if (phone.contains("-")) {
                            phone = phone.replace("-", "");
                        }
                        addUserBean.setMobile(phone);
                        addUserBeanList.add(addUserBean);
                    }

                    // An empty selection shows a toast and sends nothing.
                    if (addUserBeanList.size() < 1) {
                        Toast.makeText(context, "您未添加新的群组会员", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    requestAddGroupUser();
                } else {
                    Toast.makeText(context, "获取联系人失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }

            }

        }

    }
}
