/*
 * One entry in a list of users who praised something. It holds the user's display data, a label, a
 * flag and a reference to the praised item. Unlike the comment and reply VOs here, it is not
 * Serializable. All fields start null.
 */
package com.talnemex.yibaifen.model.vo;

/**
 * 点过赞的用户列表Vo
 *
 */
public class MobilePraiseVo {
	private Integer user_id;// 点攒用户Id
	private String user_name;// 点攒用户名字
	private String user_headimg;// 点攒用户头像
	private Integer label_id;// 点赞标签
	private Integer picker;// 是否标兵
	/**
	 * Read together with ref_id; the pair identifies the praised item.
	 */
	private Integer ref_type;// 关联类型（1：话题 2：评论 3：驾校 4：课程 5：陪驾 6：教练）
	private Integer ref_id;// 关联信息ID
	/**
	 * Kept separately from user_id, and the class keeps no link between the two, so check which
	 * one the filling code sets.
	 */
	private Integer praise_user;// 点赞人
	/**
	 * Held as text, so it arrives already formatted.
	 */
	private String create_time;// 创建时间

	public Integer getUser_id() {
		return user_id;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getUser_headimg() {
		return user_headimg;
	}

	public void setUser_headimg(String user_headimg) {
		this.user_headimg = user_headimg;
	}

	public Integer getLabel_id() {
		return label_id;
	}

	public void setLabel_id(Integer label_id) {
		this.label_id = label_id;
	}

	public Integer getPicker() {
		return picker;
	}

	public void setPicker(Integer picker) {
		this.picker = picker;
	}

	public Integer getRef_type() {
		return ref_type;
	}

	public void setRef_type(Integer ref_type) {
		this.ref_type = ref_type;
	}

	public Integer getRef_id() {
		return ref_id;
	}

	public void setRef_id(Integer ref_id) {
		this.ref_id = ref_id;
	}

	public Integer getPraise_user() {
		return praise_user;
	}

	public void setPraise_user(Integer praise_user) {
		this.praise_user = praise_user;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
}
