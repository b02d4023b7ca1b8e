package com.sobot.workorderlibrary.api.model;

import com.sobot.common.login.model.ServiceFunctionVoModel;

/**
 * One function entry of the agent's console, as the common library's ServiceFunctionVoModel.
 */
public class SobotCusFunctionVoModel extends ServiceFunctionVoModel {
}
