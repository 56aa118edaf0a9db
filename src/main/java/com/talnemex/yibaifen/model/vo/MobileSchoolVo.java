/*
 * School details for mobile clients: a TSchool extended with image strings, labels, and course and
 * venue lists. Unlike the coach and partner VOs, it adds no school name or phone fields. It holds
 * no logic.
 */
package com.talnemex.yibaifen.model.vo;

import com.talnemex.yibaifen.model.TSchool;
import com.talnemex.yibaifen.model.TSchoolLabel;

import java.io.Serializable;
import java.util.List;

/**
 * 学校Vo
 *
 */
public class MobileSchoolVo extends TSchool implements Serializable {

	private List<String> imgs;// 图片
	private List<TSchoolLabel> labels;// 标签
	/**
	 * The course and venue lists use the same element types as in the coach and partner VOs.
	 */
	private List<MobileCourseListVo> courseList;
	private List<MobilePlaceListVo> placeList;

	public MobileSchoolVo() {

	}

	/**
	 * Passes the school to TSchool's constructor; all four added lists stay null.
	 */
	public MobileSchoolVo(TSchool school) {
		super(school);
	}

	public List<String> getImgs() {
		return imgs;
	}

	public void setImgs(List<String> imgs) {
		this.imgs = imgs;
	}

	public List<TSchoolLabel> getLabels() {
		return labels;
	}

	public void setLabels(List<TSchoolLabel> labels) {
		this.labels = labels;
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
