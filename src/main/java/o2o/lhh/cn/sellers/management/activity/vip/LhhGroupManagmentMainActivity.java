/*
 * Shows a shop's customer groups in a pull-to-refresh list and lets the seller regroup members on
 * the server, add a group, delete one, or open a group's detail screen. onCreate binds the views
 * and labels six refresh buttons. Each button opens a confirm dialog through showPromitComfirm,
 * whose type number picks one of six POST actions. Every successful action reloads the list
 * through request(true). request refills groupBeanList in place, and the adapter reads that same
 * list, so every reload and deletion ends by telling the adapter the data changed.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.setting.HelpActivity;
import o2o.lhh.cn.sellers.management.adapter.GroupManagmentAdapter;
import o2o.lhh.cn.sellers.management.bean.GroupBean;

import org.json.JSONException;
import org.json.JSONObject;

public class LhhGroupManagmentMainActivity extends BaseActivity {

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    protected LinearLayoutManager layoutManager;
    /**
     * The adapter receives this exact instance in initView. request clears and refills it rather
     * than assigning a new list, so the adapter's reference stays current.
     */
    protected List<GroupBean.MessageBean> groupBeanList = new ArrayList<>();
    /**
     * Holds the most recently parsed response from request. Only its message list is copied into
     * groupBeanList.
     */
    protected GroupBean groupBean;
    protected GroupManagmentAdapter mGroupManagmentAdapter;
    /**
     * Read from the launching intent in initView. When true, the add-group action shows an expiry
     * toast instead of the name dialog, and the flag is passed on to the detail screen.
     */
    private boolean ifExpired;

    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;
    @InjectView(R.id.tvRefreshCrop)
    TextView tvRefreshCrop;
    @InjectView(R.id.tvRefreshMember)
    TextView tvRefreshMember;
    @InjectView(R.id.tvRefreshQuYu)
    TextView tvRefreshQuYu;
    @InjectView(R.id.tvRefreshKehu)
    TextView tvRefreshKehu;

    @InjectView(R.id.tvFive)
    TextView tvFive;
    @InjectView(R.id.tvSix)
    TextView tvSix;

    /**
     * Static reference set in onCreate to the most recently created instance of this screen.
     */
    public static LhhGroupManagmentMainActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lhh_group_managment);
        // Must run before initView and the setText calls below, because those use the injected
        // fields and would hit null references otherwise.
        ButterKnife.inject(this);
        // context is inherited from BaseActivity. initView uses it for the layout manager, the
        // adapter, the add-group dialog and the detail intent.
        context = this;
        instance = this;
        initView();
        btUploadVideo.setText("视频\n指导");
