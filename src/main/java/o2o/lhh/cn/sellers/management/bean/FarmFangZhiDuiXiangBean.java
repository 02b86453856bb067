/*
 * Holds one prescription target, either a crop symptom or a nutrient deficiency as told by type,
 * with its name, icon, scores, selection flags and display values. Access goes through getters and
 * setters with no logic. Fields for both kinds sit side by side, so which ones are filled depends
 * on the code that builds the object.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 *处方的数据结构 ,用于首页数据,上门处方数据
 */
public class FarmFangZhiDuiXiangBean  implements Serializable{
    private String name;//病症名称
    private String defIconUrl;//默认图片url
    /**
     * rate, severity and dietScore are floats, holding about seven significant digits, and default
     * to 0 when unset.
     */
    private float rate;//评分
    private float severity;
    private float dietScore;//用于计算评分和分数
    /**
     * isSelect and isSelected are two separate flags. The first is read and written by isSelect
     * and setSelect, the second by isSelected and setSelected, so setting one never changes the
     * other.
     */
    private boolean isSelect;//是否选择
    private String cropSymtomId;
    private String nutrientId;//缺素
    private String describe;//简短描述
    private String url;
    /**
     * No range is enforced; the setter stores any double, including negative values or NaN.
     */
    private double percent;
    private boolean dimiss;
    private String targetName;//犯病对象
    private String nutrientName;//缺素的名字
    private boolean isSelected;//缺素的是否选择
    /**
     * Plain text with no check, so a value other than farm or nutrient is stored as given.
     */
    private String type;//farm:病症 ,nutrient:缺素
    private String portfolio;//专家组合

    public String getPortfolio() {
        return portfolio;
    }

    public void setPortfolio(String portfolio) {
        this.portfolio = portfolio;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The parameter is named selected, so the assignment to isSelected needs no this prefix.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getNutrientName() {
        return nutrientName;
    }

    public void setNutrientName(String nutrientName) {
        this.nutrientName = nutrientName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public boolean isDimiss() {
        return dimiss;
    }

    public void setDimiss(boolean dimiss) {
        this.dimiss = dimiss;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getNutrientId() {
        return nutrientId;
    }

    public void setNutrientId(String nutrientId) {
        this.nutrientId = nutrientId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCropSymtomId() {
        return cropSymtomId;
    }

    public void setCropSymtomId(String cropSymtomId) {
        this.cropSymtomId = cropSymtomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDefIconUrl() {
        return defIconUrl;
    }

    public void setDefIconUrl(String defIconUrl) {
        this.defIconUrl = defIconUrl;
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
}
