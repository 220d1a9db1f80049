/*
 * Records one verification check: title, content, an int result with a text form, and a list of
 * ContentResult entries each with a time, pass flag, reason and title; the list is kept by
 * reference as given and may be null.
 */
package com.cydenix.base.model.invoice;

import java.io.Serializable;
import java.util.List;

public class VerifyLogInfo implements Serializable {
    /**
     * 查验内容
     */
    private String content;
    /**
     * 查验结果
     */
    private List<ContentResult> contentResult;
    /**
     * 状态码（0为通过、1为未通过）
     */
    private int result;
    /**
     * 状态字段
     */
    private String resultStr;
    /**
     * 标题
     */
    private String title;

    public String getContent() {
        return content;
    }

    public List<ContentResult> getContentResult() {
        return contentResult;
    }

    /**
     * result is a primitive int, so an instance whose result was never set reports 0, the value
     * the field comment gives for a pass; resultStr is set separately and nothing keeps the two in
     * step.
     */
    public int getResult() {
        return result;
    }

    public String getResultStr() {
        return resultStr;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentResult(List<ContentResult> contentResult) {
        this.contentResult = contentResult;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * ContentResult is an inner, non-static class, so it is created through an enclosing
     * VerifyLogInfo, as outer.new ContentResult(), and keeps a reference to that outer object.
     */
    public class ContentResult implements Serializable {
        /**
         * 时间
         */
        private String createAt;
        /**
         * 状态码（true通过、false 未通过）
         */
        private String official;
        /**
         * 原因
         */
        private String reason;
        /**
         * 操作
         */
        private String title;

        public String getCreateAt() {
            return createAt;
        }

        /**
         * official holds the pass state as a String, so checks must compare text such as "true"
         * rather than test a boolean.
         */
        public String getOfficial() {
            return official;
        }

        public String getReason() {
            return reason;
        }

        public String getTitle() {
            return title;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public void setOfficial(String official) {
            this.official = official;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
