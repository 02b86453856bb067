/*
 * Shows a grid of specifications fetched for a brand and crop symptom, and returns the one the
 * user taps to the calling screen. onCreate reads the two ids from the intent. initView creates
 * the backing list and starts the POST request, whose response fills that list and binds a
 * SelectSpecAdapter over it. A tap reads the same list by position and finishes with RESULT_OK,
 * carrying the bean under "myBean". A RESULT_OK result with request code 15 reloads the grid.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.SelectSpecAdapter;
import o2o.lhh.cn.sellers.management.bean.ProductListBean;
import o2o.lhh.cn.sellers.management.bean.SelectSpecBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectSpeciActivity extends BaseActivity {

    /**
     * Both come from the launching intent and are sent unchanged in every request; a missing extra
     * is null, and org.json's put then drops that key from the body.
     */
    private String shopBrandId;
    private String cropSymptomId;

    @InjectView(R.id.imgBack)
    ImageView imgBack;
    @InjectView(R.id.gridView)
    GridView gridView;
    @InjectView(R.id.tvAddSpec)
    TextView tvAddSpec;

    private SelectSpecAdapter adapter;
    private List<SelectSpecBean> datas;

    /**
     * Set in onCreate and cleared in onDestroy, so code that reads it gets null once the screen is
     * destroyed.
     */
    public static SelectSpeciActivity instance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_spec);
        context=this;
        // Injection has to follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.inject(this);
        instance=this;
        shopBrandId=getIntent().getStringExtra("shopBrandId");
        cropSymptomId=getIntent().getStringExtra("cropSymptomId");
        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance=null;
    }

    private void initView() {
        // The list must exist before request runs, because onResponse clears and refills it.
        datas=new ArrayList<>();
        request(true);

    }

    private void setListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // datas is the same list the adapter shows, so the tapped position indexes the
                // bean drawn in that cell.
                SelectSpecBean selectSpecBean=datas.get(position);
                Intent intent=new Intent();
                intent.putExtra("myBean", selectSpecBean);
                setResult(RESULT_OK, intent);
                finish();
                finishAnim();
            }
        });

        tvAddSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComponentName componentName = new ComponentName(SelectSpeciActivity.this, LhhProductDetailActivity.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                // Only the brand id is filled in, and the detail screen is started without a
                // request code.
                ProductListBean.MessageBean messageBean=new ProductListBean.MessageBean();
                messageBean.setShopBrandId(shopBrandId);
                intent.putExtra("msg",messageBean);
                startActivity(intent);
                setAnim();
            }
        });

    }


    /**
     * The failure callback does nothing, so a failed load leaves the grid showing whatever it had;
     * showLoading is passed on to KHttpRequest.
     */
    public void request(final boolean showLoading) {
        JSONObject params = new JSONObject();
        try {
            params.put("shopBrandId", shopBrandId);
            params.put("cropSymptomId", cropSymptomId);
            // relateId falls back to an empty string when the preference is unset.
            params.put("onlyMinquantity", true);
            params.put("relateId",SharedPreferencesUtil.getValue("RELATEID",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = LhhURLConstant.getSpecDetails;
        KHttpRequest request = new KHttpRequest(SelectSpeciActivity.this, url, showLoading);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    // Clearing first means a response with no "message" array, or an empty one,
                    // leaves the list empty and hides the grid.
                    datas.clear();
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray jsonArray=jsonObject.optJSONArray("message");
                    List<SelectSpecBean> list= jsonArray==null?null:JSON.parseArray(jsonArray.toString(), SelectSpecBean.class);
                    if(list!=null&&list.size()>0){
                        gridView.setVisibility(View.VISIBLE);
                        datas.addAll(list);
                        // A new adapter is bound on each successful load instead of notifying the
                        // old one.
                        adapter=new SelectSpecAdapter(SelectSpeciActivity.this,datas);
                       gridView.setAdapter(adapter);
                    }else{
                        gridView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "POST", params.toString());

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for RESULT_OK with request code 15; any other result leaves the grid as it
        // is.
        if(resultCode==RESULT_OK){
            if(requestCode==15){
                request(true);
            }
        }
    }
}
