package com.sobot.workorderlibrary.api;

import android.content.Context;

import com.sobot.common.login.model.SobotServiceInfoModel;
import com.sobot.network.http.callback.SobotResultCallBack;
import com.sobot.workorderlibrary.api.apiutils.SobotWOBaseSeconndCode;
import com.sobot.workorderlibrary.api.model.SobotCreateWOUserModelResult;
import com.sobot.workorderlibrary.api.model.SobotCusFieldConfig;
import com.sobot.workorderlibrary.api.model.SobotCusFieldEntity;
import com.sobot.workorderlibrary.api.model.SobotCustomerModel;
import com.sobot.workorderlibrary.api.model.SobotGroupFieldModel;
import com.sobot.workorderlibrary.api.model.SobotIframeModel;
import com.sobot.workorderlibrary.api.model.SobotReplyPremission;
import com.sobot.workorderlibrary.api.model.SobotServiceGroupModelResult;
import com.sobot.workorderlibrary.api.model.SobotServiceModelResult;
import com.sobot.workorderlibrary.api.model.SobotServiceVoModel;
import com.sobot.workorderlibrary.api.model.SobotTicketEventListModel;
import com.sobot.workorderlibrary.api.model.SobotTicketModel;
import com.sobot.workorderlibrary.api.model.SobotTicketTemplateModel;
import com.sobot.workorderlibrary.api.model.SobotTicketTimeModel;
import com.sobot.workorderlibrary.api.model.SobotTiketNumModel;
import com.sobot.workorderlibrary.api.model.SobotUploadFileModel;
import com.sobot.workorderlibrary.api.model.SobotWOCategoryModelResult;
import com.sobot.workorderlibrary.api.model.SobotWOCenterItemModel;
import com.sobot.workorderlibrary.api.model.SobotWOCenterListModel;
import com.sobot.workorderlibrary.api.model.SobotWODetailResultModel;
import com.sobot.workorderlibrary.api.model.SobotWODictModelResult;
import com.sobot.workorderlibrary.api.model.SobotWOSearchParamModel;
import com.sobot.workorderlibrary.api.model.SobotWOSecondItemModel;
import com.sobot.workorderlibrary.api.model.SobotWOUser;
import com.sobot.workorderlibrary.api.model.SobotWOUserList;
import com.sobot.workorderlibrary.api.model.SobotWOUserModel;

import java.util.List;

public interface SobotOrderService {
    /**
     * 登录接口
     *
     * @param tag      （一般为this 方便管理）
     * @param userName 登录名
     * @param pwd      登录密码
     */
    void login(Object tag, String userName, String pwd, SobotResultCallBack<Object> resultCallBack);

    /**
     * 退出登录
     *
     * @param tag
     * @param userName       登录名
     * @param resultCallBack
     */
    void logout(Object tag, String userName, SobotResultCallBack<Object> resultCallBack);

    /**
     * 获取当前客服信息
     *
     * @param tag
     * @param resultCallBack CallBack
     */
    void getServiceDataInfo(Object tag, SobotResultCallBack<SobotServiceVoModel> resultCallBack);

    /**
     * 首页获取工单列表
     */
    void getWorkOrderList(Object tag, SobotResultCallBack<List<SobotWOCenterListModel>> resultCallBack);

    /**
     * 工单中心-工单状态升级
     *
     * @param tag
     * @param resultCallBack CallBack
     */
    void getWorkOrderListNew(Object tag, SobotResultCallBack<List<SobotWOCenterItemModel>> resultCallBack);

    /**
     * 获取工单列表数据
     *
     * @param tag
     * @param taskId         任务id
     * @param taskStatus     任务状态
     * @param ticketStatus   工单状态
     * @param startNum       开始页数
     * @param row            每页条数
     * @param sortCol        排序字段
     * @param sortSeq        排序方式
     * @param resultCallBack CallBack
     */
    void getWorkOrderSecondList(Object tag, String taskId, String taskStatus, String ticketStatus, int startNum, int row, String sortCol, String sortSeq, SobotResultCallBack<List<SobotWOSecondItemModel>> resultCallBack);

    /**
     * 获取工单列表数据(新接口，返回带有前端需要展示拼接的数据)
     *
     * @param tag
     * @param filterId       筛选/自定义条件id
     * @param summary        参数summary
     * @param id
     * @param startNum       开始页数
     * @param row            每页条数
     * @param sortCol        排序字段
     * @param sortSeq        排序方式
     * @param resultCallBack CallBack
     */
    void getWorkOrderSecondListNew(Object tag, String filterId, String summary, String id, int startNum, int row, String sortCol, String sortSeq, SobotResultCallBack<List<SobotWOSecondItemModel>> resultCallBack);

    /**
     * 获取用户权限信息
     *
     * @param tag
     * @param resultCallBack CallBack
     */
    void getTicketAuthInfo(Object tag, SobotResultCallBack<SobotReplyPremission> resultCallBack);

