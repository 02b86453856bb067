/*
 * Holds a default icon id and a list of symptom images; only the list has a getter and a setter.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.util.List;

public class FarmImgBean {
    /**
     * defaultIconId : 271710a50000e3581813
     * symptomIcons : [{"iconId":"bf20ab550000e358181b","iconType":"symptom","order":0},{"iconId":"bf20ab550000e358181c","iconType":"symptom","order":1},{"iconId":"bf20ab550000e358181d","iconType":"symptom","order":2}]
     */

    private String defaultIconId;
    /**
     * Null until set, and the getter hands back the stored list itself.
     */
    private List<ImageBean> symptomIcons;


    public List<ImageBean> getSymptomIcons() {
        return symptomIcons;
    }

    public void setSymptomIcons(List<ImageBean> symptomIcons) {
        this.symptomIcons = symptomIcons;
    }

}
