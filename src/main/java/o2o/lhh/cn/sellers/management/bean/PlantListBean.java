/*
 * Holds one planting record as four strings, each stored and returned unchanged.
 */
package o2o.lhh.cn.sellers.management.bean;

/**
 * One planting record of a member (viewPlantFiles).
 */
public class PlantListBean {
    private String plantFileId;
    private String cropName;
    /**
     * mu and year are text, not numbers. A value like "2.5", or an empty one, is kept as given, so
     * any sum or sort on them needs parsing first.
     */
    private String mu;
    private String year;

    public String getPlantFileId() {
        return plantFileId;
    }

    public void setPlantFileId(String plantFileId) {
        this.plantFileId = plantFileId;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getMu() {
        return mu;
    }

    public void setMu(String mu) {
        this.mu = mu;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
