package com.ixrabex.gym.request;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import com.ixrabex.gym.request.modle.AppMsgBean;
import com.ixrabex.gym.request.modle.AttentinBean;
import com.ixrabex.gym.request.modle.CitysBean;
import com.ixrabex.gym.request.modle.CollectBean;
import com.ixrabex.gym.request.modle.ConcernBean;
import com.ixrabex.gym.request.modle.CourseAdvertData;
import com.ixrabex.gym.request.modle.CourseBean;
import com.ixrabex.gym.request.modle.CourseDetalisBean;
import com.ixrabex.gym.request.modle.CourseTypeBean;
import com.ixrabex.gym.request.modle.CourseVideoCommentBean;
import com.ixrabex.gym.request.modle.CourseVideoDetalisBean;
import com.ixrabex.gym.request.modle.FansBean;
import com.ixrabex.gym.request.modle.FindCommentBean;
import com.ixrabex.gym.request.modle.FindDetalisDateBean;
import com.ixrabex.gym.request.modle.FindHotDateBean;
import com.ixrabex.gym.request.modle.FindRecommendDateBean;
import com.ixrabex.gym.request.modle.FindTypeBean;
import com.ixrabex.gym.request.modle.FitnessDetalisBean;
import com.ixrabex.gym.request.modle.GymBuyServicesBean;
import com.ixrabex.gym.request.modle.GymIndexBean;
import com.ixrabex.gym.request.modle.GymIndexClassifyBean;
import com.ixrabex.gym.request.modle.HistoryBean;
import com.ixrabex.gym.request.modle.LoginBean;
import com.ixrabex.gym.request.modle.MineOrderBean;
import com.ixrabex.gym.request.modle.MsgBean;
import com.ixrabex.gym.request.modle.OtherPostVideoBean;
import com.ixrabex.gym.request.modle.PayOrderBean;
import com.ixrabex.gym.request.modle.PostDateBean;
import com.ixrabex.gym.request.modle.QRCodeOrderBean;
import com.ixrabex.gym.request.modle.RechargeBean;
import com.ixrabex.gym.request.modle.RedPacketBean;
import com.ixrabex.gym.request.modle.UserHeadImgBean;
import com.ixrabex.gym.request.modle.UserInfoBean;
import com.ixrabex.gym.request.modle.UserOtherInfoBean;
import com.ixrabex.gym.request.modle.VipBean;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 与服务器 交互接口
 */
public interface Api {

    /**
     * 获取app信息
     *
     * @return
     */
    @GET("api-user/other/getAppMsg")
    Observable<AppMsgBean> getAppMsg();

    /**
     * 判断是否已经注册
     *
     * @param params
     * @return
     */
    @POST("api-user/login/checkPhone")
    Observable<LoginBean> checkPhone(@Body Map<String, String> params);

    /**
     * 获取验证码
     *
     * @param params
     * @return
     */
    @POST("api-user/login/sendMsg")
    Observable<LoginBean> sendMsg(@Body Map<String, String> params);

    /**
     * 查询验证码
     *
     * @param params
     * @return
     */
    @POST("api-user/login/checkCode")
    Observable<LoginBean> checkCode(@Body Map<String, String> params);

    /**
     * 手机号登陆
     *
     * @param params
     * @return
     */
    @POST("api-user/login/phoneLogin")
    Observable<LoginBean> phoneLogin(@Body Map<String, String> params);

    /**
     * 微信登陆
     *
     * @param params
     * @return
     */
    @POST("api-user/login/weChatLogin")
    Observable<LoginBean> weChatLogin(@Body Map<String, String> params);

    /**
     * 添加登录日志
     *
     * @param params
     * @return
     */
    @POST("api-user/login/addLoginRecordList")
    Observable<ConcernBean> addLoginRecordList(@Body Map<String, String> params);

    /**
     * 微信判断是否是第三次登陆
     *
     * @param params
     * @return
     */
    @POST("api-user/login/checkWeChatLogin")
    Observable<LoginBean> checkWeChatLogin(@Body Map<String, String> params);

