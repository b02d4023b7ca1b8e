/*
 * Runs each ticket operation of the service against the WorkOrderServer and reads the result back
 * through the service. Most tests create tickets with createTicket, act on them, then check the
 * state with getOrderDetail or a list or search call. The helpers build the reply and search
 * models those calls take, and list titles in the order the server returned them, so the array
 * assertions check order as well as content.
 */
package com.sobot.workorderlibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.sobot.workorderlibrary.api.apiutils.SobotWOBaseSeconndCode;
import com.sobot.workorderlibrary.api.model.SobotFileItemModel;
import com.sobot.workorderlibrary.api.model.SobotOrderReplyItemModel;
import com.sobot.workorderlibrary.api.model.SobotServiceModel;
import com.sobot.workorderlibrary.api.model.SobotTicketEventListModel;
import com.sobot.workorderlibrary.api.model.SobotTicketModel;
import com.sobot.workorderlibrary.api.model.SobotTiketNumModel;
import com.sobot.workorderlibrary.api.model.SobotUploadFileModel;
import com.sobot.workorderlibrary.api.model.SobotWOCenterItemModel;
import com.sobot.workorderlibrary.api.model.SobotWOCenterListModel;
import com.sobot.workorderlibrary.api.model.SobotWODetailResultModel;
import com.sobot.workorderlibrary.api.model.SobotWOSearchParamModel;
import com.sobot.workorderlibrary.api.model.SobotWOSecondItemModel;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Each ticket job once against the stand-in server.
 */
public class TicketJobsTest extends ServiceTestBase {

    /**
     * Re-reads the ticket after a change, so each assertion sees the server's stored state rather
     * than the call's reply.
     */
    private SobotWODetailResultModel detail(String ticketId) {
        return ok(callBack -> service.getOrderDetail(this, ticketId, callBack));
    }

    /**
     * The new model carries the ticket's id, title, code, status and level plus the reply text.
     * Callers then override fields such as title, status or group before sending it.
     */
    private SobotTicketModel replyTo(SobotTicketModel ticket, String content) {
        SobotTicketModel model = new SobotTicketModel();
        model.setTicketId(ticket.getTicketId());
        model.setTicketTitle(ticket.getTicketTitle());
        model.setTicketCode(ticket.getTicketCode());
        model.setTicketStatus(ticket.getTicketStatus());
        model.setTicketLevel(ticket.getTicketLevel());
        model.setReplyContent(content);
        return model;
    }

    /**
     * A null task and a null query search every ticket, which
     * deleteOrderTakesTheTicketOutOfEveryList uses to list all tickets not deleted.
     */
    private List<SobotWOSecondItemModel> search(String taskId, String query) {
        SobotWOSearchParamModel param = new SobotWOSearchParamModel();
        param.setPageNo(1);
        param.setPageSize(10);
        param.setTaskId(taskId);
        param.setQueryContent(query);
        return ok(callBack -> service.searchOrder(this, param, callBack));
    }

    private static String[] titles(List<SobotWOSecondItemModel> items) {
        return items.stream().map(SobotWOSecondItemModel::getTicketTitle).toArray(String[]::new);
    }

    @Test
    public void addNewAppServiceTicketCreatesTheTicket() {
        SobotTicketModel ticket = createTicket("打印机坏了", "三楼打印机卡纸");
        // The server builds the ticket code as "WO" followed by the id, so the two always agree
        // for a new ticket.
        assertEquals("WO" + ticket.getTicketId(), ticket.getTicketCode());
        assertEquals("打印机坏了", ticket.getTicketTitle());
        assertEquals(1, ticket.getTicketLevel());
        assertEquals("工单中心", ticket.getTicketFromStr());
    }

    @Test
    public void addNewAppServiceTicketWithAnEmptyTitleFailsWithTheLibrarysString() {
        SobotTicketModel model = new SobotTicketModel();
        model.setTicketContent("no title");
        // With no title set, the call fails with the library's string for code 400001 instead of
        // the server's message.
        assertEquals(string("sobot_wo_code_400001"), failure(callBack -> service.addNewAppServiceTicket(this, model, callBack)));
    }

    @Test
    public void getOrderDetailGivesTheTicketAndItsReplies() {
        SobotTicketModel ticket = createTicket("网络断了", "整层楼没有网络");
        ok(callBack -> service.addNewAppTicketReplyInfo(this, 0, replyTo(ticket, "已派人处理"), 0, 1, callBack));
        SobotWODetailResultModel detail = detail(ticket.getTicketId());
        assertEquals("整层楼没有网络", detail.getTicket().getTicketContent());
        assertEquals("已派人处理", detail.getReplyList().get(0).getReplyContent());
        // The reply's author is the signed-in agent, the same name that appears in concernUsers in
        // concernOrderFollowsAndUnfollows.
        assertEquals("客服小王", detail.getReplyList().get(0).getDealUserName());
    }

