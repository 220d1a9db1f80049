/*
 * Models a mailbox binding record: an outer record with an activation flag, a check count, audit
 * fields, the user's own mailbox and a list of bound mailboxes, all of the nested MyMailBean type.
 * The outer class only stores and returns these values. MyMailBean adds per-mailbox figures such
 * as read and total counts, a total amount and the last export's count, message, status and time.
 * Both classes are Serializable, so the whole tree can be serialized together.
 */
package com.cydenix.base.model.email;

import java.io.Serializable;
import java.util.List;

public class MailboxDataInfo implements Serializable {

    /**
     * A String at this level, while MyMailBean.activated is an int, so comparing the two needs a
     * conversion.
     */
    private String activated;
    private int checkCount;
    /**
     * A String here but a long in MyMailBean, so the two timestamps must be handled differently.
     */
    private String createAt;
    private String createBy;
    private String id;
    /**
     * Bound mailboxes use the same MyMailBean type as myMail; the list is null until set, and the
     * getter returns it without copying.
     */
    private List<MyMailBean> myBindMailList;
    private MyMailBean myMail;
    private String updateAt;
    private String updateBy;

    public String getActivated() {
        return activated;
    }

    public int getCheckCount() {
        return checkCount;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getId() {
        return id;
    }

    public List<MyMailBean> getMyBindMailList() {
        return myBindMailList;
    }

    public MyMailBean getMyMail() {
        return myMail;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setActivated(String activated) {
        this.activated = activated;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMyBindMailList(List<MyMailBean> myBindMailList) {
        this.myBindMailList = myBindMailList;
    }

    public void setMyMail(MyMailBean myMail) {
        this.myMail = myMail;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    /**
     * Static, so a MyMailBean holds no reference to an enclosing MailboxDataInfo and can be
     * created and serialized on its own; it must implement Serializable itself for myMail and
     * myBindMailList to serialize.
     */
    public static class MyMailBean implements Serializable{

        /**
         * 0 until set; the int default cannot be told apart from a missing value.
         */
        private int activated;
        private long createAt;
        private String createBy;
        private String icon;
        private String id;
        /**
         * All four lastExport fields are Strings, count and time included, so they are stored
         * unparsed.
         */
        private String lastExportCount;
        private String lastExportMessage;
        private String lastExportStatus;
        private String lastExportTime;
        private String mailAccount;
        private String mailTypeString;
        /**
         * readCount and totalCount are int counters that default to 0; nothing here keeps
         * readCount at or below totalCount.
         */
        private int readCount;
        private int state;
        /**
         * Held as text, like MailGroupInfo.totalAmount; no parsing is done here.
         */
        private String totalAmount;
        private int totalCount;
        /**
         * type is an int code and mailTypeString a separate text field; neither is derived from
         * the other here.
         */
        private int type;
        private String updateAt;
        private String updateBy;

        public int getActivated() {
            return activated;
        }

        public long getCreateAt() {
            return createAt;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getLastExportCount() {
            return lastExportCount;
        }

        public String getLastExportMessage() {
            return lastExportMessage;
        }

        public String getLastExportStatus() {
            return lastExportStatus;
        }

        public String getLastExportTime() {
            return lastExportTime;
        }

        public String getMailAccount() {
            return mailAccount;
        }

        public String getMailTypeString() {
            return mailTypeString;
        }

        public int getReadCount() {
            return readCount;
        }

        public int getState() {
            return state;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getType() {
            return type;
        }

        public String getUpdateAt() {
            return updateAt;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setActivated(int activated) {
            this.activated = activated;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastExportCount(String lastExportCount) {
            this.lastExportCount = lastExportCount;
        }

        public void setLastExportMessage(String lastExportMessage) {
            this.lastExportMessage = lastExportMessage;
        }

        public void setLastExportStatus(String lastExportStatus) {
            this.lastExportStatus = lastExportStatus;
        }

        public void setLastExportTime(String lastExportTime) {
            this.lastExportTime = lastExportTime;
        }

        public void setMailAccount(String mailAccount) {
            this.mailAccount = mailAccount;
        }

        public void setMailTypeString(String mailTypeString) {
            this.mailTypeString = mailTypeString;
        }

        public void setReadCount(int readCount) {
            this.readCount = readCount;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateAt(String updateAt) {
            this.updateAt = updateAt;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }
    }
}
