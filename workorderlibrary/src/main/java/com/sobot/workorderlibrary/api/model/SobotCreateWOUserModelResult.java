package com.sobot.workorderlibrary.api.model;

import com.sobot.workorderlibrary.api.apiutils.SobotWOBaseCodeThird;

/**
 * The reply to creating a customer: the customer created is its item.
 */
public class SobotCreateWOUserModelResult extends SobotWOBaseCodeThird<SobotWOUser> {
}