    @Test
    public void getOrderOperationHistoryListsEachChange() {
        SobotTicketModel ticket = createTicket("退款", "订单 A1 退款");
        ok(callBack -> service.acceptOrder(this, ticket.getTicketId(), callBack));
        // The history runs oldest first: the creation entry is at index 0 and the acceptance at
        // index 1.
        SobotTicketEventListModel history = ok(callBack -> service.getOrderOperationHistory(this, ticket.getTicketId(), 1, 10, callBack));
        assertEquals(1, history.getPageNo());
        assertEquals("创建了工单", history.getDealHisList().get(0).getUpdateContent());
        assertEquals("受理了工单", history.getDealHisList().get(1).getUpdateContent());
    }

    @Test
    public void addNewAppTicketReplyInfoAddsAReply() {
        SobotTicketModel ticket = createTicket("发票", "需要补开发票");
        SobotServiceModel reply = ok(callBack -> service.addNewAppTicketReplyInfo(this, 1, replyTo(ticket, "已补开"), 2, 1, callBack));
        assertEquals("已补开", reply.getData().getReplyContent());
        assertEquals(2, reply.getData().getReplyType());
        // The dealLogId of the reply that comes back matches the first reply stored on the ticket,
        // so both describe one record.
        assertEquals(reply.getData().getDealLogId(), detail(ticket.getTicketId()).getReplyList().get(0).getDealLogId());
    }

    @Test
    public void addNewAppTicketReplyInfoInTheMovedFormAddsAReply() {
        SobotTicketModel ticket = createTicket("账号锁定", "无法登录");
        // This overload has no leading int argument, and the reply type 3 given here comes back
        // unchanged.
        SobotServiceModel reply = ok(callBack -> service.addNewAppTicketReplyInfo(this, replyTo(ticket, "已解锁"), 3, 0, callBack));
        assertEquals(3, reply.getData().getReplyType());
        assertEquals("已解锁", detail(ticket.getTicketId()).getReplyList().get(0).getReplyContent());
    }

    @Test
    public void addNewAppEditTicketReplyInfoEditsTheTicketAndReplies() {
        SobotTicketModel ticket = createTicket("旧标题", "旧内容");
        SobotTicketModel edit = replyTo(ticket, "改了标题");
        edit.setTicketTitle("新标题");
        edit.setTicketContent("新内容");
        edit.setTicketType("t11");
        // The edit changes the title and content and adds a reply in one call. The type id "t11"
        // is stored and shown in detail as its type name.
        SobotTicketModel answer = ok(callBack -> service.addNewAppEditTicketReplyInfo(this, 2, edit, 0, 1, true, callBack));
        assertEquals("新标题", answer.getData().getTicketTitle());
        SobotWODetailResultModel detail = detail(ticket.getTicketId());
        assertEquals("新内容", detail.getTicket().getTicketContent());
        assertEquals("退货", detail.getTicket().getTicketTypeName());
        assertEquals("改了标题", detail.getReplyList().get(0).getReplyContent());
    }

    @Test
    public void addNewAppEditTicketReplyInfoInTheMovedFormEditsTheTicketAndReplies() {
        SobotTicketModel ticket = createTicket("旧标题", "旧内容");
        SobotTicketModel edit = replyTo(ticket, "升级处理");
        edit.setTicketLevel(3);
        edit.setTemplateId("tp2");
        // The edit raises the level to 3, and the template id "tp2" appears in detail as its
        // template name.
        SobotTicketModel answer = ok(callBack -> service.addNewAppEditTicketReplyInfo(this, edit, 0, 0, callBack));
        assertEquals(3, answer.getData().getTicketLevel());
        SobotWODetailResultModel detail = detail(ticket.getTicketId());
        assertEquals("售后模板", detail.getTicket().getTemplateName());
        assertEquals("升级处理", detail.getReplyList().get(0).getReplyContent());
    }

    @Test
    public void acceptOrderHandsTheTicketToTheAgent() {
        SobotTicketModel ticket = createTicket("空调", "空调不制冷");
        // acceptOrder answers with the raw response body rather than a model, so the test searches
        // the text for the success code.
        String body = ok(callBack -> service.acceptOrder(this, ticket.getTicketId(), callBack));
        assertTrue(body.contains("000000"));
        SobotTicketModel accepted = detail(ticket.getTicketId()).getTicket();
        // Accepting assigns the ticket to the signed-in agent, whose serviceId from login is
        // s1001, and sets status 1.
        assertEquals("s1001", accepted.getDealUserId());
        assertEquals(1, accepted.getTicketStatus());
    }