    /**
     * APP 获取服务类型
     *
     * @param tag
     * @param resultCallBack CallBack
     */
    void queryAppServiceGroupList(Object tag, SobotResultCallBack<List<SobotServiceGroupModelResult>> resultCallBack);

    /**
     * APP 根据服务类型id查询下一级列表
     *
     * @param tag
     * @param parentId       父id
     * @param resultCallBack CallBack
     */
    void queryAppServiceList(Object tag, String parentId, boolean isOneLayer, SobotResultCallBack<List<SobotServiceModelResult>> resultCallBack);

    /**
     * 根据工单分类id查询自定义工单字段信息 查询app新建工单自定义工单字段
     *
     * @param tag
     * @param typeId         分类ID
     * @param resultCallBack CallBack
     */
    void queryAppTemplateFiledInfoByTypeId(Object tag, String typeId, SobotResultCallBack<List<SobotCusFieldConfig>> resultCallBack);

    /**
     * 根据工单模版id查询自定义工单字段信息 查询app新建工单自定义工单字段
     *
     * @param tag
     * @param templateId     模板ID
     * @param resultCallBack CallBack
     */
    void queryAppTemplateFiledInfoByTemplateId(Object tag, String templateId, SobotResultCallBack<List<SobotCusFieldConfig>> resultCallBack);

    /**
     * APP 根据服务类型id查询工单分类下拉框
     *
     * @param tag
     * @param parentId       父id
     * @param resultCallBack CallBack
     */
    void queryTicketTypeInfoListByPid(Object tag, String parentId, SobotResultCallBack<List<SobotWOCategoryModelResult>> resultCallBack);

    /**
     * 获取工单模板
     *
     * @param tag
     * @param resultCallBack CallBack
     */
    void getTicketTemplateList(Object tag, SobotResultCallBack<List<SobotTicketTemplateModel>> resultCallBack);

    /**
     * 用户类型
     *
     * @param tag
     * @param model          常量
     * @param resultCallBack CallBack
     */
    void getAppUserList(Object tag, SobotWOUserList model, SobotResultCallBack<List<SobotWOUser>> resultCallBack);

    /**
     * @param tag
     * @param id             用户Id
     * @param resultCallBack CallBack
     */
    void getUserCorrespondTicketInfo(Object tag, String id, SobotResultCallBack<SobotTicketTimeModel> resultCallBack);

    /**
     * 添加回复(用于快捷回复以及客服回复)
     *
     * @param tag
     * @param type           0:已作废,1:留言工单,2:待分配(内部流转),3:待受理,4:已受理,5:已挂起,6:已处理待确认,7:升级工单,8:历史已处理,9:已关闭,10:已恢复,11:客户回复
     * @param ticketModel    ticketModel
     * @param isArrange      isArrange
     * @param sensitivewords sensitivewords
     * @param resultCallBack CallBack
     */
    void addNewAppTicketReplyInfo(Object tag, int type, SobotTicketModel ticketModel, int isArrange, int sensitivewords, SobotResultCallBack resultCallBack);

    /**
     * 添加回复
     *
     * @param tag
     * @param ticketModel             ticketModel
     * @param ticketLevelStatusAction 操作类型(replyType)
     * @param dealLogId               dealLogId
     * @param resultCallBack          CallBack
     */
    void addNewAppTicketReplyInfo(Object tag, SobotTicketModel ticketModel, int ticketLevelStatusAction, int dealLogId, SobotResultCallBack resultCallBack);

    /**
     * 修改受理并发送(继续编辑模型)
     */
    void addNewAppEditTicketReplyInfo(Object tag, int type, SobotTicketModel ticketModel, int isArrange, int sensitivewords, boolean isAct, SobotResultCallBack resultCallBack);

    /**
     * 修改工单并回复(编辑后的工单字段随回复一起发送)
     */
    void addNewAppEditTicketReplyInfo(Object tag, SobotTicketModel ticketModel, int ticketLevelStatusAction, int dealLogId, SobotResultCallBack resultCallBack);

    /**
     * 新增工单(发送工单)
     *
     * @param tag
     * @param resultCallBack CallBack
     */
    void addNewAppServiceTicket(Object tag, SobotTicketModel ticketModel, SobotResultCallBack resultCallBack);

    /**
     * @param tag
     * @param dataId         dataId
     * @param resultCallBack CallBack
     */
    void getCusFieldDataInfoByDataId(Object tag, String dataId, SobotResultCallBack<SobotGroupFieldModel> resultCallBack);

    /**
     * 根据工单id接单
     *
     * @param tag
     * @param ticketId
     * @param resultCallBack CallBack
     */
    void acceptOrder(Object tag, String ticketId, SobotResultCallBack<String> resultCallBack);

    /**
     * 搜索工单
     *
     * @param tag
     * @param paramModel     paramModel
     * @param resultCallBack CallBack
     */
    void searchOrder(Object tag, SobotWOSearchParamModel paramModel, SobotResultCallBack<List<SobotWOSecondItemModel>> resultCallBack);

