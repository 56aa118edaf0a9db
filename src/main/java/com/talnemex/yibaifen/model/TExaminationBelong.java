/*
 * Holds one row linking an examination id to a storehouse, chapter category, base exercise and
 * intensify exercise id, plus creation and update time strings, all nullable and filled only
 * through setters or copying. The copy constructor duplicates every field of another instance, and
 * because Integer and String are immutable, changing the copy afterwards leaves the source
 * untouched. No setter trims or validates, and no serialVersionUID is declared, so the
 * serialization runtime derives one from the class shape.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

public class TExaminationBelong implements Serializable {

    private Integer id;

    private Integer exam_storehouse_id;

    private Integer chapter_category_id;

    private Integer base_exercise_id;

    private Integer intensify_exercise_id;

    private Integer examination_id;

    private String create_time;

    private String update_time;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getExam_storehouse_id() {
        return exam_storehouse_id;
    }

    public void setExam_storehouse_id(Integer exam_storehouse_id) {
        this.exam_storehouse_id = exam_storehouse_id;
    }

    public Integer getChapter_category_id() {
        return chapter_category_id;
    }

    public void setChapter_category_id(Integer chapter_category_id) {
        this.chapter_category_id = chapter_category_id;
    }

    public Integer getBase_exercise_id() {
        return base_exercise_id;
    }

    public void setBase_exercise_id(Integer base_exercise_id) {
        this.base_exercise_id = base_exercise_id;
    }

    public Integer getIntensify_exercise_id() {
        return intensify_exercise_id;
    }

    public void setIntensify_exercise_id(Integer intensify_exercise_id) {
        this.intensify_exercise_id = intensify_exercise_id;
    }

    public Integer getExamination_id() {
        return examination_id;
    }

    public void setExamination_id(Integer examination_id) {
        this.examination_id = examination_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Leaves every field null.
     */
    public TExaminationBelong() {
    }

    /**
     * Throws NullPointerException when belong is null, because the first field read dereferences
     * it. A field added to the class must also be copied here, or copies will leave it null.
     */
    public TExaminationBelong(TExaminationBelong belong) {
        this.id = belong.id;
        this.exam_storehouse_id = belong.exam_storehouse_id;
        this.chapter_category_id = belong.chapter_category_id;
        this.base_exercise_id = belong.base_exercise_id;
        this.intensify_exercise_id = belong.intensify_exercise_id;
        this.examination_id = belong.examination_id;
        this.create_time = belong.create_time;
        this.update_time = belong.update_time;
    }
}
