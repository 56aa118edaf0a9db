/*
 * Mutable entity for a viewed video, stored by TVideoDao in the TVIDEO table, with each nullable
 * field mapped to one column. The all-argument constructor takes values in column order for the
 * DAO's readEntity, and the empty constructor and setters let the DAO build or refill instances.
 */
package com.talnemex.yibaifen.model;

/**
 * 视频（浏览记录）
 */
public class TVideo {

    /**
     * Null until the video is inserted; TVideoDao then writes the assigned row id back through
     * setId.
     */
    private Long id;
    private String title;
    private String content;
    private String icon;
    private String path;

    /**
     * Parameter order must match the order TVideoDao.readEntity passes cursor values in, from id
     * to path.
     */
    public TVideo(Long id, String title, String content, String icon, String path) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.path = path;
    }

    public TVideo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