    /**
     * 获取用户信息
     *
     * @param params
     * @return
     */
    @POST("api-user/user/getUserAccount")
    Observable<UserInfoBean> getUserInfo(@Body Map<String, String> params);

    /**
     * 获取他人用户信息
     *
     * @param params
     * @return
     */
    @POST("api-user/user/getOtherMsg")
    Observable<UserOtherInfoBean> getOtherUserInfo(@Body Map<String, String> params);

    /**
     * 昵称重复检测
     *
     * @param params
     * @return
     */
    @POST("api-user/login/checkUserByParam")
    Observable<LoginBean> detectionNiceName(@Body Map<String, String> params);

    /**
     * 获取Order订单数据
     *
     * @param params
     * @return
     */
    @POST("api-pay/order/getMyOrders")
    Observable<MineOrderBean> getMineOrder(@Body Map<String, String> params);

    /**
     * 获取订单表
     *
     * @param params
     * @return
     */
    @POST("api-pay/order/getRechargeOrder")
    Observable<HistoryBean> getRechargeData(@Body Map<String, String> params);

    /**
     * 查看
     *
     * @param params
     * @return
     */
    @POST("api-pay/order/getVipOrder")
    Observable<HistoryBean> getVipData(@Body Map<String, String> params);

    /**
     * 获取提现明细
     *
     * @param params
     * @return
     */
    @POST("api-pay/order/getUserPutforward")
    Observable<HistoryBean> getDeposit(@Body Map<String, String> params);

    /**
     * 删除订单
     *
     * @param params
     * @return
     */
    @POST("api-pay/extract/payRefund")
    Observable<RequestBaseBean> getMineDelectOrder(@Body Map<String, String> params);

    /**
     * 转账到个人余额
     *
     * @param params
     * @return
     */
    @POST("api-pay/extract/transferToBalaner")
    Observable<UserInfoBean> transferToBalaner(@Body Map<String, String> params);

    /**
     * 转账到个人账户
     *
     * @param params
     * @return
     */
    @POST("api-pay/extract/aliOrWxExtract")
    Observable<RequestBaseBean> deposit(@Body Map<String, String> params);

    /**
     * 判断是否支付宝授权
     *
     * @param params
     * @return
     */
    @POST("api-pay/auth/userSesameAuth")
    Observable<RequestBaseBean> userSesameAuth(@Body Map<String, String> params);

    /**
     * 图片上传到别人服务器
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("api-media/upload/fileUpload")
    Observable<ConcernBean> checkingImg(@Part MultipartBody.Part file);

    /**
     * 视频上传到别人服务器
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("api-media/upload/videoUpload")
    Observable<ConcernBean> checkingVideo(@Part MultipartBody.Part file);

    /**
     * 上传监测到服务器
     *
     * @param params
     * @return
     */
    @POST("api-media/aiCheck/checkText")
    Observable<ConcernBean> testReview(@Body Map<String, String> params);

    /**
     * 添加发帖
     *
     * @param params
     * @return
     */
    @POST("api-tribune/fourm/addForum")
    Observable<ConcernBean> findPostSend(@Body Map<String, Object> params);

    /**
     * 编辑用户信息
     *
     * @param params
     * @return
     */
    @POST("api-user/user/updateUserMsg")
    Observable<UserInfoBean> updateUserMsg(@Body Map<String, String> params);

    /**
     * 登陆时设置用户头像
     *
     * @param params
     * @return
     */
    @POST("api-user/login/getUserHeadImg")
    Observable<UserHeadImgBean> getUserHeadImg(@Body Map<String, String> params);

    /****************************************课程********************************************************/

    /**
     * 获取课程推荐数据
     *
     * @param params
     * @return
     */
    @POST("api-teaching-video/courselist/getIndexData")
    Observable<CourseBean> getCourseRecommendData(@Body Map<String, String> params);

