/*
 * Parsed answer of the hot-article list, index 2 in SeeMoreActivity: code 200 marks success, and
 * data holds the page's rows, each with a title, a thumbnail and a page address.
 */
package com.solvaza.lenovo.ft.bean;

import java.util.List;

/**
 * 热门文章
 */
public class HomeBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String i_thumbnail;
        private String pageUrl;

        public String getTitle() {
            return title;
        }

        public String getI_thumbnail() {
            return i_thumbnail;
        }

        public String getPageUrl() {
            return pageUrl;
        }
    }
}
