/*
 * Parsed answer shared by the two channel lists of SeeMoreActivity, indexes 3 and 4; code 200
 * marks success and data holds the page's rows.
 */
package com.solvaza.lenovo.ft.bean;

import java.util.List;

/**
 * A channel's list page.
 */
public class FourBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One row: id, title, publish time and image, all as strings.
     */
    public static class DataBean {
        private String newsid;
        private String news_title;
        private String publish_time;
        private String news_image;

        public String getNewsid() {
            return newsid;
        }

        public String getNews_title() {
            return news_title;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public String getNews_image() {
            return news_image;
        }
    }
}
