/*
 * Carries one comment as shown to a mobile client: its author, rating, praise state, images, text
 * and the item it is attached to. It holds no logic. Every field is a boxed or reference type that
 * stays null until its setter runs, so callers must treat null as not filled in.
 */
package com.talnemex.yibaifen.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 评论vo
 *
 */
public class MobileCommentVo implements Serializable {

	/**
	 * Boxed Integer, so an unset id reads as null rather than 0. The same holds for every Integer
	 * field below.
	 */
	private Integer comment_id;// 评论Id
	private Integer user_id;// 用户Id
	private String user_name;// 用户名字
	private String user_headimg;// 用户头像
	private Integer star;// 星数
	private Integer praise_count;// 点赞数量
	/**
	 * Only meaningful for one viewer. The class does not tie it to query_user_id, so whoever fills
	 * the object decides which user it refers to.
	 */
	private Integer is_praise;// 是否点赞过，0是没有点赞，1是已经点赞
	/**
	 * Held as text rather than a date type, so any formatting happens before the value is set.
	 */
	private String create_time;// 创建时间
	private List<String> imgs;// 图片
	private String content;// 内容
	/**
	 * Nothing here keeps this flag in step with imgs; the two are set separately.
	 */
	private Integer has_img; // 是否包含图片
	/**
	 * Read together with ref_id: the pair names the item the comment belongs to, and ref_id alone
	 * is ambiguous across types.
	 */
	private Integer ref_type;// 关联类型（1：话题 2：评论 3：驾校 4：课程 5：陪驾 6：教练）
	private Integer ref_id;// 关联信息ID
	private Integer recommend;// 是否推荐（0：不推荐，1：推荐）
	private Integer query_user_id;// 查看评论用户Id
	private String ref_name;// 标题
	private String ref_icon;// 图标
	private Integer reply_count;// 回复数

	/**
	 * Accessor names keep the underscore of the field, so the bean property is comment_id. The
	 * other accessors in this class follow the same form.
	 */
	public Integer getComment_id() {
		return comment_id;
	}

	public void setComment_id(Integer comment_id) {
		this.comment_id = comment_id;
	}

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

	public Integer getStar() {
		return star;
	}

	public void setStar(Integer star) {
		this.star = star;
	}

	public Integer getPraise_count() {
		return praise_count;
	}

	public void setPraise_count(Integer praise_count) {
		this.praise_count = praise_count;
	}

	public Integer getIs_praise() {
		return is_praise;
	}

	public void setIs_praise(Integer is_praise) {
		this.is_praise = is_praise;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	/**
	 * Returns the stored list itself, so changes made through it show in this object.
	 */
	public List<String> getImgs() {
		return imgs;
	}

	public void setImgs(List<String> imgs) {
		this.imgs = imgs;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getHas_img() {
		return has_img;
	}

	public void setHas_img(Integer has_img) {
		this.has_img = has_img;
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

	public Integer getRecommend() {
		return recommend;
	}

	public void setRecommend(Integer recommend) {
		this.recommend = recommend;
	}

	public Integer getQuery_user_id() {
		return query_user_id;
	}

	public void setQuery_user_id(Integer query_user_id) {
		this.query_user_id = query_user_id;
	}

	public String getRef_name() {
		return ref_name;
	}

	public void setRef_name(String ref_name) {
		this.ref_name = ref_name;
	}

	public String getRef_icon() {
		return ref_icon;
	}

	public void setRef_icon(String ref_icon) {
		this.ref_icon = ref_icon;
	}

	public Integer getReply_count() {
		return reply_count;
	}

	public void setReply_count(Integer reply_count) {
		this.reply_count = reply_count;
	}
}