    @Test
    public void deleteOrderTakesTheTicketOutOfEveryList() {
        SobotTicketModel ticket = createTicket("重复提交", "同上");
        createTicket("保留", "这一张留下");
        SobotWOBaseSeconndCode answer = ok(callBack -> service.deleteOrder(this, ticket.getTicketId(), callBack));
        assertEquals("1", answer.getCode());
        // A deleted ticket can still be read by id, with status 98, but search no longer lists it,
        // so only "保留" remains.
        assertEquals(98, detail(ticket.getTicketId()).getTicket().getTicketStatus());
        assertArrayEquals(new String[]{"保留"}, titles(search(null, null)));
    }

    @Test
    public void deleteOrderReplyRemovesTheReply() {
        SobotTicketModel ticket = createTicket("快递", "快递丢件");
        SobotServiceModel reply = ok(callBack -> service.addNewAppTicketReplyInfo(this, 0, replyTo(ticket, "写错了"), 0, 1, callBack));
        // The reply is deleted by the dealLogId returned when it was added, which leaves the
        // ticket with no replies.
        SobotWOBaseSeconndCode answer = ok(callBack -> service.deleteOrderReply(this, ticket.getTicketId(), reply.getData().getDealLogId(), callBack));
        assertEquals("1", answer.getCode());
        assertTrue(detail(ticket.getTicketId()).getReplyList().isEmpty());
    }

    @Test
    public void concernOrderFollowsAndUnfollows() {
        SobotTicketModel ticket = createTicket("关注我", "需要跟进");
        // The flag is true to follow and false to unfollow; while followed, the ticket lists the
        // signed-in agent among concernUsers.
        ok(callBack -> service.concernOrder(this, ticket.getTicketId(), true, callBack));
        SobotTicketModel followed = detail(ticket.getTicketId()).getTicket();
        assertTrue(followed.getConcerned());
        assertEquals("客服小王", followed.getConcernUsers().get(0).getServiceName());
        ok(callBack -> service.concernOrder(this, ticket.getTicketId(), false, callBack));
        assertFalse(detail(ticket.getTicketId()).getTicket().getConcerned());
    }

    @Test
    public void activationWorkOrderReopensTheTicketWithAReply() {
        SobotTicketModel ticket = createTicket("已关闭", "又坏了");
        SobotTicketModel model = replyTo(ticket, "重新打开");
        // Status 2 and group g2 replace the values copied by replyTo; activation stores them and
        // adds the reply text.
        model.setTicketStatus(2);
        model.setDealGroupId("g2");
        ok(callBack -> service.activationWorkOrder(this, model, callBack));
        SobotWODetailResultModel detail = detail(ticket.getTicketId());
        assertEquals(2, detail.getTicket().getTicketStatus());
        assertEquals("g2", detail.getTicket().getDealGroupId());
        assertEquals("重新打开", detail.getReplyList().get(0).getReplyContent());
    }

    @Test
    public void getWorkOrderListCountsTheTicketsOfEachTask() {
        createTicket("一", "1");
        SobotTicketModel accepted = createTicket("二", "2");
        ok(callBack -> service.acceptOrder(this, accepted.getTicketId(), callBack));
        // With two tickets and one accepted, the first task counts the unaccepted one and the
        // second task counts the accepted one, 1 each.
        List<SobotWOCenterListModel> groups = ok(callBack -> service.getWorkOrderList(this, callBack));
        List<SobotWOCenterItemModel> tasks = groups.get(0).getTaskList();
        assertEquals("待受理", tasks.get(0).getTaskName());
        assertEquals(1, tasks.get(0).getTicketNum());
        assertEquals(1, tasks.get(1).getTicketNum());
    }

    @Test
    public void getWorkOrderListNewGivesTheSavedFiltersAsFilterEntries() {
        createTicket("一", "1");
        // Saved filters come back as items with isFilter true. Filter fl1 counts the one ticket
        // just created.
        List<SobotWOCenterItemModel> filters = ok(callBack -> service.getWorkOrderListNew(this, callBack));
        assertEquals("fl1", filters.get(0).getTaskId());
        assertEquals("未受理的工单", filters.get(0).getTaskName());
        assertEquals(1, filters.get(0).getTicketNum());
        assertTrue(filters.get(0).isFilter());
    }

    @Test
    public void getFilterTicketNumCountsTheTicketsOfEachFilter() {
        createTicket("一", "1");
        SobotTicketModel accepted = createTicket("二", "2");
        ok(callBack -> service.acceptOrder(this, accepted.getTicketId(), callBack));
        // After one of two tickets is accepted, fl1 counts 1 and fl2 counts 2, so fl2 includes
        // both tickets.
        List<SobotTiketNumModel> counts = ok(callBack -> service.getFilterTicketNum(this, callBack));
        assertEquals(1, counts.get(0).getTicketNum());
        assertEquals("fl2", counts.get(1).getFilterId());
        assertEquals(2, counts.get(1).getTicketNum());
    }

