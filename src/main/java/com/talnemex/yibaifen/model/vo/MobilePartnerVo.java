/*
 * Partner details for mobile clients: a TPartner extended with its labels, its course and venue
 * lists, and the driving school's name and phone. It mirrors the coach VO field for field and
 * holds no logic. The added fields stay null until their setters run.
 */
package com.talnemex.yibaifen.model.vo;

import com.talnemex.yibaifen.model.TPartner;
import com.talnemex.yibaifen.model.TPartnerLabel;

import java.io.Serializable;
import java.util.List;

/**
 * 陪驾Vo
 *
 */
public class MobilePartnerVo extends TPartner implements Serializable {

	private List<TPartnerLabel> labels;// 标签
	private List<MobileCourseListVo> courseList;// 课程列表
	private List<MobilePlaceListVo> placeList;// 场地列表
	private String school_name;// 驾校名字
	private String school_phone;// 学校联系电话

	/**
	 * Leaves every field at its default, for callers that fill the object through setters.
	 */
	public MobilePartnerVo() {

	}

	/**
	 * Passes the partner to TPartner's constructor. The labels, the lists and the school fields
	 * are not filled here.
	 */
	public MobilePartnerVo(TPartner partner) {
		super(partner);
	}

	public List<TPartnerLabel> getLabels() {
		return labels;
	}

	public void setLabels(List<TPartnerLabel> labels) {
		this.labels = labels;
	}

	public String getSchool_name() {
		return school_name;
	}

	public void setSchool_name(String school_name) {
		this.school_name = school_name;
	}

	public String getSchool_phone() {
		return school_phone;
	}

	public void setSchool_phone(String school_phone) {
		this.school_phone = school_phone;
	}

	public List<MobileCourseListVo> getCourseList() {
		return courseList;
	}

	public void setCourseList(List<MobileCourseListVo> courseList) {
		this.courseList = courseList;
	}

	public List<MobilePlaceListVo> getPlaceList() {
		return placeList;
	}

	public void setPlaceList(List<MobilePlaceListVo> placeList) {
		this.placeList = placeList;
	}

}
