/*
 * Holds one trial analysis record: the pest or disease it targets, trial conditions and
 * application details, the template variant, products, display lists keyed by integer, chart data
 * and video links. Most fields are private with plain accessors, while the nested classes and the
 * three video fields expose public fields that are read and written directly. The only logic is in
 * TemplateType, whose getType gives a label for three of its six constants and null for the rest.
 * Every nested class implements Serializable, and enums serialize by name, so the nested values
 * can be serialized with the outer record.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 试验分析实体
 */
public class TestAnalys implements Serializable {

    /**
     * Each constant's desc is the same text as its name, so getDesc() returns what name() returns.
     * Renaming a constant without changing its string would make the two differ.
     */
    public static enum TemplateType {
        BLANK("BLANK"),
        TEST("TEST"),
        COMMON("COMMON"),
        BLANK_TEST("BLANK_TEST"),
        COMMON_TEST("COMMON_TEST"),
        BLANK_COMMON_TEST("BLANK_COMMON_TEST"),

        ;
        /**
         * Package-private and set once by the constructor; getDesc is the public way to read it.
         */
        String desc;

        TemplateType(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Maps BLANK to 大农户, TEST to 普通农户 and COMMON to 店铺. BLANK_TEST, COMMON_TEST and
         * BLANK_COMMON_TEST match no case and return null. A null argument throws
         * NullPointerException at the switch, so callers must pass a constant.
         */
        public static String getType(TemplateType templateType) {
            String str = null;
            switch (templateType) {
                case BLANK:
                    str = "大农户";
                    break;
                case TEST:
                    str = "普通农户";
                    break;
                case COMMON:
                    str = "店铺";
                    break;
            }
            return str;
        }
    }

    //来源：病虫害
    private String source;
    //病虫害节点ID
    private String cropSymptomId;
    //病虫害名称
    private String symptomName;
    //病虫害分类
    private String symptomType;
    //病虫害效果
    private Float rate;
    //试验名称

    private String name;
    //试验目的
    private String testObjective;
    //作物名称
    private String cropName;
    //创建时间
    private String createdAt;
    //天气
    private String weather;
    //试验时间
    private String testTime;
    //作物品种
    private String cropVariety;
    //栽培模式
    private String plantingModel;
    //试验地点
    private String testPlace;
    //试验设计
    private String testDesign;
    //施用方法
    private String applicationMethod;
    //稀释倍率
    private String dilutionRatio;
    //施用倍量
    private String muDosage;
    //施用时间
    private String applicationTime;
    //施用器械
    private String applicationInstrument;
    //那个版本
    private TemplateType templateType;
    //试验分析
    private String testAnalysis;

    /**
     * Integer keys map to lists of TestEntity. HashMap allows a null key and null values, and its
     * iteration order does not follow key order, so code that needs ordered keys must sort them
     * itself.
     */
    private HashMap<Integer, List<TestEntity>> mdisplaysDTO;
    private List<ProductsDT> mProductsDT;

    /**
     * Float wrappers that stay null until set; unboxing severity or dietScore into a float while
     * it is null throws NullPointerException.
     */
    private Float severity;
    private Float dietScore;

    /**
     * Stored as a single string; the class never splits or parses it.
     */
    private String areas;

    //试验结论
    private ChartDTO mChartDTO;

    /**
     * 作物周期
     */
    private String cropPeriod = null;
    //推广主图标
    private String defaultIconUrl;

    /**
     * A plain string, not a TemplateType, and unrelated to templateType within this class.
     */
    private String brandType;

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

    public String getAmuUsage() {
        return amuUsage;
    }

    public void setAmuUsage(String amuUsage) {
        this.amuUsage = amuUsage;
    }

    /**
     * Declared after the amu accessors. amuCost, amuCropPeriod and amuUsage are plain strings that
     * are never parsed, so any numeric meaning is left to callers.
     */
    private List<ImageBean> systemIconArray;

    private String amuCost;

    private String amuCropPeriod;

    private String amuUsage;

    public List<ImageBean> getSystemIconArray() {
        return systemIconArray;
    }

