/*
 * Parsed answer of the futures list, index 5 in SeeMoreActivity: code 200 marks success and data
 * holds the rows. Each row carries its title, time and URL, and its pictures sit two levels down,
 * in allPics.pics, each with an imgurl.
 */
package com.solvaza.lenovo.ft.bean;

import java.util.List;

/**
 * 期货资讯
 */
public class FutruesBean {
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
        private String cdateTime;
        private String URL;
        private AllPicsBean allPics;

        public String getTitle() {
            return title;
        }

        public String getCdateTime() {
            return cdateTime;
        }

        public String getURL() {
            return URL;
        }

        public AllPicsBean getAllPics() {
            return allPics;
        }

        public static class AllPicsBean {
            /**
             * A row's picture addresses; the list may hold several, one imgurl each.
             */
            private List<PicsBean> pics;

            public List<PicsBean> getPics() {
                return pics;
            }

            public static class PicsBean {
                private String imgurl;

                public String getImgurl() {
                    return imgurl;
                }
            }
        }
    }
}
