/*
 * Holds the reply to a group rename as a single message object. That object carries the group's id
 * and its new name.
 */
package o2o.lhh.cn.sellers.management.adapter;

/**
 * The renamed group (updateGroup).
 */
public class UpdateGroupBean {
    /**
     * Null until set. Read the id and name through it.
     */
    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    /**
     * Static, so it can be built without an outer instance.
     */
    public static class MessageBean {
        private String shopkeeperGroupId;
        private String groupName;

        public String getShopkeeperGroupId() {
            return shopkeeperGroupId;
        }

        public void setShopkeeperGroupId(String shopkeeperGroupId) {
            this.shopkeeperGroupId = shopkeeperGroupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
