/*
 * Lets the user pick one product from a server-side list filtered by customer, category and brand
 * text, and hands the pick back to the calling screen. onCreate injects the views, then initData
 * builds the list and issues the first request, then setListener wires the controls; setListener
 * needs the adapter that initData creates. request reads two pieces of shared state:
 * searchTypeStr, set by the category popup, and the text in edInputCode. It refills datas, the
 * list the adapter draws from. A row tap returns the chosen TuihuoKaidanBean under "selectBean"
 * with RESULT_OK and closes the screen.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.AddTuihuokaidanProductAdapter;
import o2o.lhh.cn.sellers.management.bean.TuihuoKaidanBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 搜索ProductActivity
 */
public class AddTuihuoKaidanProductActivity extends BaseActivity {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AddTuihuokaidanProductAdapter adapter;
    private LinearLayoutManager layoutManager;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.linear_xia)
    LinearLayout linearXia;
    @InjectView(R.id.ed_input_code)
    EditText edInputCode;
    @InjectView(R.id.relative_search)
    RelativeLayout relativeSearch;

    /**
     * The adapter holds this same list object, so responses change it in place with clear and
     * addAll; assigning a new list here would leave the adapter drawing the old one.
     */
    private List<TuihuoKaidanBean> datas;

    private View view;  //popupwindow对应的view
    private PopupWindow popupWindow;
    private String memberId;
    /**
     * Sent as the request's "type". Only the four popup options change it, and each also updates
     * tv_title so the title matches what was queried.
     */
    private String searchTypeStr = "PESTICIDE";//PESTICIDE:农药，FERTILIZER:化肥，OTHERS:其它，SEEDS:种子
    private TextView nongyao, huafeiView, zhongziView, otherView;

    /**
     * Set in onCreate and set back to null in onDestroy, so anyone reading it must check for null.
     */
    public static AddTuihuoKaidanProductActivity instance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tuihuokaidan_product);
        this.context = this;
        ButterKnife.inject(this);
        instance = this;
        initData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /***
     * initData
     */
    private void initData() {
        // If the caller sent no memberId this is null, and org.json's put then drops the key from
        // the request body.
        memberId = getIntent().getStringExtra("memberId");
        datas = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置adapter
        adapter = new AddTuihuokaidanProductAdapter(this, datas);
        recyclerView.setAdapter(adapter);
        // The first load uses the default type PESTICIDE and the trimmed text currently in
        // edInputCode.
        request();
    }

    /**
     * Posts shopId (the shopkeeperId entry of SellerApplication.appKey), memberId, the current
     * type and the trimmed brand text to findSaleBrandByMemberId, then replaces datas with the
     * response. For example, after the user picks 化肥 and types " abc ", the body carries type
     * FERTILIZER and shopBrandName "abc".
     */
    private void request() {
        JSONObject object = new JSONObject();
        try {
            object.put("shopId", (String) SellerApplication.appKey.get("shopkeeperId"));
            object.put("memberId", memberId);
            object.put("type", searchTypeStr);
            object.put("shopBrandName", edInputCode.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        KHttpRequest request = new KHttpRequest(AddTuihuoKaidanProductActivity.this, LhhURLConstant.findSaleBrandByMemberId, true);
        request.execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String json) {
                // The response must be an object whose "message" is an array of beans; otherwise a
                // JSONException is thrown, the catch only logs it, and the list keeps its previous
                // rows.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray jsonArray;
                    List<TuihuoKaidanBean> list;
                    jsonArray = jsonObject.getJSONArray("message");
                    list = JSON.parseArray(jsonArray.toString(), TuihuoKaidanBean.class);
                    // Clearing before adding makes every search replace the rows rather than
                    // append to them, so an empty result leaves an empty list.
                    datas.clear();
                    if (list.size() > 0) {
                        datas.addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request changes nothing, so the rows from the previous successful search
            // stay on screen.
            @Override
            public void onFailure(String e) {
            }

            @Override
            public void onEnd() {
            }
        }, "POST", object.toString());
    }


    /**
     * Builds the category menu anew on each tap and shows it below linearXia. Each option
     * dismisses the window, sets searchTypeStr and tv_title, and then calls request; searchTypeStr
     * has to be set first because request reads it when building the body.
     */
    private void showPopWindow() {
        //      设置contentView
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.yphu_window, null);
        nongyao = (TextView) view.findViewById(R.id.nongyao);
        huafeiView = (TextView) view.findViewById(R.id.huafei);
        // The view with id hunhe serves as the seeds option: its text is overwritten here, and its
        // click sets the type to SEEDS.
        zhongziView = (TextView) view.findViewById(R.id.hunhe);
        otherView = (TextView) view.findViewById(R.id.other);
        zhongziView.setText("种子");

        zhongziView.setVisibility(View.VISIBLE);
        otherView.setVisibility(View.VISIBLE);

        //为按钮绑定事件
        //农药
        nongyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭窗口
                popupWindow.dismiss();

                searchTypeStr = "PESTICIDE";
                tv_title.setText("农药");
                request();
            }
        });
        //化肥
        huafeiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭窗口
                popupWindow.dismiss();
                searchTypeStr = "FERTILIZER";
                tv_title.setText("化肥");
                request();
            }
        });
        //种子
        zhongziView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭窗口
                popupWindow.dismiss();
                searchTypeStr = "SEEDS";
                tv_title.setText("种子");
                request();
            }
        });
        //其他农资
        otherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭窗口
                popupWindow.dismiss();
                searchTypeStr = "OTHERS";
                tv_title.setText("其它农资");
                request();
            }
        });

        //      创建PopupWindow对象，指定宽度和高度
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可以获取焦点
        popupWindow.setFocusable(true);
        //设置可以触摸弹出框以外的区域
        popupWindow.setOutsideTouchable(true);
        // A non-null background is what lets the focusable, outside-touchable window close on a
        // tap outside it on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //以下拉的方式显示，并且可以设置显示的位置
        popupWindow.showAsDropDown(linearXia, 0, 0);

    }

    private void setListener() {
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });
        linearXia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddTuihuoKaidanProductActivity.this.finish();
                finishAnim();
            }
        });
        // position indexes datas directly, so the adapter's rows must map one to one onto datas.
        // The cast requires TuihuoKaidanBean to implement Serializable.
        adapter.setOnItemActionListener(new AddTuihuokaidanProductAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent i = new Intent();
                i.putExtra("selectBean", (Serializable) datas.get(position));
                // The result is set before finish so that the caller's onActivityResult receives
                // it.
                AddTuihuoKaidanProductActivity.this.setResult(Activity.RESULT_OK, i);
                AddTuihuoKaidanProductActivity.this.finish();
                finishAnim();
            }
        });
    }
}
