/*
 * Holds four Strings for one selectable solution through plain accessors that neither validate nor
 * convert anything. symptomNames is a single String rather than a list. No constructor is
 * declared, so every field reads null until it is set.
 */
package o2o.lhh.cn.sellers.management.bean;

public class SelectSolutionBean {

    private String templateId;
    private String solutionName;
    private String cropName;
    private String symptomNames;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getSolutionName() {
        return solutionName;
    }

    public void setSolutionName(String solutionName) {
        this.solutionName = solutionName;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getSymptomNames() {
        return symptomNames;
    }

    public void setSymptomNames(String symptomNames) {
        this.symptomNames = symptomNames;
    }
}
