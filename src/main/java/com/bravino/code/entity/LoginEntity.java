/*
 * Maps the login reply: status, message and the signed-in user's session. The nested type mixes
 * kinds: the shop and group ids are Strings while the user id is an int, and the role is a text
 * code. Nothing here writes the fields, so they hold only what was parsed.
 */
package com.bravino.code.entity;

/**
 * Response of login. data is the session the app keeps in Hawk: ids, role (siteusertype), the
 * password to resend with every request, shop and payment channel states.
 */
public class LoginEntity {

    private int success;  // 1 = ok
    private String errMsg;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The signed-in user. siteusertype: "1" cashier, "2" store manager, "3" boss, "4" group leader.
     * isopenhb, alipaystate, qqstate and wxstate are 0/1 switches.
     */
    public static class DataBean {

        private String password;
        /**
         * The role is text, so compare it with "1".equals(...) rather than ==; a null or unknown
         * code matches no role.
         */
        private String siteusertype;
        private String logID;
        private String groupid;
        private String shopid;
        /**
         * An int, unlike shopid and groupid, so it stays 0 if never set while those stay null.
         */
        private int siteuserid;
        private String shopname;
        private String siteusername;
        private String siteuserphone;
        /**
         * Each switch is an int where 1 means on; one left unset stays 0 and reads as off.
         */
        private int isopenhb;
        private int alipaystate;
        private int qqstate;
        private int wxstate;
        private String level;
        private String company;
        private String headImg;
        private String guid;

        public String getPassword() {
            return password;
        }

        public String getSiteusertype() {
            return siteusertype;
        }

        public String getLogID() {
            return logID;
        }

        public String getGroupid() {
            return groupid;
        }

        public String getShopid() {
            return shopid;
        }

        public int getSiteuserid() {
            return siteuserid;
        }

        public String getShopname() {
            return shopname;
        }

        public String getSiteusername() {
            return siteusername;
        }

        public String getSiteuserphone() {
            return siteuserphone;
        }

        public int getIsopenhb() {
            return isopenhb;
        }

        public int getAlipaystate() {
            return alipaystate;
        }

        public int getQqstate() {
            return qqstate;
        }

        public int getWxstate() {
            return wxstate;
        }

        public String getLevel() {
            return level;
        }

        public String getCompany() {
            return company;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getGuid() {
            return guid;
        }
    }
}
