/*
 * Lets the user pick categories for one item, identified by the "sucaiId" extra, from a grid, then
 * posts the chosen names to the server. initView marks entries as selected from the intent extras
 * and always appends a trailing "新增分类" tile, which the adapter reports through AddTypeListener to
 * open the add dialog. The dialog validates the new name and calls addCategray, which keeps that
 * tile last. On confirm, the selected names are joined and sent by requestConfirm, and the screen
 * finishes with RESULT_OK once the server responds.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.ModifyFenLeiAdapter;
import o2o.lhh.cn.sellers.management.bean.SuCaiBean;

import org.json.JSONException;
import org.json.JSONObject;

public class FenLeiActivity extends BaseActivity{
    @InjectView(R.id.imgBack)
    ImageView imgBack;
    @InjectView(R.id.tvRight)
    TextView tvRight;
    @InjectView(R.id.tvPromit)
    TextView tvPromit;
    @InjectView(R.id.gridView)
    GridView gridView;

    /**
     * Grid model shared with the adapter by reference, so in-place edits followed by
     * notifyDataSetChanged redraw the grid. Its last element is always the add tile.
     */
    private List<SuCaiBean> typeDatas;
    private ModifyFenLeiAdapter adapter;
    /**
     * Id sent as "id" in the update request.
     */
    private String sucaiId;
    /**
     * Names already assigned to the item, used only to preselect entries.
     */
    private ArrayList<String> datas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenlei);
        context=this;
        ButterKnife.inject(this);
        initView();
        setListener();
    }

    private void initView() {
        tvPromit.setText(Html.fromHtml("<font color='#1b82d2'>注: </font>颜色为蓝色代表已选择，不选择默认归类至“未分类”，不可同时选择“未分类”和其它分类。"));
        // Unchecked cast of the serialized list. A missing extra falls back to an empty list
        // below.
        typeDatas = (List<SuCaiBean>) getIntent().getSerializableExtra("typeDatas");
        sucaiId = getIntent().getStringExtra("sucaiId");
        if (typeDatas==null){
            typeDatas=new ArrayList<>();
        }
        datas = getIntent().getStringArrayListExtra("datas");
        // An entry ends up selected if it was selected on arrival or its name equals any name in
        // datas. Once set true, the isSelected() test keeps it true for later names. If datas is
        // empty, the flags stay as received.
        for (int i = 0; i <typeDatas.size() ; i++) {
            for (int x = 0; x <datas.size() ; x++) {
                String name=datas.get(x);
                if (typeDatas.get(i).getName().equals(name)||typeDatas.get(i).isSelected()){
                    typeDatas.get(i).setSelected(true);
                }else {
                    typeDatas.get(i).setSelected(false);
                }
            }
        }
        // Appended after the selection pass, so the add tile is never preselected. addCategray
        // depends on it being last.
        typeDatas.add(new SuCaiBean(false,"新增分类"));
        adapter = new ModifyFenLeiAdapter(this,typeDatas);
        gridView.setAdapter(adapter);

    }

    private void setListener() {

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        // Any click that the adapter reports as the add tile opens the dialog. The position is
        // ignored.
        adapter.setAddTypeListener(new ModifyFenLeiAdapter.AddTypeListener() {
            @Override
            public void addTypeListener(int position) {
                showDialog();
            }
        });

        //点击确定按钮
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins selected names with commas, for example selected "A" and "B" give "A,B".
                // When nothing is selected the name sent is "未分类".
                String name="";
                if (typeDatas.size()>0){
                    for (int i = 0; i <typeDatas.size() ; i++) {
                        SuCaiBean suCaiBean = typeDatas.get(i);
                        if (suCaiBean.isSelected()){
                            if (TextUtils.isEmpty(name)){
                                name=name+suCaiBean.getName();
                            }else {
                                name=name+","+suCaiBean.getName();
                            }
                        }
                    }
                }
                String shopType= TextUtils.isEmpty(name)?"未分类":name;
                requestConfirm(shopType);

            }
        });
    }

    //请求确认
    private void requestConfirm(String name) {
        // A JSONException here only gets printed, and the request is still sent with whatever was
        // put.
        JSONObject object = new JSONObject();
        try {
            object.put("id",sucaiId);
            object.put("name",name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Body is sent as a raw JSON string with POST. The response content is not inspected: any
        // response counts as success.
        KHttpRequest updateNames = new KHttpRequest(FenLeiActivity.this,LhhURLConstant.updateNames, true);
        updateNames.execute(new ResultCallback() {
            @Override
            public void onResponse(String response) {

                // Lets the caller know the categories changed before this screen closes.
                setResult(RESULT_OK);
                finish();
                finishAnim();

            }

            // On failure the screen stays open with its current selection.
            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        },"POST",object.toString());


    }

    /**
     * Builds a cancelable dialog with one text field. Its confirm handler decides whether the
     * typed category is added selected or unselected.
     */
    private void showDialog() {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_add_catetype, null);
        mAlertDialog.setView(inflate);

        final EditText etType = (EditText) inflate.findViewById(R.id.etType);

        TextView tvConfirm = (TextView) inflate.findViewById(R.id.tvConfirm);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input adds nothing, but still closes the dialog below.
                if (!TextUtils.isEmpty(etType.getText().toString().trim())){
                    //判断是否重复添加分类
                    boolean isTag=true;
                    // Compares against every entry, including the add tile, so typing that tile's
                    // own name is also rejected as a duplicate.
                    for (int i = 0; i <typeDatas.size() ; i++) {
                        if (typeDatas.get(i).getName().equals(etType.getText().toString().trim())){
                            isTag=false;
                        }
                    }

                    if (isTag){
                        isTag=true;
                        // If "未分类" is currently selected, the new entry is added unselected,
                        // keeping "未分类" from being combined with other categories.
                        for (int i = 0; i <typeDatas.size() ; i++) {
                            final SuCaiBean sucaiBean = typeDatas.get(i);
                            String name = sucaiBean.getName();
                            boolean selected = sucaiBean.isSelected();
                            if (name.equals("未分类")&&selected){
                                isTag=false;
                            }
                        }
                        if (isTag){
                            // Counts the selected entries. With three or more already selected,
                            // the new one is added unselected. For example, two selected plus a
                            // new "X" gives "X" selected, while three selected gives "X"
                            // unselected.
                            int count=0;
                            for (int m = 0; m <typeDatas.size() ; m++) {
                                if (typeDatas.get(m).isSelected()){
                                    count++;
                                }
                            }
                            if (count>=3){
                                addCategray(false,etType);
                            }else {
                                // A new "未分类" is never added selected.
                                if (etType.getText().toString().trim().equals("未分类")){
                                    addCategray(false,etType);
                                }else {
                                    addCategray(true,etType);
                                }
                            }
                        }else {
                            addCategray(false,etType);
                        }

                    }else {
                        Toast.makeText(FenLeiActivity.this,"不能重复添加分类",Toast.LENGTH_SHORT).show();
                    }
                }

                // Runs on every confirm, whether the name was added, rejected or empty.
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();

    }

    /**
     * Removes the trailing add tile, inserts the new entry, then re-appends the tile so it stays
     * last. A "未分类" entry goes to the front, any other to the end, just before the tile. The size
     * check always passes after initView, since the tile is present.
     */
    private void addCategray(boolean select,EditText etType) {
        if (typeDatas.size()>0){
            if (etType.getText().toString().trim().equals("未分类")){
                // Removing by the last index drops the add tile, not a real category.
                typeDatas.remove(typeDatas.size()-1);
                typeDatas.add(0,new SuCaiBean(select,etType.getText().toString().trim()));
                typeDatas.add(new SuCaiBean(false,"新增分类"));
                adapter.notifyDataSetChanged();
            }else {
                typeDatas.remove(typeDatas.size()-1);
                typeDatas.add(new SuCaiBean(select,etType.getText().toString().trim()));
                typeDatas.add(new SuCaiBean(false,"新增分类"));
                adapter.notifyDataSetChanged();
            }

        }
    }


}
