/*
 * Shows the shop's top credit customers in two rankings, one by owed amount and one by time, and
 * lets the seller tick customers and send them a repayment reminder. onCreate injects the views,
 * empties the shared mobile sets and calls initView. initView wires the two tab labels, the
 * select-all box and the reminder button, builds the list with an adapter that gets this screen's
 * Handler, and then calls request to load both rankings. The field type picks which list and which
 * mobile set setCheckboxAll and requestRe work on, and a tab click switches it.
 */
package o2o.lhh.cn.sellers.management.activity.credit;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.framework.appUtil.ShowAffirmDiolag;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.CreditAnalysisAdapter;
import o2o.lhh.cn.sellers.management.bean.CreditAnalyBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditAnalysisActivity extends BaseActivity {
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.tv_credit_money)
    TextView tvCreditMoney;
    @InjectView(R.id.tv_credit_date)
    TextView tvCreditDate;
    @InjectView(R.id.checkbox_all)
    CheckBox checkboxAll;
    @InjectView(R.id.btn_auto)
    Button btnAuto;

    protected CreditAnalysisAdapter creditAnalysisAdapter;

    protected LinearLayoutManager layoutManager;

    protected CreditAnalyBean mCreditAnalyBean;

    /**
     * Passed to the adapter; a message whose what is 0 or 1 carries a Boolean that sets the
     * select-all box.
     */
    protected Handler handler;

    /**
     * 0为按欠款金额排序，1为按时间排序
     */
    protected int type = 0;

    /**
     * Both rankings are held as PriceTopBean so that the one adapter can show either list; request
     * copies the time ranking into this bean type.
     */
    protected List<CreditAnalyBean.MessageBean.PriceTopBean> priceTopBeanList = new ArrayList<>();
    protected List<CreditAnalyBean.MessageBean.PriceTopBean> timeTopBeanList = new ArrayList<>();


    /**
     * LinkedHashSet drops duplicate mobiles and keeps insertion order, so requestRe sends each
     * number once. Being public static, these sets outlive the activity and are cleared when the
     * screen is created, on a tab switch or by a select-all.
     */
    public static LinkedHashSet<String> mobileList_money = new LinkedHashSet<>();
    public static LinkedHashSet<String> mobileList_time = new LinkedHashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_analysis);
        ButterKnife.inject(this);
        context = this;
        // Runs before initView, so no selection left in the static sets by an earlier screen
        // reaches requestRe.
        mobileList_money.clear();
        mobileList_time.clear();
        initView();
    }


    protected void initView() {

        setTitle(defultLeftIcon, new OnActionListener() {
            @Override
            public void onClickListener(View view) {
                finish();
                finishAnim();
            }
        }, "授信排名(前10名)", null, -1, null);

        tvCreditMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empties both sets, but only the rows of the money list are unticked here; the
                // time list keeps its tick flags until its own tab is clicked.
                mobileList_money.clear();
                mobileList_time.clear();
                for (int i = 0; i < priceTopBeanList.size(); i++) {
                    priceTopBeanList.get(i).setExt(false);
                }
                // From here on, setCheckboxAll and requestRe use priceTopBeanList and
                // mobileList_money.
                type = 0;
                tvCreditDate.setTextColor(Color.parseColor("#646464"));
                // The active tab gets the blue text color and the other tab the grey one; the time
                // tab below does the reverse.
                tvCreditMoney.setTextColor(Color.parseColor("#1b82d2"));
                creditAnalysisAdapter.setCreditShopUserList(priceTopBeanList, type);
                creditAnalysisAdapter.notifyDataSetChanged();
            }
        });

        tvCreditDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileList_money.clear();
                mobileList_time.clear();
                for (int i = 0; i < timeTopBeanList.size(); i++) {
                    timeTopBeanList.get(i).setExt(false);
                }
                // Switches setCheckboxAll and requestRe to timeTopBeanList and mobileList_time.
                type = 1;

                tvCreditMoney.setTextColor(Color.parseColor("#646464"));

                tvCreditDate.setTextColor(Color.parseColor("#1b82d2"));
                creditAnalysisAdapter.setCreditShopUserList(timeTopBeanList, type);
                creditAnalysisAdapter.notifyDataSetChanged();
            }
        });

        checkboxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Passes the new state on; setCheckboxAll acts only on true, so unticking the box
                // leaves rows and sets as they are.
                if (isChecked) {
                    setCheckboxAll(true);
                } else {
                    setCheckboxAll(false);
                }
            }
        });

        btnAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requestRe runs only after the seller confirms the dialog, so cancelling sends
                // nothing.
                ShowAffirmDiolag.showComfirm(context, "平台将提示对方及时还款，是否继续", new ShowAffirmDiolag.OnAffirmSureListener() {
                    @Override
                    public void AffirmSure(View v, Object content) {
                        requestRe();
                    }
                });
            }
        });

        // Created before the adapter, which receives it on construction.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                    case 1:
                        // msg.obj must be a Boolean or the cast fails. setChecked fires the
                        // select-all listener when the state changes, so a true here also ticks
                        // every row of the current list through setCheckboxAll.
                        checkboxAll.setChecked((boolean) msg.obj);
                        break;
                    default:
                        break;
                }
            }
        };
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        //  设置滑动垂直
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //  设置动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts on priceTopBeanList, matching the default type 0. It is the same list
        // instance that request later clears and refills.
        creditAnalysisAdapter = new CreditAnalysisAdapter(context, priceTopBeanList, handler);
        recyclerView.setAdapter(creditAnalysisAdapter);

        // Called last because onResponse uses creditAnalysisAdapter, which must already exist.
        request();

    }

    /**
     * With true, rebuilds the set of the current type from scratch, ticks every row and refreshes
     * the adapter; with false it does nothing. Example: money rows with mobiles A, B, A give a set
     * of A and B, so requestRe sends two numbers.
     */
    protected void setCheckboxAll(Boolean checkboxBool) {
        if (checkboxBool) {
            if (type == 0) {
                mobileList_money.clear();
                for (int i = 0; i < priceTopBeanList.size(); i++) {
                    priceTopBeanList.get(i).setExt(checkboxBool);
                    mobileList_money.add(priceTopBeanList.get(i).getMobile());
                }
                creditAnalysisAdapter.setCreditShopUserList(priceTopBeanList, type);
                creditAnalysisAdapter.notifyDataSetChanged();
            } else {
                mobileList_time.clear();
                for (int i = 0; i < timeTopBeanList.size(); i++) {
                    timeTopBeanList.get(i).setExt(checkboxBool);
                    mobileList_time.add(timeTopBeanList.get(i).getMobile());
                }
                creditAnalysisAdapter.setCreditShopUserList(timeTopBeanList, type);
                creditAnalysisAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Posts the shopkeeper id and parses the reply into CreditAnalyBean, filling the money list
     * and the time list from it.
     */
    private void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException is only printed, and the request below is still sent.
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new KHttpRequest(CreditAnalysisActivity.this, LhhURLConstant.post_findCreditTopByShop, true).execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                mCreditAnalyBean = GsonUtil.GsonToBean(response, CreditAnalyBean.class);
                // Cleared before addAll so that a reload replaces the rows instead of appending to
                // them.
                priceTopBeanList.clear();
                priceTopBeanList.addAll(mCreditAnalyBean.getMessage().getPriceTop());
                // Only the money list goes to the adapter here; the time list is built next and is
                // shown when its tab is clicked.
                creditAnalysisAdapter.setCreditShopUserList(priceTopBeanList, type);
                creditAnalysisAdapter.notifyDataSetChanged();
                timeTopBeanList.clear();
                // Copies seven fields of each TimeTopBean, its tick flag included, into a new
                // PriceTopBean, so the time ranking can share the adapter and setCheckboxAll.
                for (int i = 0; i < mCreditAnalyBean.getMessage().getTimeTop().size(); i++) {
                    CreditAnalyBean.MessageBean.TimeTopBean timeTopBean = mCreditAnalyBean.getMessage().getTimeTop().get(i);
                    CreditAnalyBean.MessageBean.PriceTopBean priceTopBean = new CreditAnalyBean.MessageBean.PriceTopBean();
                    priceTopBean.setExt(timeTopBean.isExt());
                    priceTopBean.setCreatedAt(timeTopBean.getCreatedAt());
                    priceTopBean.setDefIconUrl(timeTopBean.getDefIconUrl());
                    priceTopBean.setMobile(timeTopBean.getMobile());
                    priceTopBean.setName(timeTopBean.getName());
                    priceTopBean.setOnCreditSum(timeTopBean.getOnCreditSum());
                    priceTopBean.setMemberTypeName(timeTopBean.getMemberTypeName());
                    timeTopBeanList.add(priceTopBean);
                }
            }

            @Override
            public void onStart() {

            }

            // Failures are ignored here, so the lists stay as they were.
            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Sends the mobiles of the current type's set as a JSON array together with the shopkeeper id,
     * asking the platform to remind those customers to repay.
     */
    private void requestRe() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            if (type == 0) {
                for (String s : mobileList_money) {
                    jsonArray.put(s);
                }
            } else {
                for (String s : mobileList_time) {
                    jsonArray.put(s);
                }
            }
            // An empty set shows a toast and returns before any request is built or sent.
            if (jsonArray.length() < 1) {
                Toast.makeText(context, "请勾选需要发送催款通知的用户！", Toast.LENGTH_SHORT).show();
                return;
            }
            jsonObject.put("mobiles", jsonArray);
            // Puts the appKey value as it is, without the String cast used in request.
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        new KHttpRequest(CreditAnalysisActivity.this, LhhURLConstant.post_pavment, true).execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                // The toast and finish run for any response; the body is not read.
                Toast.makeText(context, "平台已成功为您发送催款通知！", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", jsonObject.toString());
    }

}
