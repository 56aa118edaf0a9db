/*
 * Holds one exam question record along with per-user and per-exercise context, as a serializable
 * JavaBean with a getter and setter for every field. Three groups of state sit side by side. The
 * first is the stored question itself: stem, up to seven answer slots, media paths, counters,
 * status and audit fields. The second is category and exercise links, and the third is user-side
 * values such as the chosen answer, the collected flag and a local id. Instances are filled field
 * by field through the setters, by copying another instance, or through the all-fields
 * constructor. Most String setters for question text trim their input, while both constructors
 * store values exactly as given.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

/**
 * Implementing Serializable with a fixed serialVersionUID keeps the serialized form stable across
 * rebuilds as long as field types stay compatible. Every field is a String, Integer or Long, and
 * each of these is serializable itself.
 */
public class TErrorExam implements Serializable {

	/**
	 * The three STATUS_ constants match the values the status field comment lists. The class never
	 * checks status against them, so setStatus accepts any Integer, including null.
	 */
	public final static int STATUS_ENABLED = 0;// 启用
	public final static int STATUS_DISABLED = 1;// 禁用
	public final static int STATUS_DELETE = 2;// 删除
	/**
	 * This field is package-private rather than private, and serialization reads it either way.
	 * Changing the number makes previously serialized instances fail to deserialize.
	 */
	static final long serialVersionUID = 112748646446L;

	/**
	 * All fields are wrapper types, so each one is null rather than zero until it is set. Unboxing
	 * a getter such as getStatus() into an int throws NullPointerException on an unset field.
	 */
	private Long id;
	private Integer exam_category_id; // 题库分类ID
	private Integer content_category_id; // 题干分类ID
	private Integer difficult_category_id; // 难度分类ID
	private Integer answer_category_id; // 答案分类ID
	private Integer points_category_id; // 口诀分类ID
	private String content; // 题干
	private String code; // 题目编号
	private String keywords; // 口诀关键字
	private String show_img; // 题干图片
	private String prompt_img; // 提示图片
	/**
	 * Answer options come in seven fixed slots. Each slot n has its text anN, its mnemonic anN_key
	 * and a flag anN_right, and a slot stays null unless something sets it.
	 */
	private String an1; // 答案1
	private String an1_key; // 口诀1
	private Integer an1_right; // 是否是正确答案1
	private String an2; // 答案2
	private String an2_key; // 口诀2
	private Integer an2_right; // 是否是正确答案2
	private String an3; // 答案3
	private String an3_key; // 口诀3
	private Integer an3_right; // 是否是正确答案3
	private String an4; // 答案4
	private String an4_key; // 口诀4
	private Integer an4_right; // 是否是正确答案4
	private String an5; // 答案5
	private String an5_key; // 口诀5
	private Integer an5_right; // 是否是正确答案5
	private String an6; // 答案6
	private String an6_key; // 口诀6
	private Integer an6_right; // 是否是正确答案6
	private String an7; // 答案7
	private String an7_key; // 口诀7
	private Integer an7_right; // 是否是正确答案7
	private String analysis; // 题目解析
	private String video_path; // 题目视频讲解
	private String voice_path; // 题目语音讲解
	private Integer sequence; // 普通顺序号
	private Integer vip_sequence; // vip顺序号
	private Integer vip; // 所属vip
	private Integer normal; // 所属普通
	private Integer right_count; // 计数-答对
	private Integer error_count; // 计数-答错
	private Integer status; // 状态( 0:可用 1:不可用 2:删除 )
	private Integer added_id; // 添加人ID
	private Integer modify_id; // 更新人ID
	private Integer modify_count; // 修改计数
	private String modify_time; // 修改时间
	private String create_time; // 创建时间
	private String update_time; // 更新时间

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * None of the fields from here down are assigned by the copy constructor, so a copied instance
	 * has them all null. Only the all-fields constructor and the setters fill them.
	 */
	private String exam_category_name;
	/**
	 * my_answer and is_answer are plain Strings kept untrimmed, because their setters do no
	 * normalisation, unlike the question text setters.
	 */
	private String my_answer;
	private String is_answer;
	private Integer chapter_category_id; // 章节分类ID
	private String chapter_category_name;

