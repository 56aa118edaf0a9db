/*
 * Top-level feedback type with a hint text and its second-level types. The children are plain
 * TFeedbackType, so the tree stops at two levels.
 */
package com.talnemex.yibaifen.model.vo;

import com.talnemex.yibaifen.model.TFeedbackType;

import java.util.List;

/**
 * 供手机端问题类型接口使用的一级问题类型类
 */
public class MobileFirstFeedbackTypeVo extends TFeedbackType {
    private String type_info; // 提示信息
    private List<TFeedbackType> children; // 该一级问题类型下的所有二级问题类型

    /**
     * Null until set, so callers must check before iterating.
     */
    public List<TFeedbackType> getChildren() {
        return children;
    }

    public void setChildren(List<TFeedbackType> children) {
        this.children = children;
    }

    public String getType_info() {
        return type_info;
    }

    public void setType_info(String type_info) {
        this.type_info = type_info;
    }
}
