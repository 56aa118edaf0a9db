/*
 * A serializable data holder for one exam question record together with per-user and category
 * details, made only of private fields, getter/setter pairs and three constructors. Values enter
 * through the setters or the 62-argument constructor and leave through the getters; no method
 * reads another field or enforces a rule across fields. Most String setters trim their input, but
 * the constructors and the time, my_answer and is_answer setters store Strings exactly as given,
 * so the way a value was set decides whether it carries surrounding whitespace. The copy
 * constructor transfers a subset of fields and leaves the rest null.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

public class TCollectedExam implements Serializable {

	/**
	 * Plain int codes 0, 1 and 2; nothing in this class compares status against them, so status
	 * can hold any Integer or null.
	 */
	public static final int STATUS_ENABLED = 0;
	public static final int STATUS_DISABLED = 1;
	public static final int STATUS_DELETE = 2;

	/**
	 * Fixed so that Java serialization does not derive a version number from the class shape;
	 * without it, adding or reordering fields would make earlier serialized instances fail to
	 * deserialize with an InvalidClassException. Any access modifier works for this field as long
	 * as it stays static final long.
	 */
	static final long serialVersionUID = 1127481146;

	/**
	 * Every field uses a wrapper type, so each starts as null rather than 0 and a caller unboxing
	 * it, for example int n = getRight_count(), throws NullPointerException until it has been set.
	 */
	private Long id;
	private Integer exam_category_id;
	private Integer content_category_id;
	private Integer difficult_category_id;
	private Integer answer_category_id;
	private Integer points_category_id;
	private String content;
	private String code;
	private String keywords;
	private String show_img;
	private String prompt_img;
	/**
	 * Seven parallel groups follow, numbered 1 to 7, each made of a String, a String with the _key
	 * suffix and an Integer with the _right suffix; the class keeps no count of how many groups
	 * are filled.
	 */
	private String an1;
	private String an1_key;
	private Integer an1_right;
	private String an2;
	private String an2_key;
	private Integer an2_right;
	private String an3;
	private String an3_key;
	private Integer an3_right;
	private String an4;
	private String an4_key;
	private Integer an4_right;
	private String an5;
	private String an5_key;
	private Integer an5_right;
	private String an6;
	private String an6_key;
	private Integer an6_right;
	private String an7;
	private String an7_key;
	private Integer an7_right;
	private String analysis;
	private String video_path;
	private String voice_path;
	private Integer sequence;
	private Integer vip_sequence;
	private Integer vip;
	private Integer normal;
	private Integer right_count;
	private Integer error_count;
	/**
	 * Accepts any Integer, including values outside the 0 to 2 codes declared above.
	 */
	private Integer status;
	private Integer added_id;
	private Integer modify_id;
	private Integer modify_count;
	/**
	 * The three time fields are plain Strings, so no format or parsing is applied here; comparing
	 * them orders by characters, not by time.
	 */
	private String modify_time;
	private String create_time;
	private String update_time;
    /**
     * This field and the thirteen below it are not copied by the copy constructor, so a copy
     * always has them null.
     */
    private String exam_category_name;
    private String my_answer;
    private String is_answer;
    private Integer chapter_category_id;
    private String chapter_category_name;
    private Integer base_exercise_id;
    private Integer intensify_exercise_id;
    private Integer base_exercise_vip_id;
    private Integer intensify_exercise_vip_id;
    private Integer collected;
    private Integer user_id;
    private Integer is_vip;
    /**
     * count and local_id are Long, unlike the Integer id fields around them, matching the Long id.
     */
    private Long count;
    private Long local_id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the Integer exactly as stored, null included; nothing here turns it into a yes/no
     * value.
     */
    public Integer getCollected() {
        return collected;
    }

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

    public Integer getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(Integer is_vip) {
        this.is_vip = is_vip;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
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

	/**
	 * Trims leading and trailing characters at or below U+0020: setContent("  abc \n") stores
	 * "abc", setContent("   ") stores "" and null stays null rather than throwing.
	 */
	public void setContent(String content) {
		this.content = content == null ? null : content.trim();
	}

	public String getCode() {
		return code;
	}

	/**
	 * Same trimming rule as setContent; a code of " A1 " is kept as "A1", so two codes differing
	 * only in surrounding spaces become equal after going through this setter.
	 */
	public void setCode(String code) {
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

	/**
	 * Trims the option text the same way; the 62-argument constructor assigns an1 untrimmed, so an
	 * object built that way can still hold " x ".
	 */
	public void setAn1(String an1) {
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

	/**
	 * Unlike the String setters, the Integer flags are stored unchanged with no range check; any
	 * Integer or null is accepted.
	 */
	public void setAn1_right(Integer an1_right) {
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

	/**
	 * Trimmed like the other text fields, so trailing blank lines of a multi-line analysis are
	 * removed while inner line breaks are kept.
	 */
	public void setAnalysis(String analysis) {
		this.analysis = analysis == null ? null : analysis.trim();
	}

	public String getVideo_path() {
		return video_path;
	}

	/**
	 * Paths are trimmed but not checked for existence or form; an empty string remains empty
	 * rather than becoming null.
	 */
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

	/**
	 * No check ties the value to STATUS_ENABLED, STATUS_DISABLED or STATUS_DELETE, and the copy
	 * constructor carries status over unchanged.
	 */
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

	public String getModify_time() {
		return modify_time;
	}

	/**
	 * Stored untrimmed, unlike the text setters above; " 12:00" keeps its leading space.
	 */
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

	/**
	 * my_answer and is_answer are stored exactly as given, with no trimming, so any comparison
	 * against them sees surrounding whitespace.
	 */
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
	 * Leaves every field null; values then come only from the setters.
	 */
	public TCollectedExam() {
	}

	/**
	 * Shallow copy of the question fields from id down to update_time; since all fields are
	 * immutable String, Integer or Long values, later setter calls on either object do not affect
	 * the other. Passing null throws NullPointerException at the first field read.
	 */
	public TCollectedExam(TCollectedExam value) {
		// Reads the source's private fields directly, so no trimming or other setter logic is
		// applied to the copied values.
		this.id = value.id;
		this.exam_category_id = value.exam_category_id;
		this.content_category_id = value.content_category_id;
		this.difficult_category_id = value.difficult_category_id;
		this.answer_category_id = value.answer_category_id;
		this.points_category_id = value.points_category_id;
		this.content = value.content;
		this.code = value.code;
		this.keywords = value.keywords;
		this.show_img = value.show_img;
		this.prompt_img = value.prompt_img;
		this.an1 = value.an1;
		this.an1_key = value.an1_key;
		this.an1_right = value.an1_right;
		this.an2 = value.an2;
		this.an2_key = value.an2_key;
		this.an2_right = value.an2_right;
		this.an3 = value.an3;
		this.an3_key = value.an3_key;
		this.an3_right = value.an3_right;
		this.an4 = value.an4;
		this.an4_key = value.an4_key;
		this.an4_right = value.an4_right;
		this.an5 = value.an5;
		this.an5_key = value.an5_key;
		this.an5_right = value.an5_right;
		this.an6 = value.an6;
		this.an6_key = value.an6_key;
		this.an6_right = value.an6_right;
		this.an7 = value.an7;
		this.an7_key = value.an7_key;
		this.an7_right = value.an7_right;
		this.analysis = value.analysis;
		this.video_path = value.video_path;
		this.voice_path = value.voice_path;
		this.sequence = value.sequence;
		this.vip_sequence = value.vip_sequence;
		this.vip = value.vip;
		this.normal = value.normal;
		this.right_count = value.right_count;
		this.error_count = value.error_count;
		this.status = value.status;
		this.added_id = value.added_id;
		this.modify_id = value.modify_id;
		this.modify_count = value.modify_count;
		this.modify_time = value.modify_time;
		this.create_time = value.create_time;
		// exam_category_name, my_answer, is_answer, the chapter fields, the four exercise ids,
		// collected, user_id, is_vip, count and local_id are not assigned here and stay null in
		// the copy.
		this.update_time = value.update_time;
	}

    /**
     * Parameter order differs from field declaration order: after id and exam_category_id come the
     * fourteen fields declared last, from exam_category_name through local_id, and only then
     * content_category_id onward. Because many neighbouring parameters share a type, swapping two
     * Integer or two String arguments compiles and silently fills the wrong fields.
     */
    public TCollectedExam(Long id, Integer exam_category_id, String exam_category_name, String my_answer, String is_answer, Integer chapter_category_id, String chapter_category_name, Integer base_exercise_id, Integer intensify_exercise_id, Integer base_exercise_vip_id, Integer intensify_exercise_vip_id, Integer collected, Integer user_id, Integer is_vip, Long count, Long local_id, Integer content_category_id, Integer difficult_category_id, Integer answer_category_id, Integer points_category_id, String content, String code, String keywords, String show_img, String prompt_img, String an1, String an1_key, Integer an1_right, String an2, String an2_key, Integer an2_right, String an3, String an3_key, Integer an3_right, String an4, String an4_key, Integer an4_right, String an5, String an5_key, Integer an5_right, String an6, String an6_key, Integer an6_right, String an7, String an7_key, Integer an7_right, String analysis, String video_path, String voice_path, Integer sequence, Integer vip_sequence, Integer vip, Integer normal, Integer right_count, Integer error_count, Integer status, Integer added_id, Integer modify_id, Integer modify_count, String modify_time, String create_time, String update_time) {
        // Direct assignments bypass the setters, so none of the String values passed here are
        // trimmed.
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
        this.count = count;
        this.local_id = local_id;
        this.content_category_id = content_category_id;
        this.difficult_category_id = difficult_category_id;
        this.answer_category_id = answer_category_id;
        this.points_category_id = points_category_id;
        // content is stored raw here, so setContent(x) and passing x to this constructor can yield
        // different stored values when x has surrounding whitespace.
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
        // Last of the 62 assignments; every parameter is stored, so an object built here has every
        // field set to its argument, null included.
        this.update_time = update_time;
    }
}
