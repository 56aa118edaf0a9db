/*
 * Pairs a menu label with an int resource id; both are set once in the constructor, and the class
 * has no setters to change them.
 */
package com.talnemex.yibaifen.model;

/**
 * 九宫格菜单项：名称和本地图标
 */
public class TGridItem {

    private String name;
    private int resId;

    public TGridItem(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