    /**
     * 删除工单
     *
     * @param tag
     * @param ticketId       ticketId
     * @param resultCallBack CallBack
     */
    void deleteOrder(Object tag, String ticketId, SobotResultCallBack<SobotWOBaseSeconndCode> resultCallBack);


    /**
     * @param tag
     * @param ticketId       工单id
     * @param id             回复id
     * @param resultCallBack CallBack
     */
    void deleteOrderReply(Object tag, String ticketId, String id, SobotResultCallBack<SobotWOBaseSeconndCode> resultCallBack);

    /**
     * 获取工单详情
     *
     * @param tag
     * @param ticketId       工单id
     * @param resultCallBack CallBack
     */
    void getOrderDetail(Object tag, String ticketId, SobotResultCallBack<SobotWODetailResultModel> resultCallBack);

    /**
     * 添加用户信息
     *
     * @param tag
     * @param userModel      参数对象
     * @param resultCallBack CallBack
     */
    void addAppUserInfo(Object tag, SobotWOUserModel userModel, SobotResultCallBack<SobotCreateWOUserModelResult> resultCallBack);

    /**
     * 获取工单的操作历史
     *
     * @param tag
     * @param ticketId
     * @param pageIndex
     * @param pageSize
     * @param resultCallBack CallBack
     */
    void getOrderOperationHistory(Object tag, String ticketId, int pageIndex, int pageSize, SobotResultCallBack<SobotTicketEventListModel> resultCallBack);

    /**
     * 发送工单、发送回复（结果callback 选填）
     *
     * @param tag
     * @param ticketId         工单id
     * @param filePath         文件路径
     * @param uploaderCallBack
     */
    void sendFileByWorkOrder(Object tag, String ticketId, String filePath, SobotResultCallBack<SobotUploadFileModel> uploaderCallBack);

    /**
     * 删除发送的图片
     *
     * @param tag
     * @param ticketId       工单id
     * @param fileUrl        发送的文件地址
     * @param resultCallBack CallBack
     */
    void deleteAppFile(Object tag, String ticketId, String fileUrl, SobotResultCallBack resultCallBack);


    /**
     * 关注/取消关注
     *
     * @param tag
     * @param ticketId          工单id
     * @param isConcern         是否关注
     * @param resultCallBack    CallBack
     */
    void concernOrder(Object tag, String ticketId, boolean isConcern, SobotResultCallBack<SobotWOBaseSeconndCode> resultCallBack);

    /**
     * 激活工单 (转单)
     *
     * @param tag
     * @param ticketModel    ticketModel
     * @param resultCallBack CallBack
     */
    void activationWorkOrder(Object tag, SobotTicketModel ticketModel, SobotResultCallBack<SobotWOBaseSeconndCode> resultCallBack);


    /**
     * 获取企业信息
     *
     * @param tag
     * @param resultCallBack CallBack
     */
    void getIframe(Object tag, SobotResultCallBack<List<SobotIframeModel>> resultCallBack);

    /**
     * 工单-获取自定义筛选条件 分组列表
     *
     * @param tag
     * @param resultCallBack CallBack
     */
    void getFilterTicketNum(Object tag, SobotResultCallBack<List<SobotTiketNumModel>> resultCallBack);

    /**
     * 获取多轮会话信息
     *
     * @param tag
     * @param resultCallBack CallBack
     */
    void queryAppAgentMenus(Object tag, SobotResultCallBack<SobotServiceInfoModel> resultCallBack);


    /**
     * 根据字典数据类型标识获取字典数据数据
     *
     * @param tag
     * @param resultCallBack CallBack
     */
    void queryDictDataList(Object tag, SobotResultCallBack<List<SobotWODictModelResult>> resultCallBack);

    /**
     * 根据id获取客户信息
     *
     * @param tag
     * @param userId         userId
     * @param resultCallBack CallBack
     */
    void getCustomById(Object tag, String userId, SobotResultCallBack<SobotCustomerModel> resultCallBack);

    /**
     * 根据用户id异步关联用户
     *
     * @param tag
     * @param reqId          工单id
     * @param userId         用户id
     * @param resultCallBack CallBack
     */
    void relationUser(Object tag, String reqId, String userId, SobotResultCallBack resultCallBack);

    /**
     * 根据条件搜索客户
     *
     * @param context
     * @param pageNo
     * @param searchType
     * @param keyword        搜索关键字
     * @param resultCallBack CallBack
     */
    void searchCustom(Context context, int pageNo, int searchType, String keyword, SobotResultCallBack<List<SobotCustomerModel>> resultCallBack);


    /**
     * 自定义字段分页列表
     *
     * @param context        context
     * @param userType       用户类型 (0 顾客 1客服)
     * @param resultCallBack CallBack
     */
    void getCusFieldInfoList(Context context, int userType, SobotResultCallBack<List<SobotCusFieldEntity>> resultCallBack);
}
