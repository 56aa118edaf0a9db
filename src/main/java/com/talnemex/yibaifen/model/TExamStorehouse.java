/*
 * Mutable row object for the table handled by TExamStorehouseDao. Nodes link to their parent
 * through parent_id. The ten-argument constructor takes values in the column order that the DAO's
 * readEntity reads them, and the empty constructor with setters lets the DAO refill an existing
 * instance field by field.
 */
package com.talnemex.yibaifen.model;

/**
 * 考库（题库树）：一级 → 二级题库 → 三级科目，name 为 AES 加密
 */
public class TExamStorehouse {

    private Long id;
    private Long parent_id;
    /**
     * Holds the stored value as is; this class does no encryption or decryption.
     */
    private String name;
    private String en;
    private String icon;
    /**
     * level, sequence and status are Integer and come back null when their column is NULL.
     */
    private Integer level;
    private Integer sequence;
    private Integer status;
    private String create_time;
    private String update_time;

    /**
     * Parameter order must match the DAO's cursor reads, from id at offset + 0 to update_time at
     * offset + 9; swapping two String parameters still compiles but mixes up columns.
     */
    public TExamStorehouse(Long id, Long parent_id, String name, String en, String icon, Integer level, Integer sequence, Integer status, String create_time, String update_time) {
        this.id = id;
        this.parent_id = parent_id;
        this.name = name;
        this.en = en;
        this.icon = icon;
        this.level = level;
        this.sequence = sequence;
        this.status = status;
        this.create_time = create_time;
        this.update_time = update_time;
    }

    public TExamStorehouse() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParent_id() {
        return this.parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEn() {
        return this.en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getLevel() {
        return this.level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getSequence() {
        return this.sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return this.update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

}
