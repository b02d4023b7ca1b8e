/*
 * Checks the rules that every service call follows: an expired session fails the callback and
 * sends a session-timeout broadcast, error codes turn into messages, and transport errors become
 * the network-error string. It also checks the static helpers that trim and encode the values
 * those calls report. Most tests use the WorkOrderServer from ServiceTestBase. Some start their
 * own one-route HttpServer through answering, which also moves the api host, so every later call
 * in that test reaches the canned server. Such tests stop it in finally, so the port is released
 * even when an assertion throws.
 */
package com.sobot.workorderlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sobot.common.login.SobotLoginTools;
import com.sobot.workorderlibrary.api.SobotOrderServiceImpl;
import com.sobot.workorderlibrary.api.apiutils.SobotOrderBaseUrl;
import com.sobot.workorderlibrary.api.model.SobotTicketModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The rules every call rests on, and the library's public helpers.
 */
public class RulesTest extends ServiceTestBase {

    /** Points the library at a server that answers every request with this status and body. */
    private HttpServer answering(int status, String body) throws Exception {
        // Port 0 lets the OS choose a free port; the port actually bound is read back from
        // getAddress for the host url.
        HttpServer canned = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The "/" context matches every path, so whichever endpoint the service requests gets the
        // same status and body.
        canned.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length sent is the UTF-8 byte count, not the char count: "会话过期" is 4 chars but
            // 12 bytes, so using length() would cut the body short.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        canned.start();
        // This overwrites the host set in startServer, so from here on the WorkOrderServer is no
        // longer contacted.
        SobotOrderBaseUrl.setApi_Host("http://127.0.0.1:" + canned.getAddress().getPort());
        return canned;
    }

    /**
     * Robolectric records each sendBroadcast in order; this takes the newest one and throws
     * IndexOutOfBoundsException if none was sent.
     */
    private Intent lastBroadcast() {
        List<Intent> intents = shadowOf(application).getBroadcastIntents();
        return intents.get(intents.size() - 1);
    }

    @Test
    public void anExpiredSessionFailsTheCallThenBroadcasts() {
        // The reported token is cut by lastDotSegment: "header.payload.expired" gives "expired",
        // which is the text checked in httpinfo below.
        SobotLoginTools.getInstance().setToken("header.payload.expired");
        assertEquals("登录已失效，请重新登录", failure(callBack -> service.getTicketAuthInfo(this, callBack)));
        Intent intent = lastBroadcast();
        assertEquals("sobot_broadcast_session_timeout", intent.getAction());
        assertEquals("登录已失效，请重新登录", intent.getStringExtra("tipmsg"));
        // getTicketAuthInfo's relative path appears whole in httpinfo, while an absolute url is
        // cut to two segments, as shown next.
        assertTrue(intent.getStringExtra("httpinfo").contains("url=basic-config-service/common/getTicketAuthInfo/4"));
        assertTrue(intent.getStringExtra("httpinfo").contains("token=expired"));
        // A call that passes an absolute url reports its last two path segments.
        failure(callBack -> service.searchCustom(application, 1, 0, "x", callBack));
        assertTrue(lastBroadcast().getStringExtra("httpinfo").contains("url=user/listByPage"));
    }

    @Test
    public void anExpiredSessionInTheCodeEnvelopeFailsTheCallThenBroadcasts() throws Exception {
        // This envelope uses code and msg, while the next test uses retCode and retMsg; the
        // expected results show that the service reads both forms.
        HttpServer canned = answering(200, "{\"code\":\"999998\",\"msg\":\"会话过期\"}");
        try {
            // The failure text and the broadcast's tipmsg are the server's msg as sent, not a
            // fixed library string.
            assertEquals("会话过期", failure(callBack -> service.getWorkOrderList(this, callBack)));
            assertEquals("会话过期", lastBroadcast().getStringExtra("tipmsg"));
        } finally {
            canned.stop(0);
        }
    }

    @Test
    public void aCodeWithoutALibraryStringIsLeftToTheCallerWithTheServersMessage() throws Exception {
        // No library string is expected for 400180, so the server's retMsg reaches the caller.
        // Compare 400004 in SobotOrderSdkTest, which is replaced by a resource string.
        HttpServer canned = answering(200, "{\"retCode\":\"400180\",\"retMsg\":\"服务器的提示\"}");
        try {
            assertEquals("服务器的提示", failure(callBack -> service.login(this, USER, PASSWORD, callBack)));
        } finally {
            canned.stop(0);
        }
    }