    /**
     * 获取课程-富文本数据
     *
     * @param params
     * @return
     */
    @POST("api-teaching-video/courselist/getCourseInfo")
    Observable<CourseBean> getCourseDatelisData(@Body Map<String, String> params);

    /**
     * 获取课程-视频数据
     *
     * @param params
     * @return
     */
    @POST("api-teaching-video/courseclass/getClassList")
    Observable<CourseDetalisBean> getCourseVideoData(@Body Map<String, String> params);

    /**
     * 获取课程类型数据
     *
     * @param params
     * @return
     */
    @POST("api-teaching-video/courselist/getTypeData")
    Observable<CourseBean> getCourseTypeData(@Body Map<String, String> params);

    /**
     * 获取video数据
     *
     * @param params
     * @return
     */
    @POST("api-teaching-video/courselist/selectListByUserNumbers")
    Observable<OtherPostVideoBean> selectListByUserNumber(@Body Map<String, String> params);

    /**
     * 获取课程分类数据
     *
     * @param params
     * @return
     */
    @POST("api-teaching-video/coursetype/getCourseTypeList")
    Observable<CourseTypeBean> getCourseTypeList(@Body Map<String, String> params);

    /**
     * 获取视频详情频道
     *
     * @param params
     * @return
     */
    @POST("api-teaching-video/courseclass/classPlay")
    Observable<ConcernBean> classPlay(@Body Map<String, String> params);

    /**
     * 记录用户看视频时间
     *
     * @param params
     * @return
     */
    @POST("api-teaching-video/courselist/coursePlay")
    Observable<ConcernBean> coursePlay(@Body Map<String, String> params);

    /**
     * 课程集赞
     *
     * @param params
     * @return
     */
    @POST("api-teaching-video/courseclass/classParise")
    Observable<ConcernBean> courseParise(@Body Map<String, String> params);

    /**
     * 课程评论
     *
     * @param params
     * @return
     */
    @POST("api-teaching-video/commentvedio/addComment")
    Observable<ConcernBean> addComment(@Body Map<String, String> params);

    /**
     * 视频评论回复
     *
     * @param params
     * @return
     */
    @POST("api-teaching-video/commentvedio/getCommentList")
    Observable<CourseVideoCommentBean> commentVedio(@Body Map<String, String> params);

    /**
     * 评论集赞
     *
     * @param params
     * @return
     */
    @POST("api-teaching-video/commentvedio/commentPraise")
    Observable<ConcernBean> commentPraise(@Body Map<String, String> params);

    /**
     * 获取所有课程视频
     *
     * @param params
     * @return
     */
    @POST("api-teaching-video/courseclass/getRemainClassList")
    Observable<CourseDetalisBean> getRemainClassList(@Body Map<String, String> params);

    /**
     * 获取无关课程
     *
     * @param params
     * @return
     */
    @POST("api-teaching-video/courseclass/getClassInfo")
    Observable<CourseVideoDetalisBean> getClassInfo(@Body Map<String, String> params);

    /**
     * 查询课程信息
     *
     * @param params
     * @return
     */
    @POST("api-teaching-video/courseclass/queryCLassList")
    Observable<CourseSeacherDetalisBean> queryCLassList(@Body Map<String, String> params);

    /********************************************论坛***********************************************/

    /**
     * 首页展示(热门推荐)
     *
     * @param params
     * @return
     */
    @POST("api-tribune/fourm/getForumIndex")
    Observable<FindHotDateBean> getFindHotData(@Body Map<String, String> params);

/**
 * 获取发帖分类
 *
 * @param params
 * @return
 */
@POST("api-tribune/forumtype/getTypeList")
Observable<FindTypeBean> forumtype(@Body Map<String, String> params);

    /**
     * 查看帖子详情
     *
     * @param params
     * @return
     */
    @POST("api-tribune/fourm/getOneForum")
    Observable<FindDetalisDateBean> getOneForum(@Body Map<String, String> params);

