package com.evsalor.propertycrm.rebulidcommonutils.entity;

/**
 * One system message of the chat list.
 */
public class SystemMsgData {
}
