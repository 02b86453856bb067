/*
 * Shows one customer's credit purchases and repayments. The customer id, name, and either the owed
 * amount or the balance are read from the launching intent, and the name and amount go into the
 * header. A pager of three fragments, for all records, debt slips and receipt slips, is then
 * linked to a tab bar. The back arrow closes the screen with the exit animation.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.widget.NoScrollViewPager;
import o2o.lhh.cn.sellers.QianKuanFragment;
import o2o.lhh.cn.sellers.QuanBuFragment;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.ShouKuanFragment;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.widget.MinePagerAdapter;
import o2o.lhh.cn.sellers.management.widget.TabButton;

/**
 * 赊购以及还款明细（一级页面）
 *
 */

public class KeHuWangLaiActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tab_title)
    TabButton tabTitle;
    @InjectView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.tvMoney)
    TextView tvMoney;

    /**
     * 顾客 id，查询其所有交易记录使用
     */
    public String accountId;
    /**
     * 顾客名称
     */
    private String name;
    /**
     * 标题s
     */
    private List<String> title_list;
    private List<Fragment> list_fragment;
    private MinePagerAdapter minePagerAdapter;
    private ShouKuanFragment shouKuanFragment;
    private QianKuanFragment qianKuanFragment;
    private QuanBuFragment quanBuFragment;

    /**
     * 余钱
     */
    private String yierStr;
    /**
     * 欠钱
     */
    private String qianKuanStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kehu_wanglai);
        // Views are looked up in the layout inflated just above, so injection must follow
        // setContentView.
        ButterKnife.inject(this);
        context = this;

        // Keys are "id", "yi", "qian" and "name"; any extra the caller did not put comes back
        // null.
        accountId = getIntent().getStringExtra("id");
        yierStr = getIntent().getStringExtra("yi");
        qianKuanStr = getIntent().getStringExtra("qian");
        name = getIntent().getStringExtra("name");

        tvName.setText(name);
        // Debt takes precedence over balance. For example, qian "35" shows "欠款: 35元". An empty or
        // missing qian with yi "20" shows "余额: 20元".
        if (!TextUtils.isEmpty(qianKuanStr)) {
            tvMoney.setText("欠款: " + qianKuanStr + "元");
        } else {
            tvMoney.setText("余额: " + yierStr + "元");
        }

        // Runs after injection because it configures the injected pager and tab bar.
        initData();

        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });
    }

    private void initData() {
        viewPager.setNoScroll(true);
        title_list = new ArrayList<>();
        list_fragment = new ArrayList<>();
        title_list.add("全部");
        title_list.add("欠款单");
        title_list.add("收款单");

        // Fragments are added in the same order as the titles, so positions pair up: 0 全部, 1 欠款单,
        // 2 收款单. The adapter receives both lists.
        quanBuFragment = new QuanBuFragment();
        list_fragment.add(quanBuFragment);
        qianKuanFragment = new QianKuanFragment();
        list_fragment.add(qianKuanFragment);
        shouKuanFragment = new ShouKuanFragment();
        list_fragment.add(shouKuanFragment);

        minePagerAdapter = new MinePagerAdapter(getSupportFragmentManager(), list_fragment, title_list);
        viewPager.setAdapter(minePagerAdapter);
        // A limit equal to the page count (3) keeps every page alive on either side of the current
        // one. Switching tabs then does not rebuild the fragments.
        viewPager.setOffscreenPageLimit(list_fragment.size());
        viewPager.setOffscreenPageLimit(list_fragment.size());
        // The tab bar is linked only once the pager already has its adapter.
        tabTitle.setViewPager(viewPager);
        // Opens on the 全部 page.
        viewPager.setCurrentItem(0);
    }
}
