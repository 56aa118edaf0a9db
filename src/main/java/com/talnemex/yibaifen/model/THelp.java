/*
 * Carries a single page-address string, exposed only through its getter.
 */
package com.talnemex.yibaifen.model;

/**
 * 帮助信息（考规、秘笈、技巧、报名须知等页面）
 */
public class THelp {
    private String html;// 页面地址

    public String getHtml() {
        return html;
    }
}
