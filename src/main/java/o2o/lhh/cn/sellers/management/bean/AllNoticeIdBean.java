/*
 * Carries a count and a list of id strings. The count is set separately and is never computed from
 * the list's size.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.util.List;

public class AllNoticeIdBean {
    private int count;
    private List<String> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
