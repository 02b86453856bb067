/*
 * Copies every phone row of the contacts provider into CityEntity objects that hold a name and a
 * number.
 */
package o2o.lhh.cn.framework.appUtil;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.mcxtzhang.swipemenulib.city.CityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's contacts (name and number) through the contacts provider.
 */
public class ContactsUtil {
    public static List<CityEntity> getPhoneNumberFromMobile(Context context) {
        List<CityEntity> list = new ArrayList<>();
        // The provider returns one row per phone number, so a contact with two numbers gives two
        // entries. The projection order makes column 0 the name and column 1 the number.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        // A null cursor gives an empty list, never null.
        if (cursor == null) return list;
        while (cursor.moveToNext()) {
            CityEntity entity = new CityEntity();
            entity.setName(cursor.getString(0));
            // A null number becomes "", and spaces are removed, so "12 34" becomes "1234".
            entity.setPhone(cursor.getString(1) == null ? "" : cursor.getString(1).replace(" ", ""));
            list.add(entity);
        }
        cursor.close();
        return list;
    }
}
