package com.sobot.workorderlibrary.api.model;

import com.sobot.workorderlibrary.api.apiutils.SobotWOBaseCode;

/**
 * The reply to a ticket reply: the reply added is its data.
 */
public class SobotServiceModel extends SobotWOBaseCode<SobotOrderReplyItemModel> {
}
