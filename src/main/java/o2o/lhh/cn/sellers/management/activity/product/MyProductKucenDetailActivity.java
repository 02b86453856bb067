/*
 * Shows one stock item's detail. onCreate binds the views, then request posts the stock id from
 * the launching intent; on each response it parses a KucenDetailBean into bean, fills the header
 * through setTopInfo and rebuilds the six record tabs through initData. The offset, transfer and
 * alarm handlers ignore clicks until bean is set. The alarm dialog posts a new threshold through
 * caveatRequest and closes the screen with RESULT_OK on success. Screens launched with request
 * code 33 trigger a fresh request on return, and currentIndex keeps the selected tab across that
 * rebuild.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.framework.appUtil.SpannableStringBuilderUtil;
import o2o.lhh.cn.framework.widget.NoScrollViewPager;
import o2o.lhh.cn.sellers.BaoShunFragment;
import o2o.lhh.cn.sellers.ChongDiFragment;
import o2o.lhh.cn.sellers.ChuKuFragment;
import o2o.lhh.cn.sellers.DiaoBoFragment;
import o2o.lhh.cn.sellers.PanKuFragment;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.RuKuFragment;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.FragmentAdapter;
import o2o.lhh.cn.sellers.management.bean.KucenDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

//我的商品 -》库存管理 -》查看详情
public class MyProductKucenDetailActivity extends BaseActivity {

    @InjectView(R.id.tab_title)
    TabLayout tab_title;
    @InjectView(R.id.viewPager)
    NoScrollViewPager viewPager;
    private List<Fragment> list_fragment;
    private List<String> title_list;
    private FragmentAdapter fAdapter;
    private RuKuFragment ruKuFragment;
    private PanKuFragment panKuFragment;
    private ChuKuFragment  chuKuFragment;
    private DiaoBoFragment diaoBoFragment;
    private ChongDiFragment chongDiFragment;
    private BaoShunFragment baoShunFragment;
    /**
     * Holds -1 when the launching intent carries no "id" extra, and is sent as is in the request.
     */
    private long  stockId;
    /**
     * Starts at 0 and is updated by the page listener; initData reapplies it, so a reload keeps
     * the tab the user was on.
     */
    private int currentIndex;
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvCaveat)
    TextView tvCaveat;
    @InjectView(R.id.avatar)
    ImageView avatar;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tvShengyi)
    TextView tvShengyi;
    @InjectView(R.id.tvOther)
    TextView tvOther;
    @InjectView(R.id.tvChongdi)
    TextView tvChongdi;
    @InjectView(R.id.tvDiaobo)
    TextView tvDiaobo;
    @InjectView(R.id.tvCuXiao)
    TextView tvCuXiao;
    /**
     * Copied from bean in setTopInfo; packing is also passed to the offset and transfer screens.
     */
    public   String packing;
    public   String productName,productSpecName;
    public   String specStockId;
    /**
     * Static, so one value is shared by every instance and is overwritten by each detail response.
     */
    public static String shopBrandSpecId;
    /**
     * Null until the first detail response is parsed, so the handlers that use it check for null
     * first.
     */
    private KucenDetailBean bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_kucuen_detail);
        context = this;
        // inject must follow setContentView so the ids resolve. setListener runs right after the
        // request is sent, before any response has arrived, which is why the handlers guard on
        // bean.
        ButterKnife.inject(this);
        request();
        setListener();
    }
    private void request() {
        // Read again on every call, including the reload after a child screen returns with code
        // 33.
        stockId = getIntent().getLongExtra("id",-1);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stockId", stockId);
            KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.post_searchStockDetail, true);
            // Failures are ignored. The header and tabs stay unfilled, and bean keeps its previous
            // value.
            kHttpRequest.execute(new o2o.lhh.cn.sellers.http.ResultCallback() {
                @Override
                public void onFailure(String errorMsg) {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // The "message" field holds the bean's JSON. specStockId and
                        // shopBrandSpecId are copied from it before any view is filled.
                        bean = JSON.parseObject(object.optString("message").toString(),KucenDetailBean.class);
                        specStockId = String.valueOf(bean.getId());
                        shopBrandSpecId = bean.getShopBrandSpecId();

                        // Must run after bean is assigned. initData creates new fragment instances
                        // each time, replacing the ones held in the fields.
                        setTopInfo();
                        initData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {

                }
            }, "POST", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTopInfo() {

        Glide.with(context).load(bean.getImgUrl()).error(R.mipmap.error).into(avatar);
        tvName.setText(bean.getBrandName()+"("+bean.getSpecName()+")");
        packing =  bean.getPacking();
        productName = bean.getBrandName();
        productSpecName = bean.getSpecName();
       // A number plus the String packing concatenates; for example, stocks 12 with packing "箱"
       // gives "剩余库存: 12箱". The 6 is the length of the label "剩余库存: ". The second colour is red
       // only when the count is negative.
       String sy = "剩余库存: "+String.valueOf(bean.getStocks()+bean.getPacking());
        if(bean.getStocks()<0){
            tvShengyi.setText(SpannableStringBuilderUtil.String3Builder(sy,6,getResources().getColor(R.color.color_323232),getResources().getColor(R.color.red)));
        }else {
            tvShengyi.setText(SpannableStringBuilderUtil.String3Builder(sy, 6, getResources().getColor(R.color.color_323232), getResources().getColor(R.color.color_323232)));
        }
        // Same pattern for the other stock. Its sign also decides which of the offset and transfer
        // buttons will act.
        String str_other = "其它库存: "+String.valueOf(bean.getOtherStocks()+bean.getPacking());

        if(bean.getOtherStocks()<0){
            tvOther.setText(SpannableStringBuilderUtil.String3Builder(str_other,6,getResources().getColor(R.color.color_323232),getResources().getColor(R.color.red)));
        }else {
            tvOther.setText(SpannableStringBuilderUtil.String3Builder(str_other, 6, getResources().getColor(R.color.color_323232),getResources().getColor(R.color.color_323232)));

        }

    }

    private void initData() {

        viewPager.setNoScroll(true);

        // Titles and fragments are added in the same order, so index i of each list pairs up; for
        // example, tab 1 "销售" shows ChuKuFragment. Reordering one list without the other mislabels
        // the tabs.
        title_list = new ArrayList<>();
        list_fragment = new ArrayList<>();
        title_list.add("进货");
        title_list.add("销售");
        title_list.add("盘库");
        title_list.add("报损");
        title_list.add("冲抵");
        title_list.add("调拨");

        ruKuFragment = new RuKuFragment();
        list_fragment.add(ruKuFragment);
         chuKuFragment = new ChuKuFragment();
        list_fragment.add(chuKuFragment);
        panKuFragment = new PanKuFragment();
        list_fragment.add(panKuFragment);
        baoShunFragment = new BaoShunFragment();
        list_fragment.add(baoShunFragment);
        chongDiFragment = new ChongDiFragment();
        list_fragment.add(chongDiFragment);
        diaoBoFragment = new DiaoBoFragment();
        list_fragment.add(diaoBoFragment);
        fAdapter = new FragmentAdapter(getSupportFragmentManager(), list_fragment, title_list);
        viewPager.setAdapter(fAdapter);
        // A limit equal to the page count keeps all six pages retained while off screen, so the
        // fragments held in the fields stay live for onActivityResult to refresh.
        viewPager.setOffscreenPageLimit(list_fragment.size());
        // Holds 0 on first load, or the tab that was selected before a reload.
        viewPager.setCurrentItem(currentIndex);
        tab_title.setupWithViewPager(viewPager);
    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        tvCaveat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until the first response has set bean.
                if (bean == null) return;
                showCaveatDialog();
            }
        });
        tvChongdi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) return;
                // Offsetting acts only on negative other stock and transfer only on positive. With
                // other stock 0, both buttons just show their toast.
                if(bean.getOtherStocks()<0){
                Intent intent1 = new Intent(MyProductKucenDetailActivity.this, ChongDiActivity.class);
                intent1.putExtra("specStockId", String.valueOf(bean.getId()));
                intent1.putExtra("packing", packing);
                // Code 33 makes onActivityResult reload this screen and the manager list when the
                // child returns RESULT_OK.
                startActivityForResult(intent1, 33);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }else {
                    Toast.makeText(MyProductKucenDetailActivity.this,"当其它库存为负数时，才需要冲抵",Toast.LENGTH_SHORT).show();
                }
            }
        });

        tvDiaobo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) return;
                if(bean.getOtherStocks()>0){
                Intent intent2 = new Intent(MyProductKucenDetailActivity.this, DiaoBoActivity.class);
                intent2.putExtra("specStockId", String.valueOf(bean.getId()));
                intent2.putExtra("packing", packing);
                startActivityForResult(intent2, 33);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }else{
                    Toast.makeText(MyProductKucenDetailActivity.this,"当其它库存大于0时，才能调拨",Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvCuXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Opens with no bean check and no extras, so it works before the detail loads.
                 Intent intent = new Intent(MyProductKucenDetailActivity.this, CreateSpecialActivity.class);
                startActivity(intent);
                setAnim();
            }
        });
        //当viewpager切换时
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recording the page here lets initData restore it after a reload.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private void showCaveatDialog() {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_caveat, null);
        mAlertDialog.setView(view);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView ReminingCount = (TextView) view.findViewById(R.id.ReminingCount);
        final EditText etCount = (EditText) view.findViewById(R.id.etCount);
        // The field is prefilled with the current alarm threshold, and the remaining stock is
        // shown beside it for reference.
        etCount.setText(""+bean.getAlarms());
        ReminingCount.setText("" + bean.getStocks());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input or a value of 0 or less is refused. For example, "0" shows the first
                // toast, "100000000" shows the second, and "50" is sent. Any value that passes
                // fits in an int, so Integer.valueOf in caveatRequest accepts it.
                if(TextUtils.isEmpty(etCount.getText().toString().trim())||Long.valueOf(etCount.getText().toString().trim())<=0){
                    Toast.makeText(MyProductKucenDetailActivity.this, "告警数量必须大于0", Toast.LENGTH_SHORT).show();

                }else if(Long.valueOf(etCount.getText().toString().trim())>99999999){
                    Toast.makeText(MyProductKucenDetailActivity.this, "告警数量不能大于99999999", Toast.LENGTH_SHORT).show();
                } else {
                    caveatRequest(etCount.getText().toString().trim());
                    // The dialog closes at once; the outcome is reported later by caveatRequest's
                    // callback.
                    mAlertDialog.dismiss();

                }
            }
        });
        mAlertDialog.show();
    }

    private void caveatRequest(String alarms) {
        JSONObject jsonObject = new JSONObject();
        try {
            // relateId falls back to "" when nothing is stored, and shopkeeperId comes from the
            // application's key map.
            jsonObject.put("stockId", bean.getId());
            jsonObject.put("alarms", Integer.valueOf(alarms));
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID","") );
            jsonObject.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
            KHttpRequest kHttpRequest = new KHttpRequest(MyProductKucenDetailActivity.this, LhhURLConstant.post_setStockAlarms, true);
            // Failures are ignored, and the screen stays open with no message.
            kHttpRequest.execute(new o2o.lhh.cn.sellers.http.ResultCallback() {
                @Override
                public void onFailure(String errorMsg) {

                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // Only the exact message "success" counts. Any other message text is shown
                        // as a toast and the screen stays open.
                        if(object.optString("message").equals("success")){
                            // Tells the caller the threshold changed before this screen closes.
                            setResult(RESULT_OK);
                            finish();
                            finishAnim();
                        }else {
                            Toast.makeText(MyProductKucenDetailActivity.this,object.optString("message"),Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {

                }
            }, "POST", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 28, 25 and 39 refresh ruKuFragment, panKuFragment and chuKuFragment respectively.
        // The null checks cover a return before the first response has built the tabs. This class
        // itself launches only with code 33.
        if ((resultCode == RESULT_OK)&&requestCode==28) {
            if (ruKuFragment != null) {
                ruKuFragment.refreshData();
            }
        } else if ((resultCode == RESULT_OK)&&requestCode==25) {
            if (panKuFragment != null) {
                panKuFragment.refreshData();
            }
        } else if ((resultCode == RESULT_OK)&&requestCode==39) {
            if (chuKuFragment != null) {
                chuKuFragment.refreshData();
            }
        } else if ((resultCode == RESULT_OK)&&requestCode==33) {
            // Reloads the detail, which rebuilds the header and tabs on the same page. The manager
            // list is refreshed through its static instance only when one exists.
            request();
            if (MyKucuenManagerActivity.instance != null) {
                MyKucuenManagerActivity.instance.refreshDatas();
            }
        }
    }
}
