/*
 * Lets the user choose a stock batch to offset against, and how many units to use, and returns
 * that batch to the caller. The caller passes a ChongDiBean, whose wares become the recycler rows,
 * and a packing string for the adapter. Entered quantities live in the shared YphUtil.piciHashMap
 * keyed by specWareId, which is cleared on create so values from an earlier visit do not carry
 * over. Confirm checks selection, quantity and remaining stock before returning.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.activity.account.SpaceItemDecoration;
import o2o.lhh.cn.sellers.management.adapter.SelectPiciAdapter;
import o2o.lhh.cn.sellers.management.bean.ChongDiBean;
import o2o.lhh.cn.sellers.management.bean.PiciBean;

/**
 * 选择冲抵批次
 */
public class SelectPiciActivity extends BaseActivity {

    @InjectView(R.id.imgBack)
    ImageView imgBack;
    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SelectPiciAdapter adapter;
    private ChongDiBean bean;
    private String packing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pici);
        ButterKnife.inject(this);
        context = this;
        // Packing and bean must be read before initUI, which hands both to the adapter and calls
        // getWares on bean.
        packing = getIntent().getStringExtra("packing");
        YphUtil.piciHashMap.clear();
        bean = (ChongDiBean) getIntent().getSerializableExtra("bean");
        initUI();
        setListener();
    }

    /**
     * 初始化界面
     */
    private void initUI() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Rows are spaced 10 dp apart, converted to pixels for the decoration.
        recyclerView.addItemDecoration(new SpaceItemDecoration(YphUtil.dpToPx(this, 10)));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new SelectPiciAdapter(this, bean.getWares(), packing);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 设置监听
     */
    private void setListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishAnim();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pos acts as a flag: it becomes 1 once any selected ware has a positive quantity
                // in the map, and that quantity is copied into the bean.
                int pos = -1;
                PiciBean pBean = null;
                for (int i = 0; i < bean.getWares().size(); i++) {
                    if (bean.getWares().get(i).isSelected()) {
                        // PBean ends as the last selected ware in list order.
                        pBean = bean.getWares().get(i);
                        String num = YphUtil.piciHashMap.get(pBean.getSpecWareId());//获取选择数量
                        // Empty or zero quantities are skipped; for example, a map value of "3"
                        // passes and "0" does not.
                        if (!TextUtils.isEmpty(num) && Integer.valueOf(num) > 0) {
                            pos = 1;
                            pBean.setNum(num);
                        }
                    }
                }
                if (pos == -1) {
                    Toast.makeText(SelectPiciActivity.this, "请选择冲抵数量大于0的批次", Toast.LENGTH_SHORT).show();
                } else {
                    // Compares the returned bean's num, parsed as a long, with its surplus stock;
                    // for example, 12 against a surplus of 10 is refused with a toast.
                    if (!TextUtils.isEmpty(pBean.getNum()) && Long.valueOf(pBean.getNum()) > pBean.getSurplusStock()) {
                        Toast.makeText(SelectPiciActivity.this, "输入的数量不能大于剩余库存数量", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent();
                        // The batch bean itself, now carrying num, is the result under "data".
                        intent.putExtra("data", pBean);
                        setResult(RESULT_OK, intent);
                        finish();
                        finishAnim();
                    }
                }

            }
        });
    }

}
