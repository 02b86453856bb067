/*
 * Carries two text values, fields and columns, as raw strings. Neither is parsed or checked here,
 * and the class is Serializable.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** The trial's result chart: its headers and its rows, each as the text the chart page reads. */
public class ChatInfoBean implements Serializable {
    private String fields;
    private String columns;

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public String getColumns() {
        return columns;
    }

    public void setColumns(String columns) {
        this.columns = columns;
    }
}
