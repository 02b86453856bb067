/*
 * Shows test records grouped by record number. It receives a map from record number to that
 * record's entries, plus a list of aliases, and flattens them into one list: each header row is
 * followed by its entries. That list goes to TestShowBaseAdapter. Tapping an entry row opens an
 * image viewer with every image of the group the entry belongs to.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.sellerBaseActivity.BaseActivity;
import o2o.lhh.cn.sellers.management.adapter.CommonAdapter;
import o2o.lhh.cn.sellers.management.bean.TestEntity;
import o2o.lhh.cn.sellers.notice.Acticity.ImagePageActivity;

public class TestShowActivity extends BaseActivity {
    @InjectView(R.id.ll_leftBtn)
    RelativeLayout llLeftBtn;
    @InjectView(R.id.title_textview)
    TextView titleTextview;
    @InjectView(R.id.lv_test_show)
    ListView mListView;
    /**
     * Record number to entries, read from the test_analys extra. sortList holds its keys in
     * ascending order, and mDisAnalysList holds the flattened rows built from both.
     */
    private HashMap<Integer, List<TestEntity>> testEntityMap;
    private List<TestEntity> mDisAnalysList = new ArrayList<>();
    private CommonAdapter<TestEntity> mAdapter;
    private String alice = "";
    private ArrayList<Integer> sortList = new ArrayList<>();
    private ArrayList<String> test_alice = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_show);
        ButterKnife.inject(this);
        titleTextview.setText("试验展示");
        // Both extras must be present, because dealShowData iterates the map and indexes the alias
        // list without null checks.
        testEntityMap = (HashMap<Integer, List<TestEntity>>) getIntent().getSerializableExtra("test_analys");
        test_alice = (ArrayList<String>) getIntent().getSerializableExtra("test_alice");
        dealShowData();
        llLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishAnim();
            }
        });
    }


    @Override
    protected void onDestroy() {
        ButterKnife.reset(this);
        super.onDestroy();
    }
    private String[] imgUrls;

    private void dealShowData() {
        Iterator it = testEntityMap.keySet().iterator();
        while (it.hasNext()) {
            sortList.add((Integer) it.next());
        }

        // HashMap keys come in no set order, so they are sorted ascending: keys 2, 0, 1 become 0,
        // 1, 2, and the records show in that order.
        Collections.sort(sortList, new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                Integer behind = new Integer(o1); // 正常从小到大排列
                return behind.compareTo(o2);
            }
        });


        for (int i = 0; i < sortList.size(); i++) {
            TestEntity parentEntity = new TestEntity();
            // The header row stores the record number as its title. The alias is taken by sorted
            // position, so test_alice needs at least as many entries as the map has keys.
            parentEntity.setTitle(sortList.get(i));
            parentEntity.setAlice(test_alice.get(i));
            mDisAnalysList.add(parentEntity);
            List<TestEntity> childList = testEntityMap.get(sortList.get(i));
            for (int j = 0; j < childList.size(); j++) {
                TestEntity childEntity = childList.get(j);
                alice = childEntity.getAlice();
                mDisAnalysList.add(childEntity);
            }
        }

        mListView.setAdapter(new TestShowBaseAdapter(TestShowActivity.this, mDisAnalysList));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    TestEntity testEntity = mDisAnalysList.get(position);
                    // Rows with title -1 are entries; header rows carry a record number and are
                    // ignored on tap.
                    if (-1 == testEntity.getTitle()) {
                        imgUrls = new String[3];
                        for (int i = 0; i < sortList.size(); i++) {
                            List<TestEntity> childList = testEntityMap.get(sortList.get(i));
                            // The group is found by searching each record's list for the tapped
                            // entry. That group's image addresses, in list order, become the
                            // viewer's pages.
                            if (childList.contains(testEntity)) {
                                imgUrls = new String[childList.size()];
                                for (int j = 0; j < childList.size(); j++) {
                                    imgUrls[j] = childList.get(j).getIconIdUrl();
                                }
                                Intent intent = new Intent(TestShowActivity.this, ImagePageActivity.class);
                                intent.putExtra("Title", "");
                                intent.putExtra("imagePathArr", imgUrls);
                                startActivity(intent);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }
}
