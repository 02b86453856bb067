// Stand-in for the swipe-menu library (not served by any registry): opens its people picker.
package com.mcxtzhang.swipemenulib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mcxtzhang.swipemenulib.city.CityEntity;
import com.mcxtzhang.swipemenulib.city.PickActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SwipemenuUtil {
    /** Request code of the picker; it answers PickActivity.RESULT_PICKED with the chosen list under "KEY". */
    public static final int REQUEST_PICK = 200;

    public static void intentPickActivity(Context context, List<CityEntity> list, int mode, String title, String button) {
        Intent intent = new Intent(context, PickActivity.class);
        intent.putExtra("list", (Serializable) new ArrayList<>(list));
        intent.putExtra("title", title);
        intent.putExtra("button", button);
        ((Activity) context).startActivityForResult(intent, REQUEST_PICK);
    }
}
