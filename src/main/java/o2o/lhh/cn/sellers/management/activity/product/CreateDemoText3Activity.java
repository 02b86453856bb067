/*
 * Edits the test records and application fields of a CreateDemoTextBean received through the
 * intent, then hands the bean back or forward. initData fills three record lists and the header
 * views from that bean and builds the first adapter. setListener then wires the clicks. Adding or
 * editing a record opens DemoTextRecordActivity, and its result comes back through
 * onActivityResult, which rebuilds the adapter. modleType, either "left" or "right", decides which
 * list is shown, edited and written into the bean by setDatas. Back returns the bean to the
 * caller, and next step forwards it to CreateDemoTextFinal.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.widget.ExpandableTextView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.DemoTextRecordAdapter;
import o2o.lhh.cn.sellers.management.bean.CreateDemoTextBean;
import o2o.lhh.cn.sellers.management.bean.TextControlBean;
import o2o.lhh.cn.sellers.management.bean.TextResultBean;

public class CreateDemoText3Activity extends BaseActivity {
    /**
     * Static handle to the live screen. It is set in onCreate and cleared in onDestroy, so it is
     * null whenever no instance exists, and code reading it must allow for null.
     */
    public static CreateDemoText3Activity instance;
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tvTtitle)
    TextView tvTtitle;
    @InjectView(R.id.recycleView)
    RecyclerView recyclerView;
    @InjectView(R.id.tvNextStep)
    TextView tvNextStep;
    @InjectView(R.id.relativeDemoRecord)
    RelativeLayout relativeDemoRecord;
    @InjectView(R.id.etDilution)
    EditText etDilution;
    @InjectView(R.id.etApplicationMethod)
    EditText etApplicationMethod;
    @InjectView(R.id.etApplicationInstrument)
    EditText etApplicationInstrument;
    @InjectView(R.id.tvShiji)
    TextView tvShiji;
    @InjectView(R.id.linearLeft)
    LinearLayout linearLeft;
    @InjectView(R.id.linearRight)
    LinearLayout linearRight;
    @InjectView(R.id.tvLeftKongbai)
    TextView tvLeftKongbai;
    @InjectView(R.id.tvLeftAddOne)
    TextView tvLeftAddOne;
    @InjectView(R.id.tvLeftConventional)
    TextView tvLeftConventional;
    @InjectView(R.id.tvLeftAddTwo)
    TextView tvLeftAddTwo;
    @InjectView(R.id.tvLeftGongshi)
    TextView tvLeftGongshi;
    @InjectView(R.id.tvRigntConventional)
    TextView tvRigntConventional;
    @InjectView(R.id.tvRightAdd)
    TextView tvRightAdd;
    @InjectView(R.id.tvRightGongshi)
    TextView tvRightGongshi;
    @InjectView(R.id.tianjia)
    ImageView tianjia;
    @InjectView(R.id.linearAddProduct)
    LinearLayout linearAddProduct;
    @InjectView(R.id.tvModleType)
    TextView tvModleType;
    @InjectView(R.id.linearOneType)
    LinearLayout linearOneType;
    @InjectView(R.id.linearTwoType)
    LinearLayout linearTwoType;
    @InjectView(R.id.tvUseContent)
    ExpandableTextView tvUseContent;
    /**
     * Holds "left" or "right" and picks which of resultDatas and resultRightDatas is shown, edited
     * and saved. initData sets it, and afterwards only the two template panels change it.
     */
    private String modleType;
    private String titleStr;
    private CreateDemoTextBean createDemoTextBean;
    private DemoTextRecordAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Records for the "left" template, also used whenever isHasChanggui is false. initData seeds
     * it from the shared YphUtil.jiluDatas list.
     */
    private List<TextResultBean> resultDatas;
    /**
     * Records for the "right" template, seeded from the bean's displays.
     */
    private List<TextResultBean> resultRightDatas;
    /**
     * A second copy of the bean's displays, used only as the list of the first adapter built in
     * initData.
     */
    List<TextResultBean> resoureDatas;
    //当前列表项被点击的项坐标
    private int tagPos = -1;

    /**
     * Order matters here. ButterKnife.inject must run after setContentView so the views exist.
     * initData must run before setListener, because setListener attaches to the adapter that
     * initData creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_demotext3);
        context = this;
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

    /**
     * Reads the bean from the "bean" extra, fills the lists and header views, builds the first
     * adapter and chooses the starting template. The bean is expected to carry displays and
     * products lists, since their sizes are read directly.
     */
    private void initData() {
        modleType = "left";
        tvModleType.setText(Html.fromHtml("<font color='#1b82d2'>*</font> 试验记录模型"));
        resultDatas = new ArrayList<>();
        resultRightDatas = new ArrayList<>();
        resoureDatas = new ArrayList<>();
        createDemoTextBean = (CreateDemoTextBean) getIntent().getSerializableExtra("bean");

        // Copies the entries of the shared static list into resultDatas. Adding to resultDatas
        // later does not grow YphUtil.jiluDatas, but the entry objects are the same ones.
        resultDatas.addAll(YphUtil.jiluDatas);

        // Both lists receive the same display objects, so a change made to an entry through one
        // list is seen through the other.
        for (int i = 0; i < createDemoTextBean.getDisplays().size(); i++) {
            resoureDatas.add(createDemoTextBean.getDisplays().get(i));
            resultRightDatas.add(createDemoTextBean.getDisplays().get(i));
        }

        tvUseContent.setText(createDemoTextBean.getUsage());
        titleStr = getIntent().getStringExtra("titleName");
        // Only one or two products are handled; with any other count, tvShiji keeps the text the
        // layout gives it. With one product, its name always gets the first label, whatever its
        // test type.
        if (createDemoTextBean.getProducts().size() == 1) {
            String s = createDemoTextBean.getProducts().get(0).getShopProductName() + "<font color='#1b82d2'> (供试产品)</font>";
            tvShiji.setText(Html.fromHtml(s));
        } else if (createDemoTextBean.getProducts().size() == 2) {
            String s = "";
            // Builds one line from both products in list order. TEST products get one label and
            // COMMON products another, and whichever is appended first ends with " ," as a
            // separator. For example, [A COMMON, B TEST] gives "A (label) ,B (label)". A product
            // with any other test type adds nothing.
            for (int i = 0; i < createDemoTextBean.getProducts().size(); i++) {
                if (createDemoTextBean.getProducts().get(i).getTestType().equals("TEST")) {
                    if (TextUtils.isEmpty(s)) {
                        s += createDemoTextBean.getProducts().get(i).getShopProductName() + "<font color='#1b82d2'> (供试产品)</font> ,";
                    } else {
                        s += createDemoTextBean.getProducts().get(i).getShopProductName() + "<font color='#1b82d2'> (供试产品)</font>";
                    }

                } else if (createDemoTextBean.getProducts().get(i).getTestType().equals("COMMON")) {
                    if (TextUtils.isEmpty(s)) {
                        s += createDemoTextBean.getProducts().get(i).getShopProductName() + "<font color='#1b82d2'> (常规对照)</font> ,";
                    } else {
                        s += createDemoTextBean.getProducts().get(i).getShopProductName() + "<font color='#1b82d2'> (常规对照)</font>";
                    }

                }
            }
            tvShiji.setText(Html.fromHtml(s));
        }
        layoutManager = new LinearLayoutManager(this);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The first adapter shows resoureDatas whatever the template. Switching panels or
        // receiving a record result replaces it with an adapter over resultDatas or
        // resultRightDatas.
        adapter = new DemoTextRecordAdapter(this, resoureDatas, createDemoTextBean.isHasChanggui());
        recyclerView.setAdapter(adapter);
        // With isHasChanggui, the two-template panel is shown and the saved templateType picks the
        // side. COMMON_TEST selects "right", while BLANK_COMMON_TEST or an empty value selects
        // "left" and highlights the left texts. Any other non-empty value leaves modleType at
        // "left" and the text colors unchanged.
        if (createDemoTextBean.isHasChanggui()) {
            linearOneType.setVisibility(View.GONE);
            linearTwoType.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(createDemoTextBean.getTemplateType())) {
                if (createDemoTextBean.getTemplateType().equals("BLANK_COMMON_TEST")) {
                    modleType = "left";
                    tvLeftAddOne.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                    tvLeftAddTwo.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                    tvLeftKongbai.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                    tvLeftConventional.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                    tvLeftGongshi.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                    tvRightAdd.setTextColor(context.getResources().getColor(R.color.text_black));
                    tvRigntConventional.setTextColor(context.getResources().getColor(R.color.text_black));
                    tvRightGongshi.setTextColor(context.getResources().getColor(R.color.text_black));

                } else if (createDemoTextBean.getTemplateType().equals("COMMON_TEST")) {
                    modleType = "right";
                    tvLeftAddOne.setTextColor(context.getResources().getColor(R.color.text_black));
                    tvLeftAddTwo.setTextColor(context.getResources().getColor(R.color.text_black));
                    tvLeftKongbai.setTextColor(context.getResources().getColor(R.color.text_black));
                    tvLeftConventional.setTextColor(context.getResources().getColor(R.color.text_black));
                    tvLeftGongshi.setTextColor(context.getResources().getColor(R.color.text_black));
                    tvRightAdd.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                    tvRigntConventional.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                    tvRightGongshi.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                }
            } else {
                modleType = "left";
                tvLeftAddOne.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                tvLeftAddTwo.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                tvLeftKongbai.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                tvLeftConventional.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                tvLeftGongshi.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                tvRightAdd.setTextColor(context.getResources().getColor(R.color.text_black));
                tvRigntConventional.setTextColor(context.getResources().getColor(R.color.text_black));
                tvRightGongshi.setTextColor(context.getResources().getColor(R.color.text_black));
            }
        } else {
            // Without isHasChanggui, only the single-template panel is shown and modleType stays
            // "left", so resultDatas is the list in use.
            linearOneType.setVisibility(View.VISIBLE);
            linearTwoType.setVisibility(View.GONE);
        }
        // Saved text is restored only when non-empty. An empty value leaves whatever the layout
        // puts in the field.
        if (!TextUtils.isEmpty(createDemoTextBean.getDilutionRatio())) {
            etDilution.setText(createDemoTextBean.getDilutionRatio());
        }
        if (!TextUtils.isEmpty(createDemoTextBean.getApplicationMethod())) {
            etApplicationMethod.setText(createDemoTextBean.getApplicationMethod());
        }
        if (!TextUtils.isEmpty(createDemoTextBean.getApplicationInstrument())) {
            etApplicationInstrument.setText(createDemoTextBean.getApplicationInstrument());
        }
    }

    /**
     * Copies the three text fields, trimmed, into the bean, then stores the template type together
     * with its matching record list. With isHasChanggui, "left" gives BLANK_COMMON_TEST with
     * resultDatas and "right" gives COMMON_TEST with resultRightDatas. Without it, the bean gets
     * BLANK_TEST with resultDatas. It runs before both back paths and before next step, so the
     * bean reflects the screen.
     */
    private void setDatas() {
        createDemoTextBean.setDilutionRatio(etDilution.getText().toString().trim());
        createDemoTextBean.setApplicationMethod(etApplicationMethod.getText().toString().trim());
        createDemoTextBean.setApplicationInstrument(etApplicationInstrument.getText().toString().trim());
        if (createDemoTextBean.isHasChanggui()) {
            if (modleType.equals("left")) {
                createDemoTextBean.setTemplateType("BLANK_COMMON_TEST");
                createDemoTextBean.setDisplays(resultDatas);
            } else {
                createDemoTextBean.setTemplateType("COMMON_TEST");
                createDemoTextBean.setDisplays(resultRightDatas);
            }
        } else {
            createDemoTextBean.setTemplateType("BLANK_TEST");
            createDemoTextBean.setDisplays(resultDatas);
        }

    }

    /**
     * Registers the item listener on the current adapter and the click listeners on the views. It
     * is called again after every adapter rebuild, because a new adapter has no item listener.
     * Calling setOnClickListener again on the same views replaces the earlier listener, so
     * repeated calls do not stack.
     */
    private void setListener() {
        adapter.setItemListener(new DemoTextRecordAdapter.ItemListener() {
            @Override
            public void clickItemListener(int pos) {
                // Remembers the index so the result of request 55 can be written back into the
                // same entry.
                tagPos = pos;
                TextResultBean reBean;
                // Takes the clicked entry from the active template's list by adapter position,
                // which assumes the adapter is showing that same list.
                if (createDemoTextBean.isHasChanggui()) {
                    if (modleType.equals("left")) {
                        reBean = resultDatas.get(pos);
                    } else {
                        reBean = resultRightDatas.get(pos);
                    }
                } else {
                    reBean = resultDatas.get(pos);
                }

                Intent intent = new Intent(context, DemoTextRecordActivity.class);
                // count is the 1-based record number, so position 0 sends "1". tag "1" marks an
                // edit, while the add path sends "0".
                intent.putExtra("count", String.valueOf(pos + 1));
                intent.putExtra("type", modleType);
                intent.putExtra("tag", "1");
                intent.putExtra("bean", reBean);
                intent.putExtra("nokongbai", createDemoTextBean.isHasChanggui());
                startActivityForResult(intent, 55);
                setAnim();
            }
        });
        // Selecting the left template marks the bean BLANK_COMMON_TEST and highlights the left
        // texts. It then gives each two-detail left record a third detail, fills default values on
        // the bean and shows resultDatas.
        linearLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDemoTextBean.setTemplateType("BLANK_COMMON_TEST");
                modleType = "left";
                tvLeftAddOne.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                tvLeftAddTwo.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                tvLeftKongbai.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                tvLeftConventional.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                tvLeftGongshi.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                tvRightAdd.setTextColor(context.getResources().getColor(R.color.text_black));
                tvRigntConventional.setTextColor(context.getResources().getColor(R.color.text_black));
                tvRightGongshi.setTextColor(context.getResources().getColor(R.color.text_black));

                // A record with exactly two details gets one appended detail of test type BLANK,
                // marked extended. It then has three, so clicking again adds nothing. Records with
                // any other count are left alone.
                for (int j = 0; j < resultDatas.size(); j++) {
                    if (resultDatas.get(j).getDetails().size() == 2) {
                        TextControlBean bben = new TextControlBean();
                        bben.setMemo("苹果的红点发病率6.5%");
                        bben.setTestType("BLANK");
                        bben.setIconId("62d50d2a89fe76290264c478");
                        bben.setIconUrl("https://media.demo-assets.example/ADMIN_DEMONSTRATION_TEST%2F9447293642179416%2F%E5%BE%AE%E4%BF%A1%E5%9B%BE%E7%89%87_20220718153233.png");
                        bben.setExtended(true);
                        resultDatas.get(j).getDetails().add(bben);
                    }

                }

                // Fills empty _three values on the bean from the size n of getBianliangDatas. For
                // n from 1 to 4, the first n lines get n*10 as text; for example, n = 3 sets
                // OneLine, TwoLine and ThreeLine to "30" where they are empty. Values already set
                // are kept, and an n of 0 or above 4 changes nothing.
                if (createDemoTextBean.getBianliangDatas().size() == 1) {
                    if (TextUtils.isEmpty(createDemoTextBean.getOneLine_three())) {
                        createDemoTextBean.setOneLine_three("10");
                    }
                } else if (createDemoTextBean.getBianliangDatas().size() == 2) {
                    if (TextUtils.isEmpty(createDemoTextBean.getOneLine_three())) {
                        createDemoTextBean.setOneLine_three("20");
                    }
                    if (TextUtils.isEmpty(createDemoTextBean.getTwoLine_three())) {
                        createDemoTextBean.setTwoLine_three("20");
                    }
                } else if (createDemoTextBean.getBianliangDatas().size() == 3) {
                    if (TextUtils.isEmpty(createDemoTextBean.getOneLine_three())) {
                        createDemoTextBean.setOneLine_three("30");
                    }
                    if (TextUtils.isEmpty(createDemoTextBean.getTwoLine_three())) {
                        createDemoTextBean.setTwoLine_three("30");
                    }
                    if (TextUtils.isEmpty(createDemoTextBean.getThreeLine_three())) {
                        createDemoTextBean.setThreeLine_three("30");
                    }
                } else if (createDemoTextBean.getBianliangDatas().size() == 4) {
                    if (TextUtils.isEmpty(createDemoTextBean.getOneLine_three())) {
                        createDemoTextBean.setOneLine_three("40");
                    }
                    if (TextUtils.isEmpty(createDemoTextBean.getTwoLine_three())) {
                        createDemoTextBean.setTwoLine_three("40");
                    }
                    if (TextUtils.isEmpty(createDemoTextBean.getThreeLine_three())) {
                        createDemoTextBean.setThreeLine_three("40");
                    }
                    if (TextUtils.isEmpty(createDemoTextBean.getFourLine_three())) {
                        createDemoTextBean.setFourLine_three("40");
                    }
                }


                // Replaces the adapter rather than notifying the old one, then calls setListener
                // so the new adapter gets the item listener.
                adapter = new DemoTextRecordAdapter(CreateDemoText3Activity.this, resultDatas, createDemoTextBean.isHasChanggui());
                recyclerView.setAdapter(adapter);
                setListener();
            }
        });
        // Selecting the right template marks the bean COMMON_TEST, highlights the right texts,
        // trims right records down to two details and shows resultRightDatas.
        linearRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDemoTextBean.setTemplateType("COMMON_TEST");
                modleType = "right";
                tvLeftAddOne.setTextColor(context.getResources().getColor(R.color.text_black));
                tvLeftAddTwo.setTextColor(context.getResources().getColor(R.color.text_black));
                tvLeftKongbai.setTextColor(context.getResources().getColor(R.color.text_black));
                tvLeftConventional.setTextColor(context.getResources().getColor(R.color.text_black));
                tvLeftGongshi.setTextColor(context.getResources().getColor(R.color.text_black));
                tvRightAdd.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                tvRigntConventional.setTextColor(context.getResources().getColor(R.color.actionbar_background));
                tvRightGongshi.setTextColor(context.getResources().getColor(R.color.actionbar_background));

                // Removes the third detail (index 2) from each record that has exactly three.
                // Records with any other count are unchanged.
                for (int j = 0; j < resultRightDatas.size(); j++) {
                    if (resultRightDatas.get(j).getDetails().size() == 3) {
                        resultRightDatas.get(j).getDetails().remove(2);
                    }
                }

                adapter = new DemoTextRecordAdapter(CreateDemoText3Activity.this, resultRightDatas, createDemoTextBean.isHasChanggui());
                recyclerView.setAdapter(adapter);
                setListener();
            }
        });
        // 返回
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the screen into the bean before returning it, so the caller receives the
                // edited values.
                setDatas();
                fanhui();
            }
        });
        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next step needs at least one record in the active list. modleType "left" checks
                // resultDatas and any other value checks resultRightDatas; an empty list shows a
                // toast and stops.
                if (modleType.equals("left")) {
                    if (resultDatas.size() <= 0) {
                        Toast.makeText(CreateDemoText3Activity.this, "最少添加一条试验记录", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    if (resultRightDatas.size() <= 0) {
                        Toast.makeText(CreateDemoText3Activity.this, "最少添加一条试验记录", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Saves the bean, then sends it to CreateDemoTextFinal under request 30. The
                // "fBean" that comes back replaces this screen's bean in onActivityResult.
                setDatas();
                Intent intent = new Intent(context, CreateDemoTextFinal.class);
                intent.putExtra("titleName", titleStr);
                intent.putExtra("bean", createDemoTextBean);
                startActivityForResult(intent, 30);
                setAnim();
            }
        });
        relativeDemoRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each list holds at most three records. With 3 entries already in the active
                // list, a toast is shown and nothing opens.
                if (modleType.equals("left")) {
                    if (resultDatas.size() >= 3) {
                        Toast.makeText(CreateDemoText3Activity.this, "最多添加3条记录", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (modleType.equals("right")) {
                    if (resultRightDatas.size() >= 3) {
                        Toast.makeText(CreateDemoText3Activity.this, "最多添加3条记录", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The new record's number is one past the current size of the active list, so 2
                // existing records send "3".
                int count = 1;
                if (modleType.equals("left")) {
                    count += resultDatas.size();
                } else if (modleType.equals("right")) {
                    count += resultRightDatas.size();
                }
                Intent intent = new Intent(context, DemoTextRecordActivity.class);
                intent.putExtra("count", String.valueOf(count));
                intent.putExtra("type", modleType);
                intent.putExtra("tag", "0");
                intent.putExtra("nokongbai", createDemoTextBean.isHasChanggui());
                // Under request 22, onActivityResult appends the returned record to the active
                // list.
                startActivityForResult(intent, 22);
                setAnim();
            }
        });
    }

    /**
     * Returns the bean under "fBean" with RESULT_OK, and then closes the
     * screen.
     */
    private void fanhui() {
        Intent i = new Intent();
        i.putExtra("fBean", createDemoTextBean);
        setResult(RESULT_OK, i);
        finish();
        finishAnim();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same path as the back arrow, saving and then returning
        // the bean. It returns true so the default back handling does not also run.
        if (keyCode == event.KEYCODE_BACK) {
            setDatas();
            fanhui();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled screen changes nothing. Request 22
        // appends a new record, 30 takes the bean back from the final screen, and 55 updates the
        // record that was clicked.
        if (resultCode == RESULT_OK) {
            if (requestCode == 22 && resultCode == RESULT_OK) {
                // The new record goes into resultDatas unless isHasChanggui is true and the right
                // template is active. The adapter is then rebuilt over that list, and setListener
                // re-attaches the item listener.
                TextResultBean bean = (TextResultBean) data.getSerializableExtra("recordBean");
                if (createDemoTextBean.isHasChanggui()) {
                    if (modleType.equals("left")) {
                        resultDatas.add(bean);
                        adapter = new DemoTextRecordAdapter(this, resultDatas, createDemoTextBean.isHasChanggui());
                        recyclerView.setAdapter(adapter);
                    } else {
                        resultRightDatas.add(bean);
                        adapter = new DemoTextRecordAdapter(this, resultRightDatas, createDemoTextBean.isHasChanggui());
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    resultDatas.add(bean);
                    adapter = new DemoTextRecordAdapter(this, resultDatas, createDemoTextBean.isHasChanggui());
                    recyclerView.setAdapter(adapter);
                }
                setListener();
            } else if (requestCode == 30) {
                // Only the bean is replaced; the record lists and views keep their contents. A
                // later setDatas overwrites the bean's template type and displays from those
                // lists.
                createDemoTextBean = (CreateDemoTextBean) data.getSerializableExtra("fBean");
            } else if (requestCode == 55 && resultCode == RESULT_OK) {
                // Merges the edit into the existing entry at tagPos, copying only its details,
                // write time and memo. Other fields of that entry keep their values.
                TextResultBean bean = (TextResultBean) data.getSerializableExtra("recordBean");
                if (modleType.equals("left")) {
                    resultDatas.get(tagPos).setDetails(bean.getDetails());
                    resultDatas.get(tagPos).setWriteTime(bean.getWriteTime());
                    resultDatas.get(tagPos).setTestMemo(bean.getTestMemo());
                    adapter = new DemoTextRecordAdapter(this, resultDatas, createDemoTextBean.isHasChanggui());
                    recyclerView.setAdapter(adapter);
                } else if (modleType.equals("right")) {
                    resultRightDatas.get(tagPos).setDetails(bean.getDetails());
                    resultRightDatas.get(tagPos).setWriteTime(bean.getWriteTime());
                    resultRightDatas.get(tagPos).setTestMemo(bean.getTestMemo());
                    adapter = new DemoTextRecordAdapter(this, resultRightDatas, createDemoTextBean.isHasChanggui());
                    recyclerView.setAdapter(adapter);
                }
                setListener();
            }
        }
    }

}