	public Integer getChapter_category_id() {
		return chapter_category_id;
	}

	public void setChapter_category_id(Integer chapter_category_id) {
		this.chapter_category_id = chapter_category_id;
	}

	public String getChapter_category_name() {
		return chapter_category_name;
	}

	public void setChapter_category_name(String chapter_category_name) {
		this.chapter_category_name = chapter_category_name;
	}

	/**
	 * The base and intensify exercise ids each have a separate vip counterpart. The class keeps
	 * all four independently and does not tie them to the vip or is_vip fields.
	 */
	private Integer base_exercise_id;
	private Integer intensify_exercise_id;
	// vip试题
	private Integer base_exercise_vip_id;
	private Integer intensify_exercise_vip_id;

	/**
	 * The getter and setter for is_vip appear before the field is declared below them. Java
	 * resolves field names across the whole class, so this order has no effect.
	 */
	public Integer getIs_vip() {
		return is_vip;
	}

	public void setIs_vip(Integer is_vip) {
		this.is_vip = is_vip;
	}

	// 收藏夹
	private Integer collected;
	private Integer user_id;
	private Integer is_vip;

	public Integer getCollected() {
		return collected;
	}

	public void setCollected(Integer collected) {
		this.collected = collected;
	}

	public Long getLocal_id() {
		return local_id;
	}

	public void setLocal_id(Long local_id) {
		this.local_id = local_id;
	}

	/**
	 * local_id is a Long like id but is kept apart from it, and neither constructor derives one
	 * from the other.
	 */
	private Long local_id;

	public Integer getUser_id() {
		return user_id;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}

	public Integer getExam_category_id() {
		return exam_category_id;
	}

	public Integer getBase_exercise_vip_id() {
		return base_exercise_vip_id;
	}

	public void setBase_exercise_vip_id(Integer base_exercise_vip_id) {
		this.base_exercise_vip_id = base_exercise_vip_id;
	}

	public void setExam_category_id(Integer exam_category_id) {
		this.exam_category_id = exam_category_id;
	}

	public Integer getIntensify_exercise_id() {
		return intensify_exercise_id;
	}

	public void setIntensify_exercise_id(Integer intensify_exercise_id) {
		this.intensify_exercise_id = intensify_exercise_id;
	}

	public Integer getIntensify_exercise_vip_id() {
		return intensify_exercise_vip_id;
	}

	public void setIntensify_exercise_vip_id(Integer intensify_exercise_vip_id) {
		this.intensify_exercise_vip_id = intensify_exercise_vip_id;
	}

	public Integer getContent_category_id() {
		return content_category_id;
	}

	public void setContent_category_id(Integer content_category_id) {
		this.content_category_id = content_category_id;
	}

	public Integer getDifficult_category_id() {
		return difficult_category_id;
	}

	public void setDifficult_category_id(Integer difficult_category_id) {
		this.difficult_category_id = difficult_category_id;
	}

	public Integer getAnswer_category_id() {
		return answer_category_id;
	}

	public void setAnswer_category_id(Integer answer_category_id) {
		this.answer_category_id = answer_category_id;
	}

	public Integer getPoints_category_id() {
		return points_category_id;
	}

	public void setPoints_category_id(Integer points_category_id) {
		this.points_category_id = points_category_id;
	}

	public String getExam_category_name() {
		return exam_category_name;
	}

	public void setExam_category_name(String exam_category_name) {
		this.exam_category_name = exam_category_name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		// Null passes through as null instead of throwing, and any other value is trimmed. So "
		// 2+2=?  " is stored as "2+2=?", and an all-blank string becomes the empty string rather
		// than null.
		this.content = content == null ? null : content.trim();
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		// Because of this trim, two codes that differ only by surrounding spaces become equal once
		// stored through this setter.
		this.code = code == null ? null : code.trim();
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords == null ? null : keywords.trim();
	}

	public String getShow_img() {
		return show_img;
	}

	public void setShow_img(String show_img) {
		this.show_img = show_img == null ? null : show_img.trim();
	}

	public String getPrompt_img() {
		return prompt_img;
	}

