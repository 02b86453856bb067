/*
 * Shows a list of products handed over by the caller under "beanArray" and sends the tapped one
 * back as "selectBean" with RESULT_OK; no network request is made. initData builds the adapter
 * over that same list, then setListener attaches the back button and the row listener. When the
 * extra is missing or empty, initData finishes the activity before any adapter exists, and
 * onCreate stops early.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.io.Serializable;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.AddXiaoshouSaomaProductAdapter;
import o2o.lhh.cn.sellers.management.bean.SearchProductBean;

public class AddXiaoshouSaomaProductActivity extends BaseActivity {

    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AddXiaoshouSaomaProductAdapter mProductMainAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Comes straight from the intent and is shared with the adapter, so row positions index it
     * directly.
     */
    private List<SearchProductBean> messageBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_xiaoshou_saoma_product);
        this.context = this;
        ButterKnife.inject(this);
        initData();
        // no products were passed in, the activity is already closing
        if (isFinishing()) {
            return;
        }
        // setListener dereferences mProductMainAdapter, which stays null on the early-finish path,
        // which is why the isFinishing check must come first.
        setListener();
    }

    /**
     * 初始化布局
     */
    private void initData() {
        messageBeanList = (List<SearchProductBean>) getIntent().getSerializableExtra("beanArray");
        // A null or empty list leaves nothing to pick, so the screen closes without setting a
        // result, and the caller receives RESULT_CANCELED.
        if (messageBeanList == null || messageBeanList.size() <= 0) {
            finish();
            return;
        }

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置adapter
        mProductMainAdapter = new AddXiaoshouSaomaProductAdapter(this, messageBeanList);
        recyclerView.setAdapter(mProductMainAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the injected view fields once the base class has done its own teardown.
        ButterKnife.reset(this);
    }

    private void setListener() {
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddXiaoshouSaomaProductActivity.this.finish();
                finishAnim();
            }
        });
        mProductMainAdapter.setOnItemActionListener(new AddXiaoshouSaomaProductAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent i = new Intent();
                // The cast requires SearchProductBean to implement Serializable.
                i.putExtra("selectBean", (Serializable) messageBeanList.get(position));
                AddXiaoshouSaomaProductActivity.this.setResult(Activity.RESULT_OK, i);
                AddXiaoshouSaomaProductActivity.this.finish();
                finishAnim();
            }
        });

    }
}
