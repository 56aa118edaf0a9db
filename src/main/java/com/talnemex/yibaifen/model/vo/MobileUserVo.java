/*
 * User profile as sent to mobile clients. It extends TUser with location, the current exam
 * storehouse, check-in and experience figures, an identity type and id, money figures, and direct
 * and indirect counts. The session classes hold the user as this type. Fields stay null until set,
 * and the class computes nothing.
 */
package com.talnemex.yibaifen.model.vo;

import com.talnemex.yibaifen.model.TUser;

public class MobileUserVo extends TUser {
	/**
	 * Values meant for identity_type. Because that field is a boxed Integer, comparing it with ==
	 * to these ints unboxes it and throws NullPointerException when it is null. Nothing in this
	 * class checks that identity_type holds one of these four values.
	 */
	public static final int IDENTITY_TYPE_NORMAL = 0;
	public static final int IDENTITY_TYPE_SCHOOL = 1;
	public static final int IDENTITY_TYPE_COACH = 2;
	public static final int IDENTITY_TYPE_PARTNER = 3;

	private String city;// 当前城市
	private String district;// 当前区
	private String exam_storehouse_name;// 当前考库名
	private String exam_storehouse_en;// 当前考库英文名
	/**
	 * Boxed flag, so null is distinct from any value that has been set.
	 */
	private Integer is_sign;// 是否签到
	private Integer integral;// 经验值
	private Integer sign_count;// 签到总数
	/**
	 * Set together with identity_id by whoever fills the object; the two setters are independent
	 * of each other.
	 */
	private Integer identity_type;// 身份类型
	private Integer identity_id;// 身份ID
	private String school_name;// 驾校名
	private String coach_name;// 教练名
	private String partner_name;// 陪驾名
	/**
	 * The money fields here are Integer, and this class states no unit for them, so keep to
	 * whatever unit the filling code uses.
	 */
	private Integer today_money;// 今日佣金
	private Integer yesterday_money;// 昨日佣金
	/**
	 * These two fields use camelCase unlike the others, so their bean properties are directCount
	 * and indirectCount.
	 */
	private Integer directCount;// 指导人数
	private Integer indirectCount;// 间接指导人数
	private Integer withdraw_money;// 提现余额
	private Integer total_money;// 总收益
	private Integer last_money;// 上月收益
	/**
	 * Boxed, so null means not set, which differs from zero.
	 */
	private Integer free_vip_minutes;

	/**
	 * Hands the user to TUser's constructor; every added field stays null.
	 */
	public MobileUserVo(TUser user) {
		super(user);
	}

	/**
	 * Empty object, to be filled through setters.
	 */
	public MobileUserVo() {

	}

	public Integer getIdentity_id() {
		return identity_id;
	}

	public void setIdentity_id(Integer identity_id) {
		this.identity_id = identity_id;
	}

	public Integer getIdentity_type() {
		return identity_type;
	}

	public void setIdentity_type(Integer identity_type) {
		this.identity_type = identity_type;
	}

	public String getCity() {
		return city;
	}

	public Integer getFree_vip_minutes() {
		return free_vip_minutes;
	}

	public void setFree_vip_minutes(Integer free_vip_minutes) {
		this.free_vip_minutes = free_vip_minutes;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getExam_storehouse_name() {
		return exam_storehouse_name;
	}

	public void setExam_storehouse_name(String exam_storehouse_name) {
		this.exam_storehouse_name = exam_storehouse_name;
	}

	public String getExam_storehouse_en() {
		return exam_storehouse_en;
	}

	public void setExam_storehouse_en(String exam_storehouse_en) {
		this.exam_storehouse_en = exam_storehouse_en;
	}

	public Integer getSign_count() {
		return sign_count;
	}

	public void setSign_count(Integer sign_count) {
		this.sign_count = sign_count;
	}

	public Integer getIntegral() {
		return integral;
	}

	public void setIntegral(Integer integral) {
		this.integral = integral;
	}

	public Integer getIs_sign() {
		return is_sign;
	}

	public void setIs_sign(Integer is_sign) {
		this.is_sign = is_sign;
	}

	public String getSchool_name() {
		return school_name;
	}

	public void setSchool_name(String school_name) {
		this.school_name = school_name;
	}

	public String getCoach_name() {
		return coach_name;
	}

	public void setCoach_name(String coach_name) {
		this.coach_name = coach_name;
	}

	public Integer getTotal_money() {
		return total_money;
	}

	public void setTotal_money(Integer total_money) {
		this.total_money = total_money;
	}

	public Integer getLast_money() {
		return last_money;
	}

	public void setLast_money(Integer last_money) {
		this.last_money = last_money;
	}

	public Integer getWithdraw_money() {
		return withdraw_money;
	}

	public void setWithdraw_money(Integer withdraw_money) {
		this.withdraw_money = withdraw_money;
	}

	public Integer getToday_money() {
		return today_money;
	}

	public void setToday_money(Integer today_money) {
		this.today_money = today_money;
	}

	public Integer getYesterday_money() {
		return yesterday_money;
	}

	public void setYesterday_money(Integer yesterday_money) {
		this.yesterday_money = yesterday_money;
	}

	public Integer getDirectCount() {
		return directCount;
	}

	public void setDirectCount(Integer directCount) {
		this.directCount = directCount;
	}

	public Integer getIndirectCount() {
		return indirectCount;
	}

	public void setIndirectCount(Integer indirectCount) {
		this.indirectCount = indirectCount;
	}

	public String getPartner_name() {
		return partner_name;
	}

	public void setPartner_name(String partner_name) {
		this.partner_name = partner_name;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

}
