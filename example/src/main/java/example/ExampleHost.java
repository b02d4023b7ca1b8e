/*
 * Drives the work-order service end to end under Robolectric, with ExampleApplication having
 * already set the server address and started the SDK. run makes each service call through call,
 * which blocks until that call's callback has answered, so the steps run strictly in order and
 * each can use the previous step's result. The login token is stored in SobotLoginTools before any
 * other call, because the work-order server answers every other path with a session-expired code
 * when no known token comes with it.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sobot.common.login.SobotLoginTools;
import com.sobot.network.http.callback.SobotResultCallBack;
import com.sobot.workorderlibrary.SobotOrderSdk;
import com.sobot.workorderlibrary.api.SobotOrderService;
import com.sobot.workorderlibrary.api.model.SobotServiceModel;
import com.sobot.workorderlibrary.api.model.SobotTicketModel;
import com.sobot.workorderlibrary.api.model.SobotWOCenterItemModel;
import com.sobot.workorderlibrary.api.model.SobotWOCenterListModel;
import com.sobot.workorderlibrary.api.model.SobotWODetailResultModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The host app's part, run under Robolectric as the Android host: sign in, list the tasks, create
 * a ticket, reply to it and read it back, printing what each callback returned.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApplication.class)
public class ExampleHost {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        SobotOrderService service = SobotOrderSdk.getOrderService(context);

        // The login result arrives as a raw map, so the token and the agent name are read by key;
        // a missing token key stores null.
        Map<?, ?> login = call(callBack -> service.login(this, "agent01@workorder.test", "agent01-pass", callBack));
        SobotLoginTools.getInstance().setToken((String) login.get("token"));
        System.out.println("signed in as " + login.get("serviceName"));

        List<SobotWOCenterListModel> groups = call(callBack -> service.getWorkOrderList(this, callBack));
        for (SobotWOCenterListModel group : groups) {
            for (SobotWOCenterItemModel task : group.getTaskList()) {
                System.out.println("task " + group.getGroupName() + " / " + task.getTaskName() + ": " + task.getTicketNum() + " tickets");
            }
        }

        SobotTicketModel ticket = new SobotTicketModel();
        ticket.setTicketTitle("打印机卡纸");
        ticket.setTicketContent("三楼的打印机卡纸了");
        // The callback hands back a wrapper whose getData holds the stored ticket, and only that
        // copy carries the server-assigned ticketId that the later calls need.
        SobotTicketModel created = ((SobotTicketModel) call(callBack -> service.addNewAppServiceTicket(this, ticket, callBack))).getData();
        System.out.println("created ticket " + created.getTicketId() + " (" + created.getTicketCode() + "): " + created.getTicketTitle());

        // The reply text travels on the created ticket itself, which is passed as the ticket
        // argument; the numeric arguments are passed as they stand.
        created.setReplyContent("已安排维修人员");
        SobotServiceModel reply = call(callBack -> service.addNewAppTicketReplyInfo(this, 0, created, 0, 1, callBack));
        System.out.println("replied " + reply.getData().getDealLogId() + ": " + reply.getData().getReplyContent());

        SobotWODetailResultModel detail = call(callBack -> service.getOrderDetail(this, created.getTicketId(), callBack));
        // get(0) relies on the reply just added being the first one; an empty reply list throws
        // here.
        System.out.println("read back ticket " + detail.getTicket().getTicketId() + ": " + detail.getTicket().getTicketTitle()
                + ", reply: " + detail.getReplyList().get(0).getReplyContent());
    }

    /**
     * Makes the call and runs the main looper until its callback comes; a failure ends the run.
     */
    @SuppressWarnings("unchecked")
    private static <T> T call(Consumer<SobotResultCallBack> request) {
        // Slot 0 holds the value and slot 1 the status: null while waiting, then "ok" or the
        // failure text. An array lets the anonymous callback write to it.
        Object[] result = new Object[2];
        request.accept(new SobotResultCallBack<Object>() {
            @Override
            public void onSuccess(Object value) {
                result[0] = value;
                result[1] = "ok";
            }

            @Override
            public void onFailure(Exception e, String des) {
                result[1] = "failed: " + des;
            }
        });
        // A callback that does not arrive within 10000 ms leaves slot 1 null, and the run fails
        // with "no answer from the server".
        long end = System.currentTimeMillis() + 10000;
        while (result[1] == null && System.currentTimeMillis() < end) {
            // Idling runs whatever has been posted to the main looper, so a callback delivered
            // there runs on this thread; yield gives other threads a turn.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        if (!"ok".equals(result[1])) {
            throw new IllegalStateException(result[1] == null ? "no answer from the server" : (String) result[1]);
        }
        // The cast is unchecked, so a type mismatch shows up as a ClassCastException where the
        // caller assigns the result.
        return (T) result[0];
    }
}
