package com.talnemex.yibaifen.network;

import com.talnemex.yibaifen.model.ResultJson;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
* @note 名称 请求类
*
* @note 描述 [ApiService]
*/
public interface ApiService {
    /**
    * 图片上传
    *
    * @param options
    * @return
    */
    @Multipart
    @POST("signleImageUpload.htm")
    Observable<ResultJson> signleImageUpload(@PartMap Map<String, RequestBody> options);


    /**
     * 试题大全
     * @note 描述 获取试题大全信息
     * @param options
     */
    @GET("mobile/api/open/data_base/examStorehouse.htm")
    Observable<String> examStorehouse(@QueryMap Map<String, Object> options);

    /**
     * 章节练习
     * @note 描述 获取章节练习信息
     * @param options
     */
    @GET("mobile/api/open/storehouse_second/exerciseCategory.htm")
    Observable<String> exerciseCategory(@QueryMap Map<String, Object> options);

    /**
     * 模拟考试
     * @note 描述 获取模拟考试类型
     * @param options
     */
    @GET("mobile/api/open/storehouse_second/examination.htm")
    Observable<String> examination(@QueryMap Map<String, Object> options);

    /**
     * Like the other data_base and storehouse GET calls, this returns the raw body as a String
     * rather than a ResultJson, so the caller does its own parsing. The map entries are sent as
     * URL query parameters, not as form fields.
     */
    @GET("mobile/api/open/data_base/chapterCategory.htm")
    Observable<String> chapterCategory(@QueryMap Map<String, Object> options);

    /**
     * 获取资源包版本
     * @note 描述
     * @param
     */
    @GET("mobile/api/open/getPackagesVersion.htm")
    Observable<ResultJson> getPackagesVersion();


    /**
     * 意见反馈类型列表
     * @note 描述
     * @param
     */
    @POST("mobile/api/open/queryFeedbackTypeList.htm")
    Observable<ResultJson> queryFeedbackTypeList();

    /**
     * 提交反馈
     * @note 描述
     * @param options
     */
    @FormUrlEncoded
    @POST("mobile/api/open/submitFeedback.htm")
    Observable<ResultJson> submitFeedback(@FieldMap Map<String, Object> options);

    /**
     * 我的反馈列表
     * @note 描述
     * @param options
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserFeedbackPage.htm")
    Observable<ResultJson> queryUserFeedbackPage(@FieldMap Map<String, Object> options);

    /**
     * 删除我的消息
     * @note 描述
     * @param options
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/deleteMessage.htm")
    Observable<ResultJson> deleteMessage(@FieldMap Map<String, Object> options);

    /**
     * 删除我的话题
     * @note 描述
     * @param options
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/deleteTopic.htm")
    Observable<ResultJson> deleteTopic(@FieldMap Map<String, Object> options);







    /**
     * 省份列表
     * @note 描述
     * @param options
     */
    @FormUrlEncoded
    @POST("mobile/api/open/queryProvinceList.htm")
    Observable<ResultJson> queryProvinceList(@FieldMap Map<String, Object> options);

    /**
     * 城市列表
     * @note 描述
     * @param options
     */
    @FormUrlEncoded
    @POST("mobile/api/open/queryCityList.htm")
    Observable<ResultJson> queryCityList(@FieldMap Map<String, Object> options);

    /**
     * 区域列表
     * @note 描述
     * @param options
     */
    @FormUrlEncoded
    @POST("mobile/api/open/queryDistrictList.htm")
    Observable<ResultJson> queryDistrictList(@FieldMap Map<String, Object> options);



    /**
     * 课程类型列表
     * @note 描述
     * @param
     */
    @POST("mobile/api/open/queryCourseTypeList.htm")
    Observable<ResultJson> queryCourseTypeList();

    /**
     * 课程类型列表
     * @note 描述
     * @param
     */
    @POST("mobile/api/open/queryCourseTypes.htm")
    Observable<ResultJson> queryCourseTypes();

