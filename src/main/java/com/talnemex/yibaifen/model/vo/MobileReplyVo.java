/*
 * Carries one reply for mobile clients. It holds the ids, names and avatars of both users
 * involved, the reply's text, images and time, a read flag, and a reference to what the reply
 * belongs to. The fu_ fields describe one user and the tu_ fields the other. The class holds no
 * logic, and all fields start null.
 */
package com.talnemex.yibaifen.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 回复VO
 *
 */
public class MobileReplyVo implements Serializable {

	private Integer id;// 回复id
	private String ref_content;// 相关信息(所属回复)
	/**
	 * These codes differ from ref_type in the comment and praise VOs, so the same number means
	 * different things in different classes.
	 */
	private Integer ref_type;// 回复类型（1：用户去陪驾 2：陪驾去用户 3：用户去教练 4：教练去用户 5：用户与用户）
	private Integer ref_id;// 关联信息ID
	private Integer fu_user_id;// 被回复用户ID
	private String fu_user_name;// 被回复用户名
	private String fu_user_headimg;// 被回复用户头像
	private Integer tu_user_id;// 回复用户ID
	private String tu_user_name;// 回复用户名
	private String tu_user_headimg;// 回复用户头像
	/**
	 * The getter returns the stored list and the setter stores the list it is given, so the object
	 * shares the caller's list and makes no copy either way.
	 */
	private List<String> imgs;// 图片
	private String content;// 回复内容
	private String create_time;// 回复时间
	/**
	 * Boxed, so a reply whose flag was never set reads as null, which is neither read nor unread.
	 */
	private Integer is_read;// 是否已读

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getRef_content() {
		return ref_content;
	}

	public void setRef_content(String ref_content) {
		this.ref_content = ref_content;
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

	public Integer getFu_user_id() {
		return fu_user_id;
	}

	public void setFu_user_id(Integer fu_user_id) {
		this.fu_user_id = fu_user_id;
	}

	public String getFu_user_name() {
		return fu_user_name;
	}

	public void setFu_user_name(String fu_user_name) {
		this.fu_user_name = fu_user_name;
	}

	public String getFu_user_headimg() {
		return fu_user_headimg;
	}

	public void setFu_user_headimg(String fu_user_headimg) {
		this.fu_user_headimg = fu_user_headimg;
	}

	public Integer getTu_user_id() {
		return tu_user_id;
	}

	public void setTu_user_id(Integer tu_user_id) {
		this.tu_user_id = tu_user_id;
	}

	public String getTu_user_name() {
		return tu_user_name;
	}

	public void setTu_user_name(String tu_user_name) {
		this.tu_user_name = tu_user_name;
	}

	public String getTu_user_headimg() {
		return tu_user_headimg;
	}

	public List<String> getImgs() {
		return imgs;
	}

	public Integer getIs_read() {
		return is_read;
	}

	public void setIs_read(Integer is_read) {
		this.is_read = is_read;
	}

	public void setImgs(List<String> imgs) {
		this.imgs = imgs;
	}

	public void setTu_user_headimg(String tu_user_headimg) {
		this.tu_user_headimg = tu_user_headimg;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
}
