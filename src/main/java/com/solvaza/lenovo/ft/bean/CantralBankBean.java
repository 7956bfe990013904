/*
 * Parsed answer of the central-bank news list. SeeMoreActivity checks code for 200 and takes
 * data.list as the page's rows. The fields have getters only, so they are filled from the parsed
 * answer.
 */
package com.solvaza.lenovo.ft.bean;

import java.util.List;

/**
 * 央行要闻: data.id is the maxid of the next request.
 */
public class CantralBankBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private List<ListBean> list;

        public int getId() {
            return id;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The row's own id is a String, unlike the int id of DataBean.
             */
            private String id;
            private String newsTitle;
            private String publishTime;
            private String image;

            public String getId() {
                return id;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
