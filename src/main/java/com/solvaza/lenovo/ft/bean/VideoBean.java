/*
 * Unchanging holder for one video row; the constructor takes the id, the cover picture address and
 * the title in that order.
 */
package com.solvaza.lenovo.ft.bean;

/**
 * One video row: the video's address, its cover and its title.
 */
public class VideoBean {
    private String videoId;
    private String picUrl;
    private String title;

    public VideoBean(String videoId, String picUrl, String title) {
        this.videoId = videoId;
        this.picUrl = picUrl;
        this.title = title;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }
}
