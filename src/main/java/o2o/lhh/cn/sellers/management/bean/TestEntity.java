/*
 * Serializable holder for one test entry: a number, a test type and an icon path, plus a title
 * code and an approval string. Every String field starts as an empty string rather than null, and
 * title starts at -1, which the existing note ties to data requested from the server; the
 * three-argument constructor leaves title and alice at those defaults.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class TestEntity implements Serializable{
    //虚拟数据体
    private String memo = "";           //检测的编号
    private String testType = "";       //检测类型
    private String iconIdUrl = "";      //图标路径
    private int title = -1;             //标题类型-1位请求服务器的数据
    private String alice= "";            //发起审批
    public TestEntity() {
    }

    public TestEntity(String memo, String testType, String iconIdUrl) {

        this.memo = memo;
        this.testType = testType;
        this.iconIdUrl = iconIdUrl;
    }



    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public String getIconIdUrl() {
        return iconIdUrl;
    }

    public void setIconIdUrl(String iconIdUrl) {
        this.iconIdUrl = iconIdUrl;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public String getAlice() {
        return alice;
    }

    public void setAlice(String alice) {
        this.alice = alice;
    }

}
