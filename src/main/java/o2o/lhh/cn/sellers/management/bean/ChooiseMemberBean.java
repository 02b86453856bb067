/*
 * Member entry for an indexable list whose index key is the name field itself.
 */
package o2o.lhh.cn.sellers.management.bean;

import com.mcxtzhang.swipemenulib.indexablerv.IndexableEntity;

import java.io.Serializable;

public class ChooiseMemberBean implements Serializable, IndexableEntity {
    public String headIconUrl, memberType ,id, name, mobile;

    @Override
    public String getFieldIndexBy() {
        // Returns name, so the index key is null until a name is set.
        return name;
    }

    @Override
    public void setFieldIndexBy(String s) {
        // Setting the index key also replaces name, since both are the same field.
        name = s;
    }

    @Override
    public void setFieldPinyinIndexBy(String s) {

    }
}
