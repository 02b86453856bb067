/*
 * Serializable holder for one test result batch: a batch number, a time string, a test-method text
 * and a list of TextControlBean details. The details list is stored and returned as the same
 * reference, so a change made through either side is seen by both; it is null until setDetails is
 * called.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

public class TextResultBean implements Serializable{
    //批次
    private int sortNumbr;
    //检测的时间世界
    private String writeTime;
    //检测方式
    private String testMemo;
    //子产品
    private List<TextControlBean> details;

    public int getSortNumbr() {
        return sortNumbr;
    }

    public void setSortNumbr(int sortNumbr) {
        this.sortNumbr = sortNumbr;
    }

    public String getWriteTime() {
        return writeTime;
    }

    public void setWriteTime(String writeTime) {
        this.writeTime = writeTime;
    }

    public String getTestMemo() {
        return testMemo;
    }

    public void setTestMemo(String testMemo) {
        this.testMemo = testMemo;
    }

    public List<TextControlBean> getDetails() {
        return details;
    }

    public void setDetails(List<TextControlBean> details) {
        this.details = details;
    }
}
