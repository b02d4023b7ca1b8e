/*
 * Runs each customer call of the service and checks what it returns or changes. addCustomer
 * creates a customer through addAppUserInfo and returns the created item, so later steps can use
 * its server id. Tickets come from createTicket in ServiceTestBase. Each test builds the customers
 * and tickets it needs before checking counts, pages or links.
 */
package com.sobot.workorderlibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sobot.workorderlibrary.api.model.SobotCreateWOUserModelResult;
import com.sobot.workorderlibrary.api.model.SobotCustomerModel;
import com.sobot.workorderlibrary.api.model.SobotTicketModel;
import com.sobot.workorderlibrary.api.model.SobotTicketTimeModel;
import com.sobot.workorderlibrary.api.model.SobotWODetailResultModel;
import com.sobot.workorderlibrary.api.model.SobotWOUser;
import com.sobot.workorderlibrary.api.model.SobotWOUserList;
import com.sobot.workorderlibrary.api.model.SobotWOUserModel;

import org.junit.Test;

import java.util.List;

/**
 * Each customer job once against the stand-in server.
 */
public class CustomerJobsTest extends ServiceTestBase {

    private SobotWOUser addCustomer(String nick, String tel) {
        SobotWOUserModel user = new SobotWOUserModel();
        user.setNick(nick);
        user.setTel(tel);
        user.setEmail(nick + "@mail.test");
        // The created customer is the reply's item, carrying the id the server assigned.
        SobotCreateWOUserModelResult created = ok(callBack -> service.addAppUserInfo(this, user, callBack));
        return created.getItem();
    }

    @Test
    public void addAppUserInfoCreatesTheCustomer() {
        SobotWOUser customer = addCustomer("zhang", "13800000001");
        assertEquals("zhang", customer.getNick());
        assertEquals("zhang@mail.test", customer.getEmail());
    }

    @Test
    public void getAppUserListFindsCustomersPageByPage() {
        addCustomer("zhang", "13800000001");
        addCustomer("li", "13800000002");
        addCustomer("wang", "13900000003");
        // Query 138 matches zhang and li but not wang's 139 number; page 2 with size 1 is then li
        // alone.
        SobotWOUserList query = new SobotWOUserList();
        query.setPageNo(2);
        query.setPageSize(1);
        query.setQueryContent("138");
        List<SobotWOUser> users = ok(callBack -> service.getAppUserList(this, query, callBack));
        assertArrayEquals(new String[]{"li"}, users.stream().map(SobotWOUser::getNick).toArray());
    }

    @Test
    public void getCustomByIdGivesTheCustomerWithAllItsFields() {
        SobotWOUser created = addCustomer("zhao", "13800000004");
        // The detail model adds cusList, a map of every field; source comes back as the text "7".
        SobotCustomerModel customer = ok(callBack -> service.getCustomById(this, created.getId(), callBack));
        assertEquals("13800000004", customer.getTel());
        assertEquals("7", customer.getCusList().get("source"));
    }

    @Test
    public void searchCustomFindsTheKeyword() {
        addCustomer("zhou", "13800000005");
        addCustomer("wu", "13800000006");
        // Takes the application context; only the customer matching wu comes back, and its email
        // also appears in cusList.
        List<SobotCustomerModel> found = ok(callBack -> service.searchCustom(application, 1, 0, "wu", callBack));
        assertArrayEquals(new String[]{"wu"}, found.stream().map(SobotCustomerModel::getNick).toArray());
        assertEquals("wu@mail.test", found.get(0).getCusList().get("email"));
    }

    @Test
    public void relationUserLinksTheCustomerToTheTicket() {
        SobotWOUser customer = addCustomer("sun", "13800000007");
        SobotTicketModel ticket = createTicket("来电", "客户来电");
        // The link is checked by reading the ticket back, not by the reply to relationUser.
        ok(callBack -> service.relationUser(this, ticket.getTicketId(), customer.getId(), callBack));
        SobotWODetailResultModel detail = ok(callBack -> service.getOrderDetail(this, ticket.getTicketId(), callBack));
        assertEquals(customer.getId(), detail.getTicket().getCustomerId());
        assertEquals("sun", detail.getTicket().getUserName());
    }

    @Test
    public void getUserCorrespondTicketInfoCountsTheCustomersTickets() {
        SobotWOUser customer = addCustomer("qian", "13800000008");
        // One model is reused for both tickets with only the title changed, so both carry this
        // customer's id.
        SobotTicketModel model = new SobotTicketModel();
        model.setTicketContent("客户的工单");
        model.setCustomerId(customer.getId());
        SobotTicketModel last = null;
        for (String title : new String[]{"第一张", "第二张"}) {
            model.setTicketTitle(title);
            // last ends up holding the second ticket, which must be the latest one.
            last = createTicket(model);
        }
        // A ticket for no customer, which must not be counted.
        createTicket("别人的", "与此客户无关");
        SobotTicketTimeModel info = ok(callBack -> service.getUserCorrespondTicketInfo(this, customer.getId(), callBack));
        // Two of the three tickets belong to this customer.
        assertEquals(2, info.getTicketNum());
        assertEquals(last.getTicketId(), info.getLastTicketId());
    }
}
