/*
 * Second step of building a farm guide entry: it takes a CreateFarmGuideBean and a title from the
 * intent, shows reference scores and pictures from the server, and lets the user give their own
 * scores, add pictures and keep a default picture. initData fills the upper picture grid from the
 * bean and then calls request, whose reply fills the read-only scores and the system picture grid.
 * setDatas copies the edited scores and both picture lists into the bean before it leaves. It
 * leaves either forward to CreateFarmGuide3Activity (request code 30) or back to the caller as the
 * "fBean" result; the picture picker answers under request code 33.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.widget.RatingBarView;
import o2o.lhh.cn.sellers.MyGridView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.FarmImgGridNMorenAdapter;
import o2o.lhh.cn.sellers.management.adapter.ImgGridViewAdapter;
import o2o.lhh.cn.sellers.management.bean.CreateFarmGuideBean;
import o2o.lhh.cn.sellers.management.bean.FarmImgBean;
import o2o.lhh.cn.sellers.management.bean.ImageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateFarmGuide2Activity extends BaseActivity {

    /**
     * Views set by CreateFarmGuide2Activity$$ViewInjector.inject. The rating bars without Edit in
     * their name show the server's scores, and setDatas reads the Edit bars as the user's scores.
     */
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_type)
    TextView tvType;
    @InjectView(R.id.linear_top)
    LinearLayout linearTop;
    @InjectView(R.id.rate_plant_detail)
    RatingBarView ratePlantDetail;
    @InjectView(R.id.bar_view1)
    LinearLayout barView1;
    @InjectView(R.id.adapter_plant_detail_depth_title)
    TextView adapterPlantDetailDepthTitle;
    @InjectView(R.id.rate_plant_detail_depth)
    RatingBarView ratePlantDetailDepth;
    @InjectView(R.id.bar_view2)
    LinearLayout barView2;
    @InjectView(R.id.adapter_plant_detail_depth_titl1)
    TextView adapterPlantDetailDepthTitl1;
    @InjectView(R.id.rate_plant_detail_depth_hf)
    RatingBarView ratePlantDetailDepthHf;
    @InjectView(R.id.bar_view3)
    LinearLayout barView3;
    @InjectView(R.id.imgView)
    ImageView imgView;
    @InjectView(R.id.rate_plant_detail_edit)
    RatingBarView ratePlantDetailEdit;
    @InjectView(R.id.bar_view1_edit)
    LinearLayout barView1Edit;
    @InjectView(R.id.adapter_plant_detail_depth_title_edit)
    TextView adapterPlantDetailDepthTitleEdit;
    @InjectView(R.id.rate_plant_detail_depth_edit)
    RatingBarView ratePlantDetailDepthEdit;
    @InjectView(R.id.bar_view2_edit)
    LinearLayout barView2Edit;
    @InjectView(R.id.adapter_plant_detail_depth_titl1_edit)
    TextView adapterPlantDetailDepthTitl1Edit;
    @InjectView(R.id.rate_plant_detail_depth_hf_edit)
    RatingBarView ratePlantDetailDepthHfEdit;
    @InjectView(R.id.bar_view3_edit)
    LinearLayout barView3Edit;
    @InjectView(R.id.tvTwo)
    TextView tvTwo;
    @InjectView(R.id.tvUpload)
    TextView tvUpload;
    @InjectView(R.id.main_gridVideo)
    MyGridView mainGridVideo;
    @InjectView(R.id.gridviewSystem)
    MyGridView gridviewSystem;
    @InjectView(R.id.tv_nextStep)
    TextView tvNextStep;
    @InjectView(R.id.linearPes)
    LinearLayout linearPes;
    @InjectView(R.id.lienarPes_edit)
    LinearLayout lienarPesEdit;
    @InjectView(R.id.titleName)
    TextView titleName;

    /**
     * The guide being built; it is replaced by the copy the next step returns and is filled by
     * setDatas.
     */
    private CreateFarmGuideBean createFarmGuideBean;
    /**
     * Holds the live activity from onCreate and is cleared again in onDestroy.
     */
    public static CreateFarmGuide2Activity instance = null;
    private String titleStr;
    /**
     * Pictures the user added, shown in mainGridVideo; the upload button caps them at 6.
     */
    private List<ImageBean> beanList;
    /**
     * Pictures shown in the system grid; setDatas stores them as the bean's farm images.
     */
    private List<ImageBean> farmImgList;
    private FarmImgBean myBean;
    /**
     * Symptom type from the bean. "DEFIC" switches the screen to the single need score, and any
     * other value switches it to frequency and severity.
     */
    private String cropType;
    /**
     * From the intent extra tagPos, default 0. At 0 the system grid shows the bean's saved farm
     * images, and any other value shows the server's icons.
     */
    private int tagPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before inject, because all of its lookups are required.
        setContentView(R.layout.activity_create_farmguide2);
        context = CreateFarmGuide2Activity.this;
        butterknife.ButterKnife.inject(this);
        instance = this;
        tagPos = getIntent().getIntExtra("tagPos",0);
        // initData creates beanList and farmImgList, which the click handlers from setListener
        // read.
        initData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static field so it does not keep a finished activity.
        instance = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        /**
         * 释放所有
         */
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first, and true means it handled it, so the
        // activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    private void initData() {
        // The bean extra is required, because the code below calls its getters without a null
        // check.
        createFarmGuideBean = (CreateFarmGuideBean) getIntent().getSerializableExtra("bean");
        titleStr = getIntent().getStringExtra("titleName");

        beanList = new ArrayList<>();
        farmImgList = new ArrayList<>();

        titleName.setText(titleStr);

        cropType = createFarmGuideBean.getSymptomType();
        // When the saved pictures are null or empty, the upper grid has no adapter until the
        // picker returns some.
        if(createFarmGuideBean.getSymptomIconIds() != null && createFarmGuideBean.getSymptomIconIds().size()>0){
            beanList.clear();
            // beanList is now the bean's own list object, so later additions also change the
            // bean's list.
            beanList = createFarmGuideBean.getSymptomIconIds();
            mainGridVideo.setNumColumns(3);
            ImgGridViewAdapter adapter = new ImgGridViewAdapter(this, beanList, 3);
            mainGridVideo.setAdapter(adapter);
            // The height is worked out again here for the new adapter, and again after each delete
            // in the listener below.
            YphUtil.setGridViewHeight(mainGridVideo);

            adapter.setDeteleteListener(new ImgGridViewAdapter.deteleteImgListener() {
                @Override
                public void deteleAction() {
                    YphUtil.setGridViewHeight(mainGridVideo);
                }
            });

        }
        // Runs after the local grid is built; the reply comes back later through the callback.
        request();
    }


    /**
     * Posts the symptom id and type. The "message" object in the reply fills the read-only
     * ratings, the default image and the system image grid. A failure keeps the bean's saved farm
     * images, and any exception while parsing is only printed, so the views stay as they were.
     */
    private void request() {
        JSONObject object = new JSONObject();
        try {
            object.put("cropSymtomId",createFarmGuideBean.getSymptomId());
            object.put("type",createFarmGuideBean.getSymptomType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(this, LhhURLConstant.findCropSymtom, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    JSONObject messageObj = obj.optJSONObject("message");

                    // The whole message object is also parsed with fastjson, for its symptom icon
                    // list.
                    myBean = JSON.parseObject(messageObj.toString(),FarmImgBean.class);

                    // For "DEFIC" only the need bars (barView3 and barView3Edit) are shown and the
                    // pest sections are hidden; other types get the reverse, with rate and
                    // severity filled. An absent key gives optDouble's NaN.
                    if(cropType.equals("DEFIC")){
                        ratePlantDetailDepthHf.setRating((float)messageObj.optDouble("dietScore"));
                        barView3.setVisibility(View.VISIBLE);
                        linearPes.setVisibility(View.GONE);

                        barView3Edit.setVisibility(View.VISIBLE);
                        lienarPesEdit.setVisibility(View.GONE);
                    }else{
                        ratePlantDetail.setRating((float)messageObj.optDouble("rate"));
                        ratePlantDetailDepth.setRating((float)messageObj.optDouble("severity"));
                        barView3.setVisibility(View.GONE);
                        linearPes.setVisibility(View.VISIBLE);

                        barView3Edit.setVisibility(View.GONE);
                        lienarPesEdit.setVisibility(View.VISIBLE);
                    }
                    // Saved scores above zero go back onto the edit bars, so returning to this
                    // step keeps earlier input; a zero leaves the bar as it is.
                    if(createFarmGuideBean.getRate()>0){
                        ratePlantDetailEdit.setRating(createFarmGuideBean.getRate());
                    }
                    if(createFarmGuideBean.getSeverity() > 0){
                        ratePlantDetailDepthEdit.setRating(createFarmGuideBean.getSeverity());
                    }
                    if(createFarmGuideBean.getNeed() > 0){
                        ratePlantDetailDepthHfEdit.setRating(createFarmGuideBean.getNeed());
                    }
                    YphUtil.GlideImage(context,messageObj.optString("defaultIconUrl"),imgView);

                    // The system grid is built only when the reply lists at least one symptom
                    // icon; otherwise the list is emptied and the grid hidden.
                    if(myBean != null && myBean.getSymptomIcons().size()>0){
                        if(tagPos == 0){
                            farmImgList.clear();
                            farmImgList.addAll(createFarmGuideBean.getFarmImgIds());
                        }else {
                            farmImgList.clear();
                            farmImgList.addAll(myBean.getSymptomIcons());
                        }

                        gridviewSystem.setNumColumns(3);
                        // The adapter receives the shared farmImgList, the bean and its current
                        // default icon id.
                        FarmImgGridNMorenAdapter adapter = new FarmImgGridNMorenAdapter(CreateFarmGuide2Activity.this, farmImgList, 3,createFarmGuideBean.getDefIconId(),gridviewSystem,createFarmGuideBean);
                        gridviewSystem.setAdapter(adapter);

                        gridviewSystem.setVisibility(View.VISIBLE);
                        YphUtil.setGridViewHeight(gridviewSystem);
                        adapter.setDeteleteListener(new FarmImgGridNMorenAdapter.deteleteImgListener() {
                            @Override
                            public void deteleAction() {
                                YphUtil.setGridViewHeight(gridviewSystem);
                            }
                        });
                    }else {
                        farmImgList.clear();
                        gridviewSystem.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onEnd() {
                // When the bean has saved farm images, farmImgList is pointed at that same list
                // object, so setDatas stores it back unchanged.
                if (createFarmGuideBean.getFarmImgIds() != null) {
                    farmImgList = createFarmGuideBean.getFarmImgIds();
                }
            }
        }, "POST", object.toString());
    }

    /**
     * Returns the bean to the caller under "fBean" with RESULT_OK and closes. Both callers run
     * setDatas first, so the bean holds the current screen state.
     */
    private void fanhui(){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("fBean",createFarmGuideBean);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK,intent);
        finish();
        finishAnim();
    }

    private void setListener() {
        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The required scores depend on cropType. "DEFIC" needs the need score; other
                // types need both the frequency and the difficulty score, each above 0.
                if(cropType.equals("DEFIC")){
                    if(ratePlantDetailDepthHfEdit.getRating() <= 0){
                        Toast.makeText(CreateFarmGuide2Activity.this,"请给需肥程度打分",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else {
                    if(ratePlantDetailEdit.getRating() <= 0){
                        Toast.makeText(CreateFarmGuide2Activity.this,"请给发生频率打分",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(ratePlantDetailDepthEdit.getRating() <= 0){
                        Toast.makeText(CreateFarmGuide2Activity.this,"请给防治难度打分",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // A default picture must be set in the bean; a null or empty id stops here with a
                // toast.
                if(TextUtils.isEmpty(createFarmGuideBean.getDefIconId())){
                    Toast.makeText(CreateFarmGuide2Activity.this,"请选择默认图",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Copied into the bean before the count check, so the sum uses the current lists.
                // Example: 4 added plus 3 farm pictures make 7, which is over 6, so the user stays
                // here, although the bean is already updated.
                setDatas();
                if(createFarmGuideBean.getSymptomIconIds().size()+createFarmGuideBean.getFarmImgIds().size() > 6){
                    Toast.makeText(CreateFarmGuide2Activity.this,"系统+您上传的图片最多为6张！",Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(context,CreateFarmGuide3Activity.class);
                intent.putExtra("bean",createFarmGuideBean);
                // The result for code 30 comes back in onActivityResult, which takes the returned
                // bean.
                startActivityForResult(intent,30);
                setAnim();
            }
        });

        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDatas();
                fanhui();
            }
        });

        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload limit: with 4 pictures the picker opens with maxCount 2, and at 6 or more
                // it is refused with a toast.
                if(beanList.size()>=6){
                    Toast.makeText(CreateFarmGuide2Activity.this,"最多可添加6张防治对象图片",Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(CreateFarmGuide2Activity.this, SelectTuPianSucaiActivity.class);
                    intent.putExtra("maxCount",6-beanList.size());
                    startActivityForResult(intent,33);
                    setAnim();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is fully handled here. After the video player's turn, the state is saved
        // and returned as with the back arrow, and true stops the default back handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if (JZVideoPlayer.backPress()) {
                return true;
            }
            setDatas();
            fanhui();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Copies the three edit bars and both lists into the bean. The lists are stored as references,
     * not copies.
     */
    private void setDatas(){
        createFarmGuideBean.setRate(ratePlantDetailEdit.getRating());
        createFarmGuideBean.setSeverity(ratePlantDetailDepthEdit.getRating());
        createFarmGuideBean.setNeed(ratePlantDetailDepthHfEdit.getHfRating());
        createFarmGuideBean.setSymptomIconIds(beanList);
        createFarmGuideBean.setFarmImgIds(farmImgList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 33){
                // The picker returns its choice under "toDatas"; an empty list changes nothing.
                List<ImageBean> beans = (List<ImageBean>)data.getSerializableExtra("toDatas");
                if(beans.size()>0){
                    if(beanList.size()>0){
                        // skip pictures that are already in the list
                        List<ImageBean> list1 = new ArrayList<>();
                        list1.addAll(beanList);
                        // A picked picture is skipped only when both its id and url match one held
                        // before this batch. Two equal entries inside the same batch are both
                        // added, since list1 is a snapshot.
                        for(int i = 0;i<beans.size();i++){
                            boolean toBeAdd = true;
                            ImageBean bean1 = beans.get(i);
                            for(int j=0;j<list1.size();j++){
                                ImageBean bean2 = list1.get(j);
                                if(bean2.getId().equals(bean1.getId())
                                    && bean2.getUrl().equals(bean1.getUrl())){
                                    toBeAdd = false;
                                }
                            }
                            if(toBeAdd) {
                                beanList.add(bean1);
                            }
                        }
                    }else {
                        beanList.addAll(beans);
                    }
                    // The adapter is rebuilt over beanList, so the grid shows the merged list.
                    mainGridVideo.setNumColumns(3);
                    ImgGridViewAdapter adapter = new ImgGridViewAdapter(this, beanList, 3);
                    mainGridVideo.setAdapter(adapter);
                    YphUtil.setGridViewHeight(mainGridVideo);

                    adapter.setDeteleteListener(new ImgGridViewAdapter.deteleteImgListener() {
                        @Override
                        public void deteleAction() {
                            YphUtil.setGridViewHeight(mainGridVideo);
                        }
                    });
                }
            }else if(requestCode == 30){
                // The next step hands back its edited bean, which replaces the local one.
                createFarmGuideBean = (CreateFarmGuideBean)data.getSerializableExtra("fBean");
                // The system grid is rebuilt only if it was built before, so that it takes the
                // returned bean and its default icon id.
                if(gridviewSystem.getAdapter() != null){
                    FarmImgGridNMorenAdapter adapter = new FarmImgGridNMorenAdapter(CreateFarmGuide2Activity.this, farmImgList, 3,createFarmGuideBean.getDefIconId(),gridviewSystem,createFarmGuideBean);
                    gridviewSystem.setAdapter(adapter);
                    YphUtil.setGridViewHeight(gridviewSystem);
                    adapter.setDeteleteListener(new FarmImgGridNMorenAdapter.deteleteImgListener() {
                        @Override
                        public void deteleAction() {
                            YphUtil.setGridViewHeight(gridviewSystem);
                        }
                    });
                }
            }
        }
    }
}
