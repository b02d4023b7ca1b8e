/*
 * Holds the SDK version strings and the relative request path of each login, agent, ticket,
 * customer and configuration endpoint. Every path has no leading slash, which suits appending it
 * to the host from SobotOrderBaseUrl.getApi_Host, since that host always ends in "/". Most paths
 * end in a "/4" segment, but some, such as FILTER_TICKET_NUM_PATH, DEAL_SERVICE_LIST_PATH,
 * APP_USER_LIST_PATH and USER_LIST_PATH, have none, so callers cannot assume it is present.
 * USER_DETAIL_PATH is the only path with a %s placeholder and must be formatted before use: with a
 * user id of 123, String.format gives crm-user-service/user/appDetail/123. Fields of an interface
 * are implicitly public static final.
 */
package com.sobot.workorderlibrary.api;

/**
 * 接口常量文件
 */
public interface ApiConstants {


    /**
     * This is the value SobotOrderSdk.getVersion returns. Because it is a compile-time constant,
     * it is inlined into any class that reads it, so those classes must be recompiled before they
     * see a new value.
     */
    String VERSION = "2.0.0";

    /**
     * This is separate from VERSION. No path string here is built from it, so changing it does not
     * change any of the paths.
     */
    String API_VERSION = "2";


    /**
     * 登录返回
     */
    String LOGIN_PATH = "basic-login/serviceAppLogin/4";
    /**
     * 退出登录
     */
    String LOGOUT_PATH = "basic-login/serviceLogOut/4";

    /**
     * 获取任务数量
     */
    String NEW_TASK_LIST_PATH = "ws-service/queryAppNewTaskList/4";

    /**
     * 获取自定义查询条件列表
     */
    String TICKET_FILTER_LIST_PATH = "ws-service/filterConfig/getTicketFilterLists/4";
    /**
     * 获取自定义查询条件的工单数量
     */
    String FILTER_TICKET_NUM_PATH = "ws-service/filterConfig/getFilterTicketNum";

    /**
     * 查询app需处理的工单列表
     */
    String TICKET_LIST_BY_TASK_PATH = "ws-service/queryAppTicketListByTaskId/4";

    /**
     * 根据自定义查询条件ID加载查询条件下的工单列表
     */
    String TICKET_LIST_BY_FILTER_PATH = "ws-service/queryAppTicketListByFilterId/4";
    /**
     * 获取工单权限信息
     */
    String TICKET_AUTH_INFO_PATH = "basic-config-service/common/getTicketAuthInfo/4";
    /**
     * 获取app客服组信息
     */
    String AGENT_GROUP_LIST_PATH = "basic-public/queryAppAgentGroupList/4";
    /**
     * 获取app客服信息
     */
    String AGENT_LIST_PATH = "basic-public/queryAppAgentList/4";
    /**
     * app服务类型接口
     */
    String DEAL_SERVICE_LIST_PATH = "ws-service/queryAppDealServiceList";
    /**
     * 根据工单分类id查询自定义工单字段信息
     */
    String TYPE_FIELD_INFO_PATH = "ws-service/queryAppTemplateFiledInfoByTypeId/4";
    /**
     * 根据工单模版id查询自定义工单字段信息
     */
    String TEMPLATE_FIELD_INFO_PATH = "ws-service/queryAppTemplateFiledInfoByTemplateId/4";
    /**
     * 根据父id查询下一级工单分类
     */
    String TICKET_TYPE_LIST_PATH = "ws-service/queryTicketTypeInfoListByPid/4";

    /**
     * 获取工单模板
     */
    String TICKET_TEMPLATE_LIST_PATH = "ws-service/template/getTicketTemplateList/4";
    /**
     * 根据工单类型获取客户列表
     */
    String APP_USER_LIST_PATH = "crm-user-service/appUser/getAppUserList";

    /**
     * 根据用户id获取用户对应工单详情
     */
    String CORRESPOND_TICKET_PATH = "ws-service/getUserCorrespondTicketInfo/4";

    /**
     * 添加回复
     */
    String ADD_REPLY_PATH = "ws-service/addNewAppTicketReplyInfo/4";

    /**
     * 添加工单
     */
    String ADD_SERVICE_TICKET_PATH = "ws-service/addNewAppServiceTicket/4";

    /**
     * 发送文件
     */
    String UPLOAD_FILE_PATH = "ws-service/uploadAppFile/4";
    /**
     * 删除文件
     */
    String DELETE_FILE_PATH = "ws-service/deleteAppFile/4";
    /**
     * 获取自定义字段的值
     */
    String CUS_FIELD_DATA_PATH = "basic-config-service/getCusFieldDataInfoByDataId/4";
    /**
     * 更新工单处理信息
     */
    String UPDATE_DEAL_INFO_PATH = "ws-service/updateAppTicketDealInfo/4";
    /**
     * 搜索工单
     */
    String SEARCH_TICKET_LIST_PATH = "ws-service/searchNewAppTicketList/4";
    /**
     * 更改工单状态
     */
    String UPDATE_TICKET_STATUS_PATH = "ws-service/updateAppTicketStatus/4";
    /**
     * 删除工单回复
     */
    String DELETE_REPLY_PATH = "ws-service/deleteAppTicketReply/4";
    /**
     * 查询工单详情
     */
    String QUERY_TICKET_BY_ID_PATH = "ws-service/queryNewAppTicketById/4";
    /**
     * 查询工单事件
     */
    String TICKET_EVENT_LIST_PATH = "ws-service/queryAppTicketAllEventList/4";
    /**
     * 关注工单
     */
    String CONCERN_TICKET_PATH = "ws-service/concernAppTicket/4";
    /**
     * 取消关注工单
     */
    String UNCONCERN_TICKET_PATH = "ws-service/unconcernAppTicket/4";
    /**
     * 激活工单
     */
    String ACTIVATE_TICKET_PATH = "ws-service/activateAppTicket/4";
    /**
     * app创建用户信息
     */
    String APP_USER_UPSERT_PATH = "crm-user-service/appUser/appUpsert";
    /**
     * 获取企业信息
     */
    String IFRAME_CONFIG_PATH = "basic-config-service/getIframeConfigListByModel";
    /**
     * 获取多轮会话信息
     */
    String AGENT_MENUS_PATH = "basic-config-service/consoleAuth/queryAppAgentMenus";

    /**
     * 获取字典信息
     */
    String DICT_DATA_LIST_PATH = "basic-config-service/queryDictDataList";

    /**
     * 获取用户信息
     */
    String USER_DETAIL_PATH = "crm-user-service/user/appDetail/%s";

    /**
     * 根据用户id异步关联用户
     */
    String RELATION_USER_PATH = "ws-service/appRelationUserInfo/4";

    /**
     * 根据条件搜索客户
     */
    String USER_LIST_PATH = "crm-user-service/user/listByPage";



    /**
     * 获取自定义字段分页列表
     */
    String FIELD_INFO_LIST_PATH = "basic-config-service/customField/queryFieldInfoList";
}
