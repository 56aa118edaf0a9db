/*
 * Flat row for a recommended-topics list. It holds a topic id, the topic's text, and the names of
 * the first-level and second-level circles the topic belongs to. It is a plain holder and not
 * Serializable.
 */
package com.talnemex.yibaifen.model.vo;

public class MobileTopicRecommendListVo {
	private Integer id;// 话题ＩD
	private String first_circle_name;// 一级圈子名称
	private String second_circle_name;// 二级圈子名称
	private String content;// 话题内容

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getFirst_circle_name() {
		return first_circle_name;
	}

	public void setFirst_circle_name(String first_circle_name) {
		this.first_circle_name = first_circle_name;
	}

	public String getSecond_circle_name() {
		return second_circle_name;
	}

	public void setSecond_circle_name(String second_circle_name) {
		this.second_circle_name = second_circle_name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
