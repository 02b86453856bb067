/*
 * Holds the values of one notice row as private fields of MessageBean. Each field has only a
 * getter and a setter, and there is no other logic. The outer class has no members of its own.
 */
package o2o.lhh.cn.sellers.notice.adapter;

/**
 * Rows of myshop/notice/findAllNoticeByNoticeType (message.data).
 */
public class NoticeTypeBean {

    /**
     * Static, so a MessageBean can be created without a NoticeTypeBean instance, one object per
     * row.
     */
    public static class MessageBean {

        /**
         * String fields stay null until set, and no field is checked or parsed here. publishDate,
         * for one, is kept as text.
         */
        private String noticeId;
        private String richTextId;
        private String publishDate;
        private String shopkeeperName;
        private String title;
        private String subtitle;
        private String iconUrl;
        /**
         * A primitive, so a row that never sets it reads false rather than null.
         */
        private boolean videoed;
        private String videoDefIconUrl;

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getRichTextId() {
            return richTextId;
        }

        public void setRichTextId(String richTextId) {
            this.richTextId = richTextId;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getShopkeeperName() {
            return shopkeeperName;
        }

        public void setShopkeeperName(String shopkeeperName) {
            this.shopkeeperName = shopkeeperName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        /**
         * For a boolean, the JavaBeans convention accepts the get- form as well as is-, so this
         * getter still defines the property videoed.
         */
        public boolean getVideoed() {
            return videoed;
        }

        public void setVideoed(boolean videoed) {
            this.videoed = videoed;
        }

        public String getVideoDefIconUrl() {
            return videoDefIconUrl;
        }

        public void setVideoDefIconUrl(String videoDefIconUrl) {
            this.videoDefIconUrl = videoDefIconUrl;
        }

    }
}
