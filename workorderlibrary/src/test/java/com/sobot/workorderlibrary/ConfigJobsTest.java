/*
 * Calls each configuration read of the service once and checks the parsed reply. Each test hands
 * ok a lambda that starts the call with the callback it is given, and gets the parsed result back.
 * service and application come from ServiceTestBase. The expected names, ids and flags are the
 * fixed configuration the tests run against, so changing that data means changing these asserts.
 */
package com.sobot.workorderlibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sobot.common.login.model.ServiceFunctionVoModel;
import com.sobot.common.login.model.SobotServiceInfoModel;
import com.sobot.workorderlibrary.api.model.SobotCusFieldConfig;
import com.sobot.workorderlibrary.api.model.SobotCusFieldEntity;
import com.sobot.workorderlibrary.api.model.SobotGroupFieldModel;
import com.sobot.workorderlibrary.api.model.SobotIframeModel;
import com.sobot.workorderlibrary.api.model.SobotReplyPremission;
import com.sobot.workorderlibrary.api.model.SobotServiceGroupModelResult;
import com.sobot.workorderlibrary.api.model.SobotServiceModelResult;
import com.sobot.workorderlibrary.api.model.SobotTicketTemplateModel;
import com.sobot.workorderlibrary.api.model.SobotWOCategoryModelResult;
import com.sobot.workorderlibrary.api.model.SobotWODictModelResult;

import org.junit.Test;

import java.util.List;

/**
 * Each job that reads what the server's administrators configured, once.
 */
public class ConfigJobsTest extends ServiceTestBase {

    @Test
    public void getTicketAuthInfoGivesTheReplyPermissions() {
        // Both permission flags are checked as ints: replyAuthflag 1 and ticketReplyType 2.
        SobotReplyPremission premission = ok(callBack -> service.getTicketAuthInfo(this, callBack));
        assertEquals(1, premission.getReplyAuthflag());
        assertEquals(2, premission.getTicketReplyType());
    }

    @Test
    public void queryAppServiceGroupListGivesTheAgentGroups() {
        List<SobotServiceGroupModelResult> groups = ok(callBack -> service.queryAppServiceGroupList(this, callBack));
        // Only index 1 is checked, so the order of groups in the reply matters.
        assertEquals("售后组", groups.get(1).getGroupName());
    }

    @Test
    public void queryAppServiceListGivesAGroupsAgents() {
        // With false the call returns the agents of group g2, here a single one.
        List<SobotServiceModelResult> agents = ok(callBack -> service.queryAppServiceList(this, "g2", false, callBack));
        assertArrayEquals(new String[]{"客服小李"}, agents.stream().map(SobotServiceModelResult::getServiceName).toArray());
    }

    @Test
    public void queryAppServiceListForDealingGivesTheDealServices() {
        // With true the group id is empty and the deal services come back instead, in the order
        // d1, d2.
        List<SobotServiceModelResult> services = ok(callBack -> service.queryAppServiceList(this, "", true, callBack));
        assertArrayEquals(new String[]{"d1", "d2"}, services.stream().map(SobotServiceModelResult::getServiceId).toArray());
    }

    @Test
    public void queryTicketTypeInfoListByPidGivesTheChildTypes() {
        // Only the direct children of t1 are expected, in the order the server sends them.
        List<SobotWOCategoryModelResult> types = ok(callBack -> service.queryTicketTypeInfoListByPid(this, "t1", callBack));
        assertArrayEquals(new String[]{"退货", "换货"}, types.stream().map(SobotWOCategoryModelResult::getTypeName).toArray());
    }

    @Test
    public void getTicketTemplateListGivesTheTemplates() {
        List<SobotTicketTemplateModel> templates = ok(callBack -> service.getTicketTemplateList(this, callBack));
        // The default flag is an int, and 1 marks the first template as the default.
        assertEquals("售后模板", templates.get(1).getTemplateName());
        assertEquals(1, templates.get(0).getIsDefaultTemplate());
    }

    @Test
    public void queryAppTemplateFiledInfoByTypeIdGivesTheTypesFields() {
        // Fields found by type keep their fillFlag; the first of them must be filled.
        List<SobotCusFieldConfig> fields = ok(callBack -> service.queryAppTemplateFiledInfoByTypeId(this, "t11", callBack));
        assertEquals("订单号", fields.get(0).getFieldName());
        assertEquals(1, fields.get(0).getFillFlag());
        assertEquals("cf2", fields.get(1).getFieldId());
    }

    @Test
    public void queryAppTemplateFiledInfoByTemplateIdGivesTheTemplatesFields() {
        // Looking fields up by template rather than by type gives a different list, here cf1 only.
        List<SobotCusFieldConfig> fields = ok(callBack -> service.queryAppTemplateFiledInfoByTemplateId(this, "tp1", callBack));
        assertArrayEquals(new String[]{"cf1"}, fields.stream().map(SobotCusFieldConfig::getFieldId).toArray());
    }

    @Test
    public void getCusFieldDataInfoByDataIdGivesThatEntry() {
        // Looks up a single entry by its dataId and checks that it points back to its field cf2.
        SobotGroupFieldModel data = ok(callBack -> service.getCusFieldDataInfoByDataId(this, "cd2", callBack));
        assertEquals("不想要了", data.getDataName());
        assertEquals("cf2", data.getFieldId());
    }

    @Test
    public void getCusFieldInfoListGivesTheFieldsOfThatUserType() {
        // Takes the application context rather than the test as its first argument; businessType 1
        // gives only the agent fields.
        List<SobotCusFieldEntity> fields = ok(callBack -> service.getCusFieldInfoList(application, 1, callBack));
        assertArrayEquals(new String[]{"工号"}, fields.stream().map(SobotCusFieldEntity::getFieldName).toArray());
    }

    @Test
    public void queryDictDataListGivesDictionary1007() {
        // The names must come back in dictionary order.
        List<SobotWODictModelResult> entries = ok(callBack -> service.queryDictDataList(this, callBack));
        assertArrayEquals(new String[]{"低", "中", "高"}, entries.stream().map(SobotWODictModelResult::getDictName).toArray());
    }

    @Test
    public void getIframeGivesTheConsolesIframes() {
        // The console has exactly one iframe configured.
        List<SobotIframeModel> iframes = ok(callBack -> service.getIframe(this, callBack));
        assertArrayEquals(new String[]{"订单查询"}, iframes.stream().map(SobotIframeModel::getIframeName).toArray());
    }

    @Test
    public void queryAppAgentMenusFlattensTheMenuTreeParentsFirst() {
        // The menu arrives as a tree; the result lists each parent before its children, so m1's
        // children m11 and m12 come before m2.
        SobotServiceInfoModel info = ok(callBack -> service.queryAppAgentMenus(this, callBack));
        assertEquals("客服小王", info.getServiceName());
        assertArrayEquals(new String[]{"m1", "m11", "m12", "m2"}, info.getFunctionStr().stream().map(ServiceFunctionVoModel::getId).toArray());
    }
}
