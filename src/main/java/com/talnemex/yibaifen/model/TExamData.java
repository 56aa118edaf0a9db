/*
 * Keeps three org.json arrays behind plain getters and setters and adds private serialization
 * hooks that the Java runtime calls. writeObject appends the arrays after the default fields in a
 * fixed order, and readObject reads them back in that same order, so the two sequences must change
 * together.
 */
package com.talnemex.yibaifen.model;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds three JSON arrays of exam data. JSONArray from org.json is not Serializable, so the arrays
 * are written and read as their JSON text.
 */
public class TExamData implements Serializable  {
    static final long serialVersionUID = 16474847832L;

    /**
     * transient keeps default serialization from trying to write the array object itself.
     */
    private transient JSONArray exerciseCategoryList;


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

    private transient JSONArray examStorehouseList;

    public JSONArray getExaminationList() {
        return examinationList;
    }

    public void setExaminationList(JSONArray examinationList) {
        this.examinationList = examinationList;
    }

    private transient JSONArray examinationList;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        for (JSONArray list : new JSONArray[]{exerciseCategoryList, examStorehouseList, examinationList}) {
            // A null list is written as a null object, so the reader gets null back rather than an
            // empty array.
            out.writeObject(list == null ? null : list.toString());
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must run first, to match defaultWriteObject at the start of writeObject.
        in.defaultReadObject();
        exerciseCategoryList = readList(in);
        examStorehouseList = readList(in);
        examinationList = readList(in);
    }

    private static JSONArray readList(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String json = (String) in.readObject();
        try {
            return json == null ? null : new JSONArray(json);
        } catch (JSONException e) {
            throw new InvalidObjectException(e.getMessage());
        }
    }
}
