/*
 * Lists the current shopkeeper's videos page by page, filtered by the title typed in the search
 * box, and offers a jump to VideoManagerActivity. The launching intent's type string picks which
 * of four serializable beans is read, and the same bean is later forwarded under the same key.
 * initData builds the adapter around one shared datas list and asks for page 0. Each POST response
 * appends its page to datas and tells the load-more list whether more remain by comparing the list
 * size with the server's count. Searching clears datas and resets pager, while scrolling to the
 * end raises pager by one before the next request.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.management.adapter.VideoListAdapter;
import o2o.lhh.cn.sellers.management.bean.CreateDemoTextBean;
import o2o.lhh.cn.sellers.management.bean.CreateFarmGuideBean;
import o2o.lhh.cn.sellers.management.bean.CreateNewProductBean;
import o2o.lhh.cn.sellers.management.bean.SolueResultBean;
import o2o.lhh.cn.sellers.management.bean.ViedeoListBean;
import o2o.lhh.cn.sellers.management.widget.LoadListView;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectViedoActivity extends AppCompatActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_quickly_create)
    TextView tvQuicklyCreate;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.btn_search)
    RelativeLayout btnSearch;
    @InjectView(R.id.linear_edit)
    LinearLayout linearEdit;
    @InjectView(R.id.listView)
    LoadListView listView;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Passed from the intent to the adapter; stays null when the caller sent none.
     */
    private String selectedVideoUrl;
    private String titleName;
    private SolueResultBean solueResultBean;
    private CreateFarmGuideBean createFarmGuideBean;
    private CreateDemoTextBean createDemoTextBean;
    private CreateNewProductBean createNewProductBean;

    /**
     * The very list handed to the adapter, so appending here and calling notifyDataSetChanged is
     * what refreshes the screen.
     */
    private List<ViedeoListBean> datas;
    private VideoListAdapter adapter;
    /**
     * pager is the zero-based page sent as verner; totalCount is the server's total, 0 until the
     * first reply.
     */
    private int pager, totalCount;
    private String type;
    /**
     * Set to the running activity in onCreate.
     */
    public static SelectViedoActivity instance;

    @RequiresApi(api = 30)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video_list);
        // Must run before any field use below, since the widgets are null until injected.
        ButterKnife.inject(this);
        instance = SelectViedoActivity.this;
        // Pull-to-refresh is turned off, so the spinner only changes via setRefreshing in the
        // response handler.
        swipeLayout.setEnabled(false);
        initData();
        setListener();
        YphUtil.requestFilePerssion(SelectViedoActivity.this);
    }

    private void initData() {
        type = getIntent().getStringExtra("type");
        // type must be present in the intent, or equals throws; an unknown type leaves all four
        // beans null.
        if (type.equals("solute")) {
            solueResultBean = (SolueResultBean) getIntent().getExtras().getSerializable("solueResultBean");
        } else if (type.equals("farm")) {
            // The farm bean travels under the key createFarmBean, unlike the other three, which
            // match their field names.
            createFarmGuideBean = (CreateFarmGuideBean) getIntent().getExtras().getSerializable("createFarmBean");
        } else if (type.equals("demotext")) {
            createDemoTextBean = (CreateDemoTextBean) getIntent().getExtras().getSerializable("createDemoTextBean");
        } else if (type.equals("newProduct")) {
            createNewProductBean = (CreateNewProductBean) getIntent().getExtras().getSerializable("createNewProductBean");
        }
        titleName = getIntent().getStringExtra("titleName");
        tvTitle.setText("选择视频");
        tvQuicklyCreate.setText("从本地上传");
        edInputCode.setHint("请输入要查询的视频标题");
        if (getIntent().getStringExtra("selectedVideoUrl") != null) {
            selectedVideoUrl = getIntent().getStringExtra("selectedVideoUrl");
        }
        datas = new ArrayList<>();
        adapter = new VideoListAdapter(SelectViedoActivity.this, datas, selectedVideoUrl, type);
        listView.setAdapter(adapter);
        // Created here because onResume, which always follows onCreate, registers the listener on
        // this manager.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorEventListener = new JZVideoPlayer.JZAutoFullscreenListener();
        // pager is still 0 here, so the first request asks for the first page with whatever title
        // is in the box, normally empty.
        request("");
    }

    @Override
    public void onBackPressed() {
        // The video player gets the first chance to consume back, such as leaving fullscreen; only
        // otherwise does the activity close.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer feeds the player's auto-fullscreen listener while the screen is
        // visible; onPause undoes this.
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(sensorEventListener);
        // Stops any playing video when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    SensorManager sensorManager;
    JZVideoPlayer.JZAutoFullscreenListener sensorEventListener;

    private void request(String s) {
        JSONObject jsonObject = new JSONObject();
        try {
            // shopkeeperId comes from the application-wide appKey map; the search title is read
            // fresh from the box on every request.
            jsonObject.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
            jsonObject.put("title", edInputCode.getText().toString().trim());
            jsonObject.put("verner", pager);//curpage
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The page number is frozen at send time, so the callbacks use it even if pager changes
        // before the reply arrives.
        final int page = pager;

        new KHttpRequest(this, LhhURLConstant.post_searchVideoList, true)
                .execute(new ResultCallback() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd() {
                        // Reached when the page did not load (no network, an error reply), once
                        // or twice: the footer is reset and the same page is asked for next time.
                        pager = page - 1;
                        listView.loadReStart();
                    }

                    @Override
                    public void onResponse(String response) {
                        swipeLayout.setRefreshing(false);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A reply without a message object throws a NullPointerException here,
                            // which the RuntimeException catch absorbs, leaving datas unchanged.
                            totalCount = jsonObject.optJSONObject("message").optInt("count");
                            // Expects message.data to be an array.
                            List<ViedeoListBean> data = JSON.parseArray(jsonObject.optJSONObject("message").optJSONArray("data").toString(), ViedeoListBean.class);
                            // An empty page adds nothing, but the size check below still runs.
                            if (data.size() > 0) {
                                datas.addAll(data);
                            }
                            // Example: count 25 with 20 items loaded gives 20 < 25, so loading
                            // more stays enabled; once 25 are held, the footer is marked complete.
                            if (datas.size() < totalCount) {
                                listView.loadReStart();
                            } else {
                                listView.loadComplete();
                            }
                            adapter.notifyDataSetChanged();
                        } catch (JSONException | RuntimeException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                }, "POST", jsonObject.toString());
    }

    private void setListener() {
        //管理视频 创建视频 视频查询
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing datas and resetting pager makes the new title's results start from page
                // 0 instead of being appended to the old ones.
                datas.clear();
                pager =0;
                request("");
            }
        });
        listView.setInterface(new LoadListView.ILoadListener() {
            @Override
            public void onLoad() {
                // Before the first reply, both sizes are 0, so a load triggered then is treated as
                // finished. Otherwise the next page index is requested.
                if (datas.size() == totalCount) {
                    Toast.makeText(SelectViedoActivity.this, "OVER", Toast.LENGTH_SHORT).show();
                    listView.loadComplete();
                } else {
                    pager++;
                    request(",HIDE_PROGRESS");
                }
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes with the reverse slide, matching the back key handling in onKeyDown.
                finish();
                overridePendingTransition(R.anim.finish_left_in, R.anim.finish_left_out);
            }
        });

        tvQuicklyCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards titleName, type and the same type-specific bean under its original key,
                // so the upload screen gets the context this screen received.
                Intent intent = new Intent(SelectViedoActivity.this, VideoManagerActivity.class);
                intent.putExtra("titleName", titleName);
                intent.putExtra("type",type);
                Bundle bundle = new Bundle();
                if (type.equals("solute")) {
                    bundle.putSerializable("solueResultBean", solueResultBean);
                } else if (type.equals("farm")) {
                    bundle.putSerializable("createFarmBean", createFarmGuideBean);
                } else if (type.equals("demotext")) {
                    bundle.putSerializable("createDemoTextBean", createDemoTextBean);
                } else if (type.equals("newProduct")) {
                    bundle.putSerializable("createNewProductBean", createNewProductBean);
                }
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; every other key goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (JZVideoPlayer.backPress()) {
            return true;
        }
        // With no player to consume it, back closes the screen with the same animation as the back
        // arrow; returning true marks the key as used.
        finish();
        overridePendingTransition(R.anim.finish_left_in, R.anim.finish_left_out);
        return true;
    }
}
