/*
 * Holds a reply made of a status code, a time string and a list of DataBean entries. Each entry
 * carries one news item's text fields, image reference, counters and several date strings. The
 * classes only store values through getters and setters and keep no rules between fields. The list
 * is held by reference exactly as it was given.
 */
package com.solvaza.lenovo.ft.bean;

import java.util.List;

public class ShortMsgBean {

    /**
     * The status code reads 0 until it is set, because primitive int fields default to zero.
     */
    private int code;
    private String time;
    /**
     * This stays null until setData is called, so callers that iterate it must check for null.
     * getData hands back the same list object that was stored, so changes made through it show
     * here too.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean is static nested, so it can be created without an outer ShortMsgBean instance. Each
     * one describes a single news entry.
     */
    public static class DataBean {

        private String newsid;
        private String news_title;
        private String news_summary;
        private String news_image;
        private String news_writer;
        private String publish_time;
        /**
         * click_count is an int while praisecount is kept as a String. The two counts can only be
         * compared or summed after praisecount is converted.
         */
        private int click_count;
        private String praisecount;
        private String key_word;
        private String news_type;
        private String comment_news;
        /**
         * pdate, strdate, ydate and ddate are four separate strings stored as given. No parsing or
         * consistency check ties them to each other or to publish_time.
         */
        private String pdate;
        private String strdate;
        private String ydate;
        private String ddate;
        private String authorName;
        /**
         * The element type is unknown (List<?>), so callers can read entries only as Object.
         * Through this type they cannot add anything except null.
         */
        private List<?> keyname;

        public String getNewsid() {
            return newsid;
        }

        public void setNewsid(String newsid) {
            this.newsid = newsid;
        }

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getNews_summary() {
            return news_summary;
        }

        public void setNews_summary(String news_summary) {
            this.news_summary = news_summary;
        }

        public String getNews_image() {
            return news_image;
        }

        public void setNews_image(String news_image) {
            this.news_image = news_image;
        }

        public String getNews_writer() {
            return news_writer;
        }

        public void setNews_writer(String news_writer) {
            this.news_writer = news_writer;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public int getClick_count() {
            return click_count;
        }

        public void setClick_count(int click_count) {
            this.click_count = click_count;
        }

        public String getPraisecount() {
            return praisecount;
        }

        public void setPraisecount(String praisecount) {
            this.praisecount = praisecount;
        }

        public String getKey_word() {
            return key_word;
        }

        public void setKey_word(String key_word) {
            this.key_word = key_word;
        }

        public String getNews_type() {
            return news_type;
        }

        public void setNews_type(String news_type) {
            this.news_type = news_type;
        }

        public String getComment_news() {
            return comment_news;
        }

        public void setComment_news(String comment_news) {
            this.comment_news = comment_news;
        }

        public String getPdate() {
            return pdate;
        }

        public void setPdate(String pdate) {
            this.pdate = pdate;
        }

        public String getStrdate() {
            return strdate;
        }

        public void setStrdate(String strdate) {
            this.strdate = strdate;
        }

        public String getYdate() {
            return ydate;
        }

        public void setYdate(String ydate) {
            this.ydate = ydate;
        }

        public String getDdate() {
            return ddate;
        }

        public void setDdate(String ddate) {
            this.ddate = ddate;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public List<?> getKeyname() {
            return keyname;
        }

        public void setKeyname(List<?> keyname) {
            this.keyname = keyname;
        }
    }
}
