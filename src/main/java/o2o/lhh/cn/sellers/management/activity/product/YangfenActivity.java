/*
 * Reads the FarmDetailBean extra and, depending on showDefic, shows one of two views: a list of
 * nutrient rows through NutriAdapter, or four figures from the first fertilizer tip in the
 * linearDefic block. Only one branch runs, so the other part stays as the layout leaves it.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.NutriAdapter;
import o2o.lhh.cn.sellers.management.bean.FarmDetailBean;
import o2o.lhh.cn.sellers.management.bean.NutrientBean;
import o2o.lhh.cn.sellers.management.bean.ReferenceDefBean;

/**
 * 养分详情: the nutrient needs of the detail's crop (nutrientTips), or, when showDefic is set, the
 * first fertilizer tip's yield and usage figures. Opened with the detail's FarmDetailBean as "bean".
 */
public class YangfenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yangfen);
        FarmDetailBean bean = (FarmDetailBean) getIntent().getSerializableExtra("bean");
        findViewById(R.id.img_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With showDefic false the list is filled; a null nutrientTips becomes an empty list, so
        // NutriAdapter always gets a non-null list and simply shows no rows.
        if (!bean.showDefic) {
            recyclerView.setAdapter(new NutriAdapter(this, bean.getNutrientTips() == null
                    ? new ArrayList<NutrientBean>() : bean.getNutrientTips()));
        } else if (bean.getFertilizerTips() != null && bean.getFertilizerTips().size() > 0) {
            // Only the first tip is shown, and any further tips are ignored.
            ReferenceDefBean defBean = bean.getFertilizerTips().get(0);
            findViewById(R.id.linearDefic).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvOne)).setText(defBean.getPerMuYield());
            ((TextView) findViewById(R.id.tvTwo)).setText(defBean.getGeneralUsage());
            ((TextView) findViewById(R.id.tvThree)).setText(defBean.getBaseUsage());
            ((TextView) findViewById(R.id.tvFour)).setText(defBean.getAdditionalUsage());
        }
    }
}
