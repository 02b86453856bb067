/*
 * Opens the group-buy management screen on a new shop and checks only its title and that its
 * RecyclerView has no adapter set.
 */
package o2o.lhh.cn.sellers.management.activity.vip;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.TestApp;
import o2o.lhh.cn.sellers.management.activity.GroupbuyManagmentActivity;

/** The group-buy screen opens with its title and an empty list (it loads nothing). */
@RunWith(RobolectricTestRunner.class)
public class GroupbuyTest {

    @Before
    public void newInstall() {
        TestApp.newInstall();
    }

    @Test
    public void opensEmpty() {
        TestApp.openNewShop();
        GroupbuyManagmentActivity screen = Robolectric.buildActivity(GroupbuyManagmentActivity.class).setup().get();
        assertEquals("凑单管理", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The assert wants no adapter at all, not an empty one, so setting any adapter at start-up
        // would fail it.
        assertEquals(null, list.getAdapter());
    }
}
