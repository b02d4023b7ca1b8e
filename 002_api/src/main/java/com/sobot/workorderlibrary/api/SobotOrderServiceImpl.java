package com.sobot.workorderlibrary.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sobot.gson.SobotGsonUtil;
import com.sobot.gson.reflect.TypeToken;
import com.sobot.network.apiUtils.SobotHttpGlobalContext;
import com.sobot.network.http.callback.SobotResultCallBack;
import com.sobot.network.http.log.SobotNetLogUtils;
import com.sobot.workorderlibrary.api.apiutils.SobotOrderBaseUrl;
import com.sobot.workorderlibrary.api.apiutils.SobotWOBaseCode;
import com.sobot.workorderlibrary.api.apiutils.SobotWOBaseCodeFour;
import com.sobot.workorderlibrary.api.apiutils.SobotWOBaseCodeThird;
import com.sobot.workorderlibrary.api.apiutils.SobotWOBaseSeconndCode;
import com.sobot.workorderlibrary.api.apiutils.SobotWOHttpUtils;
import com.sobot.workorderlibrary.api.model.SobotCreateWOUserModelResult;
import com.sobot.workorderlibrary.api.model.SobotCusFieldConfigModel;
import com.sobot.workorderlibrary.api.model.SobotGroupFieldModel;
import com.sobot.workorderlibrary.api.model.SobotReplyPremission;
import com.sobot.workorderlibrary.api.model.SobotServiceGroupModelResult;
import com.sobot.workorderlibrary.api.model.SobotServiceModel;
import com.sobot.workorderlibrary.api.model.SobotServiceModelResult;
import com.sobot.workorderlibrary.api.model.SobotServiceVoModel;
import com.sobot.workorderlibrary.api.model.SobotTicketEventListModel;
import com.sobot.workorderlibrary.api.model.SobotTicketEventModel;
import com.sobot.workorderlibrary.api.model.SobotTicketModel;
import com.sobot.workorderlibrary.api.model.SobotTicketTemplateModel;
import com.sobot.workorderlibrary.api.model.SobotTicketTimeModel;
import com.sobot.workorderlibrary.api.model.SobotUploadFileModel;
import com.sobot.workorderlibrary.api.model.SobotWOCategoryModelResult;
import com.sobot.workorderlibrary.api.model.SobotWOCenterItemModel;
import com.sobot.workorderlibrary.api.model.SobotWOCenterListModel;
import com.sobot.workorderlibrary.api.model.SobotWODetailResultModel;
import com.sobot.workorderlibrary.api.model.SobotWOSearchParamModel;
import com.sobot.workorderlibrary.api.model.SobotWOSecondItemModel;
import com.sobot.workorderlibrary.api.model.SobotWOUser;
import com.sobot.workorderlibrary.api.model.SobotWOUserList;
import com.sobot.workorderlibrary.api.model.SobotWOUserModel;
import com.sobot.workorderlibrary.utils.SobotLibResourceUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Work-order API client built on SobotWOHttpUtils. Replies come in two envelopes. The first has
 * retCode "000000" with item or items at the top level. The second has code "1" with the payload
 * under data. Most handlers pass the raw body through handleSessionTimeout first and stop when it
 * returns true, because that path has already reported the failure. When the server gives no
 * usable message, failures carry the localized sobot_wo_net_error_string.
 */
public class SobotOrderServiceImpl implements SobotOrderService {

    private final static String TAG = SobotOrderServiceImpl.class.getSimpleName() + "";
    private Context context;

    /**
     * This constructor is private so every instance carries a Context. The context is needed both
     * for the request calls and for resolving the error strings.
     */
    private SobotOrderServiceImpl() {
    }

