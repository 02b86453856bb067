/*
 * Group-buy management screen. onCreate binds the views. initViews then sets a title whose left
 * action closes the screen with a transition, wires pull-to-refresh to request, makes the floating
 * button jump to the top of the list, and calls request once.
 */
package o2o.lhh.cn.sellers.management.activity;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;

public class GroupbuyManagmentActivity extends BaseActivity {

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @InjectView(R.id.fab)
    FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_groupbuy_managment);
        // Binding runs after setContentView because the required lookups need the inflated layout.
        ButterKnife.inject(this);
        context = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        setTitle(defultLeftIcon, new OnActionListener() {
            public void onClickListener(View v) {
                finish();
                setAnim();
            }
        }, "凑单管理", "", -1, null);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request();
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // scrollToPosition jumps straight to the first row without a scroll animation.
                recyclerView.scrollToPosition(0);
            }
        });
        super.initViews();
        // Loads once on first display, after the base class setup in super.initViews.
        request();
    }

    protected void request() {

    }
}
