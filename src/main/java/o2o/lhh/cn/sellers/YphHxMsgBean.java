/*
 * Serializable data holder whose public fields are read and written directly; it has no behaviour.
 */
package o2o.lhh.cn.sellers;

import java.io.Serializable;

public class YphHxMsgBean implements Serializable {
    public String avatarStr;
    public String conversationId;
    public String msgConent;
    public String msgTime;
    public long sortTime;
    public String relateId;
    public int unReadMsg;

    public String userName;
}
