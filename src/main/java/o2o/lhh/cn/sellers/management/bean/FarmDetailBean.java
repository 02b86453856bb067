/*
 * Holds the detail of a crop symptom entry: its brand, crop, growth stage, scores, video data and
 * image lists. Most of these are public fields read and written directly; only the three private
 * lists go through accessors.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

public class FarmDetailBean implements Serializable {
    public String id;
    public String symptomId;
    public String symptomName;
    public String defIconId;//默认图片id
    public String symptomType;//症状表现类型(缺、过、病)
    public String desc;
    public String aliases;
    public String usage;
    public boolean available;
    public boolean published;
    public String brandId;//品牌
    public String brandIconUrl;//品牌头像
    public String iconId;
    public String iconUrl;//这个用这里的
    public String memo;//备注
    public String cropId;//作物
    public String cropName;//作物名字
    public String cropPeriod;//生育期id
    public String name;//生育期名字
    public String shopBrandId;
    public String shopBrandName;
    public String specId;//规格
    public String specName;//规格名字
    /**
     * dietScore, severity, rate and recommed are floats while price is a double, so mixing them in
     * one expression widens the result to double.
     */
    public float dietScore;//用于计算评分和分数
    public float severity;
    public float rate;//病症需要
    public double price;//处方面评价
    public float recommed;//推荐
    public String areas;//分布区域

    public int quantity;//推荐用药,库存为0的不能选择,产品数量，-
    public String videoUrl;//地址不为空有视频
    public String videoKeyId;
    /**
     * Boxed Long, so it may be null, and unboxing it then throws NullPointerException.
     */
    public Long browers;//浏览人数

    /**
     * Private, unlike most fields here, so it is reached only through getNutrientTips and
     * setNutrientTips.
     */
    private List<NutrientBean> nutrientTips;//营养相关,一般是缺素症才有

    public boolean showDefic;//用于处方页面是否展开缺素症详情

    private List<ReferenceDefBean> fertilizerTips;

    public List<ImageBean> symptomIcons;//标签

    private List<ImageBean> iconArray;

    public List<ImageBean> systemIcons;//jaing用零售的评分同一用网络图片

    public boolean fearChlorion;//是否氯气敏感

    /**
     * A public field, not an accessor, so code reads it as a field named isPesticide.
     */
    public boolean isPesticide;//是否农药

    public String shortShareUrl;//分享url或二维码

    public List<SendNoticeBean> notices;
    /**
     * Set on its own; nothing here derives it from videoUrl, so the two can disagree.
     */
    public boolean haveVideo;//是否有视频
    public String amuCost;//成本
    public String amuCropPeriod;

    public List<ImageBean> getIconArray() {
        return iconArray;
    }

    public void setIconArray(List<ImageBean> iconArray) {
        this.iconArray = iconArray;
    }


    public List<ReferenceDefBean> getFertilizerTips() {
        return fertilizerTips;
    }

    public void setFertilizerTips(List<ReferenceDefBean> fertilizerTips) {
        this.fertilizerTips = fertilizerTips;
    }

    public List<NutrientBean> getNutrientTips() {
        return nutrientTips;
    }

    public void setNutrientTips(List<NutrientBean> nutrientTips) {
        this.nutrientTips = nutrientTips;
    }
}
