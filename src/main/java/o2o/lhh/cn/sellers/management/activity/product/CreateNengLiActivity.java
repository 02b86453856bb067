/*
 * Screen for creating or editing one business-capability record of a shop member: a statistics
 * year, a coverage area level, and purchase-amount levels for pesticide and fertilizer. On start
 * it posts a prefetch that fills three option lists. In edit mode it also loads the existing
 * record to preset the labels and keys. Each row opens a list dialog built over one of those
 * shared lists; picking an item shows its label and stores its key. Submit checks that all four
 * choices are set, then posts them to the add or update endpoint and closes with RESULT_OK. When
 * opened from the member info screen, it first asks that screen to reload.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.adapter.DialogSelectYearAdapter;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.vip.HuiYuanInfoNewActivity;
import o2o.lhh.cn.sellers.management.adapter.DialogSelectNengliAdapter;
import o2o.lhh.cn.sellers.management.bean.SelectStrBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建经营能力
 */
public class CreateNengLiActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvCommit)
    TextView tvCommit;
    /**
     * Member id read from the intent extra "id"; sent as shopMemberId on submit.
     */
    private String shopMemberId;
    /**
     * Read from the extra "type" with default 0. Only the value 1 selects edit mode, which loads
     * the detail and posts to the update endpoint; any other value behaves as create.
     */
    private int type; //1编辑 0新建
    /**
     * Only the value 1 triggers the reload of the member info screen after a successful submit.
     */
    private int fromTag; //0：经营能力入口创建  1：再商户信息入口底部创建

    @InjectView(R.id.tvYear)
    TextView tvYear;
    @InjectView(R.id.imgYear)
    ImageView imgYear;
    @InjectView(R.id.linearYear)
    LinearLayout linearYear;
    @InjectView(R.id.tvQuyu)
    TextView tvQuyu;
    @InjectView(R.id.imgQuyu)
    ImageView imgQuyu;
    @InjectView(R.id.linearQuyu)
    LinearLayout linearQuyu;
    @InjectView(R.id.tvNongyaoMoney)
    TextView tvNongyaoMoney;
    @InjectView(R.id.imgNongyao)
    ImageView imgNongyao;
    @InjectView(R.id.linearNongyao)
    LinearLayout linearNongyao;
    @InjectView(R.id.tvHuaFeiMoney)
    TextView tvHuaFeiMoney;
    @InjectView(R.id.imgHuaFei)
    ImageView imgHuaFei;
    @InjectView(R.id.linearHuaFei)
    LinearLayout linearHuaFei;

    /**
     * The three option lists are cleared and refilled in place by request() and are never
     * replaced. Adapters built from them in the dialogs therefore see whatever has been loaded
     * when the dialog opens. moneyDatas backs both the pesticide and the fertilizer dialogs.
     */
    private List<SelectStrBean> quyuDatas = new ArrayList<>();
    private List<SelectStrBean> moneyDatas = new ArrayList<>();
    private List<String> yearDatas = new ArrayList<>();

    /**
     * These three fields hold the selected enum keys, not the labels shown. They stay null until
     * an item is picked or the edit detail loads, and submit refuses while any of them is empty.
     */
    private String quyuType;//区域类型
    private String nongyaoType;//农药购买金额
    private String huafeiType;//化肥购买金额

    /**
     * Starts as "", so a create submit sends an empty saleFileId. In edit mode it is overwritten
     * from the extra "saleFileId", and becomes null if that extra is absent.
     */
    private String saleFileId="";//更新时必填，新增时传空
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_nengli);
        this.context = this;
        // Must follow setContentView so the ids resolve in the inflated layout, and precede
        // setListener, which dereferences the injected views.
        ButterKnife.inject(this);
        shopMemberId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        fromTag = getIntent().getIntExtra("fromTag", 0);
        // In edit mode the detail request goes out before the prefetch. Both are asynchronous, so
        // this code does not fix the order their responses arrive. The detail response writes only
        // labels and keys and the prefetch writes only the option lists, so neither overwrites the
        // other.
        if (type == 1) {
            saleFileId = getIntent().getStringExtra("saleFileId");
            requestEditInfo();
        }
        request();
        setListener();
    }

    private void setListener() {
        // Closes without setting a result, so a caller started for a result receives the default
        // canceled code.
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {//提交
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first gap with one toast. The year is
                // checked from the visible text because no separate year field exists. The other
                // three are checked by their stored keys, so a label on screen without a key is
                // not enough.
                if (TextUtils.isEmpty(tvYear.getText().toString().trim())) {
                    Toast.makeText(context, "请选择统计年份", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(quyuType)) {
                    Toast.makeText(context, "请选择覆盖区域", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(nongyaoType)) {
                    Toast.makeText(context, "请选择农药购买金额", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(huafeiType)) {
                    Toast.makeText(context, "请选择化肥购买金额", Toast.LENGTH_SHORT).show();
                } else {
                    // type 1 posts to the update endpoint with the loaded saleFileId; any other
                    // type posts to the add endpoint with saleFileId still "".
                    if (type == 1) {//编辑
                        requestCommit(LhhURLConstant.updateSaleFile);
                    } else {//新建
                        requestCommit(LhhURLConstant.addSaleFile);
                    }
                }
            }
        });

        linearYear.setOnClickListener(new View.OnClickListener() {//选择年份
            @Override
            public void onClick(View v) {
                showYearDialog();
            }
        });

        linearQuyu.setOnClickListener(new View.OnClickListener() {//覆盖区域
            @Override
            public void onClick(View v) {
                showQuyuDialog();
            }
        });

        linearNongyao.setOnClickListener(new View.OnClickListener() {//选择农药
            @Override
            public void onClick(View v) {
                showNongYaoDialog();
            }
        });

        linearHuaFei.setOnClickListener(new View.OnClickListener() {//选择化肥
            @Override
            public void onClick(View v) {
                showHuaFeiDialog();
            }
        });
    }


    /**
     * 提交
     */
    private void requestCommit(String url) {
        // Builds the body from the current selections plus shopkeeperId and SHOPID read from the
        // application's appKey map. The casts to String throw if those entries hold another type.
        // A JSONException is only printed, and the request is still sent with whatever keys were
        // put before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopMemberId", shopMemberId);
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("saleFileId", saleFileId);
            jsonObject.put("year", tvYear.getText().toString().trim());
            jsonObject.put("areaLevel", quyuType);
            jsonObject.put("saleLevel", nongyaoType);
            jsonObject.put("saleLevel2", huafeiType);
            jsonObject.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(this, url, false);
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                // Reaches the member info screen through its static instance. When that instance
                // is null the reload is skipped and only the result is set.
                if (fromTag == 1) {//商户信息入口创建，刷新商户信息页
                    if (HuiYuanInfoNewActivity.instance != null) {
                        HuiYuanInfoNewActivity.instance.request();
                    }
                }
                // RESULT_OK lets the caller tell a saved record apart from a back press, which
                // leaves the default result.
                setResult(Activity.RESULT_OK);
                finish();
                finishAnim();
            }

            @Override
            public void onFailure(String error) {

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
     * 年份弹窗
     */
    private void showYearDialog() {
        // A new dialog and adapter are built on each tap. Touches outside the dialog do not
        // dismiss it, so picking an item is the way this code closes it.
        final AlertDialog mAlertDialogLinerPoup = new AlertDialog.Builder(context).create();
        mAlertDialogLinerPoup.setCanceledOnTouchOutside(false);
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.pop_select_year_dialog, null);
        mAlertDialogLinerPoup.setView(viewDialog);

        RecyclerView recyclerView = (RecyclerView) viewDialog.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter is given yearDatas itself, so the dialog lists whatever the prefetch has
        // loaded by the time it opens; before that response arrives the list is empty.
        final DialogSelectYearAdapter mAdapter = new DialogSelectYearAdapter(context, yearDatas);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemActionListener(new DialogSelectYearAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Only the text is set; submit reads the year back from this view rather than from
                // a field.
                tvYear.setText(yearDatas.get(position));
                mAlertDialogLinerPoup.dismiss();
            }
        });
        mAlertDialogLinerPoup.show();
    }


    /**
     * 覆盖区域选择弹窗
     */
    private void showQuyuDialog() {
        // Same layout and list setup as the year dialog, but over the area options, which are
        // objects carrying a key and a label.
        final AlertDialog mAlertDialogLinerPoup = new AlertDialog.Builder(context).create();
        mAlertDialogLinerPoup.setCanceledOnTouchOutside(false);
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.pop_select_year_dialog, null);
        mAlertDialogLinerPoup.setView(viewDialog);

        RecyclerView recyclerView = (RecyclerView) viewDialog.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        final DialogSelectNengliAdapter mAdapter = new DialogSelectNengliAdapter(context, quyuDatas);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemActionListener(new DialogSelectNengliAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // The label goes to the screen and the key to quyuType; submit sends the key as
                // areaLevel, never the label.
                tvQuyu.setText(quyuDatas.get(position).getEnumLabel());
                quyuType = quyuDatas.get(position).getEnumKey();
                mAlertDialogLinerPoup.dismiss();
            }
        });
        mAlertDialogLinerPoup.show();
    }

    /**
     * 农药购买金额选择弹窗
     */
    private void showNongYaoDialog() {
        final AlertDialog mAlertDialogLinerPoup = new AlertDialog.Builder(context).create();
        mAlertDialogLinerPoup.setCanceledOnTouchOutside(false);
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.pop_select_year_dialog, null);
        mAlertDialogLinerPoup.setView(viewDialog);

        RecyclerView recyclerView = (RecyclerView) viewDialog.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Pesticide and fertilizer share the saleLevels list, so both dialogs offer the same
        // choices and differ only in which view and field they write.
        final DialogSelectNengliAdapter mAdapter = new DialogSelectNengliAdapter(context, moneyDatas);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemActionListener(new DialogSelectNengliAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Shows the label; the key in nongyaoType is what submit sends as saleLevel.
                tvNongyaoMoney.setText(moneyDatas.get(position).getEnumLabel());
                nongyaoType = moneyDatas.get(position).getEnumKey();
                mAlertDialogLinerPoup.dismiss();
            }
        });
        mAlertDialogLinerPoup.show();
    }

    /**
     * 化肥购买金额选择弹窗
     */
    private void showHuaFeiDialog() {
        final AlertDialog mAlertDialogLinerPoup = new AlertDialog.Builder(context).create();
        mAlertDialogLinerPoup.setCanceledOnTouchOutside(false);
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.pop_select_year_dialog, null);
        mAlertDialogLinerPoup.setView(viewDialog);

        RecyclerView recyclerView = (RecyclerView) viewDialog.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Same moneyDatas list as the pesticide dialog; the chosen key goes to huafeiType and is
        // sent as saleLevel2.
        final DialogSelectNengliAdapter mAdapter = new DialogSelectNengliAdapter(context, moneyDatas);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemActionListener(new DialogSelectNengliAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                tvHuaFeiMoney.setText(moneyDatas.get(position).getEnumLabel());
                huafeiType = moneyDatas.get(position).getEnumKey();
                mAlertDialogLinerPoup.dismiss();
            }
        });
        mAlertDialogLinerPoup.show();
    }

    /**
     * 预查询
     */
    private void request() {
        // Posts an empty body. The response must carry a message object holding the areaLevels,
        // saleLevels and years arrays.
        KHttpRequest request = null;
        request = new KHttpRequest(this, LhhURLConstant.prependSaleFile, true);
        request.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                // The lists are cleared before anything is parsed. A malformed response, or one
                // missing message or any of the three arrays, therefore leaves all three lists
                // empty rather than partly filled.
                quyuDatas.clear();
                moneyDatas.clear();
                yearDatas.clear();
                JSONObject resultObject = null;
                try {
                    resultObject = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (resultObject == null) {
                    return;
                }
                // The options sit under the message key. Each area or sale item below is mapped to
                // SelectStrBean, whose key and label the dialogs use, and years are mapped to
                // plain strings.
                resultObject = resultObject.optJSONObject("message");
                if (resultObject == null || resultObject.optJSONArray("areaLevels") == null
                        || resultObject.optJSONArray("saleLevels") == null || resultObject.optJSONArray("years") == null) {
                    return;
                }
                //覆盖区域
                List<SelectStrBean> dataOne = JSON.parseArray(resultObject.optJSONArray("areaLevels").toString(), SelectStrBean.class);
                // An empty array adds nothing, so that list stays empty and its dialog shows no
                // choices.
                if(dataOne.size()>0){
                    quyuDatas.addAll(dataOne);
                }

                //购买金额
                List<SelectStrBean> dataTwo = JSON.parseArray(resultObject.optJSONArray("saleLevels").toString(), SelectStrBean.class);
                if(dataTwo.size()>0){
                    moneyDatas.addAll(dataTwo);
                }


                //统计年份
                List<String> dataThree = JSON.parseArray(resultObject.optJSONArray("years").toString(), String.class);
                if(dataThree.size()>0){
                    yearDatas.addAll(dataThree);
                }

            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onStart() {
            }
        }, "POST", "");
    }

    /**
     * 编辑时 详情查询
     */
    private void requestEditInfo() {
        // Asks for the existing record by saleFileId. It runs only in edit mode, after saleFileId
        // has been read from the intent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("saleFileId", saleFileId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = null;
        request = new KHttpRequest(this, LhhURLConstant.detailSaleFile, true);
        request.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {
                JSONObject resultObject = null;
                try {
                    resultObject = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (resultObject == null) {
                    return;
                }
                // A response without a message object returns early, leaving the form blank.
                resultObject = resultObject.optJSONObject("message");
                if (resultObject == null) {
                    return;
                }
                // optString returns "" for a missing key, so an absent level leaves its key empty
                // and submit asks for it again. The labels fill the same views the dialogs write,
                // so the user can change any single choice and keep the rest.
                tvYear.setText(resultObject.optString("year"));
                tvQuyu.setText(resultObject.optString("areaLevelLabel"));
                quyuType = resultObject.optString("areaLevel");
                tvNongyaoMoney.setText(resultObject.optString("saleLevelLabel"));
                nongyaoType = resultObject.optString("saleLevel");
                tvHuaFeiMoney.setText(resultObject.optString("saleLevel2Label"));
                huafeiType = resultObject.optString("saleLevel2");

            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onStart() {
            }
        }, "POST", jsonObject.toString());
    }
}