    @Test
    public void aTransportFailureFailsTheCallWithTheNetworkString() throws Exception {
        // Stopping the base server makes the connection fail outright. Then a 500 with a non-JSON
        // body is served, and both cases must produce the same resource string.
        server.stop();
        assertEquals(string("sobot_wo_net_error_string"), failure(callBack -> service.getTicketAuthInfo(this, callBack)));
        HttpServer canned = answering(500, "broken");
        try {
            assertEquals(string("sobot_wo_net_error_string"), failure(callBack -> service.getTicketAuthInfo(this, callBack)));
        } finally {
            canned.stop(0);
        }
    }

    @Test
    public void apiHostGainsATrailingSlashTheTextPathAndIgnoresEmptyInput() {
        SobotOrderBaseUrl.setApi_Host("http://127.0.0.1:8080/api");
        assertEquals("http://127.0.0.1:8080/api/", SobotOrderBaseUrl.getApi_Host());
        // Empty input is ignored, so the previously set host stays.
        SobotOrderBaseUrl.setApi_Host("");
        assertEquals("http://127.0.0.1:8080/api/", SobotOrderBaseUrl.getApi_Host());
        // A host with no path gains "/text/", while a host that already has a path such as "/api"
        // only gains the trailing slash.
        SobotOrderBaseUrl.setApi_Host("https://api-c.sobot.com");
        assertEquals("https://api-c.sobot.com/text/", SobotOrderBaseUrl.getApi_Host());
        SobotOrderBaseUrl.setApi_Host("https://api-c.sobot.com/text/");
        assertEquals("https://api-c.sobot.com/text/", SobotOrderBaseUrl.getApi_Host());
    }

    @Test
    public void lastDotSegmentKeepsTheTextAfterTheLastDot() {
        assertEquals("c", SobotOrderServiceImpl.lastDotSegment("a.b.c"));
        // A trailing dot is dropped, giving "abc". A string of only dots comes back unchanged, and
        // null gives "" rather than null.
        assertEquals("abc", SobotOrderServiceImpl.lastDotSegment("abc."));
        assertEquals("...", SobotOrderServiceImpl.lastDotSegment("..."));
        assertEquals("", SobotOrderServiceImpl.lastDotSegment(null));
    }

    @Test
    public void lastTwoPathSegmentsKeepsTheLastTwoParts() {
        assertEquals("user/appDetail", SobotOrderServiceImpl.lastTwoPathSegments("http://h/crm/user/appDetail"));
        // Input with fewer than two parts is returned as given: "abc", "/" and "" all come back
        // unchanged.
        assertEquals("abc", SobotOrderServiceImpl.lastTwoPathSegments("abc"));
        assertEquals("/", SobotOrderServiceImpl.lastTwoPathSegments("/"));
        assertEquals("", SobotOrderServiceImpl.lastTwoPathSegments(""));
    }

    @Test
    public void encodeUrlFormEncodesAsUtf8() {
        // Form encoding turns a space into '+' and '&' into %26, and '工' becomes its three UTF-8
        // bytes E5 B7 A5. Null input is passed through as null.
        assertEquals("a+b%26c%E5%B7%A5", SobotOrderServiceImpl.encodeUrl("a b&c工"));
        assertNull(SobotOrderServiceImpl.encodeUrl(null));
    }

    @Test
    public void ticketFromStrAndTheConcernFlagFollowTheirCodes() {
        SobotTicketModel ticket = new SobotTicketModel();
        // Code 12 maps to a source label, and code 14 has none and yields "".
        ticket.setTicketFrom(12);
        assertEquals("邮件", ticket.getTicketFromStr());
        ticket.setTicketFrom(14);
        assertEquals("", ticket.getTicketFromStr());
        // The boolean setter stores 1, and a stored 2 reads as not concerned through getConcerned.
        ticket.setIsConcerned(true);
        assertEquals(1, ticket.getIsConcerned());
        ticket.setIsConcerned(2);
        assertFalse(ticket.getConcerned());
    }
}
