/*
 * Holds one news row's title, time, page address and image address; all four are set in the
 * constructor and never change, as there are no setters.
 */
package com.solvaza.lenovo.ft.bean;

/**
 * One home news row.
 */
public class MyBean {
    private String title;
    private String time;
    private String url;
    private String img;

    public MyBean(String title, String time, String url, String img) {
        this.title = title;
        this.time = time;
        this.url = url;
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }
}
