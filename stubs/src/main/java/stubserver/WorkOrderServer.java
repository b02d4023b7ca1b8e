package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Stand-in for the work-order server, which can't be had here: a small in-memory server on
 * 127.0.0.1 that answers every path the library calls, in the envelope the library reads for it.
 * What a real server's administrators configure comes from data.json beside this class; tickets,
 * replies, events, customers, files and sign-ins live in memory while it runs.
 * Start it on its own with {@code java stubserver.WorkOrderServer [port]} (0 or none: any free port).
 */
public class WorkOrderServer {

    /** A value the request needs is missing. */
    static final String MISSING = "400001";
    static final String NO_TICKET = "400002";
    static final String NO_CUSTOMER = "400003";
    static final String BAD_LOGIN = "400004";
    /** No reply, file, task, filter or data entry has that id. */
    static final String NOT_FOUND = "400005";
    static final String SESSION_EXPIRED = "999998";
    static final int DELETED = 98;

    private static final Set<String> TICKET_PATHS = Set.of("ws-service/addNewAppTicketReplyInfo/4",
            "ws-service/updateAppTicketDealInfo/4", "ws-service/updateAppTicketStatus/4", "ws-service/deleteAppTicketReply/4",
            "ws-service/concernAppTicket/4", "ws-service/unconcernAppTicket/4", "ws-service/activateAppTicket/4",
            "ws-service/appRelationUserInfo/4");

    private final HttpServer server;
    private final JsonObject data;
    private final JsonObject account;
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, JsonObject> tickets = new LinkedHashMap<>();
    private final Map<String, JsonArray> replies = new HashMap<>();
    private final Map<String, JsonArray> events = new HashMap<>();
    private final Map<String, JsonObject> customers = new LinkedHashMap<>();
    private final Map<String, JsonObject> files = new LinkedHashMap<>();
    private final Map<String, byte[]> fileBytes = new HashMap<>();
    private int lastId = 1000;

