/*
 * Order-screen menu entry that Android can pass between components as a Parcelable. The Parcel
 * constructor reads the fields in the same order that writeToParcel writes them. CREATOR lets the
 * platform rebuild single instances and arrays from a Parcel.
 */
package o2o.lhh.cn.sellers.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import o2o.lhh.cn.sellers.order.activity.LhhWaitPayActivity;

public class OrderMainMeunBean implements Parcelable {
    public String menuName;
    public int menuIcon = 0;
    /**
     * These defaults apply only to the no-argument constructor, and a parceled copy takes whatever
     * was written, null included.
     */
    public String count = "100";
    public Class cls = LhhWaitPayActivity.class;
    public String type;

    public OrderMainMeunBean() {
    }

    /**
     * Reads must follow writeToParcel's order (string, int, string, serializable, string), and
     * changing one side alone shifts every later field.
     */
    protected OrderMainMeunBean(Parcel in) {
        menuName = in.readString();
        menuIcon = in.readInt();
        count = in.readString();
        // Class is Serializable, so the target activity class travels through writeSerializable
        // and comes back with this cast.
        cls = (Class) in.readSerializable();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(menuName);
        dest.writeInt(menuIcon);
        dest.writeString(count);
        dest.writeSerializable(cls);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderMainMeunBean> CREATOR = new Creator<OrderMainMeunBean>() {
        @Override
        public OrderMainMeunBean createFromParcel(Parcel in) {
            return new OrderMainMeunBean(in);
        }

        @Override
        public OrderMainMeunBean[] newArray(int size) {
            return new OrderMainMeunBean[size];
        }
    };
}
