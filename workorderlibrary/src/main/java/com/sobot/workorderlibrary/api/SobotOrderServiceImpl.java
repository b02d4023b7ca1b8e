/*
 * Turns each work-order operation into one HTTP request through the SobotWOHttpUtils singleton,
 * sent to a path joined to SobotOrderBaseUrl.getApi_Host(), and turns the reply into a call on a
 * SobotResultCallBack. Most onResponse handlers first pass the body to handleErrorResponse. That
 * method turns a 999998 code into a failure plus a session-timeout broadcast, and turns known
 * retCode values into localized text. Only when it returns false does the handler parse its own
 * endpoint's envelope. Transport errors arrive in onError, which mostly reports the
 * sobot_wo_net_error_string resource. The only instance state is the Context given to the
 * constructor, which is used for resource lookups, HTTP calls and the broadcast.
 */
package com.sobot.workorderlibrary.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sobot.common.login.SobotLoginTools;
import com.sobot.common.login.model.ServiceFunctionVoModel;
import com.sobot.common.login.model.SobotServiceInfoModel;
import com.sobot.gson.SobotGsonUtil;
import com.sobot.gson.reflect.TypeToken;
import com.sobot.network.http.callback.SobotResultCallBack;
import com.sobot.network.http.log.SobotNetLogUtils;
import com.sobot.workorderlibrary.api.apiutils.SobotOrderBaseUrl;
import com.sobot.workorderlibrary.api.apiutils.SobotWOBaseCode;
import com.sobot.workorderlibrary.api.apiutils.SobotWOBaseCodeFour;
import com.sobot.workorderlibrary.api.apiutils.SobotWOBaseCodeThird;
import com.sobot.workorderlibrary.api.apiutils.SobotWOBaseListCode;
import com.sobot.workorderlibrary.api.apiutils.SobotWOBaseListThirdCode;
import com.sobot.workorderlibrary.api.apiutils.SobotWOBaseSeconndCode;
import com.sobot.workorderlibrary.api.apiutils.SobotWOConstant;
import com.sobot.workorderlibrary.api.apiutils.SobotWOHttpUtils;
import com.sobot.workorderlibrary.api.model.SobotCreateWOUserModelResult;
import com.sobot.workorderlibrary.api.model.SobotCusFieldConfig;
import com.sobot.workorderlibrary.api.model.SobotCusFieldEntity;
import com.sobot.workorderlibrary.api.model.SobotCustomerModel;
import com.sobot.workorderlibrary.api.model.SobotGroupFieldModel;
import com.sobot.workorderlibrary.api.model.SobotIframeModel;
import com.sobot.workorderlibrary.api.model.SobotOrderDealHisItemModel;
import com.sobot.workorderlibrary.api.model.SobotReplyPremission;
import com.sobot.workorderlibrary.api.model.SobotServiceGroupModelResult;
import com.sobot.workorderlibrary.api.model.SobotServiceModel;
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
 * Implements SobotOrderService on top of SobotWOHttpUtils and reports every result through a
 * SobotResultCallBack. The server answers in two envelope shapes: retCode "000000" with item or
 * items, and code "1" with data or data.items. Each method checks the shape its endpoint uses, and
 * a few accept either success value.
 */
public class SobotOrderServiceImpl implements SobotOrderService {


    /**
     * Simple class name. relationUser passes it as the request tag.
     */
    private static final String TAG = SobotOrderServiceImpl.class.getSimpleName();

    /**
     * Private so an instance cannot exist without a Context. Every method relies on the field for
     * string resources, HTTP calls and the timeout broadcast.
     */
    private SobotOrderServiceImpl() {}


    /**
     * Only the public constructor assigns this field, and nothing reassigns it. searchCustom and
     * getCusFieldInfoList have a parameter with the same name, so they reach the field as
     * SobotOrderServiceImpl.this.context.
     */
    private Context context;

    /**
     * The Context is kept for the whole life of the instance and used in every callback.
     */
    public SobotOrderServiceImpl(Context context) {
        // The value is stored without a null check. Every later resource lookup, HTTP call and
        // broadcast uses whatever was passed here.
        this.context = context;
    }

