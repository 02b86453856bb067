/*
 * Serializable member row that also implements IndexableEntity, so an indexable list can group and
 * sort members by a text key. That key is the name field itself: the index methods read and write
 * name directly, so indexing and display share one value.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import com.mcxtzhang.swipemenulib.indexablerv.IndexableEntity;

/** A member as the order screens pick it (member/findMembersListOfOrder, findDefaultMembersOfOrder): overallBalance is owed, arrearsBalance the credit limit, refillBalance the recharge balance. */
public class SelectMemBean implements Serializable, IndexableEntity {
    private String id;
    private String name;
    private String mobile;
    private String memberType;
    private String idNo;
    private String headIconUrl;
    /**
     * The three balances are independent doubles with no arithmetic between them here; none is
     * derived from another.
     */
    private double overallBalance;
    private double arrearsBalance;
    private double refillBalance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getHeadIconUrl() {
        return headIconUrl;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }

    public double getOverallBalance() {
        return overallBalance;
    }

    public void setOverallBalance(double overallBalance) {
        this.overallBalance = overallBalance;
    }

    public double getArrearsBalance() {
        return arrearsBalance;
    }

    public void setArrearsBalance(double arrearsBalance) {
        this.arrearsBalance = arrearsBalance;
    }

    public double getRefillBalance() {
        return refillBalance;
    }

    public void setRefillBalance(double refillBalance) {
        this.refillBalance = refillBalance;
    }

    /**
     * Hands the index list the member's name as the text to index on; a null name gives a null
     * key.
     */
    @Override
    public String getFieldIndexBy() {
        return name;
    }

    /**
     * Writes straight into name, so a caller that sets the index text also changes the value
     * getName returns.
     */
    @Override
    public void setFieldIndexBy(String s) {
        name = s;
    }

    /**
     * Ignores the pinyin it is given, so no pinyin form is ever stored on the bean.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }
}