    /**
     * 查看帖子详情(排序)
     *
     * @param params
     * @return
     */
    @POST("api-tribune/fourm/getHotList")
    Observable<FindRecommendDateBean> getFindDetalisRecommendData(@Body Map<String, String> params);

    /**
     * 评论(发表的)(与自己评论共用一个接口)
     *
     * @param params
     * @return
     */
    @POST("api-tribune/comment/addComment")
    Observable<ConcernBean> addFindComment(@Body Map<String, String> params);

    /**
     * 获取评论列表
     *
     * @param params
     * @return
     */
    @POST("api-tribune/comment/getCommentList")
    Observable<FindCommentBean> getFindDetalisComment(@Body Map<String, String> params);

    /**
     * 获取评论回复列表
     *
     * @param params
     * @return
     */
    @POST("api-tribune/comment/getCommentHfList")
    Observable<FindCommentBean> getCommentHfList(@Body Map<String, String> params);

    /**
     * 评论点赞
     *
     * @param params
     * @return
     */
    @POST("api-tribune/comment/commentPraise")
    Observable<ConcernBean> findDetalisCommentParise(@Body Map<String, String> params);

    /**
     * 评论举报
     *
     * @param params
     * @return
     */
    @POST("api-tribune/comment/commentReport")
    Observable<ConcernBean> findDetalisReport(@Body Map<String, String> params);

    /**
     * 帖子集赞
     *
     * @param params
     * @return
     */
    @POST("api-tribune/fourm/addPraise")
    Observable<ConcernBean> findDetalisParise(@Body Map<String, String> params);

    /**
     * 获取我的帖子(我的中间)
     *
     * @param params
     * @return
     */
    @POST("api-tribune/fourm/forumListOfUser")
    Observable<PostDateBean> getMyPost(@Body Map<String, String> params);


    /**
     * 关注帖子
     *
     * @param params
     * @return
     */
    @POST("api-tribune/fourm/getFollowList")
    Observable<PostDateBean> getFollowList(@Body Map<String, String> params);

    /**
     * 关注刷新
     *
     * @param params
     * @return
     */
    @POST("api-tribune/fourm/flushFollowList")
    Observable<PostDateBean> getFindAttentionFlushData(@Body Map<String, String> params);


    /**
     * 获取帖子浏览量
     *
     * @param params
     * @return
     */
    @POST("api-tribune/fourm/addViews")
    Observable<ConcernBean> getFindAddViews(@Body Map<String, String> params);

    /**
     * 查看他人是否关注帖子
     *
     * @param params
     * @return
     */
    @POST("api-tribune/findfollow/queryIsFollows")
    Observable<AttentinBean> getAttention(@Body Map<String, String> params);


    /**
     * 同为帖子的关注其他人
     *
     * @param params
     * @return
     */
    @POST("api-tribune/findfollow/addFollow")
    Observable<ConcernBean> queryIsFollow(@Body Map<String, String> params);

    /**
     * 关注其他人
     *
     * @param params
     * @return
     */
    @POST("api-tribune/findfollow/addFollow")
    Observable<ConcernBean> queryIsFollow2(@Body Map<String, String> params);

    /**
     * 按分类获取帖子
     *
     * @param params
     * @return
     */
    @POST("api-tribune/fourm/getTypeOfList")
    Observable<FindHotDateBean> getFindOtherData(@Body Map<String, String> params);

    /*****************************************消息*****************************************************/

    /**
     * 获取消息数据
     *
     * @param params
     * @return
     */
    @POST("api-tribune/message/queryList")
    Observable<MsgBean> getMsg(@Body Map<String, String> params);

    /***************************************支付*******************************************************/

    /**
     * 获取会员价格
     **/
    @GET("api-user/user/getChargeGiveList")
    Observable<RechargeBean> getRechargeList();

    /**
     * 获取充值金额
     *
     * @return
     */
    @GET("api-user/user/getRechargeList")
    Observable<VipBean> getChargeGiveList();

