/*
 * Serializable triple of Strings with plain accessors. requireNumber and dietScore are text, so
 * numeric use needs parsing, and Double.parseDouble throws on null or an empty string.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class NutrientBean implements Serializable {
    private String nutrientName;
    private String requireNumber;
    private String dietScore;

    public String getNutrientName() {
        return nutrientName;
    }

    public void setNutrientName(String nutrientName) {
        this.nutrientName = nutrientName;
    }

    public String getRequireNumber() {
        return requireNumber;
    }

    public void setRequireNumber(String requireNumber) {
        this.requireNumber = requireNumber;
    }

    public String getDietScore() {
        return dietScore;
    }

    public void setDietScore(String dietScore) {
        this.dietScore = dietScore;
    }
}
