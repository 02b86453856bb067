/*
 * Serializable holder of a user's profile data, filled and read directly through public fields.
 */
package com.hyphenate.easeui.model;

import java.io.Serializable;
import java.util.List;

public class EaseUserInfoBean implements Serializable {
    public String nickName;
    public String defaultIconUrl;

    /**
     * These boxed Booleans stay null when unset, so unboxing one in a condition throws
     * NullPointerException unless it is checked first.
     */
    public Boolean certified;
    public Boolean membered;
    public Boolean carriaged;
    public Boolean couponed;
    public Boolean solutioned;

    public float score=0;

    public String elephone;
    public String mobile;
    public String shopkeeperId;
    public String identityType;
    public String shopName;
    public List<String> branchName;
    public List<String> companyName;



    public String defIconUrl;
    public String businessIconUrl;

}
