package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;

/**
 * An entry of a ticket's defaultFieldList. Nothing reads one yet, and the server sends none.
 */
public class SobotCombinFormFieldModel implements Serializable {
}
