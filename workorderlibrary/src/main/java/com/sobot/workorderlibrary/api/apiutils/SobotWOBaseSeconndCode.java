package com.sobot.workorderlibrary.api.apiutils;

/**
 * A reply handed to the caller as it came: the caller reads its code ("1" on success) and msg.
 */
public class SobotWOBaseSeconndCode extends SobotWOBaseCode<Object> {
}
