/*
 * Holds one examination question record as a serializable bean: category, province and city
 * identifiers, exercise and storehouse ids with sequence numbers, collection and error markers and
 * counts, the question text with seven answer slots, media paths, usage counters, a status code
 * and audit times. Objects are built either through the all-arguments constructor, which stores
 * every value exactly as passed, or through the no-argument constructor followed by setters.
 * Setters for the question text, code, keywords, images, answer texts and keys, analysis and media
 * paths trim surrounding whitespace, while the other setters store values verbatim. No field is
 * validated, defaulted or derived from another, so every field stays null until assigned.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

public class TExamination implements Serializable {
    /**
     * Nothing in this class ties the status field to these codes: the constructor and setStatus
     * store any Integer, including null, and a fresh no-argument instance has a null status rather
     * than STATUS_ENABLED.
     */
    public final static int STATUS_ENABLED = 0;// 可用
    public final static int STATUS_DISABLED = 1;// 禁用
    public final static int STATUS_DELETE = 2;// 删除

    /**
     * Written with each serialized instance and checked when reading it back; changing this number
     * makes instances serialized under the old value fail with InvalidClassException, while
     * keeping it lets compatible field additions still deserialize with the new fields left null.
     */
    static final long serialVersionUID = 168748646446L;

    /**
     * Every field is a nullable wrapper or String; null means not assigned, and unboxing a null
     * Long or Integer into a primitive throws NullPointerException.
     */
    private Long id;

    private Long exam_category_id;

    private Long province_id;

    /**
     * Unlike province_id, which is a Long, the city identifier is kept as a String and its setter
     * does not trim it, so any numeric parsing or comparison is left to the caller.
     */
    private String city_id;

    private String exam_category_name;

    /**
     * my_answer and is_answer are stored verbatim by their setters; unlike the answer keys they
     * are not trimmed, so a stored " A" and a key of "A" are not equal under String.equals.
     */
    private String my_answer;

    private String is_answer;

    private Long chapter_category_id;

    private String chapter_category_name;

    private Long base_exercise_id;// 章节练习题库ID

    private Long intensify_exercise_id;// 专项强化题库ID

    private Long base_exercise_vip_id;// 章节练习题库ID

    /**
     * second_exam_storehouse_id and third_exam_storehouse_id are independent Long slots; nothing
     * in this class links their values to the exercise ids above.
     */
    private Long second_exam_storehouse_id;

    /**
     * 专项强化题库ID
     **/
    private Long intensify_exercise_vip_id;

    private Long third_exam_storehouse_id;

    /**
     * The four *_seq fields are Long while sequence and vip_sequence further down are Integer, so
     * moving a value from one to the other needs an explicit conversion and narrowing to Integer
     * can lose range.
     */
    private Long base_exercise_vip_seq;

    private Long base_exercise_seq;

    private Long intensify_exercise_seq;

    private Long intensify_exercise_vip_seq;

    /**
     * collected, collected_vip, errored and errored_vip are set only from outside; no method here
     * updates them together with collected_count or errored_count.
     */
    private Long collected;

    private Long collected_vip;

    private Long errored;

    private Long errored_vip;

    private Long errored_count;

    private Long collected_count;

    private Long local_id;

    /**
     * The four *_category_id fields in this group are Integer, unlike exam_category_id and
     * chapter_category_id, which are Long.
     */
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
     * Answers are seven fixed slots rather than a collection: each anN has its text, an anN_key
     * and an Integer anN_right, so code that walks the answers must address every slot by name,
     * and slots that are never set stay null.
     */
    private String an1;

    private String an1_key;

    /**
     * The right flag is an arbitrary Integer; the class neither limits its values nor how many of
     * the seven slots may carry it.
     */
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

    /**
     * sequence and vip_sequence are kept as Integer; nothing here keeps them unique or in step
     * with the Long *_seq fields.
     */
    private Integer sequence;

    private Integer vip_sequence;

    private Integer vip;

    /**
     * vip and normal are independent Integer fields with no range check; both can be set, or both
     * left null, at the same time.
     */
    private Integer normal;
    /**
     * 正确次数
     **/
    private Integer right_count;
    /**
     * 错误次数
     **/
    private Long error_count;

    private Integer status;

    /**
     * added_id and modify_id are Integer while id is Long, so the same identifier cannot be passed
     * to both kinds of field without conversion.
     */
    private Integer added_id;

    private Integer modify_id;

    /**
     * modify_count is written only by its setter and the constructor; no method here increments it
     * when other fields change.
     */
    private Integer modify_count;

    /**
     * The three time fields are free-form Strings: no format is parsed or enforced, their setters
     * do not trim them, and nothing here fills them in on creation or change.
     */
    private String modify_time;

    private String create_time;

    private String update_time;


    /**
     * Assigns every argument positionally to its field with no trimming, so setContent("  Q ")
     * stores "Q" but passing "  Q " here keeps the spaces. Many neighbouring parameters share a
     * type, such as the run of Long ids or the anN and anN_key String pairs, so swapping two
     * arguments compiles without error and stores the values in the wrong fields.
     */
    public TExamination(Long id, Long exam_category_id, Long province_id, String city_id, String exam_category_name, String my_answer, String is_answer, Long chapter_category_id, String chapter_category_name, Long base_exercise_id, Long intensify_exercise_id, Long base_exercise_vip_id, Long second_exam_storehouse_id, Long intensify_exercise_vip_id, Long third_exam_storehouse_id, Long base_exercise_vip_seq, Long base_exercise_seq, Long intensify_exercise_seq, Long intensify_exercise_vip_seq, Long collected, Long collected_vip, Long errored, Long errored_vip, Long errored_count, Long collected_count, Long local_id, Integer content_category_id, Integer difficult_category_id, Integer answer_category_id, Integer points_category_id, String content, String code, String keywords, String show_img, String prompt_img, String an1, String an1_key, Integer an1_right, String an2, String an2_key, Integer an2_right, String an3, String an3_key, Integer an3_right, String an4, String an4_key, Integer an4_right, String an5, String an5_key, Integer an5_right, String an6, String an6_key, Integer an6_right, String an7, String an7_key, Integer an7_right, String analysis, String video_path, String voice_path, Integer sequence, Integer vip_sequence, Integer vip, Integer normal, Integer right_count, Long error_count, Integer status, Integer added_id, Integer modify_id, Integer modify_count, String modify_time, String create_time, String update_time) {
        this.id = id;
        this.exam_category_id = exam_category_id;
        this.province_id = province_id;
        this.city_id = city_id;
        this.exam_category_name = exam_category_name;
        this.my_answer = my_answer;
        this.is_answer = is_answer;
        this.chapter_category_id = chapter_category_id;
        this.chapter_category_name = chapter_category_name;
        this.base_exercise_id = base_exercise_id;
        this.intensify_exercise_id = intensify_exercise_id;
        this.base_exercise_vip_id = base_exercise_vip_id;
        this.second_exam_storehouse_id = second_exam_storehouse_id;
        this.intensify_exercise_vip_id = intensify_exercise_vip_id;
        this.third_exam_storehouse_id = third_exam_storehouse_id;
        this.base_exercise_vip_seq = base_exercise_vip_seq;
        this.base_exercise_seq = base_exercise_seq;
        this.intensify_exercise_seq = intensify_exercise_seq;
        this.intensify_exercise_vip_seq = intensify_exercise_vip_seq;
        this.collected = collected;
        this.collected_vip = collected_vip;
        this.errored = errored;
        this.errored_vip = errored_vip;
        this.errored_count = errored_count;
        this.collected_count = collected_count;
        this.local_id = local_id;
        this.content_category_id = content_category_id;
        this.difficult_category_id = difficult_category_id;
        this.answer_category_id = answer_category_id;
        this.points_category_id = points_category_id;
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

    /**
     * Leaves every field null, including status and all counters; populate the object through the
     * setters.
     */
    public TExamination() {

    }

    public Long getSecond_exam_storehouse_id() {
        return second_exam_storehouse_id;
    }

    public void setSecond_exam_storehouse_id(Long second_exam_storehouse_id) {
        this.second_exam_storehouse_id = second_exam_storehouse_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getChapter_category_id() {
        return chapter_category_id;
    }

    public void setChapter_category_id(Long chapter_category_id) {
        this.chapter_category_id = chapter_category_id;
    }

    public String getChapter_category_name() {
        return chapter_category_name;
    }

    public void setChapter_category_name(String chapter_category_name) {
        this.chapter_category_name = chapter_category_name;
    }

    public Long getCollected() {
        return collected;
    }

    public void setCollected(Long collected) {
        this.collected = collected;
    }

    public Long getLocal_id() {
        return local_id;
    }

    public void setLocal_id(Long local_id) {
        this.local_id = local_id;
    }

    public Long getBase_exercise_vip_seq() {
        return base_exercise_vip_seq;
    }

    public void setBase_exercise_vip_seq(Long base_exercise_vip_seq) {
        this.base_exercise_vip_seq = base_exercise_vip_seq;
    }

    public Long getBase_exercise_seq() {
        return base_exercise_seq;
    }

    public void setBase_exercise_seq(Long base_exercise_seq) {
        this.base_exercise_seq = base_exercise_seq;
    }

    public Long getProvince_id() {
        return province_id;
    }

    public void setProvince_id(Long province_id) {
        this.province_id = province_id;
    }

    public Long getIntensify_exercise_seq() {
        return intensify_exercise_seq;
    }

    public void setIntensify_exercise_seq(Long intensify_exercise_seq) {
        this.intensify_exercise_seq = intensify_exercise_seq;
    }

    public Long getIntensify_exercise_vip_seq() {
        return intensify_exercise_vip_seq;
    }

    public void setIntensify_exercise_vip_seq(Long intensify_exercise_vip_seq) {
        this.intensify_exercise_vip_seq = intensify_exercise_vip_seq;
    }

    public Long getExam_category_id() {
        return exam_category_id;
    }

    public Long getBase_exercise_vip_id() {
        return base_exercise_vip_id;
    }

    public void setBase_exercise_vip_id(Long base_exercise_vip_id) {
        this.base_exercise_vip_id = base_exercise_vip_id;
    }

    public void setExam_category_id(Long exam_category_id) {
        this.exam_category_id = exam_category_id;
    }

    public Long getIntensify_exercise_id() {
        return intensify_exercise_id;
    }

    public void setIntensify_exercise_id(Long intensify_exercise_id) {
        this.intensify_exercise_id = intensify_exercise_id;
    }

    public Long getIntensify_exercise_vip_id() {
        return intensify_exercise_vip_id;
    }

    public void setIntensify_exercise_vip_id(Long intensify_exercise_vip_id) {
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
        // Trims leading and trailing whitespace; null stays null, and whitespace-only input such
        // as "   " becomes the empty string rather than null.
        this.content = content == null ? null : content.trim();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        // Same trimming as setContent: " Q01 " is stored as "Q01".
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
        // Image paths are trimmed too, so a value read back can be shorter than the one passed in.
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
        // Answer text, key and right flag are set independently; setting an1 leaves an1_key and
        // an1_right unchanged.
        this.an1 = an1 == null ? null : an1.trim();
    }

    public String getAn1_key() {
        return an1_key;
    }

    public void setAn1_key(String an1_key) {
        // Keys are trimmed on the way in, so an input of "B " compares equal to "B" afterwards.
        this.an1_key = an1_key == null ? null : an1_key.trim();
    }

    public Integer getAn1_right() {
        return an1_right;
    }

    public void setAn1_right(Integer an1_right) {
        // Stored as given with no range check, even though the text fields of the same slot are
        // trimmed.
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
        // Trimmed like the question text; the trimming happens only through this setter, not
        // through the all-arguments constructor.
        this.analysis = analysis == null ? null : analysis.trim();
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        // Media paths are trimmed but not checked for existence or format.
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
        // Integer sequence values are stored as passed, including negatives and null.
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
        // right_count has no increment method; a caller updates it by reading getRight_count,
        // adding one and writing back, and a null starting value throws NullPointerException when
        // unboxed for the addition.
        this.right_count = right_count;
    }

    public Long getError_count() {
        return error_count;
    }

    public void setError_count(Long error_count) {
        // Takes a Long, while setRight_count takes an Integer, so the two counters cannot be
        // passed to each other's setter without conversion.
        this.error_count = error_count;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        // Comparing getStatus() with a STATUS_* constant using == unboxes the Integer and throws
        // NullPointerException when status is null.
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

    public void setModify_time(String modify_time) {
        // Time strings are stored verbatim and never trimmed or parsed.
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

    public Long getThird_exam_storehouse_id() {
        return third_exam_storehouse_id;
    }

    public void setThird_exam_storehouse_id(Long third_exam_storehouse_id) {
        this.third_exam_storehouse_id = third_exam_storehouse_id;
    }

    public Long getCollected_vip() {
        return collected_vip;
    }

    public void setCollected_vip(Long collected_vip) {
        this.collected_vip = collected_vip;
    }

    public Long getErrored() {
        return errored;
    }

    public void setErrored(Long errored) {
        this.errored = errored;
    }

    public Long getErrored_vip() {
        return errored_vip;
    }

    public void setErrored_vip(Long errored_vip) {
        this.errored_vip = errored_vip;
    }

    public String getIs_answer() {
        return is_answer;
    }

    public void setIs_answer(String is_answer) {
        // is_answer is a String rather than a Boolean or Integer flag, so any text, including
        // null, is accepted.
        this.is_answer = is_answer;
    }

    public Long getBase_exercise_id() {
        return base_exercise_id;
    }

    public void setBase_exercise_id(Long base_exercise_id) {
        this.base_exercise_id = base_exercise_id;
    }

    public Long getErrored_count() {
        return errored_count;
    }

    public void setErrored_count(Long errored_count) {
        // errored_count and collected_count are not recomputed from errored or collected; each
        // keeps whatever was last set.
        this.errored_count = errored_count;
    }

    public Long getCollected_count() {
        return collected_count;
    }

    public void setCollected_count(Long collected_count) {
        this.collected_count = collected_count;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }
}
