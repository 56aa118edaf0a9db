/*
 * Top-level course type that carries its second-level types as a plain list. The children are
 * TCourseType, not this class, so nesting stops at one level.
 */
package com.talnemex.yibaifen.model.vo;

import com.talnemex.yibaifen.model.TCourseType;

import java.util.List;

/**
 * 供手机端课程类型接口使用的一级课程类型类
 */
public class MobileFirstCourseTypeVo extends TCourseType {
    private List<TCourseType> children; // 该一级课程类型下的所有二级课程类型

    public List<TCourseType> getChildren() {
        return children;
    }

    public void setChildren(List<TCourseType> children) {
        this.children = children;
    }
}
