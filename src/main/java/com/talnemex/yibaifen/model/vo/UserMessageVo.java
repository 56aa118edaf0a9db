package com.talnemex.yibaifen.model.vo;

/**
 *@note 名称 我的消息实体
 *
 *@note 描述 [UserMessageVo]
 */
public class UserMessageVo {

    //推送消息总数(回复、私信、系统消息之和)
    private Integer has_message;
    //回复的推送数
    private Integer reply;
    //私信的推送数
    private Integer letter;
    //系统消息的推送数
    private Integer system;

    /**
     * The total is worked out again from the three counts on every call, so any value passed to
     * setHas_message is overwritten here. For example, reply 2, letter 1 and system 0 give 3. A
     * count that is null is taken as 0.
     */
    public Integer getHas_message() {
        has_message = (reply == null ? 0 : reply) + (letter == null ? 0 : letter) + (system == null ? 0 : system);
        return has_message;
    }

    /**
     * The value stored here is replaced by the next call to getHas_message.
     */
    public void setHas_message(Integer has_message) {
        this.has_message = has_message;
    }

    public Integer getReply() {
        return reply;
    }

    public void setReply(Integer reply) {
        this.reply = reply;
    }

    public Integer getLetter() {
        return letter;
    }

    public void setLetter(Integer letter) {
        this.letter = letter;
    }

    public Integer getSystem() {
        return system;
    }

    public void setSystem(Integer system) {
        this.system = system;
    }
}