    @Test
    public void getWorkOrderSecondListGivesATasksTicketsPageByPage() {
        createTicket("甲", "1");
        createTicket("乙", "2");
        createTicket("丙", "3");
        // Task tk1, page 2 of size 2, sorted by ticketTitle ascending. By code point the order is
        // 丙, 乙, 甲, so page 2 holds only the third title, 甲.
        List<SobotWOSecondItemModel> page = ok(callBack -> service.getWorkOrderSecondList(this, "tk1", "1", null, 2, 2, "ticketTitle", "asc", callBack));
        assertArrayEquals(new String[]{"甲"}, titles(page));
    }

    @Test
    public void getWorkOrderSecondListNewGivesAFiltersTickets() {
        createTicket("甲", "1");
        SobotTicketModel accepted = createTicket("乙", "2");
        ok(callBack -> service.acceptOrder(this, accepted.getTicketId(), callBack));
        // Filter fl1 returns only the ticket that was not accepted, and it still has status 0.
        List<SobotWOSecondItemModel> items = ok(callBack -> service.getWorkOrderSecondListNew(this, "fl1", null, null, 1, 10, null, null, callBack));
        assertArrayEquals(new String[]{"甲"}, titles(items));
        assertEquals(0, items.get(0).getTicketStatus());
    }

    @Test
    public void searchOrderFindsTheQueryInTitleOrContent() {
        createTicket("打印机", "卡纸");
        createTicket("电脑", "打印不出来");
        createTicket("网络", "断网");
        // The query matches either the title or the content, in creation order, while "网络"/"断网"
        // contains neither.
        assertArrayEquals(new String[]{"打印机", "电脑"}, titles(search(null, "打印")));
    }

    @Test
    public void searchOrderWithATaskSearchesThatTasksTickets() {
        createTicket("打印机", "卡纸");
        SobotTicketModel accepted = createTicket("打印纸", "用完了");
        ok(callBack -> service.acceptOrder(this, accepted.getTicketId(), callBack));
        // Task tk2 holds accepted tickets, so "打印机" matches the query but is left out because it
        // was never accepted.
        assertArrayEquals(new String[]{"打印纸"}, titles(search("tk2", "打印")));
    }

    @Test
    public void sendFileByWorkOrderUploadsTheFileAndDeleteAppFileRemovesIt() throws Exception {
        File file = File.createTempFile("screen", ".txt");
        Files.write(file.toPath(), "屏幕截图".getBytes(StandardCharsets.UTF_8));
        // The upload key and local path go in, and the returned item gives the file's name and the
        // local path it came from.
        SobotUploadFileModel upload = ok(callBack -> service.sendFileByWorkOrder(this, "k1", file.getPath(), callBack));
        SobotFileItemModel item = upload.getData().getItem();
        assertEquals(file.getName(), item.getFileName());
        assertEquals(file.getPath(), item.getLocalPath());
        SobotTicketModel model = new SobotTicketModel();
        model.setTicketTitle("附件");
        model.setTicketContent("见附件");
        // Putting the uploaded url in fileStr attaches the file to the new ticket's file list.
        model.setFileStr(item.getFileUrl());
        SobotTicketModel ticket = createTicket(model);
        assertEquals(item.getFileUrl(), ticket.getFileList().get(0).getFileUrl());
        ok(callBack -> service.deleteAppFile(this, "k1", item.getFileUrl(), callBack));
        // A second delete of the same url must fail; the test only requires that the failure
        // message is not empty.
        assertNotEquals("", failure(callBack -> service.deleteAppFile(this, "k1", item.getFileUrl(), callBack)));
    }

    @Test
    public void replyFilesReachTheReply() throws Exception {
        // An empty temp file is enough, because only the file name is checked on the reply.
        File file = File.createTempFile("log", ".txt");
        SobotUploadFileModel upload = ok(callBack -> service.sendFileByWorkOrder(this, "k2", file.getPath(), callBack));
        SobotTicketModel ticket = createTicket("日志", "请看日志");
        SobotTicketModel reply = replyTo(ticket, "日志已附上");
        // replyFileStr attaches the uploaded file to the reply, and the stored reply reports the
        // original file name.
        reply.setReplyFileStr(upload.getData().getItem().getFileUrl());
        ok(callBack -> service.addNewAppTicketReplyInfo(this, 0, reply, 0, 1, callBack));
        SobotOrderReplyItemModel added = detail(ticket.getTicketId()).getReplyList().get(0);
        assertEquals(file.getName(), added.getFileList().get(0).getFileName());
    }
}
