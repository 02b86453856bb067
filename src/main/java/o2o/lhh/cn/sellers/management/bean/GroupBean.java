/*
 * Holds a status and a list of groups. Each group has an id, a name, member names joined into one
 * string, a member count, an operation label, a type label, and checked and custom flags. Both the
 * outer bean and MessageBean implement Serializable, which serializing the holder together with
 * its group elements requires.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

public class GroupBean implements Serializable{

    /**
     * status : 0
     * message : [{"shopkeeperGroupId":"43f932b00000e3581814","shopGroupName":"啊啊啊","allMember":"张三、某店店长、某店联系人","memberNumber":3,"operations":"update"},{"shopkeeperGroupId":"43f976c20000e3581819","shopGroupName":"示例组","allMember":"张三、某店店长、某店联系人、张三","memberNumber":4,"operations":"update"}]
     */

    private String status;
    /**
     * Null until set; getMessage returns the stored list itself.
     */
    private List<MessageBean> message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    public void setMessage(List<MessageBean> message) {
        this.message = message;
    }

    public static class MessageBean implements Serializable {
        /**
         * shopkeeperGroupId : 43f932b00000e3581814
         * shopGroupName : 啊啊啊
         * allMember : 张三、某店店长、某店联系人
         * memberNumber : 3
         * operations : update
         */

        private String shopkeeperGroupId;
        private String shopGroupName;
        /**
         * One string of names; in the sample they are joined with the ideographic comma 、.
         */
        private String allMember;
        /**
         * Stored separately and not counted from allMember, so the two can disagree if only one is
         * set.
         */
        private int memberNumber;
        private String operations;
        /**
         * Read by isChecked and written by setChecked, so its bean property name is checked.
         */
        private boolean isChecked;

        public String getGroupTypeLabel() {
            return groupTypeLabel;
        }

        public void setGroupTypeLabel(String groupTypeLabel) {
            this.groupTypeLabel = groupTypeLabel;
        }

        /**
         * Declared below its accessors, which work the same regardless of field order.
         */
        private String groupTypeLabel;//客情分组标签

        public boolean isCustomed() {
            return customed;
        }

        public void setCustomed(boolean customed) {
            this.customed = customed;
        }

        /**
         * Read through isCustomed, so the bean property name is customed.
         */
        private boolean customed;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getShopkeeperGroupId() {
            return shopkeeperGroupId;
        }

        public void setShopkeeperGroupId(String shopkeeperGroupId) {
            this.shopkeeperGroupId = shopkeeperGroupId;
        }

        public String getShopGroupName() {
            return shopGroupName;
        }

        public void setShopGroupName(String shopGroupName) {
            this.shopGroupName = shopGroupName;
        }

        public String getAllMember() {
            return allMember;
        }

        public void setAllMember(String allMember) {
            this.allMember = allMember;
        }

        public int getMemberNumber() {
            return memberNumber;
        }

        public void setMemberNumber(int memberNumber) {
            this.memberNumber = memberNumber;
        }

        public String getOperations() {
            return operations;
        }

        public void setOperations(String operations) {
            this.operations = operations;
        }

        @Override
        public String toString() {
            // Prints only the five fields from the sample and leaves out isChecked, groupTypeLabel
            // and customed, so two groups that differ only in those print alike.
            return "MessageBean{" +
                    "shopkeeperGroupId='" + shopkeeperGroupId + '\'' +
                    ", shopGroupName='" + shopGroupName + '\'' +
                    ", allMember='" + allMember + '\'' +
                    ", memberNumber=" + memberNumber +
                    ", operations='" + operations + '\'' +
                    '}';
        }
    }
}