	public void setPrompt_img(String prompt_img) {
		this.prompt_img = prompt_img == null ? null : prompt_img.trim();
	}

	public String getAn1() {
		return an1;
	}

	public void setAn1(String an1) {
		// This is the same null-safe trim as the other text setters, and the pattern repeats for
		// every anN and anN_key setter up to slot 7.
		this.an1 = an1 == null ? null : an1.trim();
	}

	public String getAn1_key() {
		return an1_key;
	}

	public void setAn1_key(String an1_key) {
		this.an1_key = an1_key == null ? null : an1_key.trim();
	}

	public Integer getAn1_right() {
		return an1_right;
	}

	public void setAn1_right(Integer an1_right) {
		// The correctness flag is stored as given. Nothing checks that at least one slot is marked
		// right or that the value lies in any particular range.
		this.an1_right = an1_right;
	}

	public String getAn2() {
		return an2;
	}

	public void setAn2(String an2) {
		this.an2 = an2 == null ? null : an2.trim();
	}

	public String getAn2_key() {
		return an2_key;
	}

	public void setAn2_key(String an2_key) {
		this.an2_key = an2_key == null ? null : an2_key.trim();
	}

	public Integer getAn2_right() {
		return an2_right;
	}

	public void setAn2_right(Integer an2_right) {
		this.an2_right = an2_right;
	}

	public String getAn3() {
		return an3;
	}

	public void setAn3(String an3) {
		this.an3 = an3 == null ? null : an3.trim();
	}

	public String getAn3_key() {
		return an3_key;
	}

	public void setAn3_key(String an3_key) {
		this.an3_key = an3_key == null ? null : an3_key.trim();
	}

	public Integer getAn3_right() {
		return an3_right;
	}

	public void setAn3_right(Integer an3_right) {
		this.an3_right = an3_right;
	}

	public String getAn4() {
		return an4;
	}

	public void setAn4(String an4) {
		this.an4 = an4 == null ? null : an4.trim();
	}

	public String getAn4_key() {
		return an4_key;
	}

	public void setAn4_key(String an4_key) {
		this.an4_key = an4_key == null ? null : an4_key.trim();
	}

	public Integer getAn4_right() {
		return an4_right;
	}

	public void setAn4_right(Integer an4_right) {
		this.an4_right = an4_right;
	}

	public String getAn5() {
		return an5;
	}

	public void setAn5(String an5) {
		this.an5 = an5 == null ? null : an5.trim();
	}

	public String getAn5_key() {
		return an5_key;
	}

	public void setAn5_key(String an5_key) {
		this.an5_key = an5_key == null ? null : an5_key.trim();
	}

	public Integer getAn5_right() {
		return an5_right;
	}

	public void setAn5_right(Integer an5_right) {
		this.an5_right = an5_right;
	}

	public String getAn6() {
		return an6;
	}

	public void setAn6(String an6) {
		this.an6 = an6 == null ? null : an6.trim();
	}

	public String getAn6_key() {
		return an6_key;
	}

	public void setAn6_key(String an6_key) {
		this.an6_key = an6_key == null ? null : an6_key.trim();
	}

	public Integer getAn6_right() {
		return an6_right;
	}

	public void setAn6_right(Integer an6_right) {
		this.an6_right = an6_right;
	}

	public String getAn7() {
		return an7;
	}

	public void setAn7(String an7) {
		this.an7 = an7 == null ? null : an7.trim();
	}

	public String getAn7_key() {
		return an7_key;
	}

	public void setAn7_key(String an7_key) {
		this.an7_key = an7_key == null ? null : an7_key.trim();
	}

	public Integer getAn7_right() {
		return an7_right;
	}

	public void setAn7_right(Integer an7_right) {
		this.an7_right = an7_right;
	}

	public String getAnalysis() {
		return analysis;
	}

	public void setAnalysis(String analysis) {
		this.analysis = analysis == null ? null : analysis.trim();
	}

	public String getVideo_path() {
		return video_path;
	}

	public void setVideo_path(String video_path) {
		this.video_path = video_path == null ? null : video_path.trim();
	}

