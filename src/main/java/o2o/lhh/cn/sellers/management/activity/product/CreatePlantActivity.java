/*
 * Creates or edits a planting record (a crop plus an area in mu) for a shop member. The intent
 * extra type picks the mode: 1 edits a record prefilled from extras with the crop locked, and any
 * other value adds one, with the crop picked through ChooisePlantActivity under request code 27.
 * Commit checks both fields, builds a JSON body with mode-specific keys plus shopkeeper and shop
 * ids from SellerApplication.appKey, and POSTs it to the update or add URL. A response refreshes
 * the member info screen when asked, returns RESULT_OK and closes.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.vip.HuiYuanInfoNewActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增/编辑种植档案
 */
public class CreatePlantActivity extends BaseActivity {

    @InjectView(R.id.tvCropName)
    TextView tvCropName;
    @InjectView(R.id.etMu)
    EditText etMu;
    @InjectView(R.id.tvCommit)
    TextView tvCommit;
    @InjectView(R.id.linearCrop)
    LinearLayout linearCrop;
    @InjectView(R.id.imgRight)
    ImageView imgRight;
    @InjectView(R.id.img_left_back)
    ImageView img_left_back;

    /**
     * shopMemberId comes from the "id" extra and is sent only when adding; cropId is set only from
     * the chooser's result.
     */
    private String shopMemberId, cropId;
    /**
     * type 1 means edit and anything else, including the default 0, means add; fromTag 1 asks for
     * a refresh of HuiYuanInfoNewActivity after saving.
     */
    private int type, fromTag;
    private String plantFileId, muStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_plant);
        context = this;
        ButterKnife.inject(this);

        shopMemberId = getIntent().getStringExtra("id");
        fromTag = getIntent().getIntExtra("fromTag",0);
        type = getIntent().getIntExtra("type", 0);
        // Edit mode fills in the saved area and crop name and hides the right arrow, because the
        // crop cannot be changed there.
        if (type == 1) {
            plantFileId = getIntent().getStringExtra("plantFileId");
            muStr = getIntent().getStringExtra("mu");
            etMu.setText(muStr);
            imgRight.setVisibility(View.GONE);
            tvCropName.setText(getIntent().getStringExtra("crop"));
        }

        setListener();
    }

    private void setListener() {

        img_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreatePlantActivity.this.finish();
                finishAnim();
            }
        });

        etMu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                YphUtil.limitTwoDecmal(editable);
            }
        });

        linearCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In edit mode the crop row does nothing, so the record's crop stays as it was
                // passed in.
                if (type == 1) {
                    return;
                }

                Intent chooiseintent = new Intent(CreatePlantActivity.this, ChooisePlantActivity.class);
                // Request code 27 must match the check in onActivityResult, or the chosen crop is
                // ignored.
                startActivityForResult(chooiseintent, 27);
                setAnim();
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The crop is checked first and the area second, so only one message shows. An
                // area of "0" or "0.00" is rejected as not above zero, while "1.5" passes.
                if (TextUtils.isEmpty(CreatePlantActivity.this.tvCropName.getText().toString().trim())) {
                    Toast.makeText(CreatePlantActivity.this, "请选择作物", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(CreatePlantActivity.this.etMu.getText().toString().trim()) ||
                        Double.valueOf(CreatePlantActivity.this.etMu.getText().toString().trim()) <= 0) {
                    Toast.makeText(CreatePlantActivity.this, "请填写大于0的亩数", Toast.LENGTH_SHORT).show();
                } else {
                    // The same mode flag picks both the endpoint here and the body keys in
                    // requestCommit.
                    if (type == 1) {
                        requestCommit(LhhURLConstant.updatePlantFile);
                    } else {
                        requestCommit(LhhURLConstant.addPlantFile);
                    }
                }

            }
        });
    }

    private void requestCommit(String url) {

        JSONObject jsonObject = new JSONObject();
        try {

            // An edit is identified by plantFileId alone. An add instead names the member and the
            // crop.
            if (this.type == 1) {
                jsonObject.put("plantFileId", plantFileId);
            } else {
                jsonObject.put("shopMemberId", shopMemberId);
                jsonObject.put("cropId", cropId);
            }
            // The area is sent as the trimmed text of the field, not as a number.
            jsonObject.put("mu", etMu.getText().toString().trim());
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("relateId", (String) SellerApplication.appKey.get("SHOPID"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new KHttpRequest(this, url, false).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onResponse(String jsonObject) {

                // The member info screen is refreshed only when this screen was opened from it and
                // its static instance still exists.
                if(fromTag == 1&&HuiYuanInfoNewActivity.instance!=null){
                    HuiYuanInfoNewActivity.instance.request();
                }

                // RESULT_OK tells the caller that a record was saved.
                CreatePlantActivity.this.setResult(RESULT_OK);
                CreatePlantActivity.this.finish();
                finishAnim();
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, "POST", jsonObject.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and request code must match, so a cancelled chooser leaves the
        // previous crop and cropId in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == 27) {
                cropId = data.getStringExtra("cropId");
                tvCropName.setText(data.getStringExtra("cropName"));
            }
        }

    }
}
