/*
 * Pairs an id string with a name string. Both are null until set and are kept exactly as passed,
 * and both go along with a serialized copy.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** A crop under a crop category. */
public class CropBean implements Serializable {
    private String cropId;
    private String cropName;

    public String getCropId() {
        return cropId;
    }

    public void setCropId(String cropId) {
        this.cropId = cropId;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }
}
