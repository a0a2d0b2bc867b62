package com.evsalor.propertycrm.rebulidcommonutils.entity.resp;

import com.evsalor.propertycrm.rebulidcommonutils.entity.LoginEntity;

/**
 * What the government platform login returns: the same account, token and limits as any login.
 */
public class GovLoginResp extends LoginEntity {
}