    /**
     * Logs an agent in with a name and password. The callback receives the untyped item of the
     * reply envelope. Nothing in this method stores a token; handleErrorResponse later reads the
     * token from SobotLoginTools.
     */
    @Override
    public void login(Object tag, String userName, String pwd, final SobotResultCallBack<Object> callback) {
        // Login is a form POST of the raw userName and pwd. On success the callback receives the
        // envelope's item, not the whole envelope.
        final String url = "basic-login/serviceAppLogin/4";
        Map<String, Object> params = new HashMap<>();
        params.put("loginUser", userName);
        params.put("loginPwd", pwd);
        // The request goes to the host plus the relative path. The local url stays relative, so
        // the log and any timeout broadcast report the short path "basic-login/serviceAppLogin/4"
        // unchanged.
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // The timeout and known-code handling runs first, so a mapped error never reaches
                // the generic failure below.
                if (handleErrorResponse(url, params, response, callback)) {
                    return;
                }
                // Success here is retCode "000000". Any other code uses the server's retMsg, or
                // the generic network message when that is empty.
                SobotWOBaseCodeThird codes = SobotGsonUtil.jsonToBean(response, SobotWOBaseCodeThird.class);
                if (codes != null && !TextUtils.isEmpty(codes.getRetCode()) && "000000".equals(codes.getRetCode())) {
                    // The item is passed on as Gson produced it from the untyped envelope. Unlike
                    // getServiceDataInfo, it is not bound to a model class, so the caller must
                    // know its shape.
                    callback.onSuccess(codes.getItem());
                } else {
                    // The Exception carries no message. The text meant for the user is the second
                    // argument: the server's retMsg first, then the resource string.
                    callback.onFailure(new Exception(), codes != null && !TextUtils.isEmpty(codes.getRetMsg()) ? codes.getRetMsg() : SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                }
            }

            @Override
            public void onError(Exception e, String des, int code) {
                // Only the relative path and the exception message reach the log. The des and code
                // arguments play no part in this handler, so every transport error shows the same
                // resource text.
                SobotNetLogUtils.i(url + "  请求异常: " + e.getMessage());
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            // Progress reports from the HTTP layer are ignored for this form POST.
            @Override
            public void inProgress(int progress) {
            }
        });
    }

    /**
     * Ends the session for the named user on the server. The caller gets the whole retCode
     * envelope on success.
     */
    @Override
    public void logout(Object tag, String userName, final SobotResultCallBack<Object> callback) {
        // Only loginUser is sent. No password or token appears in the parameters built here.
        final String url = "basic-login/serviceLogOut/4";
        Map<String, Object> params = new HashMap<>();
        params.put("loginUser", userName);
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // Unlike the other calls, logout skips handleErrorResponse. A 999998 reply
                // therefore takes the normal failure path, and no timeout broadcast is sent.
                SobotWOBaseCodeThird codes = SobotGsonUtil.jsonToBean(response, SobotWOBaseCodeThird.class);
                if (codes != null && !TextUtils.isEmpty(codes.getRetCode()) && "000000".equals(codes.getRetCode())) {
                    // The whole envelope is passed on, not its item.
                    callback.onSuccess(codes);
                } else {
                    // Same message rule as login: the server's retMsg when present, otherwise the
                    // generic network resource text.
                    callback.onFailure(new Exception(), codes != null && !TextUtils.isEmpty(codes.getRetMsg()) ? codes.getRetMsg() : SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                }
            }

            @Override
            public void onError(Exception e, String des, int code) {
                SobotNetLogUtils.i(url + "  请求异常: " + e.getMessage());
                // A transport error ignores des and code and reports the resource text.
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }
        });
    }

    /**
     * Reads the agent's service data and delivers it as a SobotServiceVoModel. The endpoint path
     * is written out as a literal in three places in this method: the request, the log and
     * handleErrorResponse.
     */
    @Override
    public void getServiceDataInfo(Object tag, final SobotResultCallBack<SobotServiceVoModel> callBack) {
        // No query map is passed. If the path changes, the literal in the log line and the
        // handleErrorResponse call below must change with it, or timeout reports would name the
        // old path.
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + "basic-login/getAppServiceDataInfo/4", null, new SobotWOHttpUtils.StringCallBack() {

            @Override
            public void onError(Exception e, String strMsg, int id) {
                SobotNetLogUtils.i("basic-login/getAppServiceDataInfo/4" + "  请求异常: " + e.getMessage());
                // Transport failures are logged with the path and reported with the generic
                // resource text.
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }

            @Override
            public void onResponse(String strResult) {
                // The inverted form of the early-return pattern. Parsing runs only when
                // handleErrorResponse returned false, which means it has not called back yet, so
                // the two paths never both fire.
                if (!handleErrorResponse("basic-login/getAppServiceDataInfo/4", null, strResult, callBack)) {
                    SobotWOBaseCodeThird data = SobotGsonUtil.jsonToBean(strResult, SobotWOBaseCodeThird.class);
                    if (data != null && !TextUtils.isEmpty(data.getRetCode()) && "000000".equals(data.getRetCode())) {
                        // The raw envelope leaves item untyped. It is written back to JSON and
                        // read again to bind it to SobotServiceVoModel.
                        if (data.getItem() != null) {
                            String itemString = SobotGsonUtil.beanToJson(data.getItem());
                            // When the item serializes to empty text, the handler ends without
                            // calling back either way.
                            if (!TextUtils.isEmpty(itemString)) {
                                callBack.onSuccess(SobotGsonUtil.jsonToBean(itemString, SobotServiceVoModel.class));
                            }
                        }

                    } else {
                        // Written as the negation of login's condition but with the same outcome:
                        // the resource text when the envelope or its retMsg is missing, otherwise
                        // the server's retMsg.
                        callBack.onFailure(new Exception(), (data == null || TextUtils.isEmpty(data.getRetMsg())) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : data.getRetMsg());
                    }
                }
            }
        });
    }


    /**
     * Loads the saved ticket filters with their counts. Each one is turned into a
     * SobotWOCenterItemModel flagged as a filter, so it can sit in the same list as task entries.
     */
    @Override
    public void getWorkOrderListNew(Object tag, final SobotResultCallBack<List<SobotWOCenterItemModel>> callback) {
        final String url = "ws-service/filterConfig/getTicketFilterLists/4";
        // The filter list endpoint takes no query parameters.
        HashMap<String, Object> params = new HashMap<>();
        // An empty map is passed rather than null. No query values are added either way.
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + url, params,
                new SobotWOHttpUtils.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // The same params map goes to handleErrorResponse. There only the url and
                        // the body decide the outcome.
                        if (handleErrorResponse(url, params, response, callback)) {
                            return;
                        }
                        // A response that does not succeed, or that fails to parse part way, still
                        // ends in onSuccess: with an empty list, or with the entries read before
                        // the error.
                        List<SobotWOCenterItemModel> listGroupModels = new ArrayList<>();
                        // TextUtils.isEmpty also covers null, so the first check adds nothing. An
                        // empty body skips this whole block, including the onSuccess call at its
                        // end, so the caller hears nothing for that reply.
                        if (response != null && !TextUtils.isEmpty(response)) {
                            try {
                                // A body that is not a JSON object throws here. The catch then
                                // leaves the list empty, and it is still delivered as success.
                                JSONObject res = new JSONObject(response);
                                // This endpoint uses the retCode envelope with a top-level "items"
                                // array.
                                if (res.has("retCode") && !res.isNull("retCode") && "000000".equals(res.optString("retCode", ""))) {
                                    // optJSONArray returns null when items is missing or is not an
                                    // array. That case is treated like an empty array.
                                    JSONArray dataObj = res.optJSONArray("items");
                                    if (dataObj != null) {
                                        // Entries keep the server's order, so the first filter in
                                        // items is the first entry in the list.
                                        for (int j = 0; j < dataObj.length(); j++) {
                                            // getJSONObject throws for an element that is not an
                                            // object. The loop then stops, and the entries built
                                            // so far are kept.
                                            JSONObject childObj = dataObj.getJSONObject(j);
                                            if (childObj != null) {
                                                SobotWOCenterItemModel itemModel = new SobotWOCenterItemModel();
                                                // Entries are mapped by hand. A missing field
                                                // becomes "" or 0 instead of null, and filterId is
                                                // stored as the task id.
                                                itemModel.setTaskId(childObj.optString("filterId", ""));
                                                itemModel.setTaskName(childObj.optString("filterName", ""));
                                                // optInt also turns a non-numeric ticketNum into 0.
                                                // A numeric string such as "7" is read as 7.
                                                itemModel.setTicketNum(childObj.optInt("ticketNum", 0));
                                                itemModel.setCompanyId(childObj.optString("companyId", ""));
                                                // Marks every entry from this endpoint as a filter,
                                                // so callers can tell it from the task entries of
                                                // getWorkOrderList.
                                                itemModel.setFilter(true);
                                                // Each model is added right after it is filled,
                                                // which is why a later parse error still leaves the
                                                // earlier entries in the result.
                                                listGroupModels.add(itemModel);
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // The stack trace goes to standard error only. Nothing about the
                                // parse error reaches the caller.
                                e.printStackTrace();
                            }
                            // Runs after the catch, so a parse error is still reported as success.
                            callback.onSuccess(listGroupModels);

                        }
                    }

                    @Override
                    public void onError(Exception e, String des, int code) {
                        // This handler does not log transport errors, unlike login. It reports
                        // only the generic resource text.
                        callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                    }

                    @Override
                    public void inProgress(int progress) {

                    }
                });
    }

    /**
     * Loads the task groups for the work-order centre from the code "1" envelope. Each element of
     * data is bound to a SobotWOCenterListModel.
     */
    @Override
    public void getWorkOrderList(Object tag, final SobotResultCallBack<List<SobotWOCenterListModel>> callback) {
        final String Url = "ws-service/queryAppNewTaskList/4";
        Map<String, Object> params = new HashMap<>();
        // Fixed query values sent as they are for this task list.
        params.put("taskStatus", "1");
        params.put("taskType", "3");
        params.put("usedType", "2");
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + Url, params,
                new SobotWOHttpUtils.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // The path stays relative, so a timeout broadcast reports
                        // "ws-service/queryAppNewTaskList/4".
                        if (handleErrorResponse(Url, params, response, callback)) {
                            return;
                        }
                        List<SobotWOCenterListModel> listGroupModels = new ArrayList<>();
                        // As in getWorkOrderListNew, an empty body skips the block and the
                        // onSuccess inside it, so no callback runs for that reply.
                        if (response != null && !TextUtils.isEmpty(response)) {
                            try {
                                JSONObject res = new JSONObject(response);
                                // This endpoint uses the code "1" envelope with a "data" array.
                                // Any other code yields an empty list delivered as success.
                                if (res.has("code") && !res.isNull("code") && "1".equals(res.optString("code", ""))) {
                                    // Here the array sits directly under data. The ticket lists
                                    // use data.items instead.
                                    JSONArray dataArr = res.optJSONArray("data");
                                    if (dataArr != null) {
                                        // For a data array of three objects, three models are
                                        // built and added in the same order.
                                        for (int i = 0; i < dataArr.length(); i++) {
                                            // Each element is re-read as a string and parsed on
                                            // its own.
                                            SobotWOCenterListModel groups = SobotGsonUtil.jsonToBean(dataArr.getString(i), SobotWOCenterListModel.class);
                                            listGroupModels.add(groups);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // A JSONException from getString or from the envelope ends
                                // parsing. The list built so far is still delivered below.
                                e.printStackTrace();
                            }
                            // Delivered as success even when parsing stopped part way.
                            callback.onSuccess(listGroupModels);

                        }
                    }

                    @Override
                    public void onError(Exception e, String des, int code) {
                        // Transport errors are not logged here; only the resource text reaches the
                        // caller.
                        callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                    }

                    @Override
                    public void inProgress(int progress) {

                    }
                });
    }

    /**
     * Pages through the tickets of one saved filter. It reads the retCode envelope with top-level
     * items, which differs from the task-based list below. ticketStatus and ticketStatus2 are not
     * added to the request map.
     */
    @Override
    public void getWorkOrderSecondListNew(Object tag, String filterId,
                                          String ticketStatus, String ticketStatus2,
                                          int pageNo, int pageSize, String sortCol, String sortSeq, final SobotResultCallBack<List<SobotWOSecondItemModel>> callback) {
        final String Url = "ws-service/queryAppTicketListByFilterId/4";
        Map<String, Object> params = new HashMap<>();
        // The filter id is sent under the same filterId key that getWorkOrderListNew reads from
        // each filter entry.
        params.put("filterId", filterId);
        params.put("sortCol", sortCol);
        params.put("sortSeq", sortSeq);
        // Page numbers go as strings, so page 2 of 20 is sent as pageNo "2" and pageSize "20".
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        // Sent as a GET, so the HTTP layer carries the string-valued map as query data.
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + Url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(Url, params, response, callback)) {
                    return;
                }
                List<SobotWOSecondItemModel> listSecondItemModel = new ArrayList<>();
                // Holds only the element most recently parsed. Each one is appended as soon as it
                // is built.
                SobotWOSecondItemModel seconditem = null;
                try {
                    // There is no empty-body check before this line. An empty or non-JSON body
                    // throws, and the caller gets an empty list through onSuccess.
                    JSONObject res = new JSONObject(response);
                    // Filter lists use the retCode envelope with top-level "items". The task lists
                    // below use code "1" with "data.items".
                    if (res.has("retCode") && !res.isNull("retCode") && "000000".equals(res.optString("retCode", ""))) {
                        // Both has and isNull are checked, so a JSON null in items is skipped
                        // instead of making getJSONArray throw.
                        if (res.has("items") && !res.isNull("items")) {
                            JSONArray items = res.getJSONArray("items");
                            // The length check only skips an empty loop. Zero items give an empty
                            // list either way.
                            if (items.length() > 0) {
                                for (int i = 0; i < items.length(); i++) {
                                    // Each element is re-read as text and bound to
                                    // SobotWOSecondItemModel on its own.
                                    seconditem = SobotGsonUtil.jsonToBean(items.getString(i), SobotWOSecondItemModel.class);
                                    listSecondItemModel.add(seconditem);
                                }
                            }
                        }
                    } else {
                        // A failed code is only logged; the caller still gets an empty list
                        // through onSuccess.
                        SobotNetLogUtils.d("============请求错误：" + res.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the catch, so malformed JSON also ends in success with whatever was
                // read.
                callback.onSuccess(listSecondItemModel);
            }

            @Override
            public void onError(Exception e, String des, int code) {
                // A transport error reports the resource text without logging.
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Pages through the tickets of one task, filtered by task and ticket status. It reads the code
     * "1" envelope with data.items.
     */
    @Override
    public void getWorkOrderSecondList(Object tag, String taskId,
                                       String taskStatus,
                                       String ticketStatus,
                                       int pageNo, int pageSize, String sortCol,
                                       String sortSeq, final SobotResultCallBack<List<SobotWOSecondItemModel>> callback) {
        final String Url = "ws-service/queryAppTicketListByTaskId/4";
        Map<String, Object> params = new HashMap<>();
        // taskId, taskStatus and ticketStatus are sent as given. A null value is still put into
        // the map.
        params.put("taskId", taskId);
        params.put("taskStatus", taskStatus);
        params.put("ticketStatus", ticketStatus);
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        params.put("sortCol", sortCol);
        params.put("sortSeq", sortSeq);
        // The relative path reaches handleErrorResponse, so a timeout reports
        // "ws-service/queryAppTicketListByTaskId/4".
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + Url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(Url, params, response, callback)) {
                    return;
                }
                List<SobotWOSecondItemModel> listSecondItemModel = new ArrayList<>();
                SobotWOSecondItemModel seconditem = null;
                try {
                    JSONObject res = new JSONObject(response);
                    // A missing "data" object makes getJSONObject throw. The catch then leaves the
                    // list empty, and it is delivered as success.
                    if (res.has("code") && !res.isNull("code") && "1".equals(res.optString("code", ""))) {
                        JSONObject data = res.getJSONObject("data");
                        // A data object without items, or with items set to JSON null, leaves the
                        // list empty.
                        if (data.has("items") && !data.isNull("items")) {
                            JSONArray items = data.getJSONArray("items");
                            if (items.length() > 0) {
                                for (int i = 0; i < items.length(); i++) {
                                    seconditem = SobotGsonUtil.jsonToBean(items.getString(i), SobotWOSecondItemModel.class);
                                    listSecondItemModel.add(seconditem);
                                }
                            }
                        }
                    } else {
                        // optString returns "" when msg is absent, so the log line may end without
                        // text.
                        SobotNetLogUtils.d("============请求错误：" + res.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after both the success and the failure branch, so a failed code also
                // ends in onSuccess.
                callback.onSuccess(listSecondItemModel);
            }

            @Override
            public void onError(Exception e, String des, int code) {
                // Transport failures report the resource text without logging.
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });

    }

    /**
     * Reads what the current agent may do with tickets and binds it to SobotReplyPremission.
     * Unlike most retCode calls, it counts "1" as success.
     */
    @Override
    public void getTicketAuthInfo(Object tag, final SobotResultCallBack<SobotReplyPremission> callback) {
        final String url = "basic-config-service/common/getTicketAuthInfo/4";
        // No query parameters are sent, so null is passed both to the request and to
        // handleErrorResponse.
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + url, null, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(url, null, response, callback)) {
                    return;
                }
                // The envelope is read without a type argument, so its item comes back untyped and
                // is converted below.
                SobotWOBaseCodeThird codes = SobotGsonUtil.jsonToBean(response, SobotWOBaseCodeThird.class);
                // This call compares retCode with "1", not "000000".
                if (codes != null && !TextUtils.isEmpty(codes.getRetCode()) && "1".equals(codes.getRetCode())) {
                    // A success with a null item calls back neither way.
                    if (codes.getItem() != null) {
                        // The item is re-serialized and parsed as SobotReplyPremission, because
                        // the envelope here is read without a type argument.
                        String itemStr = SobotGsonUtil.beanToJson(codes.getItem());
                        if (!TextUtils.isEmpty(itemStr)) {
                            SobotReplyPremission bean = SobotGsonUtil.jsonToBean(itemStr, SobotReplyPremission.class);
                            callback.onSuccess(bean);
                        }
                    }
                } else {
                    // Failure text is the server's retMsg, or the resource text when retMsg is
                    // empty or the envelope did not parse.
                    callback.onFailure(new Exception(), codes != null && !TextUtils.isEmpty(codes.getRetMsg()) ? codes.getRetMsg() : SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                }
            }

            @Override
            public void onError(Exception e, String des, int code) {
                SobotNetLogUtils.i(url + "  请求异常: " + e.getMessage());
                // Transport errors are logged with the relative path and reported with the
                // resource text.
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }
        });
    }

    /**
     * Lists the agent groups from the code "1" envelope, where the groups sit in data.items.
     */
    @Override
    public void queryAppServiceGroupList(Object tag, final SobotResultCallBack<List<SobotServiceGroupModelResult>> callback) {
        final String url = "basic-public/queryAppAgentGroupList/4";
        Map<String, Object> params = new HashMap<>();
        // Fixed flag value sent as it is.
        params.put("flag", "2");
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // null is passed as params even though the map holds flag. The outcome of
                // handleErrorResponse depends only on url and the body.
                if (handleErrorResponse(url, null, response, callback)) {
                    return;
                }
                try {
                    // Built inside the try, so each reply gets its own list.
                    List<SobotServiceGroupModelResult> listGroupModels = new ArrayList<>();
                    // Only malformed JSON reaches the catch. A well-formed reply with another code
                    // delivers an empty list as success.
                    JSONObject jsonObject = new JSONObject(response);
                    // Only has is checked. A JSON null code is read by optString as the text
                    // "null" and does not match "1".
                    if (jsonObject.has("code") && "1".equals(jsonObject.optString("code",""))) {
                        // A missing or non-object data value gives null here, so an empty list is
                        // delivered as success.
                        JSONObject jsonData = jsonObject.optJSONObject("data");
                        if (jsonData != null) {
                            JSONArray jsonArray = jsonData.optJSONArray("items");
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // getString throws for a null element. The catch then reports
                                    // failure instead of delivering a partial list.
                                    SobotServiceGroupModelResult model = SobotGsonUtil.jsonToBean(jsonArray.getString(i), SobotServiceGroupModelResult.class);
                                    listGroupModels.add(model);
                                }
                            }
                        }
                    }
                    // Reached for every well-formed object body, whether or not code was "1".
                    callback.onSuccess(listGroupModels);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An empty body also lands here, because new JSONObject("") throws, and it
                    // then gets the resource text. Any other malformed body is shown raw.
                    callback.onFailure(new Exception(), !TextUtils.isEmpty(response) ? response : SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                }
            }

            @Override
            public void onError(Exception e, String des, int code) {
                SobotNetLogUtils.i(url + "  请求异常: " + e.getMessage());
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Lists agents, optionally within one group. isDeal chooses between two endpoints that share
     * the same reply shape and parsing.
     */
    @Override
    public void queryAppServiceList(Object tag, String groupId, boolean isDeal, final SobotResultCallBack<List<SobotServiceModelResult>> callback) {
        // Starts empty because the endpoint depends on isDeal.
        String url = "";
        Map<String, Object> params = new HashMap<>();
        // groupId is left out when empty, so the server gets no groupId key rather than an empty
        // one.
        if (!TextUtils.isEmpty(groupId)) {
            // A non-empty groupId goes in unchanged. An empty or null groupId adds no key.
            params.put("groupId", groupId);
        }
        if (isDeal) {
            // This deal list path has no "/4" segment at the end, unlike most ws-service paths
            // here.
            url = SobotOrderBaseUrl.getApi_Host() + "ws-service/queryAppDealServiceList";
        } else {
            url = SobotOrderBaseUrl.getApi_Host() + "basic-public/queryAppAgentList/4";
        }
        // url is assigned twice, so the anonymous callback cannot capture it. This final copy is
        // the one it captures, and it is already absolute.
        final String url2 = url;
        // url2 is absolute, so on a 999998 reply handleErrorResponse shortens it. For example,
        // ".../basic-public/queryAppAgentList/4" is reported as "queryAppAgentList/4", and the
        // deal list as "ws-service/queryAppDealServiceList".
        SobotWOHttpUtils.getInstance().doGet(tag, context, url2, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(url2, params, response, callback)) {
                    return;
                }
                try {
                    List<SobotServiceModelResult> listGroupModels = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(response);
                    // Same rule as the group list: only has is checked, and any code other than
                    // "1" yields an empty list as success.
                    if (jsonObject.has("code") && "1".equals(jsonObject.optString("code",""))) {
                        JSONObject jsonData = jsonObject.optJSONObject("data");
                        if (jsonData != null) {
                            JSONArray jsonArray = jsonData.optJSONArray("items");
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each element is bound to SobotServiceModelResult in array
                                    // order.
                                    SobotServiceModelResult model = SobotGsonUtil.jsonToBean(jsonArray.getString(i), SobotServiceModelResult.class);
                                    listGroupModels.add(model);
                                }
                            }
                        }
                    }
                    callback.onSuccess(listGroupModels);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed or empty bodies end here. The raw body is shown when present,
                    // otherwise the resource text.
                    callback.onFailure(new Exception(), !TextUtils.isEmpty(response) ? response : SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                }
            }

            @Override
            public void onError(Exception e, String des, int code) {
                SobotNetLogUtils.i(url2 + "  请求异常: " + e.getMessage());
                // The log line carries the absolute URL here, since url2 already includes the
                // host.
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Loads the custom field configuration for one ticket type. It reads the code "1" envelope
     * with data.items, typed through a TypeToken.
     */
    @Override
    public void queryAppTemplateFiledInfoByTypeId(Object tag, String typeId, final SobotResultCallBack<List<SobotCusFieldConfig>> callback) {
        final String url = "ws-service/queryAppTemplateFiledInfoByTypeId/4";
        Map<String, Object> params = new HashMap<>();
        // The argument is sent under ticketTypeId, not typeId.
        params.put("ticketTypeId", typeId);
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(url, params, response, callback)) {
                    return;
                }
                // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson
                // builds SobotCusFieldConfig items instead of untyped values.
                SobotWOBaseCodeFour<SobotCusFieldConfig> codes = SobotGsonUtil.jsonToBeans(response, new TypeToken<SobotWOBaseCodeFour<SobotCusFieldConfig>>() {
                }.getType());
                // Success here is code "1", read from the code field. Failure text comes from msg,
                // not retMsg.
                if (codes != null && !TextUtils.isEmpty(codes.getCode()) && "1".equals(codes.getCode())) {
                    // A success without data.items calls back neither way.
                    if (codes.getData() != null && codes.getData().getItems() != null) {
                        callback.onSuccess(codes.getData().getItems());
                    }
                } else {
                    // Failure text prefers the server's msg, then the resource text.
                    callback.onFailure(new Exception(), codes != null && !TextUtils.isEmpty(codes.getMsg()) ? codes.getMsg() : SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                }
            }

            @Override
            public void onError(Exception e, String des, int code) {
                SobotNetLogUtils.i(url + "  请求异常: " + e.getMessage());
                // Transport errors are logged with the relative path and reported with the
                // resource text.
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Loads the custom field configuration of one ticket template. The envelope and parsing are
     * the same as in the lookup by type id.
     */
    @Override
    public void queryAppTemplateFiledInfoByTemplateId(Object tag, String templateId, final SobotResultCallBack<List<SobotCusFieldConfig>> callback) {
        final String url = "ws-service/queryAppTemplateFiledInfoByTemplateId/4";
        Map<String, Object> params = new HashMap<>();
        // The template id is sent under templateId.
        params.put("templateId", templateId);
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(url, params, response, callback)) {
                    return;
                }
                // Same envelope and type handling as the lookup by type id; only the key sent
                // differs.
                SobotWOBaseCodeFour<SobotCusFieldConfig> codes = SobotGsonUtil.jsonToBeans(response, new TypeToken<SobotWOBaseCodeFour<SobotCusFieldConfig>>() {
                }.getType());
                if (codes != null && !TextUtils.isEmpty(codes.getCode()) && "1".equals(codes.getCode())) {

                    if (codes.getData() != null && codes.getData().getItems() != null) {
                        // The caller gets the typed list of SobotCusFieldConfig directly from
                        // data.items.
                        callback.onSuccess(codes.getData().getItems());
                    }
                } else {
                    // As in the type-id lookup, a failure shows msg and falls back to the resource
                    // text.
                    callback.onFailure(new Exception(), codes != null && !TextUtils.isEmpty(codes.getMsg()) ? codes.getMsg() : SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                }
            }

            @Override
            public void onError(Exception e, String des, int code) {
                SobotNetLogUtils.i(url + "  请求异常: " + e.getMessage());
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Loads the child ticket categories under one parent from a retCode envelope with top-level
     * items.
     */
    @Override
    public void queryTicketTypeInfoListByPid(Object tag, String pid, final SobotResultCallBack<List<SobotWOCategoryModelResult>> callback) {
        final String url = "ws-service/queryTicketTypeInfoListByPid/4";
        Map<String, Object> params = new HashMap<>();
        // The pid is sent under parentId.
        params.put("parentId", pid);
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(url, params, response, callback)) {
                    return;
                }
                // Created before the try, so the success path always delivers a list object, empty
                // or not.
                List<SobotWOCategoryModelResult> listCategoryModels = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any retCode other than "000000" delivers an empty list as success.
                    if (jsonObject.has("retCode") && "000000".equals(jsonObject.optString("retCode",""))) {
                        // A missing items key gives null, and an empty list is delivered as
                        // success.
                        JSONArray array = jsonObject.optJSONArray("items");
                        if (null != array && array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                // Each element is re-read as text and bound to
                                // SobotWOCategoryModelResult.
                                SobotWOCategoryModelResult result = SobotGsonUtil.jsonToBean(array.getString(i), SobotWOCategoryModelResult.class);
                                listCategoryModels.add(result);
                            }
                        }

                    }
                    // Reached for any well-formed object body, including a retCode other than
                    // "000000".
                    callback.onSuccess(listCategoryModels);
                } catch (JSONException e) {
                    // For malformed JSON the failure message is the raw response body.
                    callback.onFailure(e, response);
                }
            }

            @Override
            public void onError(Exception e, String des, int code) {
                // Transport failures are logged and reported with the resource text.
                SobotNetLogUtils.i(url + "  请求异常: " + e.getMessage());
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }


    /**
     * Lists the ticket templates from a retCode envelope with top-level items.
     */
    @Override
    public void getTicketTemplateList(Object tag, final SobotResultCallBack<List<SobotTicketTemplateModel>> callback) {
        final String url = "ws-service/template/getTicketTemplateList/4";
        // No query parameters are sent.
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + url, null, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(url, null, response, callback)) {
                    return;
                }
                // Created before the try, so a success always carries a list instance.
                List<SobotTicketTemplateModel> dataList = new ArrayList<>();
                try {
                    JSONObject res = new JSONObject(response);
                    // Same rule as the category list: only has is checked, and a non-matching
                    // retCode yields an empty list as success.
                    if (res.has("retCode") && "000000".equals(res.optString("retCode", ""))) {
                        JSONArray array = res.optJSONArray("items");
                        if (array != null && array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                // Elements are bound to SobotTicketTemplateModel in the server's
                                // order.
                                SobotTicketTemplateModel model = SobotGsonUtil.jsonToBean(array.getString(i), SobotTicketTemplateModel.class);
                                dataList.add(model);
                            }
                        }
                    }
                    // An empty body never gets this far, because new JSONObject("") throws first.
                    callback.onSuccess(dataList);
                } catch (JSONException e) {
                    // The raw body is shown when present, otherwise the generic network message.
                    callback.onFailure(e, !TextUtils.isEmpty(response) ? response : SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                }
            }

            @Override
            public void onError(Exception e, String des, int code) {
                SobotNetLogUtils.i(url + "  请求异常: " + e.getMessage());
                // Transport errors are logged with the relative path and reported with the
                // resource text.
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Pages through app users, with an optional search text taken from SobotWOUserList. The list
     * envelope is typed through a TypeToken.
     */
    @Override
    public void getAppUserList(Object tag, SobotWOUserList userList, final SobotResultCallBack<List<SobotWOUser>> callback) {
        // This crm-user-service path has no "/4" segment at the end.
        final String url = "crm-user-service/appUser/getAppUserList";
        Map<String, Object> params = new HashMap<>();
        // Paging values go as strings. searchValue is sent only when the query text is non-empty,
        // so an empty search lists all users.
        params.put("pageNo", userList.getPageNo() + "");
        // Page 3 of size 10 is sent as pageNo "3" and pageSize "10".
        params.put("pageSize", userList.getPageSize() + "");
        if (!TextUtils.isEmpty(userList.getQueryContent())) {
            params.put("searchValue", userList.getQueryContent());
        }
        // The relative path goes to handleErrorResponse, so a timeout reports
        // "crm-user-service/appUser/getAppUserList".
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(url, params, response, callback)) {
                    return;
                }
                // Typed through TypeToken so items become SobotWOUser.
                SobotWOBaseListCode codes = SobotGsonUtil.jsonToBeans(response, new TypeToken<SobotWOBaseListCode<SobotWOUser>>() {
                }.getType());
                // Both "1" and "000000" in retCode count as success for this endpoint.
                if (codes != null && !TextUtils.isEmpty(codes.getRetCode()) && ("1".equals(codes.getRetCode()) || "000000".equals(codes.getRetCode()))) {
                    // A success with null items calls back neither way.
                    if (codes.getItems() != null) {
                        // The caller receives the list the envelope holds, typed as SobotWOUser.
                        callback.onSuccess(codes.getItems());
                    }
                } else {
                    // This failure always shows the generic message and ignores any retMsg.
                    callback.onFailure(new Exception(), SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                }
            }

            @Override
            public void onError(Exception e, String des, int code) {
                SobotNetLogUtils.i(url + "  请求异常: " + e.getMessage());
                // Transport errors are logged and reported with the resource text.
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Loads ticket timing information for one customer. The retCode envelope is typed so that item
     * binds to SobotTicketTimeModel.
     */
    @Override
    public void getUserCorrespondTicketInfo(Object tag, String userId, final SobotResultCallBack<SobotTicketTimeModel> callback) {
        final String Url = "ws-service/getUserCorrespondTicketInfo/4";
        Map<String, Object> params = new HashMap<>();
        // The user id is sent under customerId, with a fixed flag value.
        params.put("customerId", userId);
        // The fixed flag is sent as a string next to customerId.
        params.put("flag", "1");
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + Url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(Url, params, response, callback)) {
                    return;
                }
                // The TypeToken binds item to SobotTicketTimeModel directly, so the re-serialize
                // step used in getTicketAuthInfo is not needed.
                SobotWOBaseCodeThird<SobotTicketTimeModel> code = SobotGsonUtil.jsonToBeans(response, new TypeToken<SobotWOBaseCodeThird<SobotTicketTimeModel>>() {
                }.getType());
                // On success the item may be null and is passed through as it is.
                if (code != null && !TextUtils.isEmpty(code.getRetCode()) && "000000".equals(code.getRetCode())) {
                    callback.onSuccess(code.getItem());
                } else {
                    // Failure text prefers retMsg, then the resource text.
                    callback.onFailure(new Exception(), code != null && !TextUtils.isEmpty(code.getRetMsg()) ? code.getRetMsg() : SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                }
            }

            @Override
            public void onError(Exception e, String des, int code) {
                SobotNetLogUtils.i(Url + "  请求异常: " + e.getMessage());
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Posts a reply or edit for an existing ticket from a SobotTicketModel. editType decides
     * whether the ticket content is included. The ticketLevel argument is not what is sent; the
     * level comes from the model.
     */
    @Override
    public void addNewAppTicketReplyInfo(Object tag, int editType,
                                         SobotTicketModel model, int replyType,
                                         int ticketLevel, final SobotResultCallBack callback) {
        // Reply endpoint, shared with addNewAppEditTicketReplyInfo. The two differ only in which
        // fields they send.
        final String url = "ws-service/addNewAppTicketReplyInfo/4";
        // Values are collected as Object, so this map can be passed straight to
        // handleErrorResponse below.
        Map<String, Object> params = new HashMap<>();
        // 工单ID
        params.put("ticketId", model.getTicketId());
        // 工单标题
        params.put("ticketTitle", model.getTicketTitle());
        // 工单等级
        params.put("ticketLevel", model.getTicketLevel() + "");
        // 工单信息
        if (editType != 1) {
            // editType 1 leaves ticketContent out entirely, so the server does not receive an
            // empty content field for it.
            params.put("ticketContent", model.getTicketContent());
        }
        // 工单状态
        params.put("ticketStatus", model.getTicketStatus() + "");
        // 更新工单接收时间
        params.put("getTicketTime", System.currentTimeMillis() + "");
        // extendFields is always sent, even when the model holds null.
        params.put("extendFields", model.getExtendFields());
        // 工单编号
        params.put("ticketCode", model.getTicketCode());
        // 提交方式
        params.put("editType", editType + "");
        // 操作类型
        params.put("replyType", replyType + "");
        // 沟通内容
        params.put("replyContent", model.getReplyContent());
        // 沟通意见附件
        if (!TextUtils.isEmpty(model.getReplyFileStr())) {
            // Optional fields are left out when empty, so the server gets no key instead of an
            // empty value.
            params.put("replyFileStr", model.getReplyFileStr());
        }
        // 指派客服组
        if (!TextUtils.isEmpty(model.getDealGroupId())) {
            params.put("dealGroupId", model.getDealGroupId());
        }
        // 指派客服组名称
        if (!TextUtils.isEmpty(model.getDealGroupName())) {
            params.put("dealGroupName", model.getDealGroupName());
        }
        // 指派客服
        if (!TextUtils.isEmpty(model.getDealUserId())) {
            params.put("dealUserId", model.getDealUserId());
        }
        // 指派客服名称
        if (!TextUtils.isEmpty(model.getDealUserName())) {
            params.put("dealUserName", model.getDealUserName());
        }
        // Copy users and their names are added only when set.
        if (!TextUtils.isEmpty(model.getCopyUser())) {
            params.put("copyUser", model.getCopyUser());
        }
        if (!TextUtils.isEmpty(model.getCopyUserName())) {
            params.put("copyUserName", model.getCopyUserName());
        }
        // The model's templateId is sent under the key ticketTemplateId.
        if (!TextUtils.isEmpty(model.getTemplateId())) {
            params.put("ticketTemplateId", model.getTemplateId());
        }
        // A form POST of the map. Progress reports are ignored.
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(url, params, response, callback)) {
                    return;
                }
                // The reply is bound to SobotServiceModel, and that whole object is delivered on
                // success.
                SobotServiceModel codes = SobotGsonUtil.jsonToBean(response, SobotServiceModel.class);
                // Success is read from the code field and accepts either "1" or "000000". The
                // failure text comes from retMsg.
                if (codes != null && !TextUtils.isEmpty(codes.getCode()) && ("1".equals(codes.getCode()) || "000000".equals(codes.getCode()))) {
                    callback.onSuccess(codes);
                } else {
                    // Failure text prefers retMsg, then the resource text.
                    callback.onFailure(new Exception(), codes != null && !TextUtils.isEmpty(codes.getRetMsg()) ? codes.getRetMsg() : SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                }
            }

            @Override
            public void onError(Exception e, String des, int code) {
                SobotNetLogUtils.i(url + "  请求异常: " + e.getMessage());
                // Unlike most calls here, a transport error shows the description from the HTTP
                // layer when there is one.
                callback.onFailure(e, !TextUtils.isEmpty(des) ? des : SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Posts an edited ticket to the same reply endpoint. isFull controls whether the ticket
     * content is sent. The ticketLevel argument is not used for the level; the model's value is
     * sent.
     */
    @Override
    public void addNewAppEditTicketReplyInfo(Object tag, int editType, SobotTicketModel model, int replyType, int ticketLevel, boolean isFull, final SobotResultCallBack callback) {
        // Same endpoint as addNewAppTicketReplyInfo. This one also sends type, attachments and
        // file ids.
        final String url = "ws-service/addNewAppTicketReplyInfo/4";
        // Values are collected as Object, so the map can be passed straight to
        // handleErrorResponse.
        Map<String, Object> params = new HashMap<>();
        // 工单ID
        params.put("ticketId", model.getTicketId());
        // 工单信息
        if (isFull) {
            // When isFull is false, the ticketContent key is absent from the request.
            params.put("ticketContent", model.getTicketContent());
        }
        // 工单编号
        params.put("ticketCode", model.getTicketCode());
        // 工单标题
        params.put("ticketTitle", model.getTicketTitle());
        // 工单类型
        params.put("ticketTypeId", model.getTicketType() + "");
        // 自定义字段
        params.put("extendFields", model.getExtendFields());
        // 工单信息附件
        if (!TextUtils.isEmpty(model.getFileStr())) {
            // Attachment text for the ticket itself is sent only when non-empty.
            params.put("fileStr", model.getFileStr());
        }
        // fileIds is sent only when non-empty, apart from fileStr.
        if(!TextUtils.isEmpty(model.getFileIds())){
            params.put("fileIds", model.getFileIds());
        }
        // 提交方式
        params.put("editType", editType + "");
        // 操作类型
        params.put("replyType", replyType + "");
        // 更新工单接收时间
        params.put("getTicketTime", System.currentTimeMillis() + "");
        // 沟通内容
        params.put("replyContent", model.getReplyContent());
        // 工单状态
        params.put("ticketStatus", model.getTicketStatus() + "");
        // 工单等级
        params.put("ticketLevel", model.getTicketLevel() + "");
        // 沟通意见附件
        if (!TextUtils.isEmpty(model.getReplyFileStr())) {
            // Reply attachments are separate from the ticket attachments in fileStr.
            params.put("replyFileStr", model.getReplyFileStr());
        }
        // 指派客服组
        if (!TextUtils.isEmpty(model.getDealGroupId())) {
            params.put("dealGroupId", model.getDealGroupId());
        }
        // 指派客服组名称
        if (!TextUtils.isEmpty(model.getDealGroupName())) {
            params.put("dealGroupName", model.getDealGroupName());
        }
        // 指派客服
        if (!TextUtils.isEmpty(model.getDealUserId())) {
            params.put("dealUserId", model.getDealUserId());
        }
        // 指派客服名称
        if (!TextUtils.isEmpty(model.getDealUserName())) {
            params.put("dealUserName", model.getDealUserName());
        }
        // Copy users are added only when set.
        if (!TextUtils.isEmpty(model.getCopyUser())) {
            params.put("copyUser", model.getCopyUser());
        }
        if (!TextUtils.isEmpty(model.getCopyUserName())) {
            params.put("copyUserName", model.getCopyUserName());
        }
        // The template id goes under ticketTemplateId, as in the other reply calls.
        if (!TextUtils.isEmpty(model.getTemplateId())) {
            params.put("ticketTemplateId", model.getTemplateId());
        }

        // A form POST to the shared reply path.
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(url, params, response, callback)) {
                    return;
                }
                // The reply is parsed as SobotTicketModel, and that object is what the caller gets
                // on success.
                SobotTicketModel codes = SobotGsonUtil.jsonToBean(response, SobotTicketModel.class);
                // Accepts "1" or "000000" in code. The reply bound as SobotTicketModel is what the
                // caller receives.
                if (codes != null && !TextUtils.isEmpty(codes.getCode()) && ("1".equals(codes.getCode()) || "000000".equals(codes.getCode()))) {
                    callback.onSuccess(codes);
                } else {
                    // Failure text prefers retMsg, then the resource text.
                    callback.onFailure(new Exception(), codes != null && !TextUtils.isEmpty(codes.getRetMsg()) ? codes.getRetMsg() : SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                }
            }

            @Override
            public void onError(Exception e, String des, int code) {
                SobotNetLogUtils.i(url + "  请求异常: " + e.getMessage());
                // Unlike addNewAppTicketReplyInfo, this handler ignores des and always shows the
                // resource text.
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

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
        // Values are collected as String here, while the other reply overload uses Object. A
        // Map<String, String> cannot be passed as Map<String, Object>, which is why
        // handleErrorResponse below receives null.
        Map<String, String> params = new HashMap<>();
        params.put("ticketId", ticketModel.getTicketId());
        params.put("ticketTitle", ticketModel.getTicketTitle());
        params.put("ticketLevel", ticketModel.getTicketLevel() + "");
        // ticketContent is always sent by this overload, even when the model holds null.
        params.put("ticketContent", ticketModel.getTicketContent());
        params.put("ticketStatus", ticketModel.getTicketStatus() + "");
        // This value is the device clock in milliseconds at the moment the request is built, not a
        // server time.
        params.put("getTicketTime", System.currentTimeMillis() + "");
        params.put("ticketCode", ticketModel.getTicketCode());
        // The status action is sent as replyType, so 2 goes as "2".
        params.put("replyType", ticketLevelStatusAction + "");
        params.put("replyContent", ticketModel.getReplyContent());
        if (!TextUtils.isEmpty(ticketModel.getReplyFileStr())) {
            params.put("replyFileStr", ticketModel.getReplyFileStr());
        }
        // These if statements have no braces. Each guards only the single put on the next line.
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
        // A form POST to the shared reply path with the string map.
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + "ws-service/addNewAppTicketReplyInfo/4", params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onError(Exception e, String strMsg, int id) {
                SobotNetLogUtils.i("ws-service/addNewAppTicketReplyInfo/4" + "  请求异常: " + e.getMessage());
                // Here the transport's own message is preferred over the generic string, unlike
                // the sibling calls.
                callBack.onFailure(e, !TextUtils.isEmpty(strMsg) ? strMsg : SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }

            @Override
            public void onResponse(String strResult) {
                // params cannot be passed here because of its String value type, so null is given.
                // The outcome still depends only on the path and the body.
                if (!handleErrorResponse("ws-service/addNewAppTicketReplyInfo/4", null, strResult, callBack)) {
                    SobotServiceModel data = SobotGsonUtil.jsonToBean(strResult, SobotServiceModel.class);
                    // Success is read from code, while the failure text comes from retMsg.
                    if (data != null && !TextUtils.isEmpty(data.getCode()) && "1".equals(data.getCode())) {
                        // The whole SobotServiceModel is delivered, as in the other reply
                        // overload.
                        callBack.onSuccess(data);
                    } else {
                        // The resource text is used when the reply did not bind or has no retMsg.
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
        // A String-valued map, so handleErrorResponse below receives null instead of params, as in
        // the plain reply overload.
        Map<String, String> params = new HashMap<>();
        params.put("ticketId", ticketModel.getTicketId());
        params.put("ticketCode", ticketModel.getTicketCode());
        params.put("ticketTitle", ticketModel.getTicketTitle());
        // This overload always sends ticketContent, unlike the isFull-driven overload above.
        params.put("ticketContent", ticketModel.getTicketContent());
        params.put("ticketTypeId", ticketModel.getTicketType() + "");
        // extendFields is always put, even when the model holds null.
        params.put("extendFields", ticketModel.getExtendFields());
        if (!TextUtils.isEmpty(ticketModel.getFileStr())) {
            params.put("fileStr", ticketModel.getFileStr());
        }
        // fileIds is added only when non-empty, independently of fileStr.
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
        // Braceless ifs again. Each guards only the put on its own next line.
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
        // The same reply path as every other reply call in this class.
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + "ws-service/addNewAppTicketReplyInfo/4", params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onError(Exception e, String strMsg, int id) {
                SobotNetLogUtils.i("ws-service/addNewAppTicketReplyInfo/4" + "  请求异常: " + e.getMessage());
                // A transport error ignores strMsg here and shows the resource text.
                callBack.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {
            }

            @Override
            public void onResponse(String strResult) {
                // null replaces params for the same type reason as in the plain reply overload.
                if (!handleErrorResponse("ws-service/addNewAppTicketReplyInfo/4", null, strResult, callBack)) {
                    SobotTicketModel data = SobotGsonUtil.jsonToBean(strResult, SobotTicketModel.class);
                    // Only "1" counts as success here, while the Object-map edit overload also
                    // accepts "000000".
                    if (data != null && !TextUtils.isEmpty(data.getCode()) && "1".equals(data.getCode())) {
                        callBack.onSuccess(data);
                    } else {
                        // The resource text is used when the reply did not bind or has no retMsg.
                        callBack.onFailure(new Exception(), (data == null || TextUtils.isEmpty(data.getRetMsg())) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : data.getRetMsg());
                    }
                }
            }
        });
    }

    /**
     * Creates a new ticket from a SobotTicketModel. The reply is bound as SobotTicketModel and
     * delivered on success.
     */
    @Override
    public void addNewAppServiceTicket(Object tag, SobotTicketModel model, final SobotResultCallBack callback) {
        // Creates a ticket. Title, content, status, type, level, customer, copy fields and
        // extendFields are always sent, even when the model holds null for them.
        final String url = "ws-service/addNewAppServiceTicket/4";
        // Values are collected as Object, so the map goes straight to handleErrorResponse.
        Map<String, Object> params = new HashMap<>();
        params.put("ticketTitle", model.getTicketTitle());//工单标题
        params.put("ticketContent", model.getTicketContent());//工单内容
        params.put("ticketStatus", model.getTicketStatus() + "");//工单状态
        params.put("ticketTypeId", model.getTicketType() + "");//工单类型
        params.put("ticketLevel", model.getTicketLevel() + "");//工单等级
        // Fixed start-way and source values sent as they are for every ticket created here.
        params.put("ticketStartWay", "12");//受理方式
        params.put("ticketFrom", "0");//工单来源
        // customerId is always put, even when null.
        params.put("customerId", model.getCustomerId());//用户ID
        params.put("copyUser", model.getCopyUser());//工单抄送人
        params.put("copyUserName", model.getCopyUserName());//工单抄送人名称
        params.put("extendFields", model.getExtendFields());

        // Assignee and attachment fields are added only when non-empty.
        if (!TextUtils.isEmpty(model.getDealUserName())) {
            // Assignee names and ids are each added on their own, so a name can be sent without
            // its id.
            params.put("dealUserName", model.getDealUserName());
        }
        if (!TextUtils.isEmpty(model.getDealUserId())) {
            params.put("dealUserId", model.getDealUserId());
        }
        if (!TextUtils.isEmpty(model.getDealGroupId())) {
            params.put("dealGroupId", model.getDealGroupId());
        }
        if (!TextUtils.isEmpty(model.getDealGroupName())) {
            params.put("dealGroupName", model.getDealGroupName());
        }
        if (!TextUtils.isEmpty(model.getFileStr())) {
            params.put("fileStr", model.getFileStr());
        }
        // The template id is sent under ticketTemplateId, as in the reply calls.
        if (!TextUtils.isEmpty(model.getTemplateId())) {
            params.put("ticketTemplateId", model.getTemplateId());
        }
        // A form POST to the creation path.
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(url, params, response, callback)) {
                    return;
                }
                // The reply body is bound directly to SobotTicketModel, the same type the caller
                // passed in.
                SobotTicketModel code = SobotGsonUtil.jsonToBean(response, SobotTicketModel.class);
                // Only code "1" counts as success here, and the failure text comes from msg, not
                // retMsg.
                if (code != null && !TextUtils.isEmpty(code.getCode()) && "1".equals(code.getCode())) {
                    callback.onSuccess(code);
                } else {
                    callback.onFailure(new Exception(), code != null && !TextUtils.isEmpty(code.getMsg()) ? code.getMsg() : SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                }
            }

            @Override
            public void onError(Exception e, String des, int code) {
                SobotNetLogUtils.i(url + "  请求异常: " + e.getMessage());
                // Transport errors are logged with the relative path and reported with the
                // resource text.
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Loads the data of one custom field group by its id. The untyped retCode item is bound to
     * SobotGroupFieldModel.
     */
    @Override
    public void getCusFieldDataInfoByDataId(Object tag, String dataId, final SobotResultCallBack<SobotGroupFieldModel> callback) {
        final String url = "basic-config-service/getCusFieldDataInfoByDataId/4";
        Map<String, Object> params = new HashMap<>();
        // The data id is sent under parentId.
        params.put("parentId", dataId);
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(url, params, response, callback)) {
                    return;
                }
                // The envelope is read without a type argument, which is why the item is
                // re-serialized below.
                SobotWOBaseCodeThird codes = SobotGsonUtil.jsonToBean(response, SobotWOBaseCodeThird.class);
                if (codes != null && !TextUtils.isEmpty(codes.getRetCode()) && "000000".equals(codes.getRetCode())) {
                    if (codes.getItem() != null) {
                        // The untyped item is re-serialized and parsed as SobotGroupFieldModel. A
                        // success with a null item calls back neither way.
                        SobotGroupFieldModel data = SobotGsonUtil.jsonToBean(SobotGsonUtil.beanToJson(codes.getItem()), SobotGroupFieldModel.class);
                        // The bound model goes to the caller as built.
                        callback.onSuccess(data);
                    }
                } else {
                    // Failure text prefers retMsg, then the resource text.
                    callback.onFailure(new Exception(), codes != null && !TextUtils.isEmpty(codes.getRetMsg()) ? codes.getRetMsg() : SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                }
            }

            @Override
            public void onError(Exception e, String des, int code) {
                SobotNetLogUtils.i(url + "  请求异常: " + e.getMessage());
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Makes the current agent take a ticket. Any reply that handleErrorResponse does not catch
     * counts as success.
     */
    @Override
    public void acceptOrder(Object tag, String ticketId, final SobotResultCallBack<String> callback) {
        final String Url = "ws-service/updateAppTicketDealInfo/4";
        Map<String, Object> params = new HashMap<>();
        params.put("ticketId", ticketId);
        // Accepting a ticket sends only its id.
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + Url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // This is the only check on the reply. A retCode that the switch there does not
                // map still reaches onSuccess.
                if (handleErrorResponse(Url, params, response, callback)) {
                    return;
                }
                // Any reply not caught by handleErrorResponse counts as success, and the raw body
                // is passed on without checking its code.
                callback.onSuccess(response);
            }

            @Override
            public void onError(Exception e, String des, int code) {
                // Transport errors report the resource text without logging.
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Searches tickets by text. When the model holds a task id, the search runs inside that task
     * instead. Both routes share the parameters and the parsing.
     */
    @Override
    public void searchOrder(Object tag, SobotWOSearchParamModel model, final SobotResultCallBack<List<SobotWOSecondItemModel>> callback) {
        final String Url = "ws-service/searchNewAppTicketList/4";
        Map<String, Object> params = new HashMap<>();
        // Paging values are sent as strings built from the model, so page 1 goes as "1".
        params.put("pageNo", model.getPageNo() + "");
        params.put("pageSize", model.getPageSize() + "");
        // The search text is sent as given, even when empty or null.
        params.put("queryContent", model.getQueryContent());//查询内容
        params.put("sortCol", model.getSortCol());//查询字段
        params.put("sortSeq", model.getSortSeq());//排序方式
        // The search parameters are sent on both routes below.
        params.put("queryType", model.getQueryType());
        // Assigned exactly once in each branch, so the callback can capture it. It already
        // includes the host.
        String url;
        // 搜索任务列表的时候借用搜索接口
        if (!TextUtils.isEmpty(model.getTaskId())) {
            // When a task id is set, the search runs against the task list endpoint with the task
            // filters added on top of the search parameters.
            url = SobotOrderBaseUrl.getApi_Host() + "ws-service/queryAppTicketListByTaskId/4";
            // The task id and both statuses come from the search model and are sent as given.
            params.put("taskId", model.getTaskId());
            params.put("taskStatus", model.getTaskStatus());
            params.put("ticketStatus", model.getTicketStatus());
        } else {
            // Url is the relative search path; the host is added here.
            url = SobotOrderBaseUrl.getApi_Host() + Url;
        }
        SobotWOHttpUtils.getInstance().doGet(tag, context, url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // url is absolute, so a timeout reports its last two segments, for example
                // "searchNewAppTicketList/4" or "queryAppTicketListByTaskId/4".
                if (handleErrorResponse(url, params, response, callback)) {
                    return;
                }
                List<SobotWOSecondItemModel> listSecondItemModel = new ArrayList<>();
                SobotWOSecondItemModel seconditem = null;
                try {
                    JSONObject res = new JSONObject(response);
                    // Both routes are read in the code "1" / "data.items" shape. Any other reply
                    // yields an empty list delivered as success.
                    if (res.has("code") && !res.isNull("code") && "1".equals(res.optString("code",""))) {
                        // getJSONObject throws when data is missing. The catch then leaves the
                        // list empty, and it is delivered as success.
                        JSONObject data = res.getJSONObject("data");
                        if (data.has("items") && !data.isNull("items")) {
                            JSONArray items = data.getJSONArray("items");
                            if (items.length() > 0) {
                                for (int i = 0; i < items.length(); i++) {
                                    seconditem = SobotGsonUtil.jsonToBean(items.getString(i), SobotWOSecondItemModel.class);
                                    listSecondItemModel.add(seconditem);
                                }
                            }
                        }
                    } else {
                        SobotNetLogUtils.d("============请求错误：" + res.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after both branches and after the catch, so the caller always receives a
                // list from this handler.
                callback.onSuccess(listSecondItemModel);
            }

            @Override
            public void onError(Exception e, String des, int code) {
                // Transport errors report the resource text without logging.
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Changes the status of the given ticket id or ids to a fixed value. The parsed reply is
     * delivered as it is.
     */
    @Override
    public void deleteOrder(Object tag, String ticketId, final SobotResultCallBack<SobotWOBaseSeconndCode> callback) {
        final String Url = "ws-service/updateAppTicketStatus/4";
        Map<String, Object> params = new HashMap<>();
        // The id is sent as given under the plural key ticketIds, so a caller can pass more than
        // one id in the server's own format.
        params.put("ticketIds", ticketId);//工单ID集合
        // Fixed status value sent as it is; this call changes the ticket's status rather than
        // calling a delete endpoint.
        params.put("ticketStatus", "98");
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + Url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(Url, params, response, callback)) {
                    return;
                }
                // Passed on without checking its code; the caller has to inspect the returned
                // object.
                SobotWOBaseSeconndCode Data = SobotGsonUtil.jsonToBean(response, SobotWOBaseSeconndCode.class);
                // The caller receives the bound SobotWOBaseSeconndCode and must check its code
                // itself.
                callback.onSuccess(Data);

            }

            @Override
            public void onError(Exception e, String des, int code) {
                // Transport errors report the resource text without logging.
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Deletes one reply from a ticket, addressed by the ticket id and the reply's deal-log id.
     */
    @Override
    public void deleteOrderReply(Object tag, String ticketId, String id, final SobotResultCallBack<SobotWOBaseSeconndCode> callback) {
        final String url = "ws-service/deleteAppTicketReply/4";
        Map<String, Object> params = new HashMap<>();
        params.put("ticketId", ticketId);//工单ID
        // The reply's id is sent under dealLogId.
        params.put("dealLogId", id);
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(url, params, response, callback)) {
                    return;
                }
                // Delivered without checking its code, as with deleteOrder.
                SobotWOBaseSeconndCode Data = SobotGsonUtil.jsonToBean(response, SobotWOBaseSeconndCode.class);
                // The bound reply goes to the caller without a code check.
                callback.onSuccess(Data);
            }

            @Override
            public void onError(Exception e, String des, int code) {
                // Transport errors report the resource text without logging.
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Loads one ticket's details. The data object is bound to SobotWODetailResultModel.
     */
    @Override
    public void getOrderDetail(Object tag, String ticketId, final SobotResultCallBack<SobotWODetailResultModel> callback) {
        final String Url = "ws-service/queryNewAppTicketById/4";
        Map<String, Object> params = new HashMap<>();
        params.put("ticketId", ticketId);//工单ID
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + Url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(Url, params, response, callback)) {
                    return;
                }
                try {
                    // An empty or non-JSON body throws here and reaches the catch below.
                    JSONObject data = new JSONObject(response);
                    // Success is read only from the code field and accepts "1" or "000000". The
                    // "data" object is re-read as a string and parsed into the detail model.
                    if (data.has("code") && !data.isNull("code") && ("1".equals(data.optString("code", "")) || "000000".equals(data.optString("code", "")))) {
                        // optString("data", "") returns the data object as JSON text, or "" when
                        // the key is missing.
                        SobotWODetailResultModel Data = SobotGsonUtil.jsonToBean(data.optString("data", ""), SobotWODetailResultModel.class);
                        // The bound detail model is delivered as built.
                        callback.onSuccess(Data);
                    } else {
                        // On failure the message is the raw response body, or the generic network
                        // message when the body is empty.
                        callback.onFailure(new Exception(), TextUtils.isEmpty(response) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : response);
                    }
                } catch (JSONException e) {
                    // The JSONException itself is not passed on; a new Exception is created, and
                    // the message follows the same rule as the failure branch.
                    callback.onFailure(new Exception(), TextUtils.isEmpty(response) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : response);
                }

            }

            @Override
            public void onError(Exception e, String des, int code) {
                // Transport errors report the resource text without logging.
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });

    }

    /**
     * Creates or updates a customer from a SobotWOUserModel. The whole result object is returned
     * on success.
     */
    @Override
    public void addAppUserInfo(Object tag, SobotWOUserModel user, final SobotResultCallBack<SobotCreateWOUserModelResult> callback) {
        final String Url = "crm-user-service/appUser/appUpsert";
        Map<String, Object> params = new HashMap<>();
        // Sent as a JSON body, not as form fields. The source value is fixed.
        params.put("nick", user.getNick());
        params.put("source", "7");//顾客来源
        // email and tel are put even when null, so they are always present in the JSON body.
        params.put("email", user.getEmail());//邮箱
        params.put("tel", user.getTel());//电话
        // A JSON body POST, unlike the form POSTs used by most calls.
        SobotWOHttpUtils.getInstance().doPostByJson(tag, context, SobotOrderBaseUrl.getApi_Host() + Url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(Url, params, response, callback)) {
                    return;
                }
                // The body is bound to SobotCreateWOUserModelResult, and the retCode check below
                // reads it.
                SobotCreateWOUserModelResult Data = SobotGsonUtil.jsonToBean(response, SobotCreateWOUserModelResult.class);
                // Success is retCode "000000"; the whole result, not just its item, goes to the
                // caller.
                if (Data != null && !TextUtils.isEmpty(Data.getRetCode()) && "000000".equals(Data.getRetCode())) {
                    callback.onSuccess(Data);
                } else {
                    // Failure text prefers retMsg, then the resource text.
                    callback.onFailure(new Exception(), Data != null && !TextUtils.isEmpty(Data.getRetMsg()) ? Data.getRetMsg() : SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                }

            }

            @Override
            public void onError(Exception e, String des, int code) {
                // Transport errors are logged with the relative path and reported with the
                // resource text.
                SobotNetLogUtils.i(Url + "  请求异常: " + e.getMessage());
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));

            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }


    /**
     * Uploads one local file. On success the returned item also records the local path, so the
     * caller can match it to the chosen file.
     */
    @Override
    public void sendFileByWorkOrder(Object tag, String fileNumKey, String file, final SobotResultCallBack<SobotUploadFileModel> callback) {
        final String url = "ws-service/uploadAppFile/4";
        Map<String, Object> params = new HashMap<>();
        // fileNumKey is added only when non-empty.
        if (!TextUtils.isEmpty(fileNumKey)) {
            params.put("fileNumKey", fileNumKey);
        }
        // filename is added only when the path exists on this device. The upload is still
        // attempted when it does not.
        File files = new File(file);
        // exists is checked on the path as given. A missing file gets no filename key, but the
        // upload call still runs.
        if (files.exists()) {
            // Only the last path part is sent. For example, "/sdcard/a/b.png" gives "b.png".
            params.put("filename", files.getName());
        }
        // The raw path string is handed to uploadFile. The File object above serves only for the
        // exists check and the name.
        SobotWOHttpUtils.getInstance().uploadFile(tag, context, SobotOrderBaseUrl.getApi_Host() + url, params, file,
                new SobotWOHttpUtils.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // Logged before handleErrorResponse, so every reply body reaches the log.
                        SobotNetLogUtils.i(url + "上传成功----" + response);
                        // A 999998 or mapped retCode ends here after one failure callback.
                        if (handleErrorResponse(url, params, response, callback)) {
                            return;
                        }
                        // The body is bound to SobotUploadFileModel, which carries code, msg,
                        // retMsg and data.item.
                        SobotUploadFileModel obj = SobotGsonUtil.jsonToBean(response, SobotUploadFileModel.class);
                        // Success is read from the code field and accepts "1" or "000000".
                        if (obj != null && !TextUtils.isEmpty(obj.getCode()) && ("1".equals(obj.getCode()) || "000000".equals(obj.getCode()))) {
                            // Both data and its item are checked before the local path is set.
                            // Without them, the success still goes through without a path.
                            if (obj.getData() != null && obj.getData().getItem() != null) {
                                // Stores the local path on the returned item, so the caller can
                                // match the server's file entry with the file it chose.
                                obj.getData().getItem().setLocalPath(file);
                            }
                            callback.onSuccess(obj);
                        } else if (obj != null && !TextUtils.isEmpty(obj.getCode())) {
                            // Builds a resource name from the code. Code 400012 looks up
                            // "sobot_wo_code_400012"; when that lookup gives empty text, the
                            // fallbacks below apply.
                            String msg = SobotLibResourceUtils.getResString(context, "sobot_wo_code_" + obj.getCode());
                            if (TextUtils.isEmpty(msg)) {
                                // The server's msg is the second choice, tried only when no
                                // resource text was found.
                                msg = obj.getMsg();
                            }
                            if (TextUtils.isEmpty(msg)) {
                                // retMsg is the last choice. If it is empty too, the failure
                                // carries an empty message.
                                msg = obj.getRetMsg();
                            }
                            callback.onFailure(new Exception(), msg);
                        } else {
                            // A reply that does not parse, or has no code, fails with retMsg or an
                            // empty message, never the generic network text.
                            callback.onFailure(new Exception(), obj != null && !TextUtils.isEmpty(obj.getRetMsg()) ? obj.getRetMsg() : "");
                        }
                    }

                    @Override
                    public void onError(Exception e, String des, int code) {
                        // The log line records des and code, which the failure callback below does
                        // not pass on.
                        SobotNetLogUtils.i(url + "上传失败----msg" + des + "===code=" + code);
                        // A transport error gives an empty message, so the caller supplies its own
                        // text.
                        callback.onFailure(e, "");
                    }

                    @Override
                    public void inProgress(int progress) {

                    }
                });

    }

    /**
     * Deletes an uploaded file, identified by its key, its URL, or both.
     */
    @Override
    public void deleteAppFile(Object tag, String fileNumKey, String fileUrl, final SobotResultCallBack callback) {
        final String url = "ws-service/deleteAppFile/4";
        Map<String, Object> params = new HashMap<>();
        // Only the non-empty identifiers are sent; both may be left out.
        if (!TextUtils.isEmpty(fileNumKey)) {
            params.put("fileNumKey", fileNumKey);
        }
        if (!TextUtils.isEmpty(fileUrl)) {
            params.put("fileUrl", fileUrl);
        }
        // A form POST. An empty map is posted when both identifiers are empty.
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(url, params, response, callback)) {
                    return;
                }
                // Bound to SobotWOBaseCode, the same envelope class that handleErrorResponse uses.
                SobotWOBaseCode codes = SobotGsonUtil.jsonToBean(response, SobotWOBaseCode.class);
                // Success is read from the code field and accepts "1" or "000000".
                if (codes != null && !TextUtils.isEmpty(codes.getCode()) && ("1".equals(codes.getCode()) || "000000".equals(codes.getCode()))) {
                    // The whole envelope is delivered on success.
                    callback.onSuccess(codes);
                } else {
                    // Failure text is retMsg or an empty string, never the resource text.
                    callback.onFailure(new Exception(), codes != null && !TextUtils.isEmpty(codes.getRetMsg()) ? codes.getRetMsg() : "");
                }
            }

            @Override
            public void onError(Exception e, String des, int code) {
                SobotNetLogUtils.i("ws-service/uploadAppFile/4" + "  请求异常: " + e.getMessage());
                // Transport failures give an empty message, as in the upload call.
                callback.onFailure(e, "");
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Pages through a ticket's event history. Only pageNo and the dealHisList entries are copied
     * out of data.
     */
    @Override
    public void getOrderOperationHistory(Object tag, String ticketId, int pageNo, int pageSize, final SobotResultCallBack<SobotTicketEventListModel> callback) {
        final String url = "ws-service/queryAppTicketAllEventList/4";
        Map<String, Object> params = new HashMap<>();
        params.put("ticketId", ticketId);//工单id
        // Page numbers go as strings. Page 2 of size 20 is sent as "2" and "20".
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(url, params, response, callback)) {
                    return;
                }
                // Declared outside the try but used only inside it.
                JSONObject data = null;
                try {
                    // An empty or non-JSON body throws here and goes to the catch below.
                    data = new JSONObject(response);
                    // Only "code" equal to "1" is handled. From "data" only pageNo and dealHisList
                    // are copied into the result.
                    if (data.has("code") && "1".equals(data.optString("code",""))) {
                        JSONObject dataObj = data.optJSONObject("data");
                        if (dataObj != null) {
                            // A fresh result object is built by hand, so fields of data other than
                            // pageNo and dealHisList are not carried over.
                            SobotTicketEventListModel eventList = new SobotTicketEventListModel();
                            // optInt gives 0 when pageNo is missing or not numeric.
                            eventList.setPageNo(dataObj.optInt("pageNo"));
                            SobotOrderDealHisItemModel item;
                            List<SobotOrderDealHisItemModel> listDeal = new ArrayList<>();
                            // A missing dealHisList leaves the entry list empty, and that is still
                            // delivered as success.
                            JSONArray listDealArr = dataObj.optJSONArray("dealHisList");
                            if (listDealArr != null) {
                                for (int j = 0; j < listDealArr.length(); j++) {
                                    // optString turns a missing element into "" before parsing.
                                    item = SobotGsonUtil.jsonToBean(listDealArr.optString(j), SobotOrderDealHisItemModel.class);
                                    // Entries keep the server's order.
                                    listDeal.add(item);
                                }
                            }
                            // The list is set even when empty, so the caller never sees a null
                            // list from this path.
                            eventList.setDealHisList(listDeal);
                            callback.onSuccess(eventList);
                        } else {
                            // A success without a data object is reported as a failure carrying
                            // the raw body.
                            callback.onFailure(new Exception(), TextUtils.isEmpty(response) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : response);
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is reported with the raw body, or with the resource text for
                    // an empty body.
                    callback.onFailure(e, TextUtils.isEmpty(response) ? SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string") : response);
                }

            }

            @Override
            public void onError(Exception e, String des, int code) {
                // Transport errors report the resource text without logging.
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });


    }

    /**
     * Concerns or unconcerns a ticket, depending on isConcern. The parsed reply is delivered
     * without a code check.
     */
    @Override
    public void concernOrder(Object tag, String ticketId, boolean isConcern, final SobotResultCallBack<SobotWOBaseSeconndCode> callback) {
        // final with one assignment in each branch, so the callback can capture it.
        final String url;
        Map<String, Object> params = new HashMap<>();
        // Both endpoints receive the same single ticketId key.
        params.put("ticketId", ticketId);
        // isConcern picks the concern endpoint when true and the unconcern endpoint when false. Both
        // send the same ticketId.
        if (isConcern) {
            url = SobotOrderBaseUrl.getApi_Host() + "ws-service/concernAppTicket/4";
        } else {
            url = SobotOrderBaseUrl.getApi_Host() + "ws-service/unconcernAppTicket/4";
        }
        // A form POST to the chosen absolute URL.
        SobotWOHttpUtils.getInstance().doPost(tag, context, url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // url is absolute, so a timeout reports "concernAppTicket/4" or
                // "unconcernAppTicket/4".
                if (handleErrorResponse(url, params, response, callback)) {
                    return;
                }
                // Delivered without checking its code.
                SobotWOBaseSeconndCode data = SobotGsonUtil.jsonToBean(response, SobotWOBaseSeconndCode.class);
                // The caller must read the code of the returned object itself.
                callback.onSuccess(data);
            }

            @Override
            public void onError(Exception e, String des, int code) {
                // Transport errors report the resource text without logging.
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * 处理全部的错误回调
     *
     * @return 已处理返回 true
     */
    private boolean handleErrorResponse(String url, Map<String, Object> params, String response, final SobotResultCallBack back) {
        // Returns true only after back.onFailure has already been called, so every caller must
        // return at once on true or the callback would fire twice. A null or empty response, a
        // body that parses to null, a success code, and an error code with no local string all
        // return false, and the caller's own parsing then decides what to report.
        if (!TextUtils.isEmpty(response)) {
            // Every endpoint's body is read through SobotWOBaseCode here, whichever envelope it
            // really uses, so both the retCode and the code field can be checked.
            SobotWOBaseCode codes = SobotGsonUtil.jsonToBean(response, SobotWOBaseCode.class);
            // A body that binds to null returns false at the end of this block without any
            // callback.
            if (codes != null) {
                // 前后端参数不统一
                if ((!TextUtils.isEmpty(codes.getRetCode())&&"999998".equals(codes.getRetCode()))||( !TextUtils.isEmpty(codes.getCode())&&"999998".equals(codes.getCode()))) {
                    // Reached when 999998 appears in either retCode or code, since the endpoints
                    // in this class answer with both envelope shapes. The failure callback runs
                    // before the session-timeout broadcast is sent, so the caller sees the failure
                    // even if nothing receives the broadcast.
                    Intent intent = new Intent();
                    // The action string is the constant from SobotWOConstant. Receivers must
                    // register for that exact action.
                    intent.setAction(SobotWOConstant.SOBOT_BROADCAST_SESSION_TIMEOUT);
                    // The tip prefers retMsg, then msg, and stays empty when the server sent
                    // neither.
                    String tipmsg = "";
                    // For a body carrying both retMsg and msg, retMsg wins.
                    if (!TextUtils.isEmpty(codes.getRetMsg())) {
                        tipmsg = codes.getRetMsg();
                    } else if (!TextUtils.isEmpty(codes.getMsg())) {
                        tipmsg = codes.getMsg();
                    }
                    // The callback runs before the intent is filled in and sent, so a caller
                    // reacting to the failure runs before the broadcast goes out.
                    back.onFailure(new Exception(), tipmsg);
                    intent.putExtra("tipmsg", tipmsg);
                    // A relative path such as "ws-service/getTicketAuthInfo/4" is kept as it is.
                    // Only absolute URLs are cut down.
                    if (url.startsWith("http")) {
                        // Only the local parameter is reassigned. The caller's variable keeps the
                        // full URL.
                        url = lastTwoPathSegments(url);
                    }
                    // A String-to-String map used only to build the text of the httpinfo extra.
                    Map<String, String> httpinfo = new HashMap<>();
                    // The reported url is either the relative path given or the last two segments
                    // of an absolute one.
                    httpinfo.put("url", url);
                    // Only the text after the last dot of the login token goes into the broadcast.
                    // A token "a.b.c" is reported as "c", and an empty or null token as "".
                    httpinfo.put("token", lastDotSegment(SobotLoginTools.getInstance().getToken()));
                    // The map is flattened with HashMap.toString, so the extra reads like
                    // "工单：{url=..., token=...}". The key order is not fixed, so receivers should
                    // not parse it by position.
                    intent.putExtra("httpinfo", "工单：" + httpinfo.toString());
                    // Sent with the Context given to the constructor, not with any Context a
                    // caller passed to a single method.
                    context.sendBroadcast(intent);
                    // true tells the caller that onFailure has already run and the broadcast was
                    // sent.
                    return true;
                } else if(!TextUtils.isEmpty(codes.getRetCode())&&!"000000".equals(codes.getRetCode())){
                    // Stays empty unless a case below fills it, which decides whether this method
                    // counts the reply as handled.
                    String retMsg = "";
                    // 999999 and 200027 map to their own strings. 400001 through 400170 and 400205
                    // through 400221 map to "sobot_wo_code_" plus the code, so 400012 reads
                    // "sobot_wo_code_400012". Codes 400171 to 400204 and any other value match no
                    // case, leave retMsg empty, and the method returns false.
                    switch (codes.getRetCode()){
                        // 999999 and 200027 use resource names that do not follow the
                        // sobot_wo_code_ pattern.
                        case "999999":
                            retMsg = SobotLibResourceUtils.getResString(context, "sobot_unknown_exception_string");
                            break;
                        case "200027":
                            retMsg = SobotLibResourceUtils.getResString(context, "sobot_not_chaoguo_five_string");
                            break;
                        // From here on, each case reads the resource named after its own code.
                        case "400001":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400001");
                            break;
                        case "400002":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400002");
                            break;
                        case "400003":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400003");
                            break;
                        case "400004":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400004");
                            break;
                        case "400005":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400005");
                            break;
                        case "400006":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400006");
                            break;
                        case "400007":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400007");
                            break;
                        case "400008":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400008");
                            break;
                        case "400009":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400009");
                            break;
                        case "400010":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400010");
                            break;
                        case "400011":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400011");
                            break;
                        case "400012":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400012");
                            break;
                        case "400013":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400013");
                            break;
                        case "400014":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400014");
                            break;
                        case "400015":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400015");
                            break;
                        case "400016":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400016");
                            break;
                        case "400017":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400017");
                            break;
                        case "400018":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400018");
                            break;
                        case "400019":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400019");
                            break;
                        case "400020":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400020");
                            break;
                        case "400021":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400021");
                            break;
                        case "400022":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400022");
                            break;
                        case "400023":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400023");
                            break;
                        case "400024":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400024");
                            break;
                        case "400025":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400025");
                            break;
                        case "400026":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400026");
                            break;
                        case "400027":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400027");
                            break;
                        case "400028":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400028");
                            break;
                        case "400029":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400029");
                            break;
                        case "400030":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400030");
                            break;
                        case "400031":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400031");
                            break;
                        case "400032":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400032");
                            break;
                        case "400033":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400033");
                            break;
                        case "400034":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400034");
                            break;
                        case "400035":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400035");
                            break;
                        case "400036":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400036");
                            break;
                        case "400037":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400037");
                            break;
                        case "400038":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400038");
                            break;
                        case "400039":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400039");
                            break;
                        case "400040":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400040");
                            break;
                        case "400041":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400041");
                            break;
                        case "400042":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400042");
                            break;
                        case "400043":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400043");
                            break;
                        case "400044":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400044");
                            break;
                        case "400045":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400045");
                            break;
                        case "400046":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400046");
                            break;
                        case "400047":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400047");
                            break;
                        case "400048":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400048");
                            break;
                        case "400049":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400049");
                            break;
                        case "400050":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400050");
                            break;
                        case "400051":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400051");
                            break;
                        case "400052":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400052");
                            break;
                        case "400053":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400053");
                            break;
                        case "400054":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400054");
                            break;
                        case "400055":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400055");
                            break;
                        case "400056":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400056");
                            break;
                        case "400057":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400057");
                            break;
                        case "400058":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400058");
                            break;
                        case "400059":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400059");
                            break;
                        case "400060":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400060");
                            break;
                        case "400061":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400061");
                            break;
                        case "400062":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400062");
                            break;
                        case "400063":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400063");
                            break;
                        case "400064":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400064");
                            break;
                        case "400065":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400065");
                            break;
                        case "400066":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400066");
                            break;
                        case "400067":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400067");
                            break;
                        case "400068":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400068");
                            break;
                        case "400069":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400069");
                            break;
                        case "400070":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400070");
                            break;
                        case "400071":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400071");
                            break;
                        case "400072":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400072");
                            break;
                        case "400073":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400073");
                            break;
                        case "400074":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400074");
                            break;
                        case "400075":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400075");
                            break;
                        case "400076":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400076");
                            break;
                        case "400077":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400077");
                            break;
                        case "400078":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400078");
                            break;
                        case "400079":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400079");
                            break;
                        case "400080":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400080");
                            break;
                        case "400081":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400081");
                            break;
                        case "400082":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400082");
                            break;
                        case "400083":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400083");
                            break;
                        case "400084":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400084");
                            break;
                        case "400085":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400085");
                            break;
                        case "400086":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400086");
                            break;
                        case "400087":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400087");
                            break;
                        case "400088":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400088");
                            break;
                        case "400089":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400089");
                            break;
                        case "400090":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400090");
                            break;
                        case "400091":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400091");
                            break;
                        case "400092":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400092");
                            break;
                        case "400093":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400093");
                            break;
                        case "400094":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400094");
                            break;
                        case "400095":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400095");
                            break;
                        case "400096":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400096");
                            break;
                        case "400097":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400097");
                            break;
                        case "400098":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400098");
                            break;
                        case "400099":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400099");
                            break;
                        case "400100":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400100");
                            break;
                        case "400101":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400101");
                            break;
                        case "400102":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400102");
                            break;
                        case "400103":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400103");
                            break;
                        case "400104":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400104");
                            break;
                        case "400105":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400105");
                            break;
                        case "400106":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400106");
                            break;
                        case "400107":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400107");
                            break;
                        case "400108":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400108");
                            break;
                        case "400109":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400109");
                            break;
                        case "400110":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400110");
                            break;
                        case "400111":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400111");
                            break;
                        case "400112":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400112");
                            break;
                        case "400113":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400113");
                            break;
                        case "400114":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400114");
                            break;
                        case "400115":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400115");
                            break;
                        case "400116":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400116");
                            break;
                        case "400117":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400117");
                            break;
                        case "400118":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400118");
                            break;
                        case "400119":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400119");
                            break;
                        case "400120":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400120");
                            break;
                        case "400121":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400121");
                            break;
                        case "400122":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400122");
                            break;
                        case "400123":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400123");
                            break;
                        case "400124":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400124");
                            break;
                        case "400125":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400125");
                            break;
                        case "400126":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400126");
                            break;
                        case "400127":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400127");
                            break;
                        case "400128":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400128");
                            break;
                        case "400129":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400129");
                            break;
                        case "400130":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400130");
                            break;
                        case "400131":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400131");
                            break;
                        case "400132":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400132");
                            break;
                        case "400133":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400133");
                            break;
                        case "400134":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400134");
                            break;
                        case "400135":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400135");
                            break;
                        case "400136":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400136");
                            break;
                        case "400137":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400137");
                            break;
                        case "400138":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400138");
                            break;
                        case "400139":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400139");
                            break;
                        case "400140":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400140");
                            break;
                        case "400141":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400141");
                            break;
                        case "400142":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400142");
                            break;
                        case "400143":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400143");
                            break;
                        case "400144":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400144");
                            break;
                        case "400145":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400145");
                            break;
                        case "400146":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400146");
                            break;
                        case "400147":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400147");
                            break;
                        case "400148":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400148");
                            break;
                        case "400149":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400149");
                            break;
                        case "400150":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400150");
                            break;
                        case "400151":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400151");
                            break;
                        case "400152":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400152");
                            break;
                        case "400153":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400153");
                            break;
                        case "400154":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400154");
                            break;
                        case "400155":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400155");
                            break;
                        case "400156":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400156");
                            break;
                        case "400157":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400157");
                            break;
                        case "400158":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400158");
                            break;
                        case "400159":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400159");
                            break;
                        case "400160":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400160");
                            break;
                        case "400161":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400161");
                            break;
                        case "400162":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400162");
                            break;
                        case "400163":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400163");
                            break;
                        case "400164":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400164");
                            break;
                        case "400165":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400165");
                            break;
                        case "400166":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400166");
                            break;
                        case "400167":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400167");
                            break;
                        case "400168":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400168");
                            break;
                        case "400169":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400169");
                            break;
                        case "400170":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400170");
                            break;
                        case "400205":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400205");
                            break;
                        case "400206":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400206");
                            break;
                        case "400207":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400207");
                            break;
                        case "400208":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400208");
                            break;
                        case "400209":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400209");
                            break;
                        case "400210":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400210");
                            break;
                        case "400211":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400211");
                            break;
                        case "400212":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400212");
                            break;
                        case "400213":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400213");
                            break;
                        case "400214":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400214");
                            break;
                        case "400215":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400215");
                            break;
                        case "400216":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400216");
                            break;
                        case "400217":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400217");
                            break;
                        case "400218":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400218");
                            break;
                        case "400219":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400219");
                            break;
                        case "400220":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400220");
                            break;
                        case "400221":
                            retMsg = SobotLibResourceUtils.getResString(context,"sobot_wo_code_400221");
                            break;
                    }
                    // Counts as handled only when the lookup produced text. An empty lookup leaves
                    // the response to the caller, which shows the server's message or the generic
                    // network error.
                    if(!TextUtils.isEmpty(retMsg)) {
                        // The resource text replaces msg on the local envelope before the failure
                        // is reported.
                        codes.setMsg(retMsg);

                        // The looked-up text, not the server's retMsg, becomes the failure
                        // message.
                        back.onFailure(new Exception(), retMsg);
                        return true;
                    }
                }
            }
            // Reached when the envelope did not bind, when retCode is empty or "000000", or when
            // the switch found no text.
            return false;
        }
        return false;
    }

    /**
     * Reactivates a closed ticket with a reply text and the ticket's status fields. The parsed
     * reply is delivered without a code check.
     */
    @Override
    public void activationWorkOrder(Object tag, SobotTicketModel workOrder, final SobotResultCallBack<SobotWOBaseSeconndCode> callback) {
        // Reactivation sends the reply text and ticket fields. Assignee fields are added only when
        // non-empty.
        final String url = "ws-service/activateAppTicket/4";
        Map<String, Object> params = new HashMap<>();
        // 沟通内容
        params.put("replyContent", workOrder.getReplyContent());
        if (!TextUtils.isEmpty(workOrder.getDealUserId())) {
            params.put("dealUserId", workOrder.getDealUserId());
        }
        if (!TextUtils.isEmpty(workOrder.getDealUserName())) {
            params.put("dealUserName", workOrder.getDealUserName());
        }
        if (!TextUtils.isEmpty(workOrder.getDealGroupId())) {
            params.put("dealGroupId", workOrder.getDealGroupId());
        }
        if (!TextUtils.isEmpty(workOrder.getDealGroupName())) {
            params.put("dealGroupName", workOrder.getDealGroupName());
        }
        // 工单等级
        params.put("ticketLevel", workOrder.getTicketLevel() + "");
        // 工单状态
        params.put("ticketStatus", workOrder.getTicketStatus() + "");
        // 工单ID
        params.put("ticketId", workOrder.getTicketId());
        // A form POST to the activation path.
        SobotWOHttpUtils.getInstance().doPost(tag, context, SobotOrderBaseUrl.getApi_Host() + url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(url, params, response, callback)) {
                    return;
                }
                // Delivered without checking its code.
                SobotWOBaseSeconndCode Data = SobotGsonUtil.jsonToBean(response, SobotWOBaseSeconndCode.class);
                // The caller must check the code on the returned object.
                callback.onSuccess(Data);
            }

            @Override
            public void onError(Exception e, String des, int code) {
                // Transport errors report the resource text without logging.
                callback.onFailure(e, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * UTF-8编码URL
     *
     * @param str 原字符串
     * @return 编码后的字符串，失败时返回原字符串
     */
    public static String encodeUrl(String str) {
        // Null or empty input is returned as is. Otherwise the string is form-encoded as UTF-8, so
        // "a b&c" becomes "a+b%26c". If encoding throws, the original string comes back.
        String s = str;
        // The empty check also covers null, so both are returned unchanged.
        if (!TextUtils.isEmpty(str)) {
            try {
                // Uses form encoding, so spaces become "+" rather than "%20". UTF-8 is a charset
                // the Java platform must support, so this call does not fail for lack of the
                // encoding.
                s = URLEncoder.encode(str, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Either the encoded text or the input as it came in.
        return s;
    }

    /**
     * Loads the iframe configurations for a fixed mode. The list envelope is typed through a
     * TypeToken.
     */
    @Override
    public void getIframe(Object tag, final SobotResultCallBack<List<SobotIframeModel>> callback) {
        final String url = "basic-config-service/getIframeConfigListByModel";
        Map<String, Object> params = new HashMap<>();
        // Fixed integer mode value, passed as a number, not a string.
        params.put("modeFlag", 6);
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String s) {
                // Every reply body is logged before error handling.
                SobotNetLogUtils.i(url + "  -- " + s);
                // null is passed for params even though the map holds modeFlag. The outcome
                // depends only on the path and the body.
                if (handleErrorResponse(url, null, s, callback)) {
                    return;
                }
                // The TypeToken makes items a list of SobotIframeModel rather than untyped maps.
                SobotWOBaseListThirdCode code = SobotGsonUtil.jsonToBeans(s, new TypeToken<SobotWOBaseListThirdCode<SobotIframeModel>>() {
                }.getType());
                // Success is only retCode "000000"; the items list may be null and is passed on as
                // it is.
                if (code != null && "000000".equals(code.getRetCode())) {
                    List<SobotIframeModel> list = code.getItems();
                    // Any other retCode, or a body that does not bind, ends the handler with no
                    // callback.
                    callback.onSuccess(list);
                }
            }

            @Override
            public void onError(Exception e, String s, int i) {
                SobotNetLogUtils.i(url + "  请求异常: " + e.getMessage());
                // A transport error passes on the HTTP layer's own description, which may be
                // empty.
                callback.onFailure(e, s);
            }

            @Override
            public void inProgress(int i) {

            }
        });
    }

    /**
     * Loads the ticket counts of the saved filters. The shape and handling match getIframe.
     */
    @Override
    public void getFilterTicketNum(Object tag, final SobotResultCallBack<List<SobotTiketNumModel>> callback) {
        final String url = "ws-service/filterConfig/getFilterTicketNum";
        // No query parameters are sent.
        Map<String, Object> params = new HashMap<>();
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String s) {
                // Every reply body is logged before error handling, as in getIframe.
                SobotNetLogUtils.i(url + "  -- " + s);
                if (handleErrorResponse(url, null, s, callback)) {
                    return;
                }
                // Same list envelope as getIframe, with items typed as SobotTiketNumModel.
                SobotWOBaseListThirdCode code = SobotGsonUtil.jsonToBeans(s, new TypeToken<SobotWOBaseListThirdCode<SobotTiketNumModel>>() {
                }.getType());
                if (code != null && "000000".equals(code.getRetCode())) {
                    List<SobotTiketNumModel> list = code.getItems();
                    // A non-matching retCode, or a body that does not bind, gives no callback.
                    callback.onSuccess(list);
                }
            }

            @Override
            public void onError(Exception e, String s, int i) {
                SobotNetLogUtils.i(url + "  请求异常: " + e.getMessage());
                // The HTTP layer's own message is passed through unchanged.
                callback.onFailure(e, s);
            }

            @Override
            public void inProgress(int i) {

            }
        });
    }

    /**
     * Loads the agent's menu permissions into a SobotServiceInfoModel. Its function list is
     * rebuilt from the raw items tree.
     */
    @Override
    public void queryAppAgentMenus(Object tag, final SobotResultCallBack<SobotServiceInfoModel> callback) {
        final String url = "basic-config-service/consoleAuth/queryAppAgentMenus";
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + url, null, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (handleErrorResponse(url, null, response, callback)) {
                    return;
                }
                // The envelope is read without a type argument, so its item comes back untyped.
                SobotWOBaseCodeThird codes = SobotGsonUtil.jsonToBean(response, SobotWOBaseCodeThird.class);
                if (codes != null && !TextUtils.isEmpty(codes.getRetCode()) && "000000".equals(codes.getRetCode())) {
                    if (codes.getItem() != null) {
                        // The item is turned back into JSON and parsed as SobotServiceInfoModel,
                        // because the envelope here is read without a type argument.
                        String itemStr = SobotGsonUtil.beanToJson(codes.getItem());
                        if (!TextUtils.isEmpty(itemStr)) {
                            SobotServiceInfoModel bean = SobotGsonUtil.jsonToBean(itemStr, SobotServiceInfoModel.class);
                            // Filled by parseFunctionList and then set on the bean, replacing
                            // whatever the bean held for that field.
                            List<ServiceFunctionVoModel> list = new ArrayList<>();
                            // A parse failure here leaves the list empty, but the bean is still
                            // delivered as a success.
                            try {
                                // The function list comes from the top-level "items" array of the
                                // raw body, not from item, and replaces whatever the bean parsed
                                // for it.
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray items = jsonObject.optJSONArray("items");
                                // A missing items array leaves the list empty, and the bean is
                                // still delivered.
                                parseFunctionList(list, items);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Set before onSuccess, so the caller never sees the list the bean
                            // parsed on its own.
                            bean.setFunctionStr(list);
                            callback.onSuccess(bean);
                        }
                    }
                } else {
                    // Failure text prefers retMsg, then the resource text.
                    callback.onFailure(new Exception(), codes != null && !TextUtils.isEmpty(codes.getRetMsg()) ? codes.getRetMsg() : SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                }
            }

            @Override
            public void onError(Exception re, String msg, int code) {
                SobotNetLogUtils.i(url + "  请求异常: " + re.getMessage());
                // Transport errors are logged and reported with the resource text.
                callback.onFailure(re, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Flattens a tree of menu entries depth-first into list, each parent before its children. For
     * [{A, children:[{B}]}, {C}] the order is A, B, C.
     */
    private void parseFunctionList(List<ServiceFunctionVoModel> list, JSONArray items) {
        try {
            // A null array adds nothing and returns at once.
            if (null != items) {
                for (int i = 0; i < items.length(); i++) {
                    // getJSONObject throws on an entry that is not an object. The catch around the
                    // loop then ends this level and keeps what was already added. A failure inside
                    // a nested call is caught there, so the parent level carries on with its next
                    // sibling.
                    JSONObject item = items.getJSONObject(i);
                    // The entry is turned back into text and bound. Its children array is part of
                    // that text, but the flat list is built from the recursion below.
                    ServiceFunctionVoModel model = SobotGsonUtil.jsonToBean(item.toString(), ServiceFunctionVoModel.class);
                    if (model != null) {
                        // Entries that bind to null are left out of the list, though their
                        // children are still visited.
                        list.add(model);
                    }
                    // Children are visited even when the parent entry parsed to null, so a bad
                    // parent does not drop its subtree.
                    if (null != item.optJSONArray("children")) {
                        // optJSONArray has already confirmed an array, so this getJSONArray call
                        // does not throw.
                        JSONArray children = item.getJSONArray("children");
                        // The same list collects every level, and recursion depth equals the depth
                        // of the tree.
                        parseFunctionList(list, children);
                    }
                }
            }
        } catch (Exception ex) {
            // The catch covers the whole loop of this level. Entries added before the failure stay
            // in the list.
            ex.printStackTrace();
        }
    }

    /**
     * Loads the entries of one fixed dictionary code. The list envelope is typed through a
     * TypeToken.
     */
    @Override
    public void queryDictDataList(Object tag, final SobotResultCallBack<List<SobotWODictModelResult>> callback) {
        final String url = "basic-config-service/queryDictDataList";
        Map<String, Object> params = new HashMap<>();
        // Fixed integer dictionary code, passed as a number.
        params.put("dictCode", 1007);
        SobotWOHttpUtils.getInstance().doGet(tag, context, SobotOrderBaseUrl.getApi_Host() + url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // null is passed as params, though the map holds dictCode.
                if (handleErrorResponse(url, null, response, callback)) {
                    return;
                }
                SobotWOBaseListCode codes = SobotGsonUtil.jsonToBeans(response, new TypeToken<SobotWOBaseListCode<SobotWODictModelResult>>() {
                }.getType());
                // Success is retCode "000000"; items are typed as SobotWODictModelResult through
                // the TypeToken.
                if (codes != null && !TextUtils.isEmpty(codes.getRetCode()) && "000000".equals(codes.getRetCode())) {
                    // The list the envelope holds is delivered, possibly null when items is
                    // missing.
                    callback.onSuccess(codes.getItems());
                } else {
                    // Failure text prefers retMsg, then the resource text.
                    callback.onFailure(new Exception(), codes != null && !TextUtils.isEmpty(codes.getRetMsg()) ? codes.getRetMsg() : SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                }
            }

            @Override
            public void onError(Exception re, String msg, int code) {
                SobotNetLogUtils.i(url + "  请求异常: " + re.getMessage());
                // Transport errors are logged and reported with the resource text.
                callback.onFailure(re, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Returns the part after the last dot, or "" for null or empty input.
     */
    public static String lastDotSegment(String input) {
        // Stays "" for null or empty input.
        String str = "";
        if (!TextUtils.isEmpty(input)) {
            // split takes a regex, so the dot is escaped; a bare "." would match every character
            // and leave an empty array. Trailing empty parts are dropped, so "abc." gives "abc".
            String[] paths = input.split("\\.");
            // An input made only of dots, such as "...", splits into an empty array, so the input
            // itself is returned.
            if (paths.length >= 1) {
                // "a.b.c" gives "c", and a string without a dot comes back whole, so "abc" gives
                // "abc".
                str = paths[paths.length - 1];
            } else {
                // Reached only for input made entirely of dots.
                str = input;
            }
        }
        return str;
    }

    /**
     * Returns the last two "/"-separated parts joined by "/", the only part when there is one, or
     * "" for null or empty input.
     */
    public static String lastTwoPathSegments(String input) {
        // Stays "" for null or empty input.
        String str = "";
        if (!TextUtils.isEmpty(input)) {
            String[] paths = input.split("/");
            // "/" splits into an empty array and is returned unchanged. "abc" has one part and is
            // returned as "abc".
            if (paths.length >= 1) {
                // The last part alone, for example "abc" for input without a slash.
                str = paths[paths.length - 1];
                if (paths.length >= 2) {
                    // Joins the second-to-last and last parts with a single "/".
                    str = paths[paths.length - 2] + "/" + str;
                }
            } else {
                // Reached only for input made entirely of slashes, which splits into an empty
                // array.
                str = input;
            }
        }
        return str;
    }

    /**
     * Loads one customer by id. It returns the typed model, plus the raw item as a map, so fields
     * the model does not declare stay available.
     */
    @Override
    public void getCustomById(Object tag, String id, final SobotResultCallBack<SobotCustomerModel> callback) {
        // The id is inserted into the path as it is, so "123" gives
        // ".../crm-user-service/user/appDetail/123". handleErrorResponse then reports this
        // absolute URL as "appDetail/123".
        String url = String.format(SobotOrderBaseUrl.getApi_Host() + "crm-user-service/user/appDetail/%s", id);
        // The map stays empty; the id travels only in the path.
        HashMap<String, Object> params = new HashMap<>();
        SobotWOHttpUtils.getInstance().doGet(tag, context, url, params,
                new SobotWOHttpUtils.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // The absolute URL is passed, so a timeout reports its last two segments,
                        // for example "appDetail/123".
                        if (handleErrorResponse(url, null, response, callback)) {
                            return;
                        }
                        // Typed through TypeToken so item becomes SobotCustomerModel directly.
                        SobotWOBaseCodeThird<SobotCustomerModel> codes = SobotGsonUtil.jsonToBeans(response, new TypeToken<SobotWOBaseCodeThird<SobotCustomerModel>>() {
                        }.getType());
                        if (codes != null && !TextUtils.isEmpty(codes.getRetCode()) && "000000".equals(codes.getRetCode())) {
                            if (codes.getItem() != null) {
                                // The typed model from the envelope, which then receives the raw
                                // field map.
                                SobotCustomerModel item = codes.getItem();
                                try {
                                    // The body is parsed a second time as JSON to reach the raw
                                    // item object.
                                    JSONObject jsonObject = new JSONObject(response);
                                    // The raw "item" object is also kept as a map in cusList, so
                                    // fields the model does not declare stay readable.
                                    JSONObject optJSONObject = jsonObject.optJSONObject("item");
                                    // An item that is missing or not an object leaves cusList
                                    // unset.
                                    if (optJSONObject != null) {
                                        // Converts the raw item object into a map of every field
                                        // it holds.
                                        Map<String, Object> cusList = SobotGsonUtil.jsonToMaps(optJSONObject.toString());
                                        item.setCusList(cusList);
                                    }

                                } catch (JSONException e) {
                                    // A JSONException is rethrown unchecked from inside onResponse
                                    // instead of being reported through the callback.
                                    throw new RuntimeException(e);
                                }
                                // Delivered with cusList set whenever the raw item was an object.
                                callback.onSuccess(item);
                            }
                        } else {
                            callback.onFailure(new Exception(), codes != null && !TextUtils.isEmpty(codes.getRetMsg()) ? codes.getRetMsg() : SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                        }
                    }

                    @Override
                    public void onError(Exception re, String msg, int code) {
                        SobotNetLogUtils.i(url + "  请求异常: " + re.getMessage());
                        // Transport errors are logged with the absolute URL and reported with the
                        // resource text.
                        callback.onFailure(re, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
                    }

                    @Override
                    public void inProgress(int progress) {
                    }
                });
    }

    /**
     * Links a customer to a ticket. Any reply that handleErrorResponse does not catch is delivered
     * raw as success.
     */
    @Override
    public void relationUser(Object tag, String workOrderId, String userId, final SobotResultCallBack callback) {
        // The ticket and user ids are sent under ticketId and customerId.
        Map<String, Object> params = new HashMap<>();
        params.put("ticketId", workOrderId);
        params.put("customerId", userId);
        // Absolute from the start, so a timeout reports "appRelationUserInfo/4".
        final String url = SobotOrderBaseUrl.getApi_Host() + "ws-service/appRelationUserInfo/4";
        // Sent as a JSON body, and tagged with TAG instead of the tag argument.
        SobotWOHttpUtils.getInstance().doPostByJson(TAG, context, url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // This is the only check on the reply. An unmapped error code still reaches
                // onSuccess with the raw body.
                if (handleErrorResponse(url, params, response, callback)) {
                    return;
                }
                // Any reply not caught by handleErrorResponse counts as success, and the raw body
                // is passed on.
                callback.onSuccess(response);
            }

            @Override
            public void onError(Exception re, String msg, int code) {
                // Transport errors report the resource text without logging.
                callback.onFailure(re, SobotLibResourceUtils.getResString(context, "sobot_wo_net_error_string"));
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Searches customers 15 at a time and keeps each raw item as a field map next to its typed
     * model.
     */
    @Override
    public void searchCustom(Context context, int pageNo, int searchType, String keyword, final SobotResultCallBack<List<SobotCustomerModel>> callback) {
        // Page size is fixed at 15. The other flags are fixed values sent as numbers.
        Map<String, Object> params = new HashMap<>();
        // pageNo is put as a number rather than text, unlike the string paging in the ticket
        // calls.
        params.put("pageNo", pageNo);
        params.put("pageSize", 15);
        params.put("isblack", 0);
        params.put("searchType", searchType);
        // The keyword is sent as given, even when empty or null.
        params.put("searchValue", keyword);
        params.put("searchFlag", 0);
        // Absolute URL, so a timeout reports "user/listByPage".
        final String url = SobotOrderBaseUrl.getApi_Host() + "crm-user-service/user/listByPage";
        // The Context parameter shadows the field and is used both as the request tag and as the
        // request's Context.
        SobotWOHttpUtils.getInstance().doGet(context, context, url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // The absolute url goes in, so timeout reports use its last two segments.
                if (handleErrorResponse(url, params, response, callback)) {
                    return;
                }
                // Typed through TypeToken, so items are SobotCustomerModel instances.
                SobotWOBaseListCode codes = SobotGsonUtil.jsonToBeans(response, new TypeToken<SobotWOBaseListCode<SobotCustomerModel>>() {
                }.getType());
                if (codes != null && !TextUtils.isEmpty(codes.getRetCode()) && "000000".equals(codes.getRetCode())) {
                    // The typed list that receives the raw maps in the loop below.
                    List<SobotCustomerModel> items = codes.getItems();
                    try {
                        // The body is parsed again as JSON to reach the raw items array.
                        JSONObject jsonObject = new JSONObject(response);
                        // Raw items are paired with parsed items by index, so each customer also
                        // keeps its full field map in cusList.
                        JSONArray optJSONArray = jsonObject.optJSONArray("items");
                        if (optJSONArray != null) {
                            for (int i = 0; i < optJSONArray.length(); i++) {
                                // Each raw element is turned into text and then into a map of all
                                // its fields.
                                Map<String, Object> cusList = SobotGsonUtil.jsonToMaps(optJSONArray.get(i).toString());
                                // The index guard keeps a raw array longer than the parsed list
                                // from going out of range.
                                if (i < items.size()) {
                                    // The raw element at index i is assumed to describe the typed
                                    // item at the same index.
                                    items.get(i).setCusList(cusList);
                                }
                            }
                        }

                    } catch (JSONException e) {
                        // A JSONException is rethrown unchecked instead of being reported through
                        // the callback.
                        throw new RuntimeException(e);
                    }
                    // Delivered with a cusList on each item that had a matching raw element.
                    callback.onSuccess(items);
                } else {
                    // Messages use the instance field Context explicitly, since the parameter
                    // shadows it inside this method.
                    callback.onFailure(new Exception(), codes != null && !TextUtils.isEmpty(codes.getRetMsg()) ? codes.getRetMsg() : SobotLibResourceUtils.getResString(SobotOrderServiceImpl.this.context, "sobot_wo_net_error_string"));
                }
            }

            @Override
            public void onError(Exception re, String msg, int code) {
                // Here the failure callback runs before the log line, the reverse of the order
                // used in the other handlers.
                callback.onFailure(re, SobotLibResourceUtils.getResString(SobotOrderServiceImpl.this.context, "sobot_wo_net_error_string"));
                SobotNetLogUtils.i(url + "  请求异常: " + re.getMessage());
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

    /**
     * Lists the custom fields for one business type. The list envelope is typed through a
     * TypeToken.
     */
    @Override
    public void getCusFieldInfoList(Context context, int businessType, final SobotResultCallBack<List<SobotCusFieldEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Fixed flag sent as a string; businessType is sent as a number.
        params.put("openFlag", "1");
        // businessType goes in as a number, so 2 is sent as the integer 2.
        params.put("businessType", businessType);
        // Absolute URL, so a timeout reports "customField/queryFieldInfoList".
        final String url = SobotOrderBaseUrl.getApi_Host() + "basic-config-service/customField/queryFieldInfoList";
        // As in searchCustom, the Context parameter is both the tag and the request Context.
        SobotWOHttpUtils.getInstance().doGet(context, context, url, params, new SobotWOHttpUtils.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // The absolute url is passed, so timeout reports use its last two segments.
                if (handleErrorResponse(url, params, response, callback)) {
                    return;
                }
                SobotWOBaseListCode codes = SobotGsonUtil.jsonToBeans(response, new TypeToken<SobotWOBaseListCode<SobotCusFieldEntity>>() {
                }.getType());
                // Success is retCode "000000"; items are typed as SobotCusFieldEntity through the
                // TypeToken.
                if (codes != null && !TextUtils.isEmpty(codes.getRetCode()) && "000000".equals(codes.getRetCode())) {
                    // The list the envelope holds is delivered, possibly null when items is
                    // missing.
                    callback.onSuccess(codes.getItems());
                } else {
                    callback.onFailure(new Exception(), codes != null && !TextUtils.isEmpty(codes.getRetMsg()) ? codes.getRetMsg() : SobotLibResourceUtils.getResString(SobotOrderServiceImpl.this.context, "sobot_wo_net_error_string"));
                }
            }

            @Override
            public void onError(Exception re, String msg, int code) {
                // The instance Context supplies the message text, because the parameter hides the
                // field here.
                callback.onFailure(re, SobotLibResourceUtils.getResString(SobotOrderServiceImpl.this.context, "sobot_wo_net_error_string"));
                SobotNetLogUtils.i(url + "  请求异常: " + re.getMessage());
            }

            @Override
            public void inProgress(int progress) {

            }
        });
    }

}