	public String getVoice_path() {
		return voice_path;
	}

	public void setVoice_path(String voice_path) {
		this.voice_path = voice_path == null ? null : voice_path.trim();
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public Integer getVip_sequence() {
		return vip_sequence;
	}

	public void setVip_sequence(Integer vip_sequence) {
		this.vip_sequence = vip_sequence;
	}

	public Integer getVip() {
		return vip;
	}

	public void setVip(Integer vip) {
		this.vip = vip;
	}

	public Integer getNormal() {
		return normal;
	}

	public void setNormal(Integer normal) {
		this.normal = normal;
	}

	/**
	 * Nothing in this class increments right_count or error_count. To record an answer, a caller
	 * reads the count, adds one and sets it back, and it must handle a null count before adding.
	 */
	public Integer getRight_count() {
		return right_count;
	}

	public void setRight_count(Integer right_count) {
		this.right_count = right_count;
	}

	public Integer getError_count() {
		return error_count;
	}

	public void setError_count(Integer error_count) {
		this.error_count = error_count;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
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

	public Integer getModify_count() {
		return modify_count;
	}

	public void setModify_count(Integer modify_count) {
		this.modify_count = modify_count;
	}

	/**
	 * The three timestamps are Strings with no parsing or format check, and unlike the text
	 * setters they are stored untrimmed.
	 */
	public String getModify_time() {
		return modify_time;
	}

	public void setModify_time(String modify_time) {
		this.modify_time = modify_time;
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

	public String getMy_answer() {
		return my_answer;
	}

	public void setMy_answer(String my_answer) {
		this.my_answer = my_answer;
	}

	public String getIs_answer() {
		return is_answer;
	}

	public void setIs_answer(String is_answer) {
		this.is_answer = is_answer;
	}

	public Integer getBase_exercise_id() {
		return base_exercise_id;
	}

	public void setBase_exercise_id(Integer base_exercise_id) {
		this.base_exercise_id = base_exercise_id;
	}

	/**
	 * The no-argument constructor leaves every field null, so the object can be created first and
	 * then filled through the setters.
	 */
	public TErrorExam() {

	}

	/**
	 * Copies the question, counter, status and audit fields of copy. It skips the category and
	 * chapter names, chapter id, chosen answer, exercise links, collected flag, user_id, is_vip
	 * and local_id, which stay null. Values are shared by reference, but String, Integer and Long
	 * are immutable, so a later setter call on one instance never changes the other. A null
	 * argument throws NullPointerException on the first field read.
	 */
	public TErrorExam(TErrorExam copy) {

		// exam_category_id is copied but exam_category_name is not. A copy of an instance with
		// both set keeps the id and loses the name.
		id = copy.id;
		exam_category_id = copy.exam_category_id;
		content_category_id = copy.content_category_id;
		difficult_category_id = copy.difficult_category_id;
		answer_category_id = copy.answer_category_id;
		points_category_id = copy.points_category_id;
		content = copy.content;
		code = copy.code;
		keywords = copy.keywords;
		show_img = copy.show_img;
		prompt_img = copy.prompt_img;
		an1 = copy.an1;
		an1_key = copy.an1_key;
		an1_right = copy.an1_right;
		an2 = copy.an2;
		an2_key = copy.an2_key;
		an2_right = copy.an2_right;
		an3 = copy.an3;
		an3_key = copy.an3_key;
		an3_right = copy.an3_right;
		an4 = copy.an4;
		an4_key = copy.an4_key;
		an4_right = copy.an4_right;
		an5 = copy.an5;
		an5_key = copy.an5_key;
		an5_right = copy.an5_right;
		an6 = copy.an6;
		an6_key = copy.an6_key;
		an6_right = copy.an6_right;
		an7 = copy.an7;
		an7_key = copy.an7_key;
		an7_right = copy.an7_right;
		analysis = copy.analysis;
		video_path = copy.video_path;
		voice_path = copy.voice_path;
		sequence = copy.sequence;
		vip_sequence = copy.vip_sequence;
		vip = copy.vip;
		normal = copy.normal;
		right_count = copy.right_count;
		error_count = copy.error_count;
		status = copy.status;
		added_id = copy.added_id;
		modify_id = copy.modify_id;
		modify_count = copy.modify_count;
		modify_time = copy.modify_time;
		create_time = copy.create_time;
		// update_time is the last field copied. A field added to the class later must also be
		// added here, or copies will leave it null.
		update_time = copy.update_time;

	}

	/**
	 * Assigns every field, including the per-user and exercise fields that the copy constructor
	 * skips. Many neighbouring parameters share a type, so swapping two Integer arguments still
	 * compiles. Values go straight into the fields without the setters' trimming, so content "
	 * 2+2=?  " keeps its spaces.
	 */
	public TErrorExam(Long id, Integer exam_category_id, String exam_category_name, String my_answer, String is_answer,
			Integer chapter_category_id, String chapter_category_name, Integer base_exercise_id,
			Integer intensify_exercise_id, Integer base_exercise_vip_id, Integer intensify_exercise_vip_id,
			Integer collected, Integer user_id, Integer is_vip, Long local_id, Integer content_category_id,
			Integer difficult_category_id, Integer answer_category_id, Integer points_category_id, String content,
			String code, String keywords, String show_img, String prompt_img, String an1, String an1_key,
			Integer an1_right, String an2, String an2_key, Integer an2_right, String an3, String an3_key,
			Integer an3_right, String an4, String an4_key, Integer an4_right, String an5, String an5_key,
			Integer an5_right, String an6, String an6_key, Integer an6_right, String an7, String an7_key,
			Integer an7_right, String analysis, String video_path, String voice_path, Integer sequence,
			Integer vip_sequence, Integer vip, Integer normal, Integer right_count, Integer error_count, Integer status,
			Integer added_id, Integer modify_id, Integer modify_count, String modify_time, String create_time,
			String update_time) {
		// super() calls Object's constructor, which Java would insert implicitly anyway.
		super();
		this.id = id;
		this.exam_category_id = exam_category_id;
		this.exam_category_name = exam_category_name;
		this.my_answer = my_answer;
		this.is_answer = is_answer;
		this.chapter_category_id = chapter_category_id;
		this.chapter_category_name = chapter_category_name;
		this.base_exercise_id = base_exercise_id;
		this.intensify_exercise_id = intensify_exercise_id;
		this.base_exercise_vip_id = base_exercise_vip_id;
		this.intensify_exercise_vip_id = intensify_exercise_vip_id;
		this.collected = collected;
		this.user_id = user_id;
		this.is_vip = is_vip;
		this.local_id = local_id;
		this.content_category_id = content_category_id;
		this.difficult_category_id = difficult_category_id;
		this.answer_category_id = answer_category_id;
		this.points_category_id = points_category_id;
		// The value is stored as passed. A String with surrounding spaces given here therefore
		// differs from the same String set through setContent.
		this.content = content;
		this.code = code;
		this.keywords = keywords;
		this.show_img = show_img;
		this.prompt_img = prompt_img;
		this.an1 = an1;
		this.an1_key = an1_key;
		this.an1_right = an1_right;
		this.an2 = an2;
		this.an2_key = an2_key;
		this.an2_right = an2_right;
		this.an3 = an3;
		this.an3_key = an3_key;
		this.an3_right = an3_right;
		this.an4 = an4;
		this.an4_key = an4_key;
		this.an4_right = an4_right;
		this.an5 = an5;
		this.an5_key = an5_key;
		this.an5_right = an5_right;
		this.an6 = an6;
		this.an6_key = an6_key;
		this.an6_right = an6_right;
		this.an7 = an7;
		this.an7_key = an7_key;
		this.an7_right = an7_right;
		this.analysis = analysis;
		this.video_path = video_path;
		this.voice_path = voice_path;
		this.sequence = sequence;
		this.vip_sequence = vip_sequence;
		this.vip = vip;
		this.normal = normal;
		this.right_count = right_count;
		this.error_count = error_count;
		this.status = status;
		this.added_id = added_id;
		this.modify_id = modify_id;
		this.modify_count = modify_count;
		this.modify_time = modify_time;
		this.create_time = create_time;
		this.update_time = update_time;
	}

}
