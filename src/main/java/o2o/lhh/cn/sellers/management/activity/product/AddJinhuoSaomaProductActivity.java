/*
 * Lists the scanned products passed in under the "beanArray" extra and opens
 * EditSeletedProductActivity for the one tapped, with the bean and its type. When that screen
 * returns RESULT_OK under request code 22, this activity passes RESULT_OK back to its own caller
 * and closes. The product list is only read from the intent and never fetched here.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.io.Serializable;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.AddJinhuoSaomaProductAdapter;
import o2o.lhh.cn.sellers.management.bean.SearchProductBean;

/**
 * 进货扫描产品
 */
public class AddJinhuoSaomaProductActivity extends BaseActivity {

    /**
     * Bound in onCreate by ButterKnife.inject and set back to null by ButterKnife.reset in
     * onDestroy.
     */
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private AddJinhuoSaomaProductAdapter mProductMainAdapter;//适配器
    /**
     * The list comes from the intent, and tap positions index straight into it.
     */
    private List<SearchProductBean> messageBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jinhuosaoma_product);
        // context is assigned before injection and initData. The view fields are bound before
        // initData and setListener use them.
        context = this;
        ButterKnife.inject(this);
        initData();
        setListener();
    }

    private void initData() {
        messageBeanList = (List<SearchProductBean>) getIntent().getSerializableExtra("beanArray");
        // finish() does not end this method, so for a null or empty list the adapter is still
        // built and the listeners still set before the activity closes.
        if (messageBeanList == null || messageBeanList.size() <= 0) {
            this.finish();
        }
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mProductMainAdapter = new AddJinhuoSaomaProductAdapter(this, messageBeanList);
        recyclerView.setAdapter(mProductMainAdapter);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls both view fields through the matching ViewInjector's reset.
        ButterKnife.reset(this);
    }

    private void setListener() {
        /*返回按钮*/
        imgLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddJinhuoSaomaProductActivity.this.finish();
                finishAnim();
            }
        });
        mProductMainAdapter.setOnItemActionListener(new AddJinhuoSaomaProductAdapter.OnItemActionListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent(AddJinhuoSaomaProductActivity.this, EditSeletedProductActivity.class);
                Bundle bundle = new Bundle();
                // The bean is sent as a Serializable under "SearchProductBean", and its type is
                // also sent as a separate "type" extra.
                bundle.putSerializable("SearchProductBean", (Serializable) messageBeanList.get(position));
                intent.putExtras(bundle);
                intent.putExtra("type", messageBeanList.get(position).getType());
                startActivityForResult(intent, 22);
                setAnim();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the edit screen closes this list. Any other result leaves the user
        // here to pick again.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
            finishAnim();
        }
    }
}
