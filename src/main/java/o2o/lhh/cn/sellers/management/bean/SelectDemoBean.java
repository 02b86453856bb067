/*
 * Plain Serializable holder for one template trial row, with accessors only.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** A template trial to copy from. */
public class SelectDemoBean implements Serializable {
    private String id;
    private String name;
    /**
     * cropName and symptomName are display names kept as given; no ids for the crop or symptom are
     * held here, only the trial's own id.
     */
    private String cropName;
    private String symptomName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getSymptomName() {
        return symptomName;
    }

    public void setSymptomName(String symptomName) {
        this.symptomName = symptomName;
    }
}