    public void setSystemIconArray(List<ImageBean> systemIconArray) {
        this.systemIconArray = systemIconArray;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    /**
     * These accessor names keep the m prefix, as in getmChartDTO and getmProductsDT, while the map
     * field mdisplaysDTO uses getMdisplaysDTO.
     */
    public ChartDTO getmChartDTO() {
        return mChartDTO;
    }

    public void setmChartDTO(ChartDTO mChartDTO) {
        this.mChartDTO = mChartDTO;
    }

    public Float getRate() {
        return rate;
    }

    public void setRate(Float rate) {
        this.rate = rate;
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

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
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

    public String getMuDosage() {
        return muDosage;
    }

    public void setMuDosage(String muDosage) {
        this.muDosage = muDosage;
    }

    public String getApplicationTime() {
        return applicationTime;
    }

    public void setApplicationTime(String applicationTime) {
        this.applicationTime = applicationTime;
    }

    public String getApplicationInstrument() {
        return applicationInstrument;
    }

    public void setApplicationInstrument(String applicationInstrument) {
        this.applicationInstrument = applicationInstrument;
    }

    public TemplateType getTemplateType() {
        return templateType;
    }

    /**
     * Stores the enum constant as given. getType on it yields a label only for BLANK, TEST or
     * COMMON.
     */
    public void setTemplateType(TemplateType templateType) {
        this.templateType = templateType;
    }

    public String getTestAnalysis() {
        return testAnalysis;
    }

    public void setTestAnalysis(String testAnalysis) {
        this.testAnalysis = testAnalysis;
    }

    public HashMap<Integer, List<TestEntity>> getMdisplaysDTO() {
        return mdisplaysDTO;
    }

    public void setMdisplaysDTO(HashMap<Integer, List<TestEntity>> mdisplaysDTO) {
        this.mdisplaysDTO = mdisplaysDTO;
    }

    public List<ProductsDT> getmProductsDT() {
        return mProductsDT;
    }

    public void setmProductsDT(List<ProductsDT> mProductsDT) {
        this.mProductsDT = mProductsDT;
    }

    public String getSymptomName() {
        return symptomName;
    }

    public void setSymptomName(String symptomName) {
        this.symptomName = symptomName;
    }

    public String getCropSymptomId() {
        return cropSymptomId;
    }

    public void setCropSymptomId(String cropSymptomId) {
        this.cropSymptomId = cropSymptomId;
    }

    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public Float getSeverity() {
        return severity;
    }

    public void setSeverity(Float severity) {
        this.severity = severity;
    }

    public Float getDietScore() {
        return dietScore;
    }

    public void setDietScore(Float dietScore) {
        this.dietScore = dietScore;
    }

    public String getDefaultIconUrl() {
        return defaultIconUrl;
    }

    public void setDefaultIconUrl(String defaultIconUrl) {
        this.defaultIconUrl = defaultIconUrl;
    }

    public String getCropPeriod() {
        return cropPeriod;
    }

    public void setCropPeriod(String cropPeriod) {
        this.cropPeriod = cropPeriod;
    }

    /**
     * Wraps a single public chart icon URL. The only constructor requires that URL, so there is no
     * no-argument way to build one.
     */
    public static class ChartDTO implements Serializable {
        public ChartDTO(String chartIconIdUrl) {
            this.chartIconIdUrl = chartIconIdUrl;
        }

        public String chartIconIdUrl;
    }

    /**
     * One display row holding a sort number, a memo and one URL each for the blank, test and
     * common variants. The fields are public and set through the constructor or by direct
     * assignment.
     */
    public static class DisplaysDTO implements Serializable {
        public DisplaysDTO(int sortNumbr, String memo, String blankUrl, String testUrl, String commonUrl) {
            this.sortNumbr = sortNumbr;
            this.memo = memo;
            this.blankUrl = blankUrl;
            this.testUrl = testUrl;
            this.commonUrl = commonUrl;
        }

        public int sortNumbr;
        public String memo;
        public String blankUrl;
        public String testUrl;
        public String commonUrl;
    }

    /**
     * Product entry held in mProductsDT, carrying its own TemplateType in testType.
     */
    public static class ProductsDT implements Serializable {
        /**
         * The five-argument form leaves price and defIconId null, so code that reads price must
         * allow for null before unboxing.
         */
        public ProductsDT(String shopBrandId, String name, String defIconIdUrl, Boolean buyable, TemplateType testType) {
            this.shopBrandId = shopBrandId;
            this.name = name;
            this.defIconIdUrl = defIconIdUrl;
            this.buyable = buyable;
            this.testType = testType;
        }

        /**
         * The seven-argument form also fills price and defIconId. Neither constructor checks its
         * object arguments, so buyable and testType may also be null.
         */
        public ProductsDT(String shopBrandId, String name, String defIconIdUrl, Boolean buyable, TemplateType testType, Double price, String defIconId) {
            this.shopBrandId = shopBrandId;
            this.name = name;
            this.defIconIdUrl = defIconIdUrl;
            this.buyable = buyable;
            this.testType = testType;
            this.price = price;
            this.defIconId = defIconId;
        }

        public String defIconId;
        public String shopBrandId;
        public String name;
        public String defIconIdUrl;
        public Boolean buyable;
        public Double price;
        public TestAnalys.TemplateType testType;
    }

    /**
     * Public fields with no accessors, read and written directly; each stays null until assigned.
     */
    public String videoTitle;
    public String videoUrl;
    public String videoDefIconUrl;
}
