/*
 * Lets the user pick images from their uploaded material, grouped by category, and returns the
 * picks to the caller. request loads every category with its images into datas. One category at a
 * time is shown in the grid, chosen by the index myTagPos or from the popup opened at the title
 * bar. The upload button hands datas to UploadImgActivity, and its result reloads the list,
 * preferring a category named in the returned typeStr. The right-hand action gathers every flagged
 * image across all categories and finishes with them as ImageBean objects under "toDatas".
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.SelectSucaiTuPianAdapter;
import o2o.lhh.cn.sellers.management.adapter.SuCaiTypeAdapter;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.management.bean.SuCaiBean;
import o2o.lhh.cn.sellers.management.bean.SuCaiInnerBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectTuPianSucaiActivity extends BaseActivity {

    @InjectView(R.id.imgBack)
    ImageView imgBack;
    @InjectView(R.id.gridView)
    GridView gridView;
    @InjectView(R.id.btUploadVideo)
    Button btUploadVideo;
    @InjectView(R.id.tvRight)
    TextView tvRight;
    @InjectView(R.id.imgXia)
    ImageView imgXia;
    @InjectView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @InjectView(R.id.linearTopTitle)
    LinearLayout linearTopTitle;

    private SelectSucaiTuPianAdapter sucaiTuPianAdapter;
    private List<SuCaiBean> datas;
    /**
     * Read from the intent, 6 when absent, and handed to every grid adapter built here.
     */
    private int maxCount;

    /**
     * typeStr holds the comma-separated category names returned by UploadImgActivity and survives
     * later reloads; myTagPos is the index in datas of the category chosen for the grid.
     */
    private String typeStr;
    private int myTagPos;

    /**
     * Set in onCreate and cleared in onDestroy, so a reader sees null after the screen is gone.
     */
    public static SelectTuPianSucaiActivity instance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tupian_sucai);
        context=this;
        ButterKnife.inject(this);
        instance=this;
        maxCount=getIntent().getIntExtra("maxCount",6);
        initView();
        setListener();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance=null;
    }

    private void initView() {
        btUploadVideo.setText("上传\n图片");
        // datas must exist before request runs and before any click handler reads it, since they
        // all share this one list.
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

        btUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectTuPianSucaiActivity.this, UploadImgActivity.class);
                // datas is an ArrayList, so the cast holds; request code 28 is what
                // onActivityResult matches to read typeStr back.
                intent.putExtra("typeDatas", (Serializable) datas);
                startActivityForResult(intent, 28);
                setAnim();
            }
        });

        linearTopTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup lists the categories in datas, so it is skipped until a load has
                // returned at least one.
                if(datas!=null&&datas.size()>0){
                    showPopWindow();
                }
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is read from the isExpend flag of every image in every category, not
                // only the one on screen, so picks made before switching category are kept.
                List<SuCaiInnerBean> innerBeens=new ArrayList<>();
                for(int i=0;i<datas.size();i++){
                    SuCaiBean suCaiBean=datas.get(i);
                    for(int j=0;j<suCaiBean.getList().size();j++){
                        if(suCaiBean.getList().get(j).isExpend()){
                            innerBeens.add(suCaiBean.getList().get(j));
                        }
                    }
                }
                // With nothing flagged, the screen stays open after a short toast.
                if(innerBeens.size()<=0){
                    Toast.makeText(SelectTuPianSucaiActivity.this,"请选择图片",Toast.LENGTH_SHORT).show();
                }else{
                    List<ImageBean> imageBeens=new ArrayList<>();
                    // Each pick becomes an ImageBean carrying just its image id and url, in
                    // category order and then list order.
                    for(int k=0;k<innerBeens.size();k++){
                        ImageBean imageBean=new ImageBean();
                        imageBean.setId(innerBeens.get(k).getImageId());
                        imageBean.setUrl(innerBeens.get(k).getUrl());
                        imageBeens.add(imageBean);
                    }

                    Intent intent=new Intent();
                     intent.putExtra("toDatas",(Serializable)imageBeens);
                    setResult(RESULT_OK,intent);
                    finish();
                    finishAnim();
                }


            }
        });
    }




    private PopupWindow popupWindow;
    private View view;
    /**
     * The layout and adapter are built afresh on every call and stored in view and popupWindow.
     */
    private void showPopWindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view= inflater.inflate(R.layout.popwindow_sucai_type,null);
        RecyclerView recyclerView=(RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager= new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        layoutManager
                .setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(context, 10)));
        final SuCaiTypeAdapter suCaiTypeAdapter =new SuCaiTypeAdapter(this,datas);
        recyclerView.setAdapter(suCaiTypeAdapter);
        // Picking a category clears the click flag on all of them before setting it on the chosen
        // one, so exactly one stays marked; the title and grid then switch to that category and
        // the popup closes.
        suCaiTypeAdapter.setOnItemActionListener(new SuCaiTypeAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                for(int i=0;i<datas.size();i++){
                    datas.get(i).setClick(false);
                }
                datas.get(pos).setClick(true);
                tvTopTitle.setText(datas.get(pos).getName());
                sucaiTuPianAdapter=new SelectSucaiTuPianAdapter(SelectTuPianSucaiActivity.this,datas.get(pos).getList(),datas,maxCount);
                gridView.setAdapter(sucaiTuPianAdapter);
                // popupWindow is assigned below before the popup is shown, so it is set by the
                // time a click can reach this line.
                popupWindow.dismiss();
            }
        });

        popupWindow =new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Drops below the title bar, shifted 60 pixels to the left.
        popupWindow.showAsDropDown(linearTopTitle, -60, 0);
    }



    public void request(final boolean showLoading) {
        JSONObject params = new JSONObject();
        try {
            // The user id is read from the application's appKey map, and type is a fixed value
            // sent on every load.
            params.put("userId", SellerApplication.appKey.get("shopkeeperUserId"));
            params.put("type","SHOP_MATERIAL_IMG");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = LhhURLConstant.findList;
        KHttpRequest request = new KHttpRequest(SelectTuPianSucaiActivity.this, url, showLoading);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            // A failed load leaves datas, the grid and the title unchanged.
            @Override
            public void onFailure(String e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    datas.clear();
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray jsonArray=jsonObject.optJSONArray("message");
                    List<SuCaiBean> list= jsonArray==null?null:JSON.parseArray(jsonArray.toString(), SuCaiBean.class);
                    if(list!=null&&list.size()>0){
                        gridView.setVisibility(View.VISIBLE);
                        datas.addAll(list);

                        // myTagPos starts at 0 and, when typeStr is set, ends on the last category
                        // whose name appears in it; for typeStr "A,B" and categories A, C, B, the
                        // loop sets 0 then 2, so B is shown. With no match it stays 0.
                        myTagPos=0;
                        if(TextUtils.isEmpty(typeStr)){

                            myTagPos=0;
                        }else{

                            for(int i=0;i<datas.size();i++){
                                if(Arrays.asList(typeStr.split(",")).contains(datas.get(i).getName())){
                                    myTagPos=i;
                                }
                            }

                        }
                        // Only this flag is set here; other categories keep whatever click state
                        // the parsed beans carry.
                        datas.get(myTagPos).setClick(true);


                        sucaiTuPianAdapter=new SelectSucaiTuPianAdapter(SelectTuPianSucaiActivity.this,datas.get(myTagPos).getList(),datas,maxCount);
                        gridView.setAdapter(sucaiTuPianAdapter);
                    }else{
                        gridView.setVisibility(View.GONE);
                    }

                    // datas is never null here, so this turns on whether the load found any
                    // category: if so, the title names the chosen one and the drop-down arrow
                    // shows; otherwise a default title is set and the arrow hides.
                    if(datas != null && datas.size() >0 ){
                        tvTopTitle.setText(datas.get(myTagPos).getName());
                        imgXia.setVisibility(View.VISIBLE);
                    }else {
                        tvTopTitle.setText("图片素材");
                        imgXia.setVisibility(View.GONE);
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

        // Code 15 reloads with the current typeStr; code 28 first takes the new typeStr from the
        // upload screen, so the reload lands on the category it names.
        if (resultCode == RESULT_OK) {
            if (requestCode == 15) {
                request(true);

            }else if(requestCode == 28){
                typeStr=data.getStringExtra("typeStr");
                request(true);
            }
        }

    }
}