    public SobotOrderServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public void login(Object tag, String loginUser, String pwd, final SobotResultCallBack<Object> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("loginUser", loginUser);
        params.put("loginPwd", pwd);
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + "basic-login/serviceAppLogin/4", params, new SobotWOHttpUtils.StringCallBack() {

            @Override
            public void onError(Exception e, String strMsg, int id) {
                SobotNetLogUtils.i("basic-login/serviceAppLogin/4" + "  请求异常: " + e.getMessage());
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }

            @Override
            public void onResponse(String strResult) {
                // Session-expired replies are consumed here. Going on would report them a second
                // time.
                if (!handleSessionTimeout(strResult, callBack)) {
                    SobotWOBaseCodeThird data = SobotGsonUtil.jsonToBean(strResult, SobotWOBaseCodeThird.class);
                    if (data != null && !TextUtils.isEmpty(data.getRetCode()) && "000000".equals(data.getRetCode())) {
                        callBack.onSuccess(data.getItem());
                    } else {
                        // The server's retMsg is used when present. A null envelope or an empty
                        // retMsg falls back to the generic network string.
                        callBack.onFailure(new Exception(), (data == null || TextUtils.isEmpty(data.getRetMsg())) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : data.getRetMsg());
                    }
                }

            }
        });
    }

    /**
     * Unlike the other calls, this reply skips handleSessionTimeout. A 999998 reply therefore
     * reaches onFailure with its own retMsg and sends no timeout broadcast. On success the whole
     * envelope is delivered, not its item.
     */
    @Override
    public void logout(Object tag, String userId, final SobotResultCallBack<Object> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("loginUser", userId);
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + "basic-login/serviceLogOut/4", params, new SobotWOHttpUtils.StringCallBack() {

            @Override
            public void onError(Exception e, String strMsg, int id) {
                SobotNetLogUtils.i("basic-login/serviceLogOut/4" + "  请求异常: " + e.getMessage());
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }

            @Override
            public void onResponse(String strResult) {
                SobotWOBaseCodeThird data = SobotGsonUtil.jsonToBean(strResult, SobotWOBaseCodeThird.class);
                if (data != null && !TextUtils.isEmpty(data.getRetCode()) && "000000".equals(data.getRetCode())) {
                    callBack.onSuccess(data);
                } else {
                    callBack.onFailure(new Exception(), (data == null || TextUtils.isEmpty(data.getRetMsg())) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : data.getRetMsg());
                }
            }

        });

    }


    @Override
    public void getServiceDataInfo(Object tag, final SobotResultCallBack<SobotServiceVoModel> callBack) {
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + "basic-login/getAppServiceDataInfo/4", null, new SobotWOHttpUtils.StringCallBack() {

            @Override
            public void onError(Exception e, String strMsg, int id) {
                SobotNetLogUtils.i("basic-login/getAppServiceDataInfo/4" + "  请求异常: " + e.getMessage());
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }

            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    SobotWOBaseCodeThird data = SobotGsonUtil.jsonToBean(strResult, SobotWOBaseCodeThird.class);
                    if (data != null && !TextUtils.isEmpty(data.getRetCode()) && "000000".equals(data.getRetCode())) {
                        // The raw envelope leaves item untyped. It is written back to JSON and
                        // read again to bind it to SobotServiceVoModel.
                        if (data.getItem() != null) {
                            String itemString = SobotGsonUtil.beanToJson(data.getItem());
                            if (!TextUtils.isEmpty(itemString)) {
                                SobotServiceVoModel data1 = SobotGsonUtil.jsonToBean(itemString, SobotServiceVoModel.class);
                                callBack.onSuccess(data1);
                            }
                        }

                    } else {
                        callBack.onFailure(new Exception(), (data == null || TextUtils.isEmpty(data.getRetMsg())) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : data.getRetMsg());
                    }
                }
            }
        });
    }

    /**
     * Fetches the saved ticket filters and maps each one to a center item. filterId becomes taskId
     * and filterName becomes taskName. Missing fields default to "" or 0.
     */
    @Override
    public void getWorkOrderListNew(Object tag, final SobotResultCallBack<List<SobotWOCenterItemModel>> callBack) {
        Map<String, String> params = new HashMap<>();
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + "ws/filterConfig/getTicketFilterLists/4", params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    List<SobotWOCenterItemModel> dlist = new ArrayList<>();
                    if (strResult != null && !TextUtils.isEmpty(strResult)) {
                        JSONObject data;
                        JSONObject obj;
                        try {
                            data = new JSONObject(strResult);
                            if (data.has("retCode") && !data.isNull("retCode")) {
                                String code = data.optString("retCode", "");
                                if ("000000".equals(code)) {
                                    JSONArray itemArray = data.optJSONArray("items");
                                    if (itemArray != null) {
                                        for (int i = 0; i < itemArray.length(); i++) {
                                            obj = itemArray.getJSONObject(i);
                                            if (obj != null) {
                                                SobotWOCenterItemModel model = new SobotWOCenterItemModel();
                                                model.setTaskId(obj.optString("filterId", ""));
                                                model.setTaskName(obj.optString("filterName", ""));
                                                model.setTicketNum(obj.optInt("ticketNum", 0));
                                                model.setCompanyId(obj.optString("companyId", ""));
                                                // Every item built by this call is flagged as a
                                                // filter entry. getWorkOrderList returns a different
                                                // model.
                                                model.setFilter(true);
                                                dlist.add(model);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A parse error partway through still delivers the items read before it. A
                        // code other than "000000" delivers an empty list and never calls
                        // onFailure.
                        callBack.onSuccess(dlist);
                    }
                }
            }

            @Override
            public void onError(Exception e, String strMsg, int id) {
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));

            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Task list request with fixed query values: taskStatus=1, taskType=3 and usedType=2. This
     * endpoint uses the code envelope, but data is a bare array rather than data.items.
     */
    @Override
    public void getWorkOrderList(Object tag, final SobotResultCallBack<List<SobotWOCenterListModel>> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("taskStatus", "1");
        params.put("taskType", "3");
        params.put("usedType", "2");
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + "ws/queryAppNewTaskList/4", params, new SobotWOHttpUtils.StringCallBack() {

            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    List<SobotWOCenterListModel> dlist = new ArrayList<>();
                    if (strResult != null && !TextUtils.isEmpty(strResult)) {
                        JSONObject data;
                        try {
                            data = new JSONObject(strResult);
                            if (data.has("code") && !data.isNull("code")) {
                                String code = data.optString("code", "");
                                if ("1".equals(code)) {
                                    JSONArray dealHisList1 = data.optJSONArray("data");
                                    if (dealHisList1 != null) {
                                        for (int i = 0; i < dealHisList1.length(); i++) {
                                            SobotWOCenterListModel dealHis = SobotGsonUtil.jsonToBean(dealHisList1.getString(i), SobotWOCenterListModel.class);
                                            dlist.add(dealHis);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // As above, a parse error still delivers the items collected so far, and a
                        // code other than "1" gives an empty list.
                        callBack.onSuccess(dlist);
                    }
                }
            }

            @Override
            public void onError(Exception e, String strMsg, int id) {
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));

            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }


    /**
     * Paged ticket list for one filter. pageNo and pageSize are sent as decimal strings; for
     * example, page 2 of size 20 sends pageNo=2 and pageSize=20. Reply errors never reach
     * onFailure. A bad code is only logged and a malformed body is swallowed, and both end in
     * onSuccess with an empty list.
     */
    @Override
    public void getWorkOrderSecondListNew(Object tag, String filterId, String arraySoke, String arraySequence, final int pageNum, int pageSize, String sortCol, String sortSeq, final SobotResultCallBack<List<SobotWOSecondItemModel>> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("filterId", filterId);
        params.put("sortCol", sortCol);
        params.put("sortSeq", sortSeq);
        params.put("pageNo", pageNum + "");
        params.put("pageSize", pageSize + "");
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + "ws/queryAppTicketListByFilterId/4", params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onError(Exception e, String strMsg, int id) {
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }

            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    List<SobotWOSecondItemModel> dlist = new ArrayList<>();
                    try {
                        JSONObject data = new JSONObject(strResult);
                        // This endpoint answers with retCode and top-level items. The task-based
                        // variant below uses code and data.items instead.
                        if (data.has("retCode") && !data.isNull("retCode") && "000000".equals(data.optString("retCode", ""))) {
                            if (data.has("items") && !data.isNull("items")) {
                                JSONArray itemArray = data.getJSONArray("items");
                                if (itemArray.length() > 0) {
                                    for (int i = 0; i < itemArray.length(); i++) {
                                        SobotWOSecondItemModel item = SobotGsonUtil.jsonToBean(itemArray.getString(i), SobotWOSecondItemModel.class);
                                        dlist.add(item);
                                    }
                                }

                            }
                        } else {
                            SobotNetLogUtils.d("============请求错误：" + data.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    callBack.onSuccess(dlist);
                }
            }
        });
    }


    /**
     * Paged ticket list for one task. As with the filter variant, reply errors end in onSuccess
     * with an empty list.
     */
    @Override
    public void getWorkOrderSecondList(Object tag, String taskId, String taskStatus, String ticketStatus, final int pageNum, int pageSize, String sortCol, String sortSeq, final SobotResultCallBack<List<SobotWOSecondItemModel>> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("taskId", taskId);
        params.put("taskStatus", taskStatus);
        params.put("ticketStatus", ticketStatus);
        params.put("pageNo", pageNum + "");
        params.put("pageSize", pageSize + "");
        params.put("sortCol", sortCol);
        params.put("sortSeq", sortSeq);

        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + "ws/queryAppTicketListByTaskId/4", params,
                new SobotWOHttpUtils.StringCallBack() {
                    @Override
                    public void onError(Exception e, String strMsg, int id) {
                        callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));

                    }

                    @Override
                    public void inProgress(int progress) {
                    }

                    @Override
                    public void onResponse(String strResult) {
                        if (!handleSessionTimeout(strResult, callBack)) {
                            List<SobotWOSecondItemModel> dlist = new ArrayList<>();
                            try {
                                JSONObject data = new JSONObject(strResult);
                                if (data.has("code") && !data.isNull("code") && "1".equals(data.optString("code", ""))) {
                                    // data is rebound to the nested object. If data is missing,
                                    // getJSONObject throws and the catch leaves the list empty.
                                    data = data.getJSONObject("data");
                                    if (data.has("items") && !data.isNull("items")) {
                                        JSONArray itemArray = data.getJSONArray("items");
                                        if (itemArray.length() > 0) {
                                            for (int i = 0; i < itemArray.length(); i++) {
                                                SobotWOSecondItemModel item = SobotGsonUtil.jsonToBean(itemArray.getString(i), SobotWOSecondItemModel.class);
                                                dlist.add(item);
                                            }
                                        }
                                    }
                                } else {
                                    SobotNetLogUtils.d("============请求错误：" + data.optString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            callBack.onSuccess(dlist);
                        }
                    }
                });
    }

    /**
     * Reads reply permissions. Here success is retCode "1", not the "000000" that the other
     * retCode replies use.
     */
    @Override
    public void getTicketAuthInfo(Object tag, final SobotResultCallBack<SobotReplyPremission> callBack) {
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + "basic/getTicketAuthInfo/4", null, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onError(Exception e, String strMsg, int id) {
                SobotNetLogUtils.i("basic/getTicketAuthInfo/4" + "  请求异常: " + e.getMessage());
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }

            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    SobotWOBaseCodeThird data = SobotGsonUtil.jsonToBean(strResult, SobotWOBaseCodeThird.class);
                    if (data != null && !TextUtils.isEmpty(data.getRetCode()) && "1".equals(data.getRetCode())) {
                        // item is untyped in the raw envelope, so it goes through JSON again to
                        // bind it to SobotReplyPremission.
                        if (data.getItem() != null) {
                            String itemString = SobotGsonUtil.beanToJson(data.getItem());
                            if (!TextUtils.isEmpty(itemString)) {
                                SobotReplyPremission sobotPremision = SobotGsonUtil.jsonToBean(itemString, SobotReplyPremission.class);
                                callBack.onSuccess(sobotPremision);
                            }
                        }
                    } else {
                        callBack.onFailure(new Exception(), (data == null || TextUtils.isEmpty(data.getRetMsg())) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : data.getRetMsg());
                    }

                }
            }
        });
    }


    /**
     * A code other than "1", or a missing data object, still reports success with an empty list.
     * Only a malformed body takes the failure branch.
     */
    @Override
    public void queryAppServiceGroupList(Object tag, final SobotResultCallBack<List<SobotServiceGroupModelResult>> callBack) {
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + "basic/queryAppServiceGroupList/4", null, new SobotWOHttpUtils.StringCallBack() {

            @Override
            public void onError(Exception e, String strMsg, int id) {
                SobotNetLogUtils.i("basic/queryAppServiceGroupList/4" + "  请求异常: " + e.getMessage());
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));

            }

            @Override
            public void inProgress(int progress) {
            }

            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    List<SobotServiceGroupModelResult> dlist = new ArrayList<>();
                    try {
                        JSONObject json = new JSONObject(strResult);
                        if (json.has("code") && "1".equals(json.optString("code", ""))) {
                            json = json.optJSONObject("data");
                            if (json != null) {
                                JSONArray itemArray = json.optJSONArray("items");
                                if (itemArray != null) {
                                    for (int i = 0; i < itemArray.length(); i++) {
                                        SobotServiceGroupModelResult group = SobotGsonUtil.jsonToBean(itemArray.getString(i), SobotServiceGroupModelResult.class);
                                        dlist.add(group);
                                    }
                                }
                            }
                        }
                        callBack.onSuccess(dlist);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callBack.onFailure(new Exception(), !TextUtils.isEmpty(strResult) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : strResult);
                    }
                }
            }
        });
    }

    /**
     * isDeal selects the endpoint for handled or pending services. groupId is sent only when it is
     * non-empty; otherwise the key is left out of the query.
     */
    @Override
    public void queryAppServiceList(Object tag, String serviceGroupId, boolean isDeal, final SobotResultCallBack<List<SobotServiceModelResult>> callBack) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(serviceGroupId)) {
            params.put("groupId", serviceGroupId);
        }
        String url;
        if (isDeal) {
            // 是已处理
            url = SobotOrderBaseUrl.getApi_Host() + "ws/queryAppDealServiceList";
        } else {
            // 未处理
            url = SobotOrderBaseUrl.getApi_Host() + "basic/queryAppServiceList/4";
        }
        SobotWOHttpUtils.getInstance().doGet(tag, context,
                url, params, new SobotWOHttpUtils.StringCallBack() {

                    @Override
                    public void onError(Exception e, String strMsg, int id) {
                        SobotNetLogUtils.i("basic/queryAppServiceList/4" + "  请求异常: " + e.getMessage());
                        callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));

                    }

                    @Override
                    public void inProgress(int progress) {
                    }

                    @Override
                    public void onResponse(String strResult) {
                        if (!handleSessionTimeout(strResult, callBack)) {
                            List<SobotServiceModelResult> dlist = new ArrayList<>();
                            try {
                                JSONObject json = new JSONObject(strResult);
                                if (json.has("code") && "1".equals(json.optString("code", ""))) {
                                    json = json.optJSONObject("data");
                                    if (json != null) {
                                        JSONArray itemArray = json.optJSONArray("items");
                                        if (itemArray != null) {
                                            for (int i = 0; i < itemArray.length(); i++) {
                                                SobotServiceModelResult group = SobotGsonUtil.jsonToBean(itemArray.getString(i), SobotServiceModelResult.class);
                                                dlist.add(group);
                                            }
                                        }
                                    }
                                }
                                callBack.onSuccess(dlist);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callBack.onFailure(new Exception(), !TextUtils.isEmpty(strResult) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : strResult);
                            }
                        }
                    }

                });
    }

    /**
     * Custom field config for a ticket type, taken from data.items of the code envelope. The
     * TypeToken keeps the generic type, so Gson binds the items to SobotCusFieldConfigModel
     * instead of maps.
     */
    @Override
    public void queryAppTemplateFiledInfoByTypeId(Object tag, String ticketTypeId, final SobotResultCallBack<List<SobotCusFieldConfigModel>> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("ticketTypeId", ticketTypeId);

        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + "ws/queryAppTemplateFiledInfoByTypeId/4", params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onError(Exception e, String strMsg, int id) {
                SobotNetLogUtils.i("ws/queryAppTemplateFiledInfoByTypeId/4" + "  请求异常: " + e.getMessage());
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }

            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    SobotWOBaseCodeFour<SobotCusFieldConfigModel> data = SobotGsonUtil.jsonToBeans(strResult, new TypeToken<SobotWOBaseCodeFour<SobotCusFieldConfigModel>>() {
                    }.getType());
                    if (data != null && !TextUtils.isEmpty(data.getCode()) && "1".equals(data.getCode())) {
                        if (data.getData() != null && data.getData().getItems() != null) {
                            callBack.onSuccess(data.getData().getItems());
                        }
                    } else {
                        callBack.onFailure(new Exception(), (data == null || TextUtils.isEmpty(data.getMsg())) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : data.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Same as the type-based lookup, but keyed by template id and using the same code envelope.
     */
    @Override
    public void queryAppTemplateFiledInfoByTemplateId(Object tag, String templateId, final SobotResultCallBack<List<SobotCusFieldConfigModel>> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("templateId", templateId);
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + "/ws/queryAppTemplateFiledInfoByTemplateId/4", params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onError(Exception e, String strMsg, int id) {
                SobotNetLogUtils.i("/ws/queryAppTemplateFiledInfoByTemplateId/4" + "  请求异常: " + e.getMessage());
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }


            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    SobotWOBaseCodeFour<SobotCusFieldConfigModel> data = SobotGsonUtil.jsonToBeans(strResult, new TypeToken<SobotWOBaseCodeFour<SobotCusFieldConfigModel>>() {
                    }.getType());
                    if (data != null && !TextUtils.isEmpty(data.getCode()) && "1".equals(data.getCode())) {
                        if (data.getData() != null && data.getData().getItems() != null) {
                            callBack.onSuccess(data.getData().getItems());
                        }
                    } else {
                        callBack.onFailure(new Exception(), (data == null || TextUtils.isEmpty(data.getMsg())) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : data.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Child ticket types under parentId. A code other than "000000" gives an empty list. A
     * malformed body goes to onFailure with the raw body as the message.
     */
    @Override
    public void queryTicketTypeInfoListByPid(Object tag, String parentTypeId, final SobotResultCallBack<List<SobotWOCategoryModelResult>> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("parentId", parentTypeId);
        SobotWOHttpUtils.getInstance().doGet(tag, context,
                SobotOrderBaseUrl.getApi_Host() + "ws/queryTicketTypeInfoListByPid/4", params, new SobotWOHttpUtils.StringCallBack() {
                    @Override
                    public void onError(Exception e, String strMsg, int id) {
                        SobotNetLogUtils.i("ws/queryTicketTypeInfoListByPid/4" + "  请求异常: " + e.getMessage());
                        callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                    }

                    @Override
                    public void inProgress(int progress) {
                    }


                    @Override
                    public void onResponse(String strResult) {
                        if (!handleSessionTimeout(strResult, callBack)) {
                            List<SobotWOCategoryModelResult> dlist = new ArrayList<>();
                            try {
                                JSONObject json = new JSONObject(strResult);
                                if (json.has("retCode") && "000000".equals(json.optString("retCode", ""))) {
                                    JSONArray itemArray = json.optJSONArray("items");
                                    if (null != itemArray && itemArray.length() > 0) {
                                        for (int i = 0; i < itemArray.length(); i++) {
                                            SobotWOCategoryModelResult group = SobotGsonUtil.jsonToBean(itemArray.getString(i), SobotWOCategoryModelResult.class);
                                            dlist.add(group);
                                        }
                                    }
                                }
                                callBack.onSuccess(dlist);
                            } catch (JSONException e) {
                                callBack.onFailure(e, strResult);
                            }
                        }
                    }

                });
    }

    /**
     * Ticket templates from top-level items. A code other than "000000" gives an empty list.
     */
    @Override
    public void getTicketTemplateList(Object tag, final SobotResultCallBack<List<SobotTicketTemplateModel>> callBack) {
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + "ws/template/getTicketTemplateList/4", null, new SobotWOHttpUtils.StringCallBack() {

            @Override
            public void onError(Exception e, String strMsg, int id) {
                SobotNetLogUtils.i("ws/template/getTicketTemplateList/4" + "  请求异常: " + e.getMessage());
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }

            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    List<SobotTicketTemplateModel> dlist = new ArrayList<>();
                    try {
                        JSONObject json = new JSONObject(strResult);
                        if (json.has("retCode") && "000000".equals(json.optString("retCode", ""))) {
                            JSONArray itemArray = json.optJSONArray("items");
                            if (itemArray != null && itemArray.length() > 0) {
                                for (int i = 0; i < itemArray.length(); i++) {
                                    SobotTicketTemplateModel group = SobotGsonUtil.jsonToBean(itemArray.getString(i), SobotTicketTemplateModel.class);
                                    dlist.add(group);
                                }
                            }
                        }
                        callBack.onSuccess(dlist);
                    } catch (JSONException e) {
                        // A malformed body is reported with the raw body as the message. Only an
                        // empty body falls back to the generic string.
                        callBack.onFailure(e, TextUtils.isEmpty(strResult) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : strResult);
                    }
                }
            }

        });
    }

    /**
     * Paged user search. On a failed code, the server's msg is not used; only the generic string
     * is passed on.
     */
    @Override
    public void getAppUserList(Object tag, SobotWOUserList userList, final SobotResultCallBack<List<SobotWOUser>> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", userList.getPageNo() + "");
        params.put("pageSize", userList.getPageSize() + "");
        params.put("queryContent", userList.getQueryContent());

        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + "basic/getAppUserList/4", params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onError(Exception e, String strMsg, int id) {
                SobotNetLogUtils.i("basic/getAppUserList/4" + "  请求异常: " + e.getMessage());
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }

            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    SobotWOBaseCodeFour<SobotWOUser> data = SobotGsonUtil.jsonToBeans(strResult, new TypeToken<SobotWOBaseCodeFour<SobotWOUser>>() {
                    }.getType());
                    if (data != null && !TextUtils.isEmpty(data.getCode()) && "1".equals(data.getCode())) {
                        if (data.getData() != null && data.getData().getItems() != null) {
                            callBack.onSuccess(data.getData().getItems());
                        }
                    } else {
                        callBack.onFailure(new Exception(), SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                    }
                }
            }
        });

    }

    /**
     * flag is always sent as 1. The typed TypeToken lets getItem() return a SobotTicketTimeModel
     * directly, with no JSON round-trip.
     */
    @Override
    public void getUserCorrespondTicketInfo(Object tag, String customerId, final SobotResultCallBack<SobotTicketTimeModel> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("flag", "1");
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + "ws/getUserCorrespondTicketInfo/4", params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onError(Exception e, String strMsg, int id) {
                SobotNetLogUtils.i("ws/getUserCorrespondTicketInfo/4" + "  请求异常: " + e.getMessage());
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }

            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    SobotWOBaseCodeThird<SobotTicketTimeModel> data = SobotGsonUtil.jsonToBeans(strResult, new TypeToken<SobotWOBaseCodeThird<SobotTicketTimeModel>>() {
                    }.getType());
                    if (data != null && !TextUtils.isEmpty(data.getRetCode()) && "000000".equals(data.getRetCode())) {
                        callBack.onSuccess(data.getItem());
                    } else {
                        callBack.onFailure(new Exception(), (data == null || TextUtils.isEmpty(data.getRetMsg())) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : data.getRetMsg());
                    }
                }
            }
        });

    }

    /**
     * Posts a reply to an existing ticket, with replyType carrying ticketLevelStatusAction. Reply
     * files, handler group and user, and copy users are added only when non-empty, so absent
     * values never appear as keys.
     */
    @Override
    public void addNewAppTicketReplyInfo(Object tag, SobotTicketModel ticketModel, int ticketLevelStatusAction, int dealLogId, SobotResultCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("ticketId", ticketModel.getTicketId());
        params.put("ticketTitle", ticketModel.getTicketTitle());
        params.put("ticketLevel", ticketModel.getTicketLevel() + "");
        params.put("ticketContent", ticketModel.getTicketContent());
        params.put("ticketStatus", ticketModel.getTicketStatus() + "");
        // This value is the device clock in milliseconds at the moment the request is built, not a
        // server time.
        params.put("getTicketTime", System.currentTimeMillis() + "");
        params.put("ticketCode", ticketModel.getTicketCode());
        params.put("replyType", ticketLevelStatusAction + "");
        params.put("replyContent", ticketModel.getReplyContent());
        if (!TextUtils.isEmpty(ticketModel.getReplyFileStr())) {
            params.put("replyFileStr", ticketModel.getReplyFileStr());
        }
        if (!TextUtils.isEmpty(ticketModel.getDealGroupId()))
            params.put("dealGroupId", ticketModel.getDealGroupId());
        if (!TextUtils.isEmpty(ticketModel.getDealGroupName()))
            params.put("dealGroupName", ticketModel.getDealGroupName());
        if (!TextUtils.isEmpty(ticketModel.getDealUserId()))
            params.put("dealUserId", ticketModel.getDealUserId());
        if (!TextUtils.isEmpty(ticketModel.getDealUserName()))
            params.put("dealUserName", ticketModel.getDealUserName());
        if (!TextUtils.isEmpty(ticketModel.getCopyUser()))
            params.put("copyUser", ticketModel.getCopyUser());
        if (!TextUtils.isEmpty(ticketModel.getCopyUserName()))
            params.put("copyUserName", ticketModel.getCopyUserName());
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + "ws/addNewAppTicketReplyInfo/4", params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onError(Exception e, String strMsg, int id) {
                SobotNetLogUtils.i("ws/addNewAppTicketReplyInfo/4" + "  请求异常: " + e.getMessage());
                // Here the transport's own message is preferred over the generic string, unlike
                // the sibling calls.
                callBack.onFailure(e, !TextUtils.isEmpty(strMsg) ? strMsg : SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }

            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    SobotServiceModel data = SobotGsonUtil.jsonToBean(strResult, SobotServiceModel.class);
                    // Success is read from code, while the failure text comes from retMsg.
                    if (data != null && !TextUtils.isEmpty(data.getCode()) && "1".equals(data.getCode())) {
                        callBack.onSuccess(data);
                    } else {
                        callBack.onFailure(new Exception(), (data == null || TextUtils.isEmpty(data.getRetMsg())) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : data.getRetMsg());
                    }
                }
            }
        });
    }

    /**
     * Uses the same endpoint as a plain reply. It also sends the edited ticket fields (title,
     * content, type, extendFields and files), plus the template id under the key ticketTemplateId.
     */
    @Override
    public void addNewAppEditTicketReplyInfo(Object tag, SobotTicketModel ticketModel, int ticketLevelStatusAction, int dealLogId, SobotResultCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("ticketId", ticketModel.getTicketId());
        params.put("ticketCode", ticketModel.getTicketCode());
        params.put("ticketTitle", ticketModel.getTicketTitle());
        params.put("ticketContent", ticketModel.getTicketContent());
        params.put("ticketTypeId", ticketModel.getTicketType() + "");
        params.put("extendFields", ticketModel.getExtendFields());
        if (!TextUtils.isEmpty(ticketModel.getFileStr())) {
            params.put("fileStr", ticketModel.getFileStr());
        }
        if (!TextUtils.isEmpty(ticketModel.getFileIds())) {
            params.put("fileIds", ticketModel.getFileIds());
        }
        params.put("replyType", ticketLevelStatusAction + "");
        params.put("getTicketTime", System.currentTimeMillis() + "");
        params.put("replyContent", ticketModel.getReplyContent());
        params.put("ticketStatus", ticketModel.getTicketStatus() + "");
        params.put("ticketLevel", ticketModel.getTicketLevel() + "");
        if (!TextUtils.isEmpty(ticketModel.getReplyFileStr())) {
            params.put("replyFileStr", ticketModel.getReplyFileStr());
        }
        if (!TextUtils.isEmpty(ticketModel.getDealGroupId()))
            params.put("dealGroupId", ticketModel.getDealGroupId());
        if (!TextUtils.isEmpty(ticketModel.getDealGroupName()))
            params.put("dealGroupName", ticketModel.getDealGroupName());
        if (!TextUtils.isEmpty(ticketModel.getDealUserId()))
            params.put("dealUserId", ticketModel.getDealUserId());
        if (!TextUtils.isEmpty(ticketModel.getDealUserName()))
            params.put("dealUserName", ticketModel.getDealUserName());
        if (!TextUtils.isEmpty(ticketModel.getCopyUser()))
            params.put("copyUser", ticketModel.getCopyUser());
        if (!TextUtils.isEmpty(ticketModel.getCopyUserName()))
            params.put("copyUserName", ticketModel.getCopyUserName());
        if (!TextUtils.isEmpty(ticketModel.getTemplateId())) {
            params.put("ticketTemplateId", ticketModel.getTemplateId());
        }
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + "ws/addNewAppTicketReplyInfo/4", params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onError(Exception e, String strMsg, int id) {
                SobotNetLogUtils.i("ws/addNewAppTicketReplyInfo/4" + "  请求异常: " + e.getMessage());
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }

            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    SobotTicketModel data = SobotGsonUtil.jsonToBean(strResult, SobotTicketModel.class);
                    if (data != null && !TextUtils.isEmpty(data.getCode()) && "1".equals(data.getCode())) {
                        callBack.onSuccess(data);
                    } else {
                        callBack.onFailure(new Exception(), (data == null || TextUtils.isEmpty(data.getRetMsg())) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : data.getRetMsg());
                    }
                }
            }
        });
    }

    /**
     * Creates a ticket. ticketStartWay and ticketFrom have the same fixed values on every call.
     * customerId, copyUser, copyUserName and extendFields are always sent, even when empty.
     * Handler fields, files and the template id are sent only when non-empty.
     */
    @Override
    public void addNewAppServiceTicket(Object tag, SobotTicketModel ticketModel, SobotResultCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("ticketTitle", ticketModel.getTicketTitle());
        params.put("ticketContent", ticketModel.getTicketContent());
        params.put("ticketStatus", ticketModel.getTicketStatus() + "");
        params.put("ticketTypeId", ticketModel.getTicketType() + "");
        params.put("ticketLevel", ticketModel.getTicketLevel() + "");
        params.put("ticketStartWay", "12");
        params.put("ticketFrom", "0");
        params.put("customerId", ticketModel.getCustomerId());
        params.put("copyUser", ticketModel.getCopyUser());
        params.put("copyUserName", ticketModel.getCopyUserName());
        params.put("extendFields", ticketModel.getExtendFields());
        if (!TextUtils.isEmpty(ticketModel.getDealUserName()))
            params.put("dealUserName", ticketModel.getDealUserName());
        if (!TextUtils.isEmpty(ticketModel.getDealUserId()))
            params.put("dealUserId", ticketModel.getDealUserId());
        if (!TextUtils.isEmpty(ticketModel.getDealGroupId()))
            params.put("dealGroupId", ticketModel.getDealGroupId());
        if (!TextUtils.isEmpty(ticketModel.getDealGroupName()))
            params.put("dealGroupName", ticketModel.getDealGroupName());
        if (!TextUtils.isEmpty(ticketModel.getFileStr()))
            params.put("fileStr", ticketModel.getFileStr());
        if (!TextUtils.isEmpty(ticketModel.getTemplateId())) {
            params.put("ticketTemplateId", ticketModel.getTemplateId());
        }
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + "ws/addNewAppServiceTicket/4", params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onError(Exception e, String strMsg, int id) {
                SobotNetLogUtils.i("ws/addNewAppServiceTicket/4" + "  请求异常: " + e.getMessage());
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }

            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    SobotTicketModel data = SobotGsonUtil.jsonToBean(strResult, SobotTicketModel.class);
                    if (data != null && !TextUtils.isEmpty(data.getCode()) && "1".equals(data.getCode())) {
                        callBack.onSuccess(data);
                    } else {
                        // Here the failure text comes from msg, not retMsg.
                        callBack.onFailure(new Exception(), (data == null || TextUtils.isEmpty(data.getMsg())) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : data.getMsg());
                    }
                }
            }
        });
    }


    /**
     * The data id is sent under the key parentId.
     */
    @Override
    public void getCusFieldDataInfoByDataId(Object tag, String id, final SobotResultCallBack<SobotGroupFieldModel> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("parentId", id);
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + "/basic-set/getCusFieldDataInfoByDataId/4", params, new SobotWOHttpUtils.StringCallBack() {
            // Inside this callback, id is the request id parameter. It shadows the method's data
            // id.
            @Override
            public void onError(Exception e, String strMsg, int id) {
                SobotNetLogUtils.i("/basic-set/getCusFieldDataInfoByDataId/4" + "  请求异常: " + e.getMessage());
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }

            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    SobotWOBaseCodeThird data = SobotGsonUtil.jsonToBean(strResult, SobotWOBaseCodeThird.class);
                    if (data != null && !TextUtils.isEmpty(data.getRetCode()) && "000000".equals(data.getRetCode())) {
                        if (data.getItem() != null) {
                            // item is untyped in the raw envelope, so it is round-tripped through
                            // JSON to bind it to SobotGroupFieldModel.
                            String itemString = SobotGsonUtil.beanToJson(data.getItem());
                            SobotGroupFieldModel sobotGroupFieldModel = SobotGsonUtil.jsonToBean(itemString, SobotGroupFieldModel.class);
                            callBack.onSuccess(sobotGroupFieldModel);
                        }
                    } else {
                        callBack.onFailure(new Exception(), (data == null || TextUtils.isEmpty(data.getRetMsg())) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : data.getRetMsg());
                    }
                }
            }
        });
    }


    /**
     * The raw body is passed to onSuccess with no code check. The caller must read the result
     * itself.
     */
    @Override
    public void acceptOrder(Object tag, String ticketID, final SobotResultCallBack<String> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("ticketId", ticketID);
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + "ws/updateAppTicketDealInfo/4", params, new SobotWOHttpUtils.StringCallBack() {

            @Override
            public void onError(Exception e, String strMsg, int id) {
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }

            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    callBack.onSuccess(strResult);
                }
            }
        });
    }

    /**
     * Both endpoints answer in the code/data.items form, so one parser serves them. As with the
     * list calls, a bad code or malformed body ends in onSuccess with an empty list.
     */
    @Override
    public void searchOrder(Object tag, SobotWOSearchParamModel paramModel, final SobotResultCallBack<List<SobotWOSecondItemModel>> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", paramModel.getPageNo() + "");
        params.put("pageSize", paramModel.getPageSize() + "");
        params.put("queryContent", paramModel.getQueryContent());
        params.put("sortCol", paramModel.getSortCol());
        params.put("sortSeq", paramModel.getSortSeq());
        params.put("queryType", paramModel.getQueryType());
        String url = "";
        // 有任务id时按任务查询
        if (!TextUtils.isEmpty(paramModel.getTaskId())) {
            params.put("taskId", paramModel.getTaskId());
            params.put("taskStatus", paramModel.getTaskStatus());
            params.put("ticketStatus", paramModel.getTicketStatus());
            url = SobotOrderBaseUrl.getApi_Host() + "ws/queryAppTicketListByTaskId/4";
        } else {
            url = SobotOrderBaseUrl.getApi_Host() + "ws/searchNewAppTicketList/4";
        }
        SobotWOHttpUtils.getInstance().doGet(tag, context, url, params, new SobotWOHttpUtils.StringCallBack() {

            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    List<SobotWOSecondItemModel> dlist = new ArrayList<>();
                    try {

                        JSONObject data = new JSONObject(strResult);
                        if (data.has("code") && !data.isNull("code") && "1".equals(data.optString("code", ""))) {
                            data = data.getJSONObject("data");
                            if (data.has("items") && !data.isNull("items")) {
                                JSONArray itemArray = data.getJSONArray("items");
                                if (itemArray.length() > 0) {
                                    for (int i = 0; i < itemArray.length(); i++) {
                                        SobotWOSecondItemModel item = SobotGsonUtil.jsonToBean(itemArray.getString(i), SobotWOSecondItemModel.class);
                                        dlist.add(item);
                                    }
                                }
                            }
                        } else {
                            SobotNetLogUtils.d("============请求错误：" + data.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBack.onSuccess(dlist);
                }
            }

            @Override
            public void onError(Exception e, String strMsg, int id) {
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));

            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Deletion is a status update: the id is sent under ticketIds together with ticketStatus 98.
     */
    @Override
    public void deleteOrder(Object tag, String ticketID, final SobotResultCallBack<SobotWOBaseSeconndCode> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("ticketIds", ticketID);
        params.put("ticketStatus", "98");
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + "ws/updateAppTicketStatus/4", params, new SobotWOHttpUtils.StringCallBack() {

            @Override
            public void onResponse(String strResult) {

                if (!handleSessionTimeout(strResult, callBack)) {
                    // Whatever SobotGsonUtil returns is passed to onSuccess, including a reply
                    // with a failure code. The caller must check its code.
                    SobotWOBaseSeconndCode data = SobotGsonUtil.jsonToBean(strResult, SobotWOBaseSeconndCode.class);
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onError(Exception e, String strMsg, int id) {
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));

            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * 删除工单回复
     *
     * @param tag
     * @param ticketID  工单id
     * @param dealLogID 操作日志
     * @param callBack
     */
    @Override
    public void deleteOrderReply(Object tag, String ticketID, String dealLogID, final SobotResultCallBack<SobotWOBaseSeconndCode> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("ticketId", ticketID);
        params.put("dealLogId", dealLogID);
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + "ws/deleteAppTicketReply/4", params, new SobotWOHttpUtils.StringCallBack() {

            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    // As with deleteOrder, the parsed reply goes to onSuccess without a code
                    // check.
                    SobotWOBaseSeconndCode data = SobotGsonUtil.jsonToBean(strResult, SobotWOBaseSeconndCode.class);
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onError(Exception e, String strMsg, int id) {
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));

            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * The data member is read back as a JSON string and bound to SobotWODetailResultModel.
     */
    @Override
    public void getOrderDetail(Object tag, String ticketID, final SobotResultCallBack<SobotWODetailResultModel> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("ticketId", ticketID);
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + "ws/queryNewAppTicketById/4", params, new SobotWOHttpUtils.StringCallBack() {

            @Override
            public void onResponse(String strResult) {

                if (!handleSessionTimeout(strResult, callBack)) {
                    try {
                        JSONObject json = new JSONObject(strResult);
                        if (json.has("code") && !json.isNull("code") && "1".equals(json.optString("code", ""))) {
                            SobotWODetailResultModel detailItem = SobotGsonUtil.jsonToBean(json.optString("data", ""), SobotWODetailResultModel.class);
                            callBack.onSuccess(detailItem);
                        } else {
                            // For a code other than "1", the whole raw body becomes the failure
                            // message. An empty body falls back to the generic string.
                            callBack.onFailure(new Exception(), TextUtils.isEmpty(strResult) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : strResult);
                        }
                    } catch (JSONException e) {
                        callBack.onFailure(new Exception(), TextUtils.isEmpty(strResult) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : strResult);
                    }
                }
            }

            @Override
            public void onError(Exception e, String strMsg, int id) {
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));

            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Creates a customer from nick, email and tel. Success is retCode "000000", and the whole
     * result model is delivered.
     */
    @Override
    public void addAppUserInfo(Object tag, SobotWOUserModel model, final SobotResultCallBack<SobotCreateWOUserModelResult> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("nick", model.getNick());
        params.put("email", model.getEmail());
        params.put("tel", model.getTel());
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + "basic-customer/addAppUserInfo/4", params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onError(Exception e, String strMsg, int id) {
                SobotNetLogUtils.i("basic-customer/addAppUserInfo/4" + "  请求异常: " + e.getMessage());
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }

            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    SobotCreateWOUserModelResult data = SobotGsonUtil.jsonToBean(strResult, SobotCreateWOUserModelResult.class);
                    if (data != null && !TextUtils.isEmpty(data.getRetCode()) && "000000".equals(data.getRetCode())) {
                        callBack.onSuccess(data);

                    } else {
                        callBack.onFailure(new Exception(), (data == null || TextUtils.isEmpty(data.getRetMsg())) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : data.getRetMsg());
                    }
                }
            }
        });
    }

    /**
     * Uploads one local file. filename is sent only when the path exists, but the upload call is
     * made either way.
     */
    @Override
    public void sendFileByWorkOrder(Object tag, String fileNumKey, String path, final SobotResultCallBack<SobotUploadFileModel> callBack) {
        Map<String, String> param = new HashMap<>();
        if (!TextUtils.isEmpty(fileNumKey)) {
            param.put("fileNumKey", fileNumKey);
        }
        File f = new File(path);
        if (f.exists()) {
            param.put("filename", f.getName());
        }
        SobotWOHttpUtils.getInstance().uploadFile(tag, context, SobotOrderBaseUrl.getApi_Host() + "ws/uploadAppFile/4", param, path, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    SobotUploadFileModel data = SobotGsonUtil.jsonToBean(strResult, SobotUploadFileModel.class);
                    if (data != null && !TextUtils.isEmpty(data.getCode()) && "1".equals(data.getCode())) {
                        if (data.getItem() != null) {
                            // The local path is stored on the returned item so the server record
                            // can be matched back to the file that was picked.
                            data.getItem().setLocalPath(path);
                        }
                        callBack.onSuccess(data);
                    } else {
                        callBack.onFailure(new Exception(), (data == null || TextUtils.isEmpty(data.getRetMsg())) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : data.getRetMsg());
                    }
                }
            }

            @Override
            public void onError(Exception e, String strMsg, int id) {
                SobotNetLogUtils.i("ws/uploadAppFile/4" + "  请求异常: " + e.getMessage());
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }
        });
    }

    /**
     * Either key is left out when empty. Success is code "1", and the whole envelope is delivered.
     */
    @Override
    public void deleteAppFile(Object tag, String fileNumKey, String fileUrl, final SobotResultCallBack callBack) {
        Map<String, String> param = new HashMap<>();
        if (!TextUtils.isEmpty(fileNumKey)) {
            param.put("fileNumKey", fileNumKey);
        }
        if (!TextUtils.isEmpty(fileUrl)) {
            param.put("fileUrl", fileUrl);
        }
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + "ws/deleteAppFile/4", param, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    SobotWOBaseCode data = SobotGsonUtil.jsonToBean(strResult, SobotWOBaseCode.class);
                    if (data != null && !TextUtils.isEmpty(data.getCode()) && "1".equals(data.getCode())) {
                        callBack.onSuccess(data);
                    } else {
                        callBack.onFailure(new Exception(), (data == null || TextUtils.isEmpty(data.getRetMsg())) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : data.getRetMsg());
                    }
                }
            }

            @Override
            public void onError(Exception e, String strMsg, int id) {
                SobotNetLogUtils.i("ws/uploadAppFile/4" + "  请求异常: " + e.getMessage());
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }
        });
    }

    /**
     * Paged event history. The result's pageNo is the server's value, and optInt gives 0 when it
     * is absent. A missing dealHisList yields an empty list, not a failure.
     */
    @Override
    public void getOrderOperationHistory(Object tag, String ticketId, int pg, int pageSize,
                                         final SobotResultCallBack<SobotTicketEventListModel> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("ticketId", ticketId);
        params.put("pageNo", pg + "");
        params.put("pageSize", pageSize + "");

        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + "ws/queryAppTicketAllEventList/4", params, new SobotWOHttpUtils.StringCallBack() {

            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    try {
                        JSONObject json = new JSONObject(strResult);
                        if (json.has("code") && "1".equals(json.optString("code", ""))) {
                            json = json.optJSONObject("data");
                            if (json != null) {
                                SobotTicketEventListModel listModel = new SobotTicketEventListModel();
                                listModel.setPageNo(json.optInt("pageNo"));
                                List<SobotTicketEventModel> dlist = new ArrayList<>();
                                JSONArray dealHisList1 = json.optJSONArray("dealHisList");
                                if (dealHisList1 != null) {
                                    for (int i = 0; i < dealHisList1.length(); i++) {
                                        SobotTicketEventModel dealHis = SobotGsonUtil.jsonToBean(dealHisList1.optString(i), SobotTicketEventModel.class);
                                        dlist.add(dealHis);
                                    }
                                }
                                listModel.setDealHisList(dlist);
                                callBack.onSuccess(listModel);
                            } else {
                                // A code of "1" with no data object is reported with the raw body
                                // as the message.
                                callBack.onFailure(new Exception(), TextUtils.isEmpty(strResult) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : strResult);
                            }
                        }
                    } catch (JSONException e) {
                        callBack.onFailure(e, TextUtils.isEmpty(strResult) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : strResult);
                    }
                }
            }

            @Override
            public void onError(Exception e, String strMsg, int id) {
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));

            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * isConcern selects the follow or unfollow endpoint. The parsed reply goes to onSuccess
     * without a code check.
     */
    @Override
    public void concernOrder(Object tag, String ticketId, boolean isConcern, final SobotResultCallBack<SobotWOBaseSeconndCode> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("ticketId", ticketId);
        String url = "";
        if (isConcern) {
            // 是关注
            url = SobotOrderBaseUrl.getApi_Host() + "ws/concernAppTicket/4";
        } else {
            // 是取消关注
            url = SobotOrderBaseUrl.getApi_Host() + "/ws/unconcernAppTicket/4";
        }
        SobotWOHttpUtils.getInstance().doPost(tag, context, url, params, new SobotWOHttpUtils.StringCallBack() {

            @Override
            public void onResponse(String strResult) {
                if (!handleSessionTimeout(strResult, callBack)) {
                    SobotWOBaseSeconndCode data = SobotGsonUtil.jsonToBean(strResult, SobotWOBaseSeconndCode.class);
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onError(Exception e, String strMsg, int id) {
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));

            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Returns true when the body is a session-expired reply, meaning 999998 sits in retCode or in
     * code. In that case it has already called onFailure and sent the local broadcast
     * sobot_broadcast_session_timeout, with the message under the extra tipmsg, so the caller must
     * not deliver anything else. Null, empty and all other bodies return false and are left to the
     * caller.
     */
    private boolean handleSessionTimeout(String strResult, SobotResultCallBack callBack) {
        if (!TextUtils.isEmpty(strResult)) {
            // This substring test runs first so ordinary replies are not parsed twice. The parse
            // below checks that the value is an actual code field and not just text, such as a
            // ticket number that happens to contain 999998.
            if (strResult.contains("999998")) {
                SobotWOBaseCode error = SobotGsonUtil.jsonToBean(strResult, SobotWOBaseCode.class);
                // Both fields are checked because endpoints answer in either envelope:
                // retCode/retMsg or code/msg.
                if (error != null && ((!TextUtils.isEmpty(error.getRetCode()) && "999998".equals(error.getRetCode())) || (!TextUtils.isEmpty(error.getCode()) && "999998".equals(error.getCode())))) {
                    Intent intent = new Intent();
                    // The broadcast uses the application context held by SobotHttpGlobalContext,
                    // not this instance's context field.
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(SobotHttpGlobalContext.getAppContext());
                    intent.setAction("sobot_broadcast_session_timeout");
                    // retMsg is used before msg. If neither is present, the message is an empty
                    // string.
                    String tipMsg = "";
                    if (!TextUtils.isEmpty(error.getRetMsg())) {
                        tipMsg = error.getRetMsg();
                    } else if (!TextUtils.isEmpty(error.getMsg())) {
                        tipMsg = error.getMsg();
                    }
                    // onFailure is called before the broadcast is sent, so the caller's failure
                    // handling runs first.
                    callBack.onFailure(new Exception(), tipMsg);
                    intent.putExtra("tipmsg", tipMsg);
                    localBroadcastManager.sendBroadcast(intent);
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * Reactivates a ticket with a reply. Handler fields are sent only when non-empty, and the
     * parsed reply goes to onSuccess without a code check.
     */
    @Override
    public void activationWorkOrder(Object tag, SobotTicketModel ticketModel, final SobotResultCallBack<SobotWOBaseSeconndCode> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("replyContent", ticketModel.getReplyContent());
        if (!TextUtils.isEmpty(ticketModel.getDealUserId()))
            params.put("dealUserId", ticketModel.getDealUserId());
        if (!TextUtils.isEmpty(ticketModel.getDealUserName()))
            params.put("dealUserName", ticketModel.getDealUserName());
        if (!TextUtils.isEmpty(ticketModel.getDealGroupId()))
            params.put("dealGroupId", ticketModel.getDealGroupId());
        if (!TextUtils.isEmpty(ticketModel.getDealGroupName()))
            params.put("dealGroupName", ticketModel.getDealGroupName());
        params.put("ticketLevel", ticketModel.getTicketLevel() + "");
        params.put("ticketStatus", ticketModel.getTicketStatus() + "");
        params.put("ticketId", ticketModel.getTicketId());
        SobotWOHttpUtils.getInstance().doPost(tag, context,
                SobotOrderBaseUrl.getApi_Host() + "/ws/activateAppTicket/4",
                params, new SobotWOHttpUtils.StringCallBack() {
                    @Override
                    public void onResponse(String strResult) {
                        if (!handleSessionTimeout(strResult, callBack)) {
                            SobotWOBaseSeconndCode data = SobotGsonUtil.jsonToBean(strResult, SobotWOBaseSeconndCode.class);
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Exception e, String strMsg, int id) {
                        callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                    }

                    @Override
                    public void inProgress(int progress) {

                    }
                });
    }


    /**
     * Form-encodes in UTF-8; for example, "a b&c" becomes "a+b%26c". Null or empty input, and any
     * encoding exception, return the input unchanged.
     */
    public static String encodeUrl(String str) {
        String name = str;
        if (!TextUtils.isEmpty(str)) {
            try {
                name = URLEncoder.encode(str, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return name;
    }

}