    /**
     * 用户消息推送信息
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/userPushInfo.htm")
    Observable<ResultJson> userPushInfo(@FieldMap Map<String, Object> options);

    /**
     * 用户登录
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/open/userLogin.htm")
    Observable<ResultJson> userLogin(@FieldMap Map<String, Object> options);

    /**
     * 创建免费学车账号(分享)
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("/mobile/api/user/access/createFreePcAccountForShare.htm")
    Observable<ResultJson> createFreePcAccountForShare(@FieldMap Map<String, Object> options);

    /**
     * 用户注册
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/open/userRegist.htm")
    Observable<ResultJson> userRegist(@FieldMap Map<String, Object> options);




    /**
     * 用户退出登录
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/userLogout.htm")
    Observable<ResultJson> userLogout(@FieldMap Map<String, Object> options);


    /**
     * 用户更改登录密码
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/userChangePassword.htm")
    Observable<ResultJson> userChangePassword(@FieldMap Map<String, Object> options);


    /**
     * 用户忘记密码
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/open/userForgetPassword.htm")
    Observable<ResultJson> userForgetPassword(@FieldMap Map<String, Object> options);


    /**
     * 更新用户会话
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/userUpdateSession.htm")
    Observable<ResultJson> userUpdateSession(@FieldMap Map<String, Object> options);

    /**
     * 发送校验短信
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/open/sendVerifyCode.htm")
    Observable<ResultJson> sendVerifyCode(@FieldMap Map<String, Object> options);

    /**
     * 将试题的tts信息放入缓存
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/open/getExaminationTTS.htm")
    Observable<ResultJson> getExaminationTTS(@FieldMap Map<String, Object> options);

    /**
     * 附近驾校列表
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/open/querySchoolList.htm")
    Observable<ResultJson> querySchoolList(@FieldMap Map<String, Object> options);

    /**
     * 附近教练列表
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/open/queryCoachPage.htm")
    Observable<ResultJson> queryCoachPage(@FieldMap Map<String, Object> options);


    /**
     * 附近陪练列表
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/open/queryPartnerPage.htm")
    Observable<ResultJson> queryPartnerPage(@FieldMap Map<String, Object> options);

    /**
     * 附近驾校分页列表
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/open/querySchoolPage.htm")
    Observable<ResultJson> querySchoolPage(@FieldMap Map<String, Object> options);


    /**
     * 教练详情(对己)
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/open/queryCoachDetail.htm")
    Observable<ResultJson> queryCoachDetail(@FieldMap Map<String, Object> options);

    /**
     * 驾校详情(对己)
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/open/querySchoolDetail.htm")
    Observable<ResultJson> querySchoolDetail(@FieldMap Map<String, Object> options);
    /**
     * 陪练详情(对己)
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/open/queryPartnerDetail.htm")
    Observable<ResultJson> queryPartnerDetail(@FieldMap Map<String, Object> options);

    /**
     * 附近留言列表
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/open/queryTopicPage.htm")
    Observable<ResultJson> queryTopicPage(@FieldMap Map<String, Object> options);

    /**
     * 评论回复列表
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/open/queryReply.htm")
    Observable<ResultJson> queryReply(@FieldMap Map<String, Object> options);

    /**
     * 留言详情
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/open/queryTopicDetail.htm")
    Observable<ResultJson> queryTopicDetail(@FieldMap Map<String, Object> options);

    /**
     * vip课程列表
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/open/queryVipCoursePage.htm")
    Observable<ResultJson> queryVipCoursePage(@FieldMap Map<String, Object> options);


    /**
     * 购买vip课程
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/buyVipCourse.htm")
    Observable<ResultJson> buyVipCourse(@FieldMap Map<String, Object> options);


    /**
     * 热门明细
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/open/queryFriendsCircleDetail.htm")
    Observable<ResultJson> queryFriendsCircleDetail(@FieldMap Map<String, Object> options);

    /**
     *热门列表
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/open/weekTop.htm")
    Observable<ResultJson> weekTop(@FieldMap Map<String, Object> options);
    /**
     *热门列表
     * @note 描述
     * @param
     */
    @POST("mobile/api/open/queryFriendsCirclelist.htm")
    Observable<ResultJson> queryFriendsCirclelist();


