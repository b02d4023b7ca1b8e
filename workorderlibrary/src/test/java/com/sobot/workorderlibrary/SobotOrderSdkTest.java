/*
 * Tests the parts a host app uses: sign-in, sign-out and the signed-in agent's details, plus the
 * SDK's version and its debug log switch. Each test runs against the WorkOrderServer, using the
 * session that ServiceTestBase sets up.
 */
package com.sobot.workorderlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sobot.workorderlibrary.api.model.SobotServiceVoModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

/**
 * The host's part: start-up, version, debug log, sign-in and sign-out.
 */
public class SobotOrderSdkTest extends ServiceTestBase {

    @Test
    public void loginGivesATokenThatLaterCallsCarry() {
        // This second login's token is not stored, so the next call still uses the token kept by
        // startServer.
        Map<?, ?> item = ok(callBack -> service.login(this, USER, PASSWORD, callBack));
        assertEquals("s1001", item.get("serviceId"));
        assertFalse(((String) item.get("token")).isEmpty());
        // startServer kept the first login's token; a call that needs one succeeds with it.
        List<?> groups = ok(callBack -> service.queryAppServiceGroupList(this, callBack));
        // The group list needs a valid token, so two groups coming back shows the stored token was
        // accepted.
        assertEquals(2, groups.size());
    }

    @Test
    public void loginWithAWrongPasswordFailsWithTheLibrarysStringForTheCode() {
        // Code 400004 has a library string resource, so that text replaces whatever message the
        // server sent.
        assertEquals(string("sobot_wo_code_400004"), failure(callBack -> service.login(this, USER, "wrong", callBack)));
    }

    @Test
    public void logoutEndsTheToken() {
        ok(callBack -> service.logout(this, USER, callBack));
        // After logout the stored token is refused, and the call fails with the fixed
        // session-expired text.
        assertEquals("登录已失效，请重新登录", failure(callBack -> service.queryAppServiceGroupList(this, callBack)));
    }

    @Test
    public void getServiceDataInfoGivesTheSignedInAgent() {
        SobotServiceVoModel info = ok(callBack -> service.getServiceDataInfo(this, callBack));
        assertEquals("s1001", info.getServiceId());
        assertEquals("工单客服", info.getCusRoleName());
        assertEquals("ticket_center", info.getFunctionStr().get(0).getCode());
    }

    @Test
    public void getVersionIsTheLibrarysVersion() {
        assertEquals("2.0.0", new SobotOrderSdk().getVersion());
    }

    @Test
    public void setDebugModeTurnsTheLibrarysLogOnAndOff() {
        SobotOrderSdk.setDebugMode(true);
        ok(callBack -> service.getIframe(this, callBack));
        // With debug on, the library logs the request path, so one log line begins with the iframe
        // endpoint.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("basic-config-service/getIframeConfigListByModel")));
        // The logs are cleared so the check below sees only what the second call wrote.
        ShadowLog.clear();
        SobotOrderSdk.setDebugMode(false);
        ok(callBack -> service.getIframe(this, callBack));
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.startsWith("basic-config-service/")));
    }
}
