/*
 * Base class for the service tests, run under Robolectric. Before each test it starts a
 * WorkOrderServer on a free port, points SobotOrderBaseUrl at it, runs SobotOrderSdk.init, takes
 * the service and signs in, keeping the returned token in the SobotLoginTools singleton. After
 * each test it stops the server. Service calls answer asynchronously, so ok and failure go through
 * await, which drives the main looper until a Result callback has fired and then checks the
 * outcome. Because SobotLoginTools is shared through getInstance, its token is cleared before each
 * login, so a token left by an earlier test is not present.
 */
package com.sobot.workorderlibrary;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sobot.common.login.SobotLoginTools;
import com.sobot.network.http.callback.SobotResultCallBack;
import com.sobot.workorderlibrary.api.SobotOrderService;
import com.sobot.workorderlibrary.api.apiutils.SobotOrderBaseUrl;
import com.sobot.workorderlibrary.api.model.SobotTicketModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.function.Consumer;

import stubserver.WorkOrderServer;

/**
 * Starts the stand-in server on a free port and sets the library up as a host app does: the
 * server's address, SobotOrderSdk.init, the service from SobotOrderSdk.getOrderService, and a
 * signed-in agent whose token is kept in SobotLoginTools.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServiceTestBase {

    protected static final String USER = "agent01@workorder.test";
    protected static final String PASSWORD = "agent01-pass";

    protected WorkOrderServer server;
    protected Application application;
    protected SobotOrderService service;

    @Before
    public void startServer() throws Exception {
        // Port 0 means a free port; getPort gives the one actually bound, which is used for the
        // host url.
        server = new WorkOrderServer(0);
        application = RuntimeEnvironment.getApplication();
        SobotOrderBaseUrl.setApi_Host("http://127.0.0.1:" + server.getPort());
        SobotOrderSdk.init(application);
        service = SobotOrderSdk.getOrderService(application);
        SobotLoginTools.getInstance().setToken(null);
        // The login result is a map whose "token" entry becomes the token stored for every later
        // call in the test.
        Map<?, ?> item = ok(callBack -> service.login(this, USER, PASSWORD, callBack));
        SobotLoginTools.getInstance().setToken((String) item.get("token"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The callback's result after the call succeeded. */
    @SuppressWarnings("unchecked")
    protected <T> T ok(Consumer<SobotResultCallBack> call) {
        Result result = await(call);
        // A failure here shows the callback's description in the assertion message, which makes a
        // wrong expectation easy to diagnose.
        assertNull("failed: " + result.message, result.error);
        // The cast is unchecked, so a caller that asks for the wrong type gets a
        // ClassCastException at its own assignment.
        return (T) result.value;
    }

    /** The callback's message after the call failed. */
    protected String failure(Consumer<SobotResultCallBack> call) {
        Result result = await(call);
        // The message returned may be null if onFailure was given none; tests compare it as it is.
        assertNotNull("succeeded: " + result.value, result.error);
        return result.message;
    }

    /** Makes the call and runs the main looper until its callback has been called. */
    protected Result await(Consumer<SobotResultCallBack> call) {
        Result result = new Result();
        // Result is itself the callback, so the call must pass it on for done to ever become true.
        call.accept(result);
        // A 10-second deadline bounds the wait, so a call that never answers fails on "no
        // callback" instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!result.done && System.currentTimeMillis() < end) {
            // idle runs the tasks queued on the main looper, where the callback is delivered. The
            // 5 ms sleep gives the network thread time to queue its result.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no callback", result.done);
        // Every result must arrive on the main thread; a callback run elsewhere fails here even
        // when its value is right.
        assertTrue("callback off the main thread", result.onMainThread);
        return result;
    }

    protected String string(String name) {
        // The resource id is looked up by name, so tests compare against the library's own text. A
        // missing name gives id 0, and getString then throws Resources.NotFoundException.
        return application.getString(application.getResources().getIdentifier(name, "string", application.getPackageName()));
    }

    /** Creates a ticket through the service and gives it as the server answered. */
    protected SobotTicketModel createTicket(String title, String content) {
        SobotTicketModel model = new SobotTicketModel();
        model.setTicketTitle(title);
        model.setTicketContent(content);
        model.setTicketLevel(1);
        return createTicket(model);
    }

    protected SobotTicketModel createTicket(SobotTicketModel model) {
        SobotTicketModel reply = ok(callBack -> service.addNewAppServiceTicket(this, model, callBack));
        // The server's reply wraps the created ticket, so getData gives the ticket with the
        // server-assigned id and code.
        return reply.getData();
    }

    /**
     * Records the outcome of a single call: done marks that a callback ran, error is non-null only
     * after onFailure, and onMainThread says where the callback ran.
     */
    protected static class Result implements SobotResultCallBack<Object> {
        boolean done;
        Object value;
        Exception error;
        String message;
        boolean onMainThread;

        @Override
        public void onSuccess(Object result) {
            value = result;
            onMainThread = Looper.getMainLooper().isCurrentThread();
            done = true;
        }

        @Override
        public void onFailure(Exception e, String des) {
            error = e;
            message = des;
            onMainThread = Looper.getMainLooper().isCurrentThread();
            done = true;
        }
    }
}
