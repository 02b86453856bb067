/*
 * Shows a static upgrade screen for one of two editions, chosen by the "tag" Intent extra.
 * onCreate sets up the back button and picks the title and prompt text from the tag. It then fills
 * two fixed lists of SingleVideoBean name-and-link pairs and shows each in its own vertical
 * RecyclerView with a SingleVideoAdapter. Nothing is fetched from the network; the rows are built
 * in code each time the screen is created.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.SingleVideoAdapter;
import o2o.lhh.cn.sellers.management.bean.SingleVideoBean;

public class AddModelListActivity extends BaseActivity{
	@InjectView(R.id.recycleOne) RecyclerView recycleOne;
	@InjectView(R.id.recycleTwo) RecyclerView recycleTwo;
	@InjectView(R.id.tvPromit) TextView tvPromit;
	@InjectView(R.id.title) TextView title;
    @InjectView(R.id.img_left_back) ImageView img_left_back;
	private LinearLayoutManager layoutManager,layoutManagerTwo;
	private SingleVideoAdapter adapter,adapterTwo;
	private List<SingleVideoBean> oneDatas=new ArrayList<>();
	private List<SingleVideoBean> twoDatas=new ArrayList<>();
	/**
	 * Defaults to 0 when the extra is missing, and 0 selects the advanced-edition text.
	 */
	private int leveTag;
	private String promitStr;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.add_modellist);
		context = AddModelListActivity.this;
		ButterKnife.inject(this);
        img_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });

        //判断是专业版还是高级版
        leveTag=getIntent().getIntExtra("tag",0);
        // Any tag other than 0 gets the professional-edition title and prompt, which mention the
        // extra sub-account feature.
        if (leveTag==0){
            title.setText("升级到高级版");
            promitStr="高级版将增加农资台账和农资进销存记账功能，主要包括以下几个模块:";
        }else{
            title.setText("升级到专业版");
            promitStr="专业版将增加农资台账、农资进销存记账功能和企业推广员副账号功能，主要包括以下几个模块:";
        }
        tvPromit.setText(promitStr);

        // The first list describes the modules the upgrade adds, and several rows share the same
        // help link.
        oneDatas.add(new SingleVideoBean("销售开单", "https://help.example/help/seller/XSKDMJAPP"));
        oneDatas.add(new SingleVideoBean("进货开单", "https://help.example/help/seller/JHKDMJAPP"));
        oneDatas.add(new SingleVideoBean("盘库开单", "https://help.example/help/seller/KCGLTZAPP"));
        oneDatas.add(new SingleVideoBean("销售记录", "https://help.example/help/seller/XSKDMJAPP"));
        oneDatas.add(new SingleVideoBean("进货记录", "https://help.example/help/seller/JHKDMJAPP"));
        oneDatas.add(new SingleVideoBean("盘库记录", "https://help.example/help/seller/KCGLTZAPP"));
        oneDatas.add(new SingleVideoBean("销售退货开单", ""));
        oneDatas.add(new SingleVideoBean("进货退货开单", "https://help.example/help/seller/JHKDMJAPP"));
        oneDatas.add(new SingleVideoBean("库存管理", "https://help.example/help/seller/KCGLTZAPP"));
        oneDatas.add(new SingleVideoBean("销售退货记录", ""));
        oneDatas.add(new SingleVideoBean("进货退货记录", "https://help.example/help/seller/JHKDMJAPP"));
        oneDatas.add(new SingleVideoBean("供应商管理", "https://help.example/help/seller/GYSAPP"));
        oneDatas.add(new SingleVideoBean("小票打印设置", "https://help.example/help/seller/XSKDMJAPP"));
        oneDatas.add(new SingleVideoBean("条码标签", ""));
        oneDatas.add(new SingleVideoBean("销售员管理", "https://help.example/help/seller/MJAPPYGGL"));
        // The sub-account row is added only for tag 1, so a tag such as 2 gets the professional
        // title without this row.
        if (leveTag==1){
            oneDatas.add(new SingleVideoBean("副账号管理", "https://help.example/help/seller/FZHGLSJ"));
        }
        // The second list holds the same three trial, agent and purchase rows for both editions.
        twoDatas.add(new SingleVideoBean("免费试用", "https://help.example/help/seller/JXSFZXKH"));
        twoDatas.add(new SingleVideoBean("诚招销售代理", "https://help.example/help/seller/JXSFZXKH"));
        twoDatas.add(new SingleVideoBean("购买和返利计算", "https://help.example/help/seller/MJAPPXKZGM"));

        // Each list gets its own decoration, layout manager and adapter. The adapters receive
        // lists that are already filled above, so no change notification is needed.
        recycleOne.addItemDecoration(new SpaceItemDecoration(1));
        layoutManager=new LinearLayoutManager(context );
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleOne.setLayoutManager(layoutManager);
        adapter=new SingleVideoAdapter(this,oneDatas);
        recycleOne.setAdapter(adapter);

        recycleTwo.addItemDecoration(new SpaceItemDecoration(1));
        layoutManagerTwo=new LinearLayoutManager(context );
        layoutManagerTwo.setOrientation(LinearLayoutManager.VERTICAL);
        recycleTwo.setLayoutManager(layoutManagerTwo);
        adapterTwo=new SingleVideoAdapter(this,twoDatas);
        recycleTwo.setAdapter(adapterTwo);
    }

}
