/*
 * Holds a shop's member list as MessageBean entries. Each entry carries contact fields, a code and
 * a type, free-text address data plus a structured AddrBean, and three credit-line amounts.
 * MessageBean also serves as an entry for the swipemenulib indexable list, and its index field is
 * the member's name, read and written through that same field. VipBean itself is not Serializable,
 * but MessageBean and AddrBean are, so one member can be serialized on its own without the
 * wrapper.
 */
package o2o.lhh.cn.sellers.management.bean;

import com.mcxtzhang.swipemenulib.indexablerv.IndexableEntity;

import java.util.List;

/**
 * The shop's members (findMemberByShop).
 */
public class VipBean {
    /**
     * Null until set, and stored and returned by reference.
     */
    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public void setMessage(List<MessageBean> message) {
        this.message = message;
    }

    /**
     * Static, so it can be created without a VipBean instance. It implements IndexableEntity, so a
     * list of members can be indexed through its name.
     */
    public static class MessageBean implements java.io.Serializable, IndexableEntity {
        private String id;
        private String shopMemberId;
        private String name;
        private String mobile;
        private String headIconUrl;
        private String memberCode;
        private String memberType;
        private String memberTypeLabel;
        private String memo;
        private String address;
        private String addressName;
        /**
         * A boxed Double, so it can be null when no credit line was given, while the usable and
         * used amounts are primitives that default to 0.0. Reading a null value into a double
         * throws NullPointerException.
         */
        private Double memberCreditLine;
        /**
         * Stored independently of memberCreditLine and memberUsedCreditLine; nothing here checks
         * that the three add up.
         */
        private double memberUsableCreditLine;
        private double memberUsedCreditLine;
        /**
         * Structured parts of the address, kept apart from the address and addressName strings;
         * nothing here keeps them in step.
         */
        private AddrBean addr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopMemberId() {
            return shopMemberId;
        }

        public void setShopMemberId(String shopMemberId) {
            this.shopMemberId = shopMemberId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getHeadIconUrl() {
            return headIconUrl;
        }

        public void setHeadIconUrl(String headIconUrl) {
            this.headIconUrl = headIconUrl;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getMemberTypeLabel() {
            return memberTypeLabel;
        }

        public void setMemberTypeLabel(String memberTypeLabel) {
            this.memberTypeLabel = memberTypeLabel;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressName() {
            return addressName;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }

        public Double getMemberCreditLine() {
            return memberCreditLine;
        }

        public void setMemberCreditLine(Double memberCreditLine) {
            this.memberCreditLine = memberCreditLine;
        }

        public double getMemberUsableCreditLine() {
            return memberUsableCreditLine;
        }

        public void setMemberUsableCreditLine(double memberUsableCreditLine) {
            this.memberUsableCreditLine = memberUsableCreditLine;
        }

        public double getMemberUsedCreditLine() {
            return memberUsedCreditLine;
        }

        public void setMemberUsedCreditLine(double memberUsedCreditLine) {
            this.memberUsedCreditLine = memberUsedCreditLine;
        }

        public AddrBean getAddr() {
            return addr;
        }

        public void setAddr(AddrBean addr) {
            this.addr = addr;
        }

        /**
         * The index key is the name field itself; there is no separate key.
         */
        @Override
        public String getFieldIndexBy() {
            return name;
        }

        /**
         * Writes the given value into name, so after a call from the indexer, getName returns that
         * value instead of the earlier name.
         */
        @Override
        public void setFieldIndexBy(String indexField) {
            name = indexField;
        }

        /**
         * The pinyin value is dropped and nothing is stored, so no pinyin form of the name is kept
         * on the member.
         */
        @Override
        public void setFieldPinyinIndexBy(String pinyin) {
        }
        /**
         * Static and Serializable, so an address is written along with its MessageBean when that
         * is serialized.
         */
        public static class AddrBean implements java.io.Serializable {
            private String province;
            private String city;
            private String district;
            private String township;
            private String street;

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getTownship() {
                return township;
            }

            public void setTownship(String township) {
                this.township = township;
            }

            public String getStreet() {
                return street;
            }

            public void setStreet(String street) {
                this.street = street;
            }
        }

    }
}
