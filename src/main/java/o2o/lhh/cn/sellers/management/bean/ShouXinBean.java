/*
 * List entry with public fields that implements IndexableEntity. The index field is name itself,
 * so setFieldIndexBy overwrites the displayed name, and setFieldPinyinIndexBy discards its
 * argument and stores nothing.
 */
package o2o.lhh.cn.sellers.management.bean;

import com.mcxtzhang.swipemenulib.indexablerv.IndexableEntity;

import java.io.Serializable;

public class ShouXinBean implements Serializable, IndexableEntity {

    public String memberId;
    public String name;
    public String mobile;
    public boolean enabled;
    public String memberTypeName;
    /**
     * The three balance fields are doubles that start at 0.0 until they are assigned.
     */
    public double overallBalance;
    public double availableBalance;
    public double unpaidAmount;
    public String iconUrl;
    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {

    }
}
