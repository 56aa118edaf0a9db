/*
 * Topic as shown in lists: author, content, image paths, time, circle name, like and reply counts,
 * the viewer's like flag and an essence flag; only the like count and flag have setters.
 */
package com.talnemex.yibaifen.model.vo;

import java.util.List;

/**
 * 话题列表VO
 */
public class MobileTopicListVo {
	private Integer id;// 话题ID
	private Integer user_id;// 发布用户ID
	private String user_name;// 发布用户名
	private String headimg;// 发布用户头像
	private String content;// 话题内容
	private List<String> imgs;// 图片
	private String create_time;// 发布时间
	private String first_circle_name;// 一级圈子名称
	private Integer praise_count;// 点赞数
	/**
	 * The getter returns null when there are no replies, so unboxing it straight to int throws
	 * NullPointerException.
	 */
	private Integer reply_count;// 回复数（无回复时为空）
	private Integer is_praise;// 当前用户是否点赞（0：否 1：是）
	private Integer recommend;// 是否精华（0：否 1：是）

	public Integer getId() {
		return id;
	}

	public Integer getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getHeadimg() {
		return headimg;
	}

	public String getContent() {
		return content;
	}

	public List<String> getImgs() {
		return imgs;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getFirst_circle_name() {
		return first_circle_name;
	}

	public Integer getPraise_count() {
		return praise_count;
	}

	public void setPraise_count(Integer praise_count) {
		this.praise_count = praise_count;
	}

	public Integer getReply_count() {
		return reply_count;
	}

	public Integer getIs_praise() {
		return is_praise;
	}

	/**
	 * Together with setPraise_count, the only way to change this object after it is built.
	 */
	public void setIs_praise(Integer is_praise) {
		this.is_praise = is_praise;
	}

	public Integer getRecommend() {
		return recommend;
	}
}
