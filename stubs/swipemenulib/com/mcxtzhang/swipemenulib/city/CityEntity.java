// Stand-in for the swipe-menu / indexable-list library (not served by any registry): one pickable person
// (name, phone and a caller's object), as the contact and member pickers pass them around.
package com.mcxtzhang.swipemenulib.city;

import com.mcxtzhang.swipemenulib.indexablerv.IndexableEntity;

import java.io.Serializable;
import java.util.Objects;

public class CityEntity implements IndexableEntity, Serializable {
    private String name;
    private String phone;
    private Object obj;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public Object getObj() { return obj; }
    public void setObj(Object obj) { this.obj = obj; }

    @Override public String getFieldIndexBy() { return name; }
    @Override public void setFieldIndexBy(String indexField) { name = indexField; }
    @Override public void setFieldPinyinIndexBy(String pinyin) { }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CityEntity)) return false;
        CityEntity c = (CityEntity) o;
        return Objects.equals(name, c.name) && Objects.equals(phone, c.phone) && Objects.equals(obj, c.obj);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, phone, obj);
    }
}
