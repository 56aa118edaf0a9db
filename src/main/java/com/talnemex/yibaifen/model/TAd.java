/*
 * Getter-only record of three String fields that stay null unless filled; nothing here changes
 * them afterwards.
 */
package com.talnemex.yibaifen.model;

/**
 * 广告（首页、各科目、动态的轮播图）
 */
public class TAd {
    private String name;// 标题

    private String image;// 图片（相对路径）

    private String html;// 链接（完整地址，可为空）

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getHtml() {
        return html;
    }
}
