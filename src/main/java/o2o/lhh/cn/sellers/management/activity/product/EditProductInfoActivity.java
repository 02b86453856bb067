/*
 * Loads the details of one shop product picked from a list, shows them in a form whose visible
 * section depends on the product type, and posts the edited values back. onCreate injects the
 * views, then initData reads the passed list item and calls request to fetch the details. The
 * response fills infoBean, the spec list and the image list, and then showUI picks which panel to
 * show. infoBean stays null until that response arrives, so until then the image and save buttons
 * do nothing. The image picker reports a new icon id and url through onActivityResult, and
 * requestSave sends them with the form and, when the status is OK, returns the updated list item
 * to the caller.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.DialogImgGridAdapter;
import o2o.lhh.cn.sellers.management.bean.IconBean;
import o2o.lhh.cn.sellers.management.bean.ProductDetailBean;
import o2o.lhh.cn.sellers.management.bean.ProductDetailInfoBean;
import o2o.lhh.cn.sellers.management.bean.ProductListBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  {修改产品信息}
 */
public class EditProductInfoActivity extends BaseActivity {
    @InjectView(R.id.avatar)
    ImageView avatar;               //产品图片
    @InjectView(R.id.imgLeftBlack)
    ImageView imgLeftBlack;
    @InjectView(R.id.relativeChangeImg)
    RelativeLayout relativeChangeImg;       //修改图片
    @InjectView(R.id.etName)
    EditText etName;                    //品名

    @InjectView(R.id.linearNongyao)
    LinearLayout linearNongyao;         // 农药化肥类层布局
    @InjectView(R.id.etProductDescript_ny)
    EditText etProductDescript_ny;      //农药化肥类的产品描述
    @InjectView(R.id.etYongfaYongliang)
    EditText etYongfaYongliang;         //农药化肥类的用法用量

    @InjectView(R.id.linearOthers)
    LinearLayout linearOthers;          //其他分类的层布局

    @InjectView(R.id.linearSeeds)
    LinearLayout linearSeeds;           //种子分类的整个布局
    @InjectView(R.id.etPinzhong_Tezheng)
    EditText etPinzhong_Tezheng;        // 品种特征
    @InjectView(R.id.etPinzhong_shuqi)
    EditText etPinzhong_shuqi;          //品种熟期
    @InjectView(R.id.etShiyiQuyu)
    EditText etShiyiQuyu;               //适宜区域
    @InjectView(R.id.etShiyiBozhong)
    EditText etShiyiBozhong;            //适宜播种期
    @InjectView(R.id.etZhongzhiMidu)
    EditText etZhongzhiMidu;            //种植密度
    @InjectView(R.id.etZhuyiShixiang)
    EditText etZhuyiShixiang;           //注意事项

    @InjectView(R.id.etProductDescript_qt)
    EditText etProductDescript_qt;      //其他分类的产品描述
    @InjectView(R.id.etMethoed)
    EditText etMethoed;                //其他分类的使用方法
    @InjectView(R.id.tvShowEdit)
    TextView tvShowEdit;                //保存按钮
    @InjectView(R.id.etPinpaiName)
    EditText etPinpaiName;              //品牌名称
    @InjectView(R.id.etFanli)
    EditText etFanli;                    //返利比例

