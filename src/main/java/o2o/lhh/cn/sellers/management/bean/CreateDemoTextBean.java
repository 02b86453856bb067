/*
 * Holds one record of form data as a mutable, serializable object: dozens of String fields, three
 * float fields, two boolean flags, one ChatInfoBean and five lists. Every method is a plain getter
 * or setter. Nothing is computed, validated or converted, so each value reads back exactly as it
 * was set. A field that was never set reads as null, 0.0f or false. Setters can be called in any
 * order. The only state shared with other code is the chart object and the list objects, which are
 * stored as the same references they were given, not copies.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class's members. Adding,
 * removing or retyping a field or method changes that value, and bytes written before the change
 * then fail to deserialize with InvalidClassException. The annotation only hides the compiler
 * warning about this.
 */
@SuppressWarnings("serial")
public class CreateDemoTextBean implements Serializable{
    /**
     * Each String field takes whatever text its setter receives, including null and the empty
     * string. Nothing here trims, checks format or enforces uniqueness.
     */
    private String id;
    private String shopkeeperId;
    private String source;
    private String symptomType;

    private String name;
    private String cropId;
    private String cropName;
    private String symptomId;
    private String symptomName;
    private String nutrientId;
    /**
     * testTime is plain text with no date parsing, so any comparison on it is textual: "9" sorts
     * after "10".
     */
    private String testTime;
    private String testObjective;
    private String cropVariety;
    private String defIconId;
    private String defIconUrl;

    private String plantingModel;
    private String testPlace;
    private String testDesign;
    private String applicationMethod;
    private String dilutionRatio;
    private String applicationInstrument;
    private String shopBrandSpecId;
    private String portfolio;
    private String weather;
    private String videoIcon;
    private String videoUrl;
    private String videoImageUrl;

    private String areas;
    /**
     * amuCost and amuCropPeriod are Strings, not numbers, so arithmetic on them needs parsing
     * elsewhere, and a non-numeric value is accepted here without complaint.
     */
    private String amuCost;
    private String amuCropPeriod;
    private String usage;
    private String brandId;
    private String brandName;
    private String templateType;
    private String cropPeriod;
    private String specName;
    /**
     * rate, severity and dietScore are floats with about seven significant decimal digits. For
     * example, setRate(12345678.9f) reads back as 12345679.0, and 0.1f is stored as roughly
     * 0.100000001. An unset value reads 0.0f, which cannot be told apart from an explicit zero.
     */
    private float rate;
    private float severity;
    private String fangZhiName;
    private float dietScore;
    private String videoKeyId;

    private String testAnalysis;

    /**
     * The left block has sixteen fields: four bl_* values plus a four-by-three grid, oneLine_*
     * through fourLine_*, each row with _one, _two and _three. The class links none of them, so
     * setting bl_two leaves twoLine_* unchanged.
     */
    private String bl_one;
    private String bl_two;
    private String bl_three;
    private String bl_four;

    private String oneLine_one;
    private String oneLine_two;
    private String oneLine_three;

    private String twoLine_one;
    private String twoLine_two;
    private String twoLine_three;

    private String threeLine_one;
    private String threeLine_two;
    private String threeLine_three;

    private String fourLine_one;
    private String fourLine_two;
    private String fourLine_three;

    /**
     * The _right block mirrors the left block name for name, making 32 such fields in all. A value
     * set through setBl_one is never visible through getBl_one_right, so each side must be set on
     * its own.
     */
    private String bl_one_right;
    private String bl_two_right;
    private String bl_three_right;
    private String bl_four_right;

    private String oneLine_one_right;
    private String oneLine_two_right;
    private String oneLine_three_right;

    private String twoLine_one_right;
    private String twoLine_two_right;
    private String twoLine_three_right;

    private String threeLine_one_right;
    private String threeLine_two_right;
    private String threeLine_three_right;

    private String fourLine_one_right;
    private String fourLine_two_right;
    private String fourLine_three_right;

    private boolean hasChanggui;
    /**
     * Because the getter is isCopy() and the setter is setCopy(), JavaBeans introspection names
     * this property "copy", not "isCopy". A binder that follows that convention looks for a key
     * called copy.
     */
    private boolean isCopy;

    /**
     * chart and the five lists are kept by reference. Serializing this object succeeds only if
     * ChatInfoBean, TextProductBean, TextResultBean, ImageBean and the concrete List classes in
     * use are serializable. Otherwise writeObject throws NotSerializableException, while a null
     * reference serializes as null.
     */
    private ChatInfoBean chart;
    private List<TextProductBean> products;
    private List<TextResultBean> displays;
    private List<ImageBean> systemIconList;
    private List<ImageBean> resultIconList;
    private List<String> bianliangDatas;


    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public List<ImageBean> getResultIconList() {
        return resultIconList;
    }

