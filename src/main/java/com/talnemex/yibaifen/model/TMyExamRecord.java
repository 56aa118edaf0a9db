/*
 * Mutable record of one mock-exam result, with every field nullable so the DAO can store and load
 * it column by column. Its getters and setters map one to one onto the TMY_EXAM_RECORD columns
 * that TMyExamRecordDao reads and writes. The all-argument constructor takes values in column
 * order, and the empty one lets an instance be filled through the setters.
 */
package com.talnemex.yibaifen.model;

/**
 * 模拟考试成绩记录（user_id 为空表示未登录用户，cost_time 单位秒）
 */
public class TMyExamRecord {

    /**
     * Primary key; stays null until the record is inserted, after which TMyExamRecordDao writes
     * the new row id back through setId.
     */
    private Long id;
    private Integer user_id;
    private Integer exam_storehouse_id;
    private Integer kemu;
    private Integer point;
    private Integer cost_time;
    private Long timestamp;
    private String create_time;

    /**
     * Argument order must match the order TMyExamRecordDao.readEntity passes values in, id first
     * and create_time last, because they are passed by position.
     */
    public TMyExamRecord(Long id, Integer user_id, Integer exam_storehouse_id, Integer kemu, Integer point, Integer cost_time, Long timestamp, String create_time) {
        this.id = id;
        this.user_id = user_id;
        this.exam_storehouse_id = exam_storehouse_id;
        this.kemu = kemu;
        this.point = point;
        this.cost_time = cost_time;
        this.timestamp = timestamp;
        this.create_time = create_time;
    }

    public TMyExamRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getUser_id() {
        return this.user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public Integer getExam_storehouse_id() {
        return this.exam_storehouse_id;
    }

    public void setExam_storehouse_id(Integer exam_storehouse_id) {
        this.exam_storehouse_id = exam_storehouse_id;
    }

    public Integer getKemu() {
        return this.kemu;
    }

    public void setKemu(Integer kemu) {
        this.kemu = kemu;
    }

    public Integer getPoint() {
        return this.point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public Integer getCost_time() {
        return this.cost_time;
    }

    public void setCost_time(Integer cost_time) {
        this.cost_time = cost_time;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

}
