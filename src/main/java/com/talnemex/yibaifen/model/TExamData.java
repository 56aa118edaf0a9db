package com.talnemex.yibaifen.model;

import java.io.Serializable;

import org.json.JSONArray;

/**
 * Holds three JSON arrays of exam data. The Serializable marker does not make the content
 * serializable, since JSONArray from org.json does not implement Serializable. Java serialization
 * of a populated instance therefore fails with NotSerializableException.
 */
public class TExamData implements Serializable  {
    static final long serialVersionUID = 16474847832L;

    private JSONArray exerciseCategoryList;


    public JSONArray getExerciseCategoryList() {
        return exerciseCategoryList;
    }

    public void setExerciseCategoryList(JSONArray exerciseCategoryList) {
        this.exerciseCategoryList = exerciseCategoryList;
    }

    public JSONArray getExamStorehouseList() {
        return examStorehouseList;
    }

    public void setExamStorehouseList(JSONArray examStorehouseList) {
        this.examStorehouseList = examStorehouseList;
    }

    private JSONArray examStorehouseList;

    public JSONArray getExaminationList() {
        return examinationList;
    }

    public void setExaminationList(JSONArray examinationList) {
        this.examinationList = examinationList;
    }

    private JSONArray examinationList;
}
