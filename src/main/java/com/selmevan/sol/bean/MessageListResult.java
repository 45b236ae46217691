/*
 * Holds a paged message response: data wraps a records list, and each RecordsInfo carries one
 * notice's id, title, content, type, read flag, linked entrustment id and creation time as text.
 * Both nested types are non-static inner classes, so building one by hand needs an enclosing
 * instance, and each level stays null until its setter runs.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

import java.util.List;

public class MessageListResult extends BaseResultBean {

    private MessageListInfo data;

    public MessageListInfo getData() {
        return data;
    }

    public void setData(MessageListInfo data) {
        this.data = data;
    }

    /**
     * Adds a level between data and the list, so callers go through getData().getRecords() and
     * must null-check both steps.
     */
    public class MessageListInfo {
        private List<RecordsInfo> records;

        public List<RecordsInfo> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsInfo> records) {
            this.records = records;
        }
    }

    public class RecordsInfo {
        private String id;
        private String title;
        private String content;
        private String noticeType;
        private String noticeTypeCn;
        /**
         * Text rather than boolean, so deciding whether a notice was read means comparing this
         * string.
         */
        private String hasRead;
        /**
         * An id of another record held only as a string; nothing here checks that it refers to
         * anything.
         */
        private String supervisionEntrustmentId;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType;
        }

        public String getNoticeTypeCn() {
            return noticeTypeCn;
        }

        public void setNoticeTypeCn(String noticeTypeCn) {
            this.noticeTypeCn = noticeTypeCn;
        }

        public String getHasRead() {
            return hasRead;
        }

        public void setHasRead(String hasRead) {
            this.hasRead = hasRead;
        }

        public String getSupervisionEntrustmentId() {
            return supervisionEntrustmentId;
        }

        public void setSupervisionEntrustmentId(String supervisionEntrustmentId) {
            this.supervisionEntrustmentId = supervisionEntrustmentId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

}
