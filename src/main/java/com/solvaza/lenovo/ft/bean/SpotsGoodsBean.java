/*
 * Parsed answer of the spot-goods list, index 6 in SeeMoreActivity: code 200 marks success, and
 * data holds rows of title, time and entity address.
 */
package com.solvaza.lenovo.ft.bean;

import java.util.List;

/**
 * 现货消息
 */
public class SpotsGoodsBean {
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
        private String entitytime;
        private String entityurl;

        public String getTitle() {
            return title;
        }

        public String getEntitytime() {
            return entitytime;
        }

        public String getEntityurl() {
            return entityurl;
        }
    }
}