    public WorkOrderServer(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                WorkOrderServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        account = data.getAsJsonObject("account");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        WorkOrderServer server = new WorkOrderServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("work-order stand-in server on http://127.0.0.1:" + server.getPort() + "/");
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Upload upload = null;
        if (type.startsWith("application/json")) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                if (!entry.getValue().isJsonNull()) {
                    params.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            upload = parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        byte[] reply;
        int status = 200;
        String url = "http://127.0.0.1:" + getPort() + "/" + path;
        if (fileBytes.containsKey(url)) {
            reply = fileBytes.get(url);
        } else {
            JsonObject answer = answer(path, params, upload, exchange.getRequestHeaders().getFirst("token"));
            status = answer == null ? 404 : 200;
            reply = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /**
     * The reply to one request, or null for a path this server does not know.
     */
    private JsonObject answer(String path, Map<String, String> p, Upload upload, String token) {
        if (path.equals("basic-login/serviceAppLogin/4")) {
            if (empty(p.get("loginUser")) || empty(p.get("loginPwd"))) {
                return retCode(MISSING, "请输入账号和密码");
            }
            if (!p.get("loginUser").equals(str(account, "loginUser")) || !p.get("loginPwd").equals(str(account, "loginPwd"))) {
                return retCode(BAD_LOGIN, "账号或密码错误");
            }
            String newToken = UUID.randomUUID().toString();
            tokens.add(newToken);
            JsonObject item = pick(account, "serviceId", "serviceName");
            item.addProperty("token", newToken);
            return item(item);
        }
        if (token == null || !tokens.contains(token)) {
            return retCode(SESSION_EXPIRED, "登录已失效，请重新登录");
        }
        if (path.startsWith("crm-user-service/user/appDetail/")) {
            JsonObject customer = customers.get(path.substring(path.lastIndexOf('/') + 1));
            return customer == null ? retCode(NO_CUSTOMER, "客户不存在") : item(customer);
        }
        switch (path) {
            case "basic-login/serviceLogOut/4":
                tokens.remove(token);
                return item(null);
            case "basic-login/getAppServiceDataInfo/4": {
                JsonObject item = account.deepCopy();
                item.remove("loginPwd");
                return item(item);
            }
            case "basic-config-service/consoleAuth/queryAppAgentMenus": {
                JsonObject reply = item(pick(account, "serviceId", "serviceName"));
                reply.add("items", data.get("menus"));
                return reply;
            }
            case "basic-config-service/common/getTicketAuthInfo/4": {
                JsonObject reply = item(data.get("authInfo"));
                reply.addProperty("retCode", "1");
                return reply;
            }
            case "basic-public/queryAppAgentGroupList/4":
                return dataItems(data.getAsJsonArray("groups"));
            case "basic-public/queryAppAgentList/4":
                return dataItems(where(data.getAsJsonArray("agents"), "groupId", p.get("groupId")));
            case "ws-service/queryAppDealServiceList":
                return dataItems(where(data.getAsJsonArray("dealServices"), "groupId", p.get("groupId")));
            case "ws-service/queryAppTemplateFiledInfoByTypeId/4":
                return dataItems(fields(data.getAsJsonObject("typeFields").getAsJsonArray(String.valueOf(p.get("ticketTypeId")))));
            case "ws-service/queryAppTemplateFiledInfoByTemplateId/4":
                return dataItems(fields(data.getAsJsonObject("templateFields").getAsJsonArray(String.valueOf(p.get("templateId")))));
            case "ws-service/queryTicketTypeInfoListByPid/4":
                return items(where(data.getAsJsonArray("ticketTypes"), "parentId", empty(p.get("parentId")) ? "-1" : p.get("parentId")));
            case "ws-service/template/getTicketTemplateList/4":
                return items(data.getAsJsonArray("templates"));
            case "basic-config-service/getCusFieldDataInfoByDataId/4": {
                JsonObject found = first(where(data.getAsJsonArray("cusFieldData"), "dataId", String.valueOf(p.get("parentId"))));
                return found == null ? retCode(NOT_FOUND, "字段数据不存在") : item(found);
            }
            case "basic-config-service/customField/queryFieldInfoList":
                return items(where(data.getAsJsonArray("customFields"), "businessType", p.get("businessType")));
            case "basic-config-service/queryDictDataList":
                return items(data.getAsJsonObject("dicts").getAsJsonArray(String.valueOf(p.get("dictCode"))));
            case "basic-config-service/getIframeConfigListByModel":
                return items(where(data.getAsJsonArray("iframes"), "modeFlag", p.get("modeFlag")));
            case "ws-service/queryAppNewTaskList/4": {
                JsonArray groups = data.getAsJsonArray("tasks").deepCopy();
                for (JsonElement group : groups) {
                    for (JsonElement task : group.getAsJsonObject().getAsJsonArray("taskList")) {
                        task.getAsJsonObject().addProperty("ticketNum", select(task.getAsJsonObject(), new HashMap<>()).size());
                    }
                }
                JsonObject reply = code(null);
                reply.add("data", groups);
                return reply;
            }
            case "ws-service/filterConfig/getTicketFilterLists/4":
            case "ws-service/filterConfig/getFilterTicketNum": {
                JsonArray filters = new JsonArray();
                for (JsonElement filter : data.getAsJsonArray("filters")) {
                    JsonObject counted = filter.getAsJsonObject().deepCopy();
                    counted.addProperty("ticketNum", select(counted, new HashMap<>()).size());
                    filters.add(counted);
                }
                return items(filters);
            }
            case "ws-service/queryAppTicketListByTaskId/4":
            case "ws-service/queryAppTicketListByFilterId/4": {
                boolean byTask = path.contains("TaskId");
                JsonObject list = byTask ? task(p.get("taskId")) : first(where(data.getAsJsonArray("filters"), "filterId", String.valueOf(p.get("filterId"))));
                if (list == null) {
                    return retCode(NOT_FOUND, byTask ? "任务不存在" : "筛选条件不存在");
                }
                JsonArray page = page(select(list, p), p);
                return byTask ? dataItems(page) : items(page);
            }
            case "ws-service/searchNewAppTicketList/4":
                return dataItems(page(select(new JsonObject(), p), p));
            case "ws-service/addNewAppServiceTicket/4":
                return createTicket(p);
            case "ws-service/queryNewAppTicketById/4": {
                JsonObject ticket = tickets.get(p.get("ticketId"));
                if (ticket == null) {
                    return retCode(NO_TICKET, "工单不存在");
                }
                JsonObject detail = new JsonObject();
                detail.add("ticket", ticket);
                detail.add("replyList", replies.get(str(ticket, "ticketId")));
                return code(detail);
            }
            case "ws-service/queryAppTicketAllEventList/4": {
                if (!tickets.containsKey(p.get("ticketId"))) {
                    return retCode(NO_TICKET, "工单不存在");
                }
                JsonObject history = new JsonObject();
                history.addProperty("pageNo", number(p.get("pageNo"), 1));
                history.add("dealHisList", page(events.get(p.get("ticketId")), p));
                return code(history);
            }
            case "crm-user-service/appUser/appUpsert": {
                if (empty(p.get("nick"))) {
                    return retCode(MISSING, "请输入客户昵称");
                }
                JsonObject customer = new JsonObject();
                customer.addProperty("id", "c" + (++lastId));
                for (String key : new String[]{"nick", "email", "tel", "source"}) {
                    customer.addProperty(key, p.get(key));
                }
                customers.put(str(customer, "id"), customer);
                return item(customer);
            }
            case "crm-user-service/appUser/getAppUserList":
            case "crm-user-service/user/listByPage": {
                JsonArray found = new JsonArray();
                String value = p.get("searchValue");
                for (JsonObject customer : customers.values()) {
                    if (empty(value) || (str(customer, "nick") + " " + str(customer, "tel") + " " + str(customer, "email")).contains(value)) {
                        found.add(customer);
                    }
                }
                return items(page(found, p));
            }
            case "ws-service/uploadAppFile/4": {
                if (upload == null) {
                    return retCode(MISSING, "请选择文件");
                }
                String key = empty(p.get("fileNumKey")) ? String.valueOf(++lastId) : p.get("fileNumKey");
                String name = empty(p.get("filename")) ? upload.fileName : p.get("filename");
                JsonObject file = new JsonObject();
                file.addProperty("fileName", name);
                file.addProperty("fileUrl", "http://127.0.0.1:" + getPort() + "/files/" + key + "/" + name);
                file.addProperty("fileNumKey", key);
                files.put(str(file, "fileUrl"), file);
                fileBytes.put(str(file, "fileUrl"), upload.bytes);
                JsonObject item = new JsonObject();
                item.add("item", file);
                return code(item);
            }
            case "ws-service/deleteAppFile/4": {
                boolean removed = files.values().removeIf(file -> (empty(p.get("fileUrl")) || p.get("fileUrl").equals(str(file, "fileUrl")))
                        && (empty(p.get("fileNumKey")) || p.get("fileNumKey").equals(str(file, "fileNumKey")))
                        && (!empty(p.get("fileUrl")) || !empty(p.get("fileNumKey"))));
                fileBytes.keySet().retainAll(files.keySet());
                return removed ? code(null) : retCode(NOT_FOUND, "文件不存在");
            }
            case "ws-service/getUserCorrespondTicketInfo/4": {
                if (!customers.containsKey(p.get("customerId"))) {
                    return retCode(NO_CUSTOMER, "客户不存在");
                }
                JsonObject info = new JsonObject();
                int ticketNum = 0;
                for (JsonObject ticket : tickets.values()) {
                    if (p.get("customerId").equals(str(ticket, "customerId")) && ticket.get("ticketStatus").getAsInt() != DELETED) {
                        ticketNum++;
                        info.addProperty("lastTicketId", str(ticket, "ticketId"));
                        info.addProperty("lastTicketTime", ticket.get("createTime").getAsInt());
                    }
                }
                info.addProperty("ticketNum", ticketNum);
                return item(info);
            }
        }
        return TICKET_PATHS.contains(path) ? changeTicket(path, p) : null;
    }

    /**
     * The reply to a path that changes the tickets named by ticketId (or ticketIds).
     */
    private JsonObject changeTicket(String path, Map<String, String> p) {
        List<JsonObject> changed = new ArrayList<>();
        for (String id : String.valueOf(p.containsKey("ticketIds") ? p.get("ticketIds") : p.get("ticketId")).split(",")) {
            if (!tickets.containsKey(id)) {
                return retCode(NO_TICKET, "工单不存在");
            }
            changed.add(tickets.get(id));
        }
        JsonObject ticket = changed.get(0);
        String ticketId = str(ticket, "ticketId");
        switch (path) {
            case "ws-service/addNewAppTicketReplyInfo/4": {
                update(ticket, p);
                JsonObject reply = ticket.deepCopy();
                if (!empty(p.get("replyContent")) || !empty(p.get("replyFileStr"))) {
                    for (Map.Entry<String, JsonElement> entry : addReply(ticket, p).entrySet()) {
                        reply.add(entry.getKey(), entry.getValue());
                    }
                }
                event(ticket, "回复了工单");
                return code(reply);
            }
            case "ws-service/updateAppTicketDealInfo/4":
                ticket.addProperty("dealUserId", str(account, "serviceId"));
                ticket.addProperty("dealUserName", str(account, "serviceName"));
                if (ticket.get("ticketStatus").getAsInt() == 0) {
                    ticket.addProperty("ticketStatus", 1);
                }
                event(ticket, "受理了工单");
                return item(null);
            case "ws-service/updateAppTicketStatus/4":
                for (JsonObject each : changed) {
                    each.addProperty("ticketStatus", number(p.get("ticketStatus"), DELETED));
                    event(each, "将工单状态改为 " + p.get("ticketStatus"));
                }
                return code(null);
            case "ws-service/deleteAppTicketReply/4": {
                JsonArray list = replies.get(ticketId);
                JsonObject found = first(where(list, "dealLogId", String.valueOf(p.get("dealLogId"))));
                if (found == null) {
                    return retCode(NOT_FOUND, "回复不存在");
                }
                list.remove(found);
                event(ticket, "删除了回复");
                return code(null);
            }
            case "ws-service/concernAppTicket/4":
            case "ws-service/unconcernAppTicket/4": {
                boolean concern = path.contains("/concern");
                ticket.addProperty("isConcerned", concern ? 1 : 0);
                JsonArray users = new JsonArray();
                if (concern) {
                    users.add(pick(account, "serviceId", "serviceName"));
                }
                ticket.add("concernUsers", users);
                event(ticket, concern ? "关注了工单" : "取消关注工单");
                return code(null);
            }
            case "ws-service/activateAppTicket/4":
                update(ticket, p);
                if (!empty(p.get("replyContent"))) {
                    addReply(ticket, p);
                }
                event(ticket, "激活了工单");
                return code(null);
            case "ws-service/appRelationUserInfo/4": {
                JsonObject customer = customers.get(p.get("customerId"));
                if (customer == null) {
                    return retCode(NO_CUSTOMER, "客户不存在");
                }
                ticket.addProperty("customerId", str(customer, "id"));
                ticket.addProperty("userName", str(customer, "nick"));
                event(ticket, "关联了客户 " + str(customer, "nick"));
                return item(null);
            }
        }
        return null;
    }

    private JsonObject createTicket(Map<String, String> p) {
        if (empty(p.get("ticketTitle")) || empty(p.get("ticketContent"))) {
            return retCode(MISSING, "请填写工单标题和内容");
        }
        JsonObject ticket = new JsonObject();
        String id = String.valueOf(++lastId);
        ticket.addProperty("ticketId", id);
        ticket.addProperty("ticketCode", "WO" + id);
        ticket.addProperty("ticketStatus", 0);
        ticket.addProperty("ticketFrom", number(p.get("ticketFrom"), 0));
        ticket.addProperty("createTime", now());
        ticket.addProperty("isConcerned", 0);
        ticket.addProperty("startName", str(account, "serviceName"));
        JsonObject customer = customers.get(p.get("customerId"));
        if (customer != null) {
            ticket.addProperty("customerId", str(customer, "id"));
            ticket.addProperty("userName", str(customer, "nick"));
        }
        update(ticket, p);
        tickets.put(id, ticket);
        replies.put(id, new JsonArray());
        events.put(id, new JsonArray());
        event(ticket, "创建了工单");
        return code(ticket);
    }

    /**
     * Copies onto the ticket each of its fields that the request carries.
     */
    private void update(JsonObject ticket, Map<String, String> p) {
        String[][] keys = {{"ticketTitle", "ticketTitle"}, {"ticketContent", "ticketContent"}, {"extendFields", "extendFields"},
                {"dealGroupId", "dealGroupId"}, {"dealGroupName", "dealGroupName"}, {"dealUserId", "dealUserId"},
                {"dealUserName", "dealUserName"}, {"copyUser", "copyUser"}, {"copyUserName", "copyUserName"},
                {"ticketTypeId", "ticketType"}, {"ticketTemplateId", "templateId"}, {"fileStr", "fileStr"}};
        for (String[] key : keys) {
            if (!empty(p.get(key[0])) && !"null".equals(p.get(key[0]))) {
                ticket.addProperty(key[1], p.get(key[0]));
            }
        }
        for (String key : new String[]{"ticketStatus", "ticketLevel"}) {
            ticket.addProperty(key, number(p.get(key), ticket.has(key) ? ticket.get(key).getAsInt() : 0));
        }
        JsonObject type = first(where(data.getAsJsonArray("ticketTypes"), "typeId", String.valueOf(str(ticket, "ticketType"))));
        if (type != null) {
            ticket.addProperty("ticketTypeName", str(type, "typeName"));
        }
        JsonObject template = first(where(data.getAsJsonArray("templates"), "templateId", String.valueOf(str(ticket, "templateId"))));
        if (template != null) {
            ticket.addProperty("templateName", str(template, "templateName"));
        }
        ticket.add("fileList", fileList(str(ticket, "fileStr")));
        ticket.addProperty("updateTime", now());
    }

    private JsonObject addReply(JsonObject ticket, Map<String, String> p) {
        JsonObject reply = new JsonObject();
        reply.addProperty("dealLogId", String.valueOf(++lastId));
        reply.addProperty("dealUserName", str(account, "serviceName"));
        reply.addProperty("faceImg", "");
        reply.addProperty("replyContent", p.get("replyContent"));
        reply.addProperty("replyTime", now());
        reply.addProperty("replyType", number(p.get("replyType"), 0));
        reply.add("fileList", fileList(p.get("replyFileStr")));
        replies.get(str(ticket, "ticketId")).add(reply);
        return reply;
    }

    private void event(JsonObject ticket, String content) {
        JsonObject event = new JsonObject();
        event.addProperty("faceImg", "");
        event.addProperty("updateContent", content);
        event.addProperty("updateServiceName", str(account, "serviceName"));
        event.addProperty("updateTime", now());
        events.get(str(ticket, "ticketId")).add(event);
    }

    /**
     * The files named in a file string (their urls, separated by ';') that this server keeps.
     */
    private JsonArray fileList(String fileStr) {
        JsonArray list = new JsonArray();
        for (String url : String.valueOf(fileStr).split(";")) {
            if (files.containsKey(url)) {
                list.add(files.get(url));
            }
        }
        return list;
    }

    /**
     * The tickets, not deleted, that a task or filter holds (its statuses, none for all), narrowed
     * by the request's ticketStatus and queryContent and sorted by its sortCol and sortSeq.
     */
    private JsonArray select(JsonObject list, Map<String, String> p) {
        Set<String> statuses = new HashSet<>();
        if (list.has("statuses")) {
            for (JsonElement status : list.getAsJsonArray("statuses")) {
                statuses.add(status.getAsString());
            }
        }
        String query = p.get("queryContent");
        Predicate<JsonObject> wanted = ticket -> ticket.get("ticketStatus").getAsInt() != DELETED
                && (statuses.isEmpty() || statuses.contains(ticket.get("ticketStatus").getAsString()))
                && (empty(p.get("ticketStatus")) || p.get("ticketStatus").equals(ticket.get("ticketStatus").getAsString()))
                && (empty(query) || (str(ticket, "ticketTitle") + " " + str(ticket, "ticketContent")).contains(query));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ticket : tickets.values()) {
            if (wanted.test(ticket)) {
                found.add(ticket);
            }
        }
        if (!empty(p.get("sortCol"))) {
            Comparator<JsonObject> order = Comparator.comparing(ticket -> str(ticket, p.get("sortCol")),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            found.sort("desc".equalsIgnoreCase(p.get("sortSeq")) ? order.reversed() : order);
        }
        JsonArray array = new JsonArray();
        found.forEach(array::add);
        return array;
    }

    private JsonObject task(String taskId) {
        for (JsonElement group : data.getAsJsonArray("tasks")) {
            JsonObject found = first(where(group.getAsJsonObject().getAsJsonArray("taskList"), "taskId", String.valueOf(taskId)));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Page pageNo (from 1) of pageSize entries; all of them where the request gives no pageSize.
     */
    private static JsonArray page(JsonArray all, Map<String, String> p) {
        int size = number(p.get("pageSize"), all.size());
        int from = (number(p.get("pageNo"), 1) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < all.size() && i < from + size; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /**
     * The custom fields with these ids.
     */
    private JsonArray fields(JsonArray ids) {
        JsonArray found = new JsonArray();
        if (ids != null) {
            for (JsonElement id : ids) {
                found.addAll(where(data.getAsJsonArray("customFields"), "fieldId", id.getAsString()));
            }
        }
        return found;
    }

    /**
     * The entries whose key holds value; all of them where value is empty.
     */
    private static JsonArray where(JsonArray all, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement entry : all == null ? new JsonArray() : all) {
            if (empty(value) || value.equals(str(entry.getAsJsonObject(), key))) {
                found.add(entry);
            }
        }
        return found;
    }

    private static JsonObject first(JsonArray entries) {
        return entries.size() == 0 ? null : entries.get(0).getAsJsonObject();
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            picked.add(key, from.get(key));
        }
        return picked;
    }

    private static JsonObject item(JsonElement item) {
        JsonObject reply = retCode("000000", "成功");
        reply.add("item", item);
        return reply;
    }

    private static JsonObject items(JsonArray items) {
        JsonObject reply = retCode("000000", "成功");
        reply.add("items", items == null ? new JsonArray() : items);
        return reply;
    }

    private static JsonObject code(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "1");
        reply.addProperty("msg", "成功");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject dataItems(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("items", items);
        return code(data);
    }

    /** The retCode envelope: retCode and retMsg. */
    private static JsonObject retCode(String retCode, String retMsg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("retCode", retCode);
        reply.addProperty("retMsg", retMsg);
        return reply;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private static void parseForm(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /**
     * Puts the text parts into params and gives the part named file.
     */
    private static Upload parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        Upload upload = null;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String name = attribute(headers, "name");
            if ("file".equals(name)) {
                upload = new Upload(attribute(headers, "filename"), content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name != null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return upload;
    }

    private static String attribute(String headers, String key) {
        int start = headers.indexOf(" " + key + "=\"");
        return start < 0 ? null : headers.substring(start + key.length() + 3, headers.indexOf('"', start + key.length() + 3));
    }

    private static class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }
}