    /**
     * 提交订单
     *
     * @param params
     * @return
     */
    @POST("api-pay/order/commitOrder")
    Observable<RechargeBean> commitOrder(@Body Map<String, String> params);

    /**
     * 余额支付
     *
     * @param params
     * @return
     */
    @POST("api-pay/extract/userRecharge")
    Observable<PayOrderBean> payBalanceOrder(@Body Map<String, String> params);

    /**
     * 微信支付
     *
     * @param params
     * @return
     */
    @POST("api-pay/extract/userRecharge")
    Observable<PayOrderBean> payWeChatOrder(@Body Map<String, String> params);

    /**
     * 支付宝支付
     *
     * @param params
     * @return
     */
    @POST("api-pay/extract/userRecharge")
    Observable<PayOrderBean> payZFBOrder(@Body Map<String, String> params);

    /**
     * 获取城市数据
     *
     * @return
     */
    @POST("api-user/other/getCitys")
    Observable<CitysBean> getCitys();

    /**
     * 获取订单数据QR
     *
     * @param params
     * @return
     */
    @POST("api-user/other/getScavengingResult")
    Observable<QRCodeOrderBean> getQRCodeOrder(@Body Map<String, String> params);

    /**
     * 用户购买服务 --》 （插入订单数据）
     *
     * @return
     */
    @POST("api-pay/extract/buyServices")
    Observable<GymBuyServicesBean> buyServices(@Body Map<String, String> params);

    /**
     * 获取随机红包
     *
     * @param params
     * @return
     */
    @POST("api-pay/order/getRandomRedPacket")
    Observable<RedPacketBean> getRandomRedPacket(@Body Map<String, String> params);

    /*****************************************我的********************************************/

    /**
     * 获取我的收藏
     *
     * @param params
     * @return
     */
    @POST("api-user/user/getCollections")
    Observable<CollectBean> getCollections(@Body Map<String, String> params);

    /**
     * 取消帖子收藏
     *
     * @param params
     * @return
     */
    @POST("api-user/user/cancelCollections")
    Observable<ConcernBean> cancelCollections(@Body Map<String, String> params);

    /**
     * 收藏帖子  和收藏课程共用接口
     *
     * @param params
     * @return
     */
    @POST("api-user/user/collections")
    Observable<ConcernBean> collections(@Body Map<String, String> params);

    /**
     * 广告接口
     *
     * @param params
     * @return
     */
    @POST("api-user/advert/getAdvertList")
    Observable<CourseAdvertData> getAdvertList(@Body Map<String, String> params);

    /***********************************关注*****************************************/

    /**
     * 取消关注
     *
     * @param params
     * @return
     */
    @POST("api-tribune/findfollow/unFollow")
    Observable<ConcernBean> unFollow(@Body Map<String, String> params);


    /**********************************健身房*********************************************/

    /**
     * 获取健身房首页推荐
     *
     * @param params
     * @return
     */
    @POST("api-fitness/fitness/getFitnessIndex")
    Observable<GymIndexBean> getFitnessIndex(@Body Map<String, Object> params);

    /**
     * 获取健身房首页列表
     *
     * @param params
     * @return
     */
    @POST("api-fitness/fitness/getFitnessList")
    Observable<GymIndexClassifyBean> getFitnessIndexList(@Body Map<String, Object> params);

    /**
     * 获取健身房详情
     *
     * @param params
     * @return
     */
    @POST("api-fitness/fitness/getFitness")
    Observable<FitnessDetalisBean> getFitness(@Body Map<String, String> params);

    /***************************************关注模块*******************************************************/

    /**
     * 获取自己关注的人
     *
     * @param params
     * @return
     */
    @POST("api-user/other/getMyFollowList")
    Observable<FansBean> getMyFansList(@Body Map<String, String> params);

    /**
     * 获取自己的粉丝
     *
     * @param params
     * @return
     */
    @POST("api-user/other/getFansList")
    Observable<FansBean> getFansList(@Body Map<String, String> params);

}
