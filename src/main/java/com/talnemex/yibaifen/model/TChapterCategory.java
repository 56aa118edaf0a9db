/*
 * Serializable record of one chapter category. It holds the exam storehouse it belongs to, its
 * name, a sequence number, a status, the adder and modifier ids, and creation and update times as
 * strings. Only setName changes its input, by trimming whitespace; the other setters store values
 * as given. There are three constructors: an empty one, a copy from another instance, and one
 * taking every field in declaration order. The last two assign fields directly.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

/**
 * 章节的目录表
 */

public class TChapterCategory implements Serializable {
    /**
     * Serialized instances stay readable across builds only while this fixed value is unchanged.
     * It is package-private rather than private.
     */
    static final long serialVersionUID = 168748646846L;
    private Long id;

    private Integer exam_storehouse_id;

    private String name;

    private Integer added_id;

    private Integer modify_id;

    private Integer sequence;

    private Integer status;

    private String create_time;

    private String update_time;


    /**
     * Status values 0, 1 and 2. The setter does not restrict status to them.
     */
    public static final int STATUS_ENABLED = 0;
    public static final int STATUS_DISABLED = 1;
    public static final int STATUS_DELETE = 2;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getExam_storehouse_id() {
        return exam_storehouse_id;
    }

    public void setExam_storehouse_id(Integer exam_storehouse_id) {
        this.exam_storehouse_id = exam_storehouse_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // " Chapter 1 " is stored as "Chapter 1", and null is kept as null.
        this.name = name == null ? null : name.trim();
    }

    public Integer getAdded_id() {
        return added_id;
    }

    public void setAdded_id(Integer added_id) {
        this.added_id = added_id;
    }

    public Integer getModify_id() {
        return modify_id;
    }

    public void setModify_id(Integer modify_id) {
        this.modify_id = modify_id;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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


    public TChapterCategory() {
    }

    /**
     * Copies each field reference from info, so info must not be null.
     */
    public TChapterCategory(TChapterCategory info) {
        this.id = info.id;
        this.exam_storehouse_id = info.exam_storehouse_id;
        this.name = info.name;
        this.added_id = info.added_id;
        this.modify_id = info.modify_id;
        this.sequence = info.sequence;
        this.status = info.status;
        this.create_time = info.create_time;
        this.update_time = info.update_time;
    }

    /**
     * Parameters follow field declaration order. name is assigned without trimming, so " Chapter 1
     * " keeps its spaces here, although setName would strip them.
     */
    public TChapterCategory(Long id,
                            Integer exam_storehouse_id,
                            String name,
                            Integer added_id,
                            Integer modify_id,
                            Integer sequence,
                            Integer status,
                            String create_time,
                            String update_time) {
        this.id = id;
        this.exam_storehouse_id = exam_storehouse_id;
        this.name = name;
        this.added_id = added_id;
        this.modify_id = modify_id;
        this.sequence = sequence;
        this.status = status;
        this.create_time = create_time;
        this.update_time = update_time;
    }

}
