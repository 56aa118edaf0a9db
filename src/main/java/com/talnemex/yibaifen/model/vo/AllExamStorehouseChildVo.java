/*
 * Node in a tree of exam storehouse entries. It is a TExamStorehouse plus a list of child nodes of
 * this same class, so trees of any depth can be built. It also carries display flags and a kind
 * code.
 */
package com.talnemex.yibaifen.model.vo;

import com.talnemex.yibaifen.model.TExamStorehouse;

import java.util.List;

/**
 * 所有考库vo
 *
 */
public class AllExamStorehouseChildVo extends TExamStorehouse {

    // 子集
    private List<AllExamStorehouseChildVo> children;
    // 是否展开（0：不展开，1展开）
    private Integer show;
    // 下级考库消息提示
    private String show_name_info;
    // 类型(0：科三/科四 1：科一/科二/科一模拟/科二模拟 2：考库 3：考题)
    private Integer type;

    /**
     * Null until set. A leaf may hold either null or an empty list, so callers walking the tree
     * must handle both.
     */
    public List<AllExamStorehouseChildVo> getChildren() {
        return children;
    }

    public void setChildren(List<AllExamStorehouseChildVo> children) {
        this.children = children;
    }

    public Integer getShow() {
        return show;
    }

    public void setShow(Integer show) {
        this.show = show;
    }

    public String getShow_name_info() {
        return show_name_info;
    }

    public void setShow_name_info(String show_name_info) {
        this.show_name_info = show_name_info;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
