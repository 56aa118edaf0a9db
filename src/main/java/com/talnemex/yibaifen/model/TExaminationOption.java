/*
 * Holds one answer option of an examination: the owning examination id, option text, an Integer
 * right flag, description, image, keywords and time strings. Setters trim options, description,
 * image and keywords and store the rest verbatim. The copy constructor copies stored values
 * directly, so it repeats no trimming and keeps exactly what the source already holds.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

public class TExaminationOption implements Serializable {

    private Integer id;

    private Integer examination_id;

    private String options;

    private Integer is_right;

    private String description;

    private String image;

    private String keywords;

    private String create_time;

    private String update_time;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getExamination_id() {
        return examination_id;
    }

    public void setExamination_id(Integer examination_id) {
        this.examination_id = examination_id;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        // Trims surrounding whitespace: " A " becomes "A", whitespace-only input becomes the empty
        // string, and null stays null.
        this.options = options == null ? null : options.trim();
    }

    public Integer getIs_right() {
        return is_right;
    }

    public void setIs_right(Integer is_right) {
        this.is_right = is_right;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description == null ? null : description.trim();
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image == null ? null : image.trim();
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords == null ? null : keywords.trim();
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

    public TExaminationOption() {
    }

    /**
     * Throws NullPointerException for a null option; every copied value is an immutable Integer or
     * String, so the copy and the source can be changed independently afterwards.
     */
    public TExaminationOption(TExaminationOption option) {
        this.id = option.id;
        this.examination_id = option.examination_id;
        this.options = option.options;
        this.is_right = option.is_right;
        this.description = option.description;
        this.image = option.image;
        this.keywords = option.keywords;
        this.create_time = option.create_time;
        this.update_time = option.update_time;
    }
}
