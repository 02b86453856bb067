// Stand-in for the swipe-menu library (not served by any registry): its people picker, a plain
// multiple-choice list with a title and a confirm button; answers 201 with the chosen list under "KEY".
package com.mcxtzhang.swipemenulib.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PickActivity extends Activity {
    public static final int RESULT_PICKED = 201;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<CityEntity> list = (List<CityEntity>) getIntent().getSerializableExtra("list");
        List<String> names = new ArrayList<>();
        for (CityEntity c : list) names.add(c.getName() + " " + (c.getPhone() == null ? "" : c.getPhone()));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        final ListView listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        Button ok = new Button(this);
        ok.setText(getIntent().getStringExtra("button"));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<CityEntity> picked = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < list.size(); i++) if (checked.get(i)) picked.add(list.get(i));
                setResult(RESULT_PICKED, new Intent().putExtra("KEY", picked));
                finish();
            }
        });
        root.addView(title);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(ok);
        setContentView(root);
    }
}
