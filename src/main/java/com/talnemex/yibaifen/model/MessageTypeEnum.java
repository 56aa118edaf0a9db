package com.talnemex.yibaifen.model;

/**
 * description：消息通知的种类
 */
public interface MessageTypeEnum {

    /**
     * Codes run 1001 to 1010 with no gaps. Each must stay unique because a type is identified by
     * its number alone.
     */
    int LETTER = 1001;
    //回复
    int REPLY = 1002;
    //赞
    int PRAISE = 1003;
    //信息
    int MESSAGE = 1004;
    //vip消息
    int VIPORDER = 1005;

    // 学校注册
    int SCHOOL_REGISTER = 1006;

    // 教练注册
    int COACH_REGISTER = 1007;

    // 陪练注册
    int PEILIAN_REGISTER = 1008;

    // 新的报名信息
    int NEW_SIGN_UP = 1009;

    // 异地登录信息
    int OTHER_LOGIN = 1010;

}
