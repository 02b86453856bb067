/*
 * Public-field holder for a name, relateId, headIconUrl and mobile value.
 */
package com.hyphenate.easeui.model;

public class YphBean {
    public String name;
    public String relateId;
    public String headIconUrl;
    public String mobile;
}
