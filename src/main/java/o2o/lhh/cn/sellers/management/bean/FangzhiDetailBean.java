/*
 * Stores a name, a description, three float scores and a list of picture urls.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

/** One control target's detail: name, description, ratings and pictures. */
public class FangzhiDetailBean implements Serializable {
    private String symptomName;
    private String describe;
    /**
     * rate, severity and dietScore are floats with no range check here, so any value is kept,
     * including a negative one; each defaults to 0 until set.
     */
    private float rate;
    private float severity;
    private float dietScore;
    private List<String> iconUrls;

    public String getSymptomName() {
        return symptomName;
    }

    public void setSymptomName(String symptomName) {
        this.symptomName = symptomName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public float getSeverity() {
        return severity;
    }

    public void setSeverity(float severity) {
        this.severity = severity;
    }

    public float getDietScore() {
        return dietScore;
    }

    public void setDietScore(float dietScore) {
        this.dietScore = dietScore;
    }

    public List<String> getIconUrls() {
        return iconUrls;
    }

    /**
     * The url list is kept by reference: getIconUrls returns the same list object, so edits by
     * either side are shared, and null is stored as null.
     */
    public void setIconUrls(List<String> iconUrls) {
        this.iconUrls = iconUrls;
    }
}
