/*
 * Holds one video's title, video URL and play count, all as strings.
 */
package com.evsalor.propertycrm.rebulidcommonutils.entity.resp;

/**
 * One case's video.
 */
public class CaseVideo {

    private String title;
    private String eleVideoUrl;
    /**
     * The underscored name is matched by getPlay_num and setPlay_num. Being text, the count must
     * be parsed, for example with Integer.parseInt, before any arithmetic.
     */
    private String play_num;

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getEleVideoUrl() {
        return eleVideoUrl;
    }
    public void setEleVideoUrl(String eleVideoUrl) {
        this.eleVideoUrl = eleVideoUrl;
    }

    public String getPlay_num() {
        return play_num;
    }
    public void setPlay_num(String play_num) {
        this.play_num = play_num;
    }
}
