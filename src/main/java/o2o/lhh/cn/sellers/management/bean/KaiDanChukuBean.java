/*
 * Holds one batch choice. The five-argument constructor fills every field at once, while the
 * no-argument constructor leaves id at 0 and every string null for the setters to fill.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** One chosen batch of a sales-order line: stock lot id and code, the count taken, what the lot has left. */
public class KaiDanChukuBean implements Serializable {
    private long id;
    private String code;
    /**
     * count and remainingCount are strings, so a caller must parse them before doing arithmetic.
     * An empty or non-numeric value is stored without complaint. Nothing keeps count at or below
     * remainingCount: "8" against "5" is accepted.
     */
    private String count;
    private String remainingCount;
    private String lotNo;

    public KaiDanChukuBean() {
    }

    public KaiDanChukuBean(long id, String code, String count, String remainingCount, String lotNo) {
        this.id = id;
        this.code = code;
        this.count = count;
        this.remainingCount = remainingCount;
        this.lotNo = lotNo;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getRemainingCount() {
        return remainingCount;
    }

    public void setRemainingCount(String remainingCount) {
        this.remainingCount = remainingCount;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

}