//        refreshCrop  按作物刷新
//        refreshQuyu     按会员覆盖区域
//        refreshBrandAction    top5销售额的农资产品

        tvRefreshCrop.setText("刷新作物\n订阅组");
        tvRefreshMember.setText("刷新会员\n类型组");
        tvRefreshQuYu.setText("刷新覆盖\n区域组");
        tvRefreshKehu.setText("刷新客户\n价值组");

        tvFive.setText("刷新Top5销售额的\n农资公司");
        tvSix.setText("刷新Top5销售额的\n农资产品");

        // The numbers 0 to 5 passed here must match the if-chain in showPromitComfirm. For
        // example, 0 leads to refreshCropAction and 5 leads to refreshBrandAction.
        tvRefreshCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPromitComfirm(0, "系统将按照订阅超过3个会员的作物进行分组，确定吗？");
            }
        });
        tvRefreshMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPromitComfirm(1, "系统将按照会员类型进行分组，确定吗？");
            }
        });
        tvRefreshQuYu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPromitComfirm(2, "系统将按照会员覆盖区域进行分组，确定吗？");
            }
        });
        tvRefreshKehu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPromitComfirm(3, "系统将按照会员农药和化肥购买金额进行分组，确定吗？");
            }
        });

        tvFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPromitComfirm(4, "系统将按照Top5销售额的农资公司进行分组，确定吗？");
            }
        });
        tvSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPromitComfirm(5, "系统将按照Top5销售额的农资产品进行分组，确定吗？");
            }
        });
    }

    /**
     * Builds a dialog from dialog_delete_promit that can't be dismissed by touching outside it or
     * pressing back, so only one of its two buttons closes it. The cancel button only closes the
     * dialog. The confirm button closes it and then starts the action chosen by type; for example,
     * type 2 starts refreshQuyuAction. A type outside 0 to 5 just closes the dialog and sends
     * nothing.
     */
    private void showPromitComfirm(final int type, String text) {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(LhhGroupManagmentMainActivity.this).create();
        mAlertDialog.setCanceledOnTouchOutside(false);//处理点击外围控件不响应取消
        mAlertDialog.setCancelable(false);//处理点击返回键不响应取消
        View view = LayoutInflater.from(LhhGroupManagmentMainActivity.this).inflate(R.layout.dialog_delete_promit, null);
        mAlertDialog.setView(view);
        TextView tvMessage = (TextView) view.findViewById(R.id.tvMessage);
        tvMessage.setText(text);
        Button tv_notify_cancel = (Button) view.findViewById(R.id.tv_notify_cancel);
        tv_notify_cancel.setText("取消");
        Button tv_notify_sure = (Button) view.findViewById(R.id.tv_notify_sure);
        tv_notify_sure.setText("确定");
        tv_notify_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.cancel();
            }
        });
        tv_notify_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the request starts, so it is gone no matter how the
                // request ends.
                mAlertDialog.cancel();
                //请求
                if (type == 0) {
                    refreshCropAction();
                } else if (type == 1) {
                    refreshMemberAction();
                } else if (type == 2) {
                    refreshQuyuAction();
                } else if (type == 3) {
                    refreshMoneyAction();
                } else if (type == 4) {
                    refreshCompanyAction();
                } else if (type == 5) {
                    refreshBrandAction();
                }
            }
        });
        mAlertDialog.show();
    }

    /**
     * Posts shopkeeperId and relateId (the SHOPID entry of the app key map) to the brand
     * regrouping endpoint, then reloads the list on success. The start, end and failure callbacks
     * are empty, so a failed call leaves the list as it was. The other five refresh actions have
     * the same shape and differ only in the endpoint they post to.
     */
    private void refreshBrandAction() {
        JSONObject jsonObject = new JSONObject();
        try {
            // These casts throw ClassCastException if a value stored under these keys is not a
            // String. That exception is not caught by the JSONException handler.
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(LhhGroupManagmentMainActivity.this, LhhURLConstant.flushGroupByBrand, true);
        request.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                // Uses the same flag as the first load in initView. Swipe-to-refresh passes false
                // instead.
                request(true);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Reached from type 4 and posts to the company regrouping endpoint.
     */
    private void refreshCompanyAction() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(LhhGroupManagmentMainActivity.this, LhhURLConstant.flushGroupByCompany, true);
        request.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                request(true);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Reached from type 3 and posts to the endpoint that groups by purchase amount.
     */
    private void refreshMoneyAction() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(LhhGroupManagmentMainActivity.this, LhhURLConstant.flushGroupByBuy, true);
        request.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                request(true);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Reached from type 2 and posts to the area regrouping endpoint.
     */
    private void refreshQuyuAction() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(LhhGroupManagmentMainActivity.this, LhhURLConstant.flushGroupByArea, true);
        request.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                request(true);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, "POST", jsonObject.toString());

    }

    /**
     * Reached from type 0 and posts to the crop regrouping endpoint.
     */
    private void refreshCropAction() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(LhhGroupManagmentMainActivity.this, LhhURLConstant.flushGroupByCrop, true);
        request.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                request(true);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Reached from type 1 and posts to the member-type regrouping endpoint.
     */
    private void refreshMemberAction() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(LhhGroupManagmentMainActivity.this, LhhURLConstant.flushGroupByType, true);
        request.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                request(true);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, "POST", jsonObject.toString());
    }


    protected void initView() {
        // Defaults to false when the launching intent has no such extra.
        ifExpired = getIntent().getBooleanExtra("ifExpired", false);
        // When this check is true, the title bar gets an empty right-hand label and an action that
        // does nothing, so groups can't be added from this screen. Otherwise the right-hand action
        // is "添加群组".
        if (YphUtil.ifQiTuiguang()) {
            setTitle(defultLeftIcon, new OnActionListener() {
                @Override
                public void onClickListener(View v) {
                    LhhGroupManagmentMainActivity.this.finish();
                    finishAnim();
                }
            }, "群组管理", "", -1, new OnActionListener() {
                @Override
                public void onClickListener(View v) {

                }
            });
        } else {
            setTitle(defultLeftIcon, new OnActionListener() {
                @Override
                public void onClickListener(View v) {
                    LhhGroupManagmentMainActivity.this.finish();
                    finishAnim();
                }
            }, "群组管理", "添加群组", -1, new OnActionListener() {
                @Override
                public void onClickListener(View v) {
                    // Expired accounts get a toast and never see the group-name dialog.
                    if (ifExpired) {
                        YphUtil.ExpiredToast(LhhGroupManagmentMainActivity.this);
                    } else {
                        ShowAffirmDiolag.showEditComfirm(context, "新增组", "输入群组名称", 1, new ShowAffirmDiolag.OnAffirmSureListener() {
                            @Override
                            public void AffirmSure(View v, Object model) {
                                // The dialog hands back the entered name as its model, which is
                                // cast to String and sent unchanged to requestAddGroup.
                                String text = (String) model;
                                requestAddGroup(text);
                            }
                        });
                    }

                }
            });
        }

        // Pull-to-refresh reloads with the flag set to false. The spinner is stopped in request's
        // onResponse.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request(false);
            }
        });

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // LinearLayoutManager already defaults to vertical, so this line only states that
        // orientation explicitly.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given groupBeanList itself, the same instance request later refills.
        mGroupManagmentAdapter = new GroupManagmentAdapter(context, groupBeanList);
        recyclerView.setAdapter(mGroupManagmentAdapter);
        mGroupManagmentAdapter.setOnItemActionListener(new GroupManagmentAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                // Opens the detail screen with the clicked group and the expiry flag. Putting a
                // GroupBean.MessageBean into an Intent extra requires it to be Serializable or
                // Parcelable.
                ComponentName cn = new ComponentName(context, LhhGroupManagmentDetailActivity.class);
                Intent intent = new Intent();
                intent.putExtra("group", groupBeanList.get(position));
                intent.putExtra("ifExpired", ifExpired);
                intent.setComponent(cn);
                LhhGroupManagmentMainActivity.this.startActivity(intent);
                setAnim();
            }
        });
        // Opens HelpActivity with a title and a help page address as extras, using a slide-in
        // transition.
        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LhhGroupManagmentMainActivity.this, HelpActivity.class);
                intent.putExtra("title", "群组管理");
                intent.putExtra("url", "https://h5.shop-platform.example/help/seller/QZGLMJAPP");
                LhhGroupManagmentMainActivity.this.startActivity(intent);
                LhhGroupManagmentMainActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // The first load runs last, so the refresh listener and the adapter already exist when the
        // response arrives.
        request(true);
    }


    /**
     * 描述：添加群组
     */
    protected void requestAddGroup(String groupName) {
        // Sends the new name together with the shopkeeper and shop ids. On success the whole list
        // is fetched again rather than the new group being inserted locally, so it appears where
        // the server places it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groupName", groupName);
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(LhhGroupManagmentMainActivity.this, LhhURLConstant.post_addGroup, true);
        request.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                request(true);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String errorMsg) {
            }
        }, "POST", jsonObject.toString());
    }

    /**
     * 描述：删除群组
     */
    public void deletePositionItem(final int position) {
        // Reads the server id of the group at this position when the call is made. The local entry
        // is removed only after the server responds. For example, position 2 removes the third
        // group and then redraws the list. A position outside groupBeanList makes get throw
        // IndexOutOfBoundsException before any request is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperGroupId", groupBeanList.get(position).getShopkeeperGroupId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(LhhGroupManagmentMainActivity.this, LhhURLConstant.post_deleteGroup, true);
        request.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                groupBeanList.remove(position);
                // mGroupManagmentAdapter is assigned in initView, so this check only skips the
                // redraw before that point.
                if (mGroupManagmentAdapter != null) {
                    mGroupManagmentAdapter.setList(groupBeanList);
                    mGroupManagmentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String errorMsg) {
            }
        }, "POST", jsonObject.toString());
    }

    /**
     * 控制刷新
     */
    public void request(boolean status) {
        // Sends only shopkeeperId, and unlike the other actions it puts the value without a String
        // cast.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(LhhGroupManagmentMainActivity.this, LhhURLConstant.get_findGroupByShop, status);
        request.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                // Stops the pull-to-refresh spinner before parsing, so it also stops if parsing
                // fails.
                swipeLayout.setRefreshing(false);
                // The whole response becomes a GroupBean. If its message list is null, addAll
                // below throws NullPointerException after the list has already been cleared.
                groupBean = GsonUtil.GsonToBean(response, GroupBean.class);
                // Clearing and refilling keeps the same list instance that the adapter and the
                // click handler index into.
                groupBeanList.clear();
                groupBeanList.addAll(groupBean.getMessage());
                if (mGroupManagmentAdapter != null) {
                    mGroupManagmentAdapter.setList(groupBeanList);
                    mGroupManagmentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String errorMsg) {
            }
        }, "POST", jsonObject.toString());
    }
}
