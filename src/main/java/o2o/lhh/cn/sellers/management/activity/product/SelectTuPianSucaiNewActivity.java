/*
 * An activity that POSTs the owner and brand ids to a server, shows the returned images in a grid,
 * and sends the chosen image's url and id back to its caller. onCreate sets the layout and injects
 * the views. Then initView creates the shared datas list and starts the request, and setListener
 * wires the back and confirm buttons. The response handler refills datas and sets a new adapter on
 * it. The confirm handler reads the selection flags from that same list. A public static instance
 * points at this activity from onCreate until onDestroy.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.SelectMorenImgAdapter;
import o2o.lhh.cn.sellers.management.bean.ImgMorenBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择图片素材
 *
 */
public class SelectTuPianSucaiNewActivity extends BaseActivity {

    @InjectView(R.id.imgBack)
    ImageView imgBack;
    @InjectView(R.id.tvRight)
    TextView tvRight;
    @InjectView(R.id.gridView)
    GridView gridView;

    private SelectMorenImgAdapter sucaiTuPianAdapter;
    private List<ImgMorenBean> datas;

    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no screen is alive.
     */
    public static SelectTuPianSucaiNewActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tupian_sucai_new);
        context = this;
        // Views must be injected before initView and setListener use gridView, imgBack and
        // tvRight.
        ButterKnife.inject(this);
        instance = this;
        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    private void initView() {
        // The list is created before the request starts, so the response callback and the confirm
        // handler never see it null.
        datas = new ArrayList<>();

        //请求数据
        request();

    }

    private void setListener() {
        // 返回按钮 ---- 关闭页面
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        // 确认按钮
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String imgUrl = "";
                String selectid = "";
                // If several items are flagged as selected, the last one in list order wins. If
                // none is flagged, both extras stay empty strings.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isSelected()) {
                        imgUrl = datas.get(i).getUrl();
                        selectid = datas.get(i).getId();
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("url",imgUrl);
                intent.putExtra("id",selectid);
                // RESULT_OK is returned even when nothing was selected, so the caller can get an
                // empty url and id.
                setResult(RESULT_OK, intent);
                finish();
                finishAnim();
            }
        });
    }

    // 请求数据
    public void request (){
        JSONObject jsonObject = new JSONObject();
        try {
            // relateId comes from the application-wide key map. The brand id comes from the
            // launching intent's shopkeeperBrandId extra, which may be null.
            jsonObject.put("relateId",(String) SellerApplication.appKey.get("shopkeeperUserId"));
            jsonObject.put("shopkeeperId","");
            jsonObject.put("shopkeeperBrandId",getIntent().getStringExtra("shopkeeperBrandId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest kHttpRequest = new KHttpRequest(this, LhhURLConstant.findBrandSpecImages, true);
        // Only onResponse does any work; start, failure and end are ignored. The body is the JSON
        // built above, sent by POST.
        kHttpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {

                    // Clearing the list first stops a repeated response from adding duplicate
                    // items.
                    datas.clear();

                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(response);
                    // optJSONArray returns null when message is missing or is not an array. The
                    // grid is then hidden instead of an exception being thrown.
                    JSONArray messageArray = jsonObject.optJSONArray("message");
                    List<ImgMorenBean> listSucai = messageArray == null ? null : JSON.parseArray(messageArray.toString(), ImgMorenBean.class);

                    if (listSucai != null && listSucai.size() > 0){
                        gridView.setVisibility(View.VISIBLE);
                        datas.addAll(listSucai);
                        // A new adapter is built on each successful response, wrapping the same
                        // datas list that the confirm handler reads.
                        sucaiTuPianAdapter = new SelectMorenImgAdapter(SelectTuPianSucaiNewActivity.this, datas);
                        gridView.setAdapter(sucaiTuPianAdapter);
                    } else {
                        gridView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged.
                    e.printStackTrace();
                }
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
