/*
 * setViewPager builds one equally weighted TextView tab per adapter page, wires each tab's tap to
 * its page, and listens for page changes to recolour the tabs. select paints the chosen tab blue
 * and the rest gray. The pager must already have its adapter, since the tab count and titles come
 * from it.
 */
package o2o.lhh.cn.sellers.management.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import o2o.lhh.cn.sellers.R;

/**
 * A row of tab titles for a ViewPager: a tap opens the page, the current page's title is highlighted.
 */
public class TabButton extends LinearLayout {
    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(final ViewPager viewPager) {
        // Clears earlier tabs, so the TextView casts in select only meet tabs built here.
        removeAllViews();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The listener fires only on later page changes, so the current page is highlighted here
        // once.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == position ? R.color.blue : R.color.gray_normal));
        }
    }
}