    /**
     * 好友圈(自己)
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryMyselfHome.htm")
    Observable<ResultJson> queryMyselfHome(@FieldMap Map<String, Object> options);


    /**
     *查询课程列表
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryCourseList.htm")
    Observable<ResultJson> queryCourseList(@FieldMap Map<String, Object> options);


    /**
     * 添加课程
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/openCourse.htm")
    Observable<ResultJson> openCourse(@FieldMap Map<String, Object> options);


    /**
     * 用户完善信息
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/userCompleteInfo.htm")
    Observable<ResultJson> userCompleteInfo(@FieldMap Map<String, Object> options);

    /**
     *话题发布
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/publishTopic.htm")
    Observable<ResultJson> publishTopic(@FieldMap Map<String, Object> options);

    /**
     *提交评论
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/submitComment.htm")
    Observable<ResultJson> submitComment(@FieldMap Map<String, Object> options);

    /**
     * 提交评论回复
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/submitReply.htm")
    Observable<ResultJson> submitReply(@FieldMap Map<String, Object> options);

    /**
     * 提交评论点赞
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/submitPraise.htm")
    Observable<ResultJson> submitPraise(@FieldMap Map<String, Object> options);

    /**
     * 取消评论点赞
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/cancelPraise.htm")
    Observable<ResultJson> cancelPraise(@FieldMap Map<String, Object> options);

    /**
     * 申请成为陪练信息提交
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/submitPartnerApply.htm")
    Observable<ResultJson> submitPartnerApply(@FieldMap Map<String, Object> options);

    /**
     * 陪练信息修改
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/updatePartnerApply.htm")
    Observable<ResultJson> updatePartnerInfo(@FieldMap Map<String, Object> options);

    /**
     * 添加或取消关注
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/addOrCancleAttention.htm")
    Observable<ResultJson> addOrCancleAttention(@FieldMap Map<String, Object> options);


    /**
     * 关注列表
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserAttentionPage.htm")
    Observable<ResultJson> queryUserAttentionPage(@FieldMap Map<String, Object> options);

    /**
     * 用户私信
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserLetter.htm")
    Observable<ResultJson> queryUserLetter(@FieldMap Map<String, Object> options);

    /**
     * 用户消息
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserMessage.htm")
    Observable<ResultJson> queryUserMessage(@FieldMap Map<String, Object> options);

    /**
     * 用户回复
     * @note 描述
     * @param
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserReply.htm")
    Observable<ResultJson> queryUserReply(@FieldMap Map<String, Object> options);

    /***
     * 我的回复列表
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryMyReplyPage.htm")
    Observable<ResultJson> queryMyReplyPage(@FieldMap Map<String, Object> options);

    /***
     * 发送私信
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/sendLetter.htm")
    Observable<ResultJson> sendLetter(@FieldMap Map<String, Object> options);

    /***
     * 阅读私信
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/readUserLetter.htm")
    Observable<ResultJson> readUserLetter(@FieldMap Map<String, Object> options);

    /***
     * 阅读消息
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/readUserMessage.htm")
    Observable<ResultJson> readUserMessage(@FieldMap Map<String, Object> options);

    /***
     * 阅读回复
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/readReply.htm")
    Observable<ResultJson> readReply(@FieldMap Map<String, Object> options);

    /***
     * 积分流水
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryIntegralPage.htm")
    Observable<ResultJson> queryIntegralPage(@FieldMap Map<String, Object> options);

    /***
     * vip 订单列表
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserVipOrderPage.htm")
    Observable<ResultJson> queryUserVipOrderPage(@FieldMap Map<String, Object> options);

    /***
     * 开启或者关闭 counselor 陪练或者教练
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/api/user/access/enableBuy.htm")
    Observable<ResultJson> enableBuy(@FieldMap Map<String, Object> options);

    /***
     * 更改课程状态
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/updateCourseStatus.htm")
    Observable<ResultJson> updateCourseStatus(@FieldMap Map<String, Object> options);

    /***
     * 更新课程
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/updateCourse.htm")
    Observable<ResultJson> updateCourse(@FieldMap Map<String, Object> options);

    /***
     * 入驻申请 Coach  School
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/submitCoachApply.htm")
    Observable<ResultJson> submitCoachApply(@FieldMap Map<String, Object> options);
    /**
     * This is paired with submitCoachApply and takes the same kind of form map. The school variant
     * posts to its own path, so the two cannot share one call.
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/submitSchoolApply.htm")
    Observable<ResultJson> submitSchoolApply(@FieldMap Map<String, Object> options);
    /***
     * 教练报名信息查询
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryCoachInfo.htm")
    Observable<ResultJson> queryCoachInfo(@FieldMap Map<String, Object> options);

    /***
     * 陪练报名信息查询
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryPartnerInfo.htm")
    Observable<ResultJson> queryPartnerInfo(@FieldMap Map<String, Object> options);

    /***
     * 驾校报名信息查询
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/querySchoolInfo.htm")
    Observable<ResultJson> queryShoolInfo(@FieldMap Map<String, Object> options);

    /***
     * 教练报名信息修改
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/updateCoachApply.htm")
    Observable<ResultJson> updateCoachInfo(@FieldMap Map<String, Object> options);


    /***
     * 驾校报名信息修改
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/updateSchoolApply.htm")
    Observable<ResultJson> updateSchoolInfo(@FieldMap Map<String, Object> options);

    /***
     * 查询我的消息详情
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserMessageInfo.htm")
    Observable<ResultJson> queryUserMessageInfo(@FieldMap Map<String, Object> options);

    /***
     * 添加地点
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/addPlace.htm")
    Observable<ResultJson> addPlace(@FieldMap Map<String, Object> options);

    /***
     * 地点列表
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryPlaceList.htm")
    Observable<ResultJson> queryPlaceList(@FieldMap Map<String, Object> options);

    /***
     * 地点开启或者关闭
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/updatePlaceStatus.htm")
    Observable<ResultJson> updatePlaceStatus(@FieldMap Map<String, Object> options);

    /***
     * 地点内容更新
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/updatePlace.htm")
    Observable<ResultJson> updatePlace(@FieldMap Map<String, Object> options);

    /***
     * 查询他人好友圈主页
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/open/queryOthersHome.htm")
    Observable<ResultJson> queryOthersHome(@FieldMap Map<String, Object> options);


    /***
     * 查询我的签到记录
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserSignRecord.htm")
    Observable<ResultJson> queryUserSignRecord(@FieldMap Map<String, Object> options);

    /***
     * 签到
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/userSign.htm")
    Observable<ResultJson> userSign(@FieldMap Map<String, Object> options);

    /***
     * 我的提现记录
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserMoneyPage.htm")
    Observable<ResultJson> queryUserMoneyPage(@FieldMap Map<String, Object> options);

    /***
     * 申请提现
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/applyWithdraw.htm")
    Observable<ResultJson> applyWithdraw(@FieldMap Map<String, Object> options);

    /***
     * 一对一报名
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/userSignUp.htm")
    Observable<ResultJson> userSignUp(@FieldMap Map<String, Object> options);

    /***
     * 查询一对一报名列表
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/querySignUpPage.htm")
    Observable<ResultJson> querySignUpPage(@FieldMap Map<String, Object> options);

    /***
     * 查询用户联系列表
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserContactPage.htm")
    Observable<ResultJson> queryUserContactPage(@FieldMap Map<String, Object> options);

    /***
     * 查询用户联系数量
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserContactCount.htm")
    Observable<ResultJson> queryUserContactCount(@FieldMap Map<String, Object> options);

    /***
     * 上传考试记录
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/uploadExamRecord.htm")
    Observable<ResultJson> uploadExamRecord(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("mobile/api/open/uploadWrongExam.htm")
    Observable<ResultJson> uploadWrongExam(@FieldMap Map<String, Object> options);

    /***
     * 查询地区列表
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/api/open/queryDistrictByCityAndDistrict.htm")
    Observable<ResultJson> queryDistrictByCityAndDistrict(@FieldMap Map<String, Object> options);


    /***
     * 更改用户剩余免费时间
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("/mobile/api/user/access/updateUserFreeMinutes.htm")
    Observable<ResultJson> updateUserFreeMinutes(@FieldMap Map<String, Object> options);


    /***
     * 获取帮助信息
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/open/getHelpInfo.htm")
    Observable<ResultJson> getHelpInfo(@FieldMap Map<String, Object> options);


    /***
     * 广告列表
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/open/adList.htm")
    Observable<ResultJson> adList(@FieldMap Map<String, Object> options);

    /**
     * Form-encoded POST. Each entry in the map is sent as a form field, and the reply comes back
     * wrapped in ResultJson like the other open endpoints.
     */
    @FormUrlEncoded
    @POST("mobile/api/open/queryCityByCode.htm")
    Observable<ResultJson> queryCityByCode(@FieldMap Map<String, Object> options);

    /**
     * This and getAppUpdate are separate endpoints under the open path, each taking its own form
     * map. Keep them apart when changing the update check.
     */
    @FormUrlEncoded
    @POST("mobile/api/open/getNewVersion.htm")
    Observable<ResultJson> getNewVersion(@FieldMap Map<String, Object> options);

    /**
     * The space before the parameter list has no effect. Retrofit binds the method by its
     * annotations, not its spacing.
     */
    @FormUrlEncoded
    @POST("mobile/api/open/getAppUpdate.htm")
    Observable<ResultJson> getAppUpdate (@FieldMap Map<String, Object> options);

    /***
     * 视频列表
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/open/getVideoList.htm")
    Observable<ResultJson> getVideoList(@FieldMap Map<String, Object> options);

    /***
     * 查询标签
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/open/queryLabels.htm")
    Observable<ResultJson> queryLabels(@FieldMap Map<String, Object> options);

    /***
     * 评论列表
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/api/open/queryComment.htm")
    Observable<ResultJson> queryComment(@FieldMap Map<String, Object> options);


}