    /**
     * Specs from the latest details response. The list is cleared and refilled on each response
     * and then flattened into gridDatas.
     */
    private List<ProductDetailBean> datas;          //网络请求到的规格数据
    /**
     * Every icon of every spec in datas, in spec order. The grid dialog's adapter and its click
     * handler both index into this list.
     */
    private List<IconBean> gridDatas;           //所有规格的图片
    /**
     * Null until the response to request parses a "message" object. The click handlers and the
     * save code read the product type from it.
     */
    private ProductDetailInfoBean infoBean;     // 请求结果的对象封装, 用于显示
    /**
     * Read from the "bean" extra in initData. It is updated after a successful save and returned
     * to the caller.
     */
    private ProductListBean.MessageBean messageBean;  //传递过来的对象
    /**
     * Starts as the passed item's icon and is replaced by the picker result or a grid choice.
     * requestSave falls back to the item's own id when this is empty.
     */
    private String defaultId = "";                 //默认的ID
    private String defaultUrl = "";         // 默认的路径

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_product_info);
        ButterKnife.inject(this);
        // context is set before initData, and onActivityResult later passes it to the image
        // loader.
        context = this;
        // initData must run after injection, because its request response writes into the injected
        // widgets.
        initData();
        setListener();
    }

    /**
     * 根据分类,来显示界面
     */
    private void showUI() {

        // 显示产品图片
        Glide.with(EditProductInfoActivity.this).load(messageBean.getDefaultUrl()).error(R.mipmap.error).into(avatar);
        // The brand name is filled in for every type, but showUI shows the field only for types
        // other than pesticide, fertilizer and seeds.
        etPinpaiName.setText(infoBean.getBrandName());

        // Appending an empty string turns the referral percent into text for the field.
        etFanli.setText(infoBean.getReferralPercent() + "");
        etName.setText(messageBean.getName());

        // The type decides which panel is shown. "PESTICIDE" or "FERTILIZER" shows the pesticide
        // and fertilizer panel, "SEEDS" shows the seed panel, and any other value shows the other
        // panel together with the brand field. For example, "SEEDS" makes linearSeeds visible and
        // hides the brand field.
        if (infoBean.getType().equals("PESTICIDE")
                || infoBean.getType().equals("FERTILIZER")) {  //农药化肥
            linearNongyao.setVisibility(View.VISIBLE);
            linearOthers.setVisibility(View.GONE);
            linearSeeds.setVisibility(View.GONE);
            etProductDescript_ny.setText(infoBean.getMemo());
            etYongfaYongliang.setText(infoBean.getUsage());
            // INVISIBLE, unlike GONE, keeps the brand field's space in the layout.
            etPinpaiName.setVisibility(View.INVISIBLE);
        } else if (infoBean.getType().equals("SEEDS")) {  //种子
            linearNongyao.setVisibility(View.GONE);
            linearOthers.setVisibility(View.GONE);
            linearSeeds.setVisibility(View.VISIBLE);
            etPinzhong_Tezheng.setText(infoBean.getTrait());
            etPinzhong_shuqi.setText(infoBean.getAutumn());
            etShiyiQuyu.setText(infoBean.getFitArea());
            etShiyiBozhong.setText(infoBean.getFitSeedtime());
            etZhongzhiMidu.setText(infoBean.getPlantingDensity());
            etZhuyiShixiang.setText(infoBean.getNotes());
            etPinpaiName.setVisibility(View.INVISIBLE);
        } else {  //其他分类
            linearNongyao.setVisibility(View.GONE);
            linearOthers.setVisibility(View.VISIBLE);
            linearSeeds.setVisibility(View.GONE);
            etProductDescript_qt.setText(infoBean.getMemo());
            etMethoed.setText(infoBean.getUsage());
            etPinpaiName.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        // The caller must put a ProductListBean.MessageBean under "bean". Without it messageBean
        // is null and the lines below throw.
        messageBean = (ProductListBean.MessageBean) intent.getSerializableExtra("bean");

        // The lists are created before request runs, so the response callback can clear and fill
        // them.
        gridDatas = new ArrayList<>();
        datas = new ArrayList<>();

        // The chosen icon starts as the item's current one, so saving without picking an image
        // keeps that icon.
        defaultId = messageBean.getDefaultId();
        defaultUrl = messageBean.getDefaultUrl();
        // 请求网络
        request();
    }

    /**
     * 设置监听
     */
    private void setListener() {

        relativeChangeImg.setOnClickListener(new View.OnClickListener() {       //修改图片
            @Override
            public void onClick(View v) {
                // Taps are ignored until the details response has set infoBean, because the picker
                // needs its shop brand id.
                if (infoBean == null) {
                    return;
                }
                Intent intent = new Intent(EditProductInfoActivity.this, SelectTuPianSucaiNewActivity.class);
                intent.putExtra("shopkeeperBrandId", infoBean.getShopBrandId());
                // onActivityResult matches request code 33 to read back the chosen image.
                startActivityForResult(intent, 33);
                setAnim();
            }
        });

        imgLeftBlack.setOnClickListener(new View.OnClickListener() {            //退出
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        tvShowEdit.setOnClickListener(new View.OnClickListener() {          //保存修改后的内容
            @Override
            public void onClick(View v) {
                if (infoBean == null) {
                    return;
                }
                // The name is required for every type. The brand name is required only for types
                // other than pesticide, fertilizer and seeds, the same types for which showUI
                // shows that field. For example, a seed product with an empty brand still saves,
                // while an unlisted type with an empty brand shows the brand toast and sends
                // nothing.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    Toast.makeText(EditProductInfoActivity.this, "请填写产品名称", Toast.LENGTH_SHORT).show();
                } else if (!infoBean.getType().equals("PESTICIDE")
                        && !infoBean.getType().equals("FERTILIZER")
                        && !infoBean.getType().equals("SEEDS")
                        && TextUtils.isEmpty(etPinpaiName.getText().toString().trim())) {
                    Toast.makeText(EditProductInfoActivity.this, "请填写品牌名称", Toast.LENGTH_SHORT).show();
                } else {
                    requestSave();
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the picker started with code 33 changes the icon. A
        // cancelled picker leaves defaultId and defaultUrl as they were.
        if (resultCode == RESULT_OK && requestCode == 33) {
            // The picker returns the "id" and "url" extras, which replace the current choice, and
            // the avatar is reloaded from the new url.
            defaultId = data.getStringExtra("id");
            defaultUrl = data.getStringExtra("url");

            YphUtil.GlideImage(context, defaultUrl, avatar);
        }
    }

    /**
     * 保存
     */
    private void requestSave() {

        // The body carries every form field, not just those on the visible panel. Fields on hidden
        // panels send whatever showUI put in them, or empty text.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopBrandId", messageBean.getShopBrandId());
            // When defaultId is empty, the passed item's own icon id is sent instead.
            if (TextUtils.isEmpty(defaultId)) {
                jsonObject.put("defIconId", messageBean.getDefaultId());
            } else {
                jsonObject.put("defIconId", defaultId);
            }

            jsonObject.put("name", etName.getText().toString().trim());

            // memo and usage come from the pesticide and fertilizer panel for those two types. For
            // every other type, seeds included, they come from the other panel.
            if (infoBean.getType().equals("PESTICIDE")
                    || infoBean.getType().equals("FERTILIZER")) {
                jsonObject.put("memo", etProductDescript_ny.getText().toString().trim());
                jsonObject.put("usage", etYongfaYongliang.getText().toString().trim());
            } else {
                jsonObject.put("memo", etProductDescript_qt.getText().toString().trim());
                jsonObject.put("usage", etMethoed.getText().toString().trim());
            }

            // The referral percent is sent as trimmed text, not as a number.
            jsonObject.put("referralPercent", etFanli.getText().toString().trim());
            jsonObject.put("trait", etPinzhong_Tezheng.getText().toString().trim());
            jsonObject.put("autumn", etPinzhong_shuqi.getText().toString().trim());
            jsonObject.put("fitArea", etShiyiQuyu.getText().toString().trim());
            jsonObject.put("fitSeedtime", etShiyiBozhong.getText().toString().trim());
            jsonObject.put("plantingDensity", etZhongzhiMidu.getText().toString().trim());
            jsonObject.put("notes", etZhuyiShixiang.getText().toString().trim());

            jsonObject.put("brandName", etPinpaiName.getText().toString().trim());

            // The relation id and shopkeeper id are read from shared preferences, with empty
            // strings as the default.
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID",""));
            jsonObject.put("shopkeeperId", SharedPreferencesUtil.getValue("shopkeeperId",""));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(EditProductInfoActivity.this, LhhURLConstant.post_updateBrandBasic,
                true).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String response) {

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A "status" of "OK" means success. Any other status shows the server's "message"
                // text in a toast and keeps the screen open.
                String status = jsonObject.optString("status");
                if (status.equals("OK")) {

                    if (!infoBean.getType().equals("PESTICIDE")
                            && !infoBean.getType().equals("FERTILIZER")
                            && !infoBean.getType().equals("SEEDS")
                            ) {
                        messageBean.setPinPaiName(etPinpaiName.getText().toString().trim());
                    }
                    // The list item is updated locally with the saved name, the brand name and,
                    // when one was chosen, the icon, so the caller can show the change without
                    // fetching again.
                    messageBean.setName(etName.getText().toString().trim());
                    messageBean.setPinPaiName(etPinpaiName.getText().toString());
                    if (!TextUtils.isEmpty(defaultId)) {
                        messageBean.setDefaultId(defaultId);
                        messageBean.setDefaultUrl(defaultUrl);
                    }

                    // If the product main screen currently exists, it is asked to refresh its own
                    // data.
                    if (LhhProductMainAct.instance != null){
                        LhhProductMainAct.instance.refreshMyself();
                    }
                    // The updated item is returned under "messageBean" with RESULT_OK before the
                    // screen closes.
                    Intent intent = new Intent();
                    intent.putExtra("messageBean", messageBean);
                    setResult(RESULT_OK, intent);
                    finish();
                    finishAnim();
                } else {
                    Toast.makeText(EditProductInfoActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        }, "POST", jsonObject.toString());

    }

    /**
     * 发送网络请求
     */
    private void request() {
        // The details are looked up by the item's shop brand id. Here the shopkeeper id comes from
        // the application's key map, while requestSave reads it from shared preferences.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopkeeperBrandId", messageBean.getShopBrandId());
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("relateId", SharedPreferencesUtil.getValue("RELATEID",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new KHttpRequest(EditProductInfoActivity.this, LhhURLConstant.post_findBrandDetail,
                true).execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    // Clearing datas first stops specs from an earlier response from piling up.
                    datas.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject messageObject = jsonObject.optJSONObject("message");
                    // When there is no "message" object the response is dropped, infoBean keeps
                    // its value and the form is not filled.
                    if (messageObject == null) {
                        return;
                    }
                    // fastjson maps the message object onto ProductDetailInfoBean, and its spec
                    // list is then copied into datas.
                    infoBean = JSON.parseObject(messageObject.toString(), ProductDetailInfoBean.class);
                    List<ProductDetailBean> message = infoBean.getSpecs();

                    if (message.size() > 0) {
                        datas.addAll(message);
                    }
                    // showUI runs only after infoBean is set here, because it reads infoBean
                    // throughout.
                    showUI();
                    // Rebuilds the image list from the new specs.
                    refreshImgDatas();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Flattens each spec's icon list into gridDatas. For example, two specs with 3 and 2 icons
     * give 5 entries, with the first spec's icons first.
     */
    private void refreshImgDatas() {
        gridDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            gridDatas.addAll(datas.get(i).getIconUrls());

        }
    }

    /**
     * 显示网格图片选择Dialog
     */
    private void showGridImgDialog() {

        // Builds a cancellable dialog with a grid of all the spec icons and passes defaultId to
        // the adapter as the current choice.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_grid_img, null);
        GridView gridView = (GridView) view.findViewById(R.id.gridView);

        DialogImgGridAdapter adapter = new DialogImgGridAdapter(EditProductInfoActivity.this, gridDatas,defaultId);
        mAlertDialog.setView(view);

        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap makes that icon the one requestSave will send, shows it in the avatar and
                // closes the dialog. position indexes gridDatas, the same list the adapter
                // displays.
                defaultId = gridDatas.get(position).getId();
                defaultUrl = gridDatas.get(position).getUrl();

                Glide.with(EditProductInfoActivity.this).load(gridDatas.get(position).getUrl()).error(R.mipmap.error).into(avatar);
                mAlertDialog.dismiss();
            }
        });

        mAlertDialog.show();

    }


}