    /**
     * The caller's list is stored itself, not copied. Later additions or removals on that list
     * show through getResultIconList, and the getter hands out the same object, so a reader can
     * change this bean's contents without calling a setter. Passing null makes the getter return
     * null.
     */
    public void setResultIconList(List<ImageBean> resultIconList) {
        this.resultIconList = resultIconList;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getDefIconId() {
        return defIconId;
    }

    public void setDefIconId(String defIconId) {
        this.defIconId = defIconId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * Returns null until setBianliangDatas is called, so a caller that iterates over the result
     * without a null check gets a NullPointerException on a fresh bean.
     */
    public List<String> getBianliangDatas() {
        return bianliangDatas;
    }

    public void setBianliangDatas(List<String> bianliangDatas) {
        this.bianliangDatas = bianliangDatas;
    }

    public boolean isCopy() {
        return isCopy;
    }

    /**
     * The parameter is named copy, not isCopy, so the bare assignment reaches the field without
     * needing this.
     */
    public void setCopy(boolean copy) {
        isCopy = copy;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getAmuCost() {
        return amuCost;
    }

    public void setAmuCost(String amuCost) {
        this.amuCost = amuCost;
    }

    public String getAmuCropPeriod() {
        return amuCropPeriod;
    }

    public void setAmuCropPeriod(String amuCropPeriod) {
        this.amuCropPeriod = amuCropPeriod;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    /**
     * Together with setHasChanggui this forms the boolean property "hasChanggui". Its default is
     * false, so a bean never given a value looks the same as one explicitly set to false.
     */
    public boolean isHasChanggui() {
        return hasChanggui;
    }

    public void setHasChanggui(boolean hasChanggui) {
        this.hasChanggui = hasChanggui;
    }

    public List<ImageBean> getSystemIconList() {
        return systemIconList;
    }

    public void setSystemIconList(List<ImageBean> systemIconList) {
        this.systemIconList = systemIconList;
    }

    public String getPortfolio() {
        return portfolio;
    }

    public void setPortfolio(String portfolio) {
        this.portfolio = portfolio;
    }

    public String getSymptomName() {
        return symptomName;
    }

    public void setSymptomName(String symptomName) {
        this.symptomName = symptomName;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getShopBrandSpecId() {
        return shopBrandSpecId;
    }

    public void setShopBrandSpecId(String shopBrandSpecId) {
        this.shopBrandSpecId = shopBrandSpecId;
    }

    /**
     * These seven fields sit between methods, which Java allows. The computed serialVersionUID
     * sorts fields by name, and default serialization matches fields by name, so moving the
     * declarations changes neither.
     */
    private String placeOne;
    private String placeTwo;
    private String province;
    private String city;
    private String district;
    private String township;
    private String street;

    public String getPlaceOne() {
        return placeOne;
    }

    public void setPlaceOne(String placeOne) {
        this.placeOne = placeOne;
    }

    public String getPlaceTwo() {
        return placeTwo;
    }

    public void setPlaceTwo(String placeTwo) {
        this.placeTwo = placeTwo;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Setting province leaves city, district, township and street untouched. Changing one level
     * never clears the lower ones, and nothing checks that they belong together.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTownship() {
        return township;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public float getRate() {
        return rate;
    }

    /**
     * Any float is accepted, including negatives, NaN and the infinities. Because NaN != NaN, a
     * later equality test against the stored value fails even when the same NaN was passed in.
     */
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

    public String getDefIconUrl() {
        return defIconUrl;
    }

    public void setDefIconUrl(String defIconUrl) {
        this.defIconUrl = defIconUrl;
    }

    public String getFangZhiName() {
        return fangZhiName;
    }

    public void setFangZhiName(String fangZhiName) {
        this.fangZhiName = fangZhiName;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    /**
     * Introspection decapitalizes the part after "get": "Bl_one" becomes the property bl_one and
     * "OneLine_one" becomes oneLine_one. Both match their fields, so binders that use JavaBeans
     * names see the same spellings as the fields.
     */
    public String getBl_one() {
        return bl_one;
    }

    public void setBl_one(String bl_one) {
        this.bl_one = bl_one;
    }

    public String getBl_two() {
        return bl_two;
    }

    public void setBl_two(String bl_two) {
        this.bl_two = bl_two;
    }

    public String getBl_three() {
        return bl_three;
    }

    public void setBl_three(String bl_three) {
        this.bl_three = bl_three;
    }

    public String getBl_four() {
        return bl_four;
    }

    public void setBl_four(String bl_four) {
        this.bl_four = bl_four;
    }

    public String getOneLine_one() {
        return oneLine_one;
    }

    public void setOneLine_one(String oneLine_one) {
        this.oneLine_one = oneLine_one;
    }

    public String getOneLine_two() {
        return oneLine_two;
    }

    public void setOneLine_two(String oneLine_two) {
        this.oneLine_two = oneLine_two;
    }

    public String getOneLine_three() {
        return oneLine_three;
    }

    public void setOneLine_three(String oneLine_three) {
        this.oneLine_three = oneLine_three;
    }

    public String getTwoLine_one() {
        return twoLine_one;
    }

    public void setTwoLine_one(String twoLine_one) {
        this.twoLine_one = twoLine_one;
    }

    public String getTwoLine_two() {
        return twoLine_two;
    }

    public void setTwoLine_two(String twoLine_two) {
        this.twoLine_two = twoLine_two;
    }

    public String getTwoLine_three() {
        return twoLine_three;
    }

    public void setTwoLine_three(String twoLine_three) {
        this.twoLine_three = twoLine_three;
    }

    public String getThreeLine_one() {
        return threeLine_one;
    }

    public void setThreeLine_one(String threeLine_one) {
        this.threeLine_one = threeLine_one;
    }

    public String getThreeLine_two() {
        return threeLine_two;
    }

    public void setThreeLine_two(String threeLine_two) {
        this.threeLine_two = threeLine_two;
    }

    public String getThreeLine_three() {
        return threeLine_three;
    }

    public void setThreeLine_three(String threeLine_three) {
        this.threeLine_three = threeLine_three;
    }

    public String getFourLine_one() {
        return fourLine_one;
    }

    public void setFourLine_one(String fourLine_one) {
        this.fourLine_one = fourLine_one;
    }

    public String getFourLine_two() {
        return fourLine_two;
    }

    public void setFourLine_two(String fourLine_two) {
        this.fourLine_two = fourLine_two;
    }

    public String getFourLine_three() {
        return fourLine_three;
    }

    public void setFourLine_three(String fourLine_three) {
        this.fourLine_three = fourLine_three;
    }

    public String getVideoIcon() {
        return videoIcon;
    }

    public void setVideoIcon(String videoIcon) {
        this.videoIcon = videoIcon;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopkeeperId() {
        return shopkeeperId;
    }

    public void setShopkeeperId(String shopkeeperId) {
        this.shopkeeperId = shopkeeperId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSymptomType() {
        return symptomType;
    }

    public void setSymptomType(String symptomType) {
        this.symptomType = symptomType;
    }

    public String getCropPeriod() {
        return cropPeriod;
    }

    public void setCropPeriod(String cropPeriod) {
        this.cropPeriod = cropPeriod;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTestObjective() {
        return testObjective;
    }

    public void setTestObjective(String testObjective) {
        this.testObjective = testObjective;
    }

    public String getCropId() {
        return cropId;
    }

    public void setCropId(String cropId) {
        this.cropId = cropId;
    }

    public String getSymptomId() {
        return symptomId;
    }

    public void setSymptomId(String symptomId) {
        this.symptomId = symptomId;
    }

    public String getNutrientId() {
        return nutrientId;
    }

    public void setNutrientId(String nutrientId) {
        this.nutrientId = nutrientId;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public String getCropVariety() {
        return cropVariety;
    }

    public void setCropVariety(String cropVariety) {
        this.cropVariety = cropVariety;
    }

    public String getPlantingModel() {
        return plantingModel;
    }

    public void setPlantingModel(String plantingModel) {
        this.plantingModel = plantingModel;
    }

    public String getTestPlace() {
        return testPlace;
    }

    public void setTestPlace(String testPlace) {
        this.testPlace = testPlace;
    }

    public String getTestDesign() {
        return testDesign;
    }

    public void setTestDesign(String testDesign) {
        this.testDesign = testDesign;
    }

    public String getApplicationMethod() {
        return applicationMethod;
    }

    public void setApplicationMethod(String applicationMethod) {
        this.applicationMethod = applicationMethod;
    }

    public String getDilutionRatio() {
        return dilutionRatio;
    }

    public void setDilutionRatio(String dilutionRatio) {
        this.dilutionRatio = dilutionRatio;
    }

    public String getApplicationInstrument() {
        return applicationInstrument;
    }

    public void setApplicationInstrument(String applicationInstrument) {
        this.applicationInstrument = applicationInstrument;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getTestAnalysis() {
        return testAnalysis;
    }

    public void setTestAnalysis(String testAnalysis) {
        this.testAnalysis = testAnalysis;
    }

    public String getVideoKeyId() {
        return videoKeyId;
    }

    public void setVideoKeyId(String videoKeyId) {
        this.videoKeyId = videoKeyId;
    }

    /**
     * The field is named chart but typed ChatInfoBean. Introspection calls the property "chart"
     * after the getter name, whatever the type.
     */
    public ChatInfoBean getChart() {
        return chart;
    }

    public void setChart(ChatInfoBean chart) {
        this.chart = chart;
    }

    /**
     * Returns the stored list itself, or null before setProducts is called. Sorting or clearing
     * the returned list changes this bean.
     */
    public List<TextProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<TextProductBean> products) {
        this.products = products;
    }

    public List<TextResultBean> getDisplays() {
        return displays;
    }

    public void setDisplays(List<TextResultBean> displays) {
        this.displays = displays;
    }

    /**
     * The property name here is bl_one_right, with the underscores kept, because decapitalization
     * touches only the first letter.
     */
    public String getBl_one_right() {
        return bl_one_right;
    }

    public void setBl_one_right(String bl_one_right) {
        this.bl_one_right = bl_one_right;
    }

    public String getBl_two_right() {
        return bl_two_right;
    }

    public void setBl_two_right(String bl_two_right) {
        this.bl_two_right = bl_two_right;
    }

    public String getBl_three_right() {
        return bl_three_right;
    }

    public void setBl_three_right(String bl_three_right) {
        this.bl_three_right = bl_three_right;
    }

    public String getBl_four_right() {
        return bl_four_right;
    }

    public void setBl_four_right(String bl_four_right) {
        this.bl_four_right = bl_four_right;
    }

    public String getOneLine_one_right() {
        return oneLine_one_right;
    }

    public void setOneLine_one_right(String oneLine_one_right) {
        this.oneLine_one_right = oneLine_one_right;
    }

    public String getOneLine_two_right() {
        return oneLine_two_right;
    }

    public void setOneLine_two_right(String oneLine_two_right) {
        this.oneLine_two_right = oneLine_two_right;
    }

    public String getOneLine_three_right() {
        return oneLine_three_right;
    }

    public void setOneLine_three_right(String oneLine_three_right) {
        this.oneLine_three_right = oneLine_three_right;
    }

    public String getTwoLine_one_right() {
        return twoLine_one_right;
    }

    public void setTwoLine_one_right(String twoLine_one_right) {
        this.twoLine_one_right = twoLine_one_right;
    }

    public String getTwoLine_two_right() {
        return twoLine_two_right;
    }

    public void setTwoLine_two_right(String twoLine_two_right) {
        this.twoLine_two_right = twoLine_two_right;
    }

    public String getTwoLine_three_right() {
        return twoLine_three_right;
    }

    public void setTwoLine_three_right(String twoLine_three_right) {
        this.twoLine_three_right = twoLine_three_right;
    }

    public String getThreeLine_one_right() {
        return threeLine_one_right;
    }

    public void setThreeLine_one_right(String threeLine_one_right) {
        this.threeLine_one_right = threeLine_one_right;
    }

    public String getThreeLine_two_right() {
        return threeLine_two_right;
    }

    public void setThreeLine_two_right(String threeLine_two_right) {
        this.threeLine_two_right = threeLine_two_right;
    }

    public String getThreeLine_three_right() {
        return threeLine_three_right;
    }

    public void setThreeLine_three_right(String threeLine_three_right) {
        this.threeLine_three_right = threeLine_three_right;
    }

    public String getFourLine_one_right() {
        return fourLine_one_right;
    }

    public void setFourLine_one_right(String fourLine_one_right) {
        this.fourLine_one_right = fourLine_one_right;
    }

    public String getFourLine_two_right() {
        return fourLine_two_right;
    }

    public void setFourLine_two_right(String fourLine_two_right) {
        this.fourLine_two_right = fourLine_two_right;
    }

    public String getFourLine_three_right() {
        return fourLine_three_right;
    }

    /**
     * Like every setter in the class, this overwrites unconditionally. Passing null erases an
     * earlier value, and an explicit null cannot be told apart from one that was never set.
     */
    public void setFourLine_three_right(String fourLine_three_right) {
        this.fourLine_three_right = fourLine_three_right;
    }
}
