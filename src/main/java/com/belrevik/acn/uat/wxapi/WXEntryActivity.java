/*
 * Receives WeChat callbacks for this package, inheriting all behavior from Umeng's
 * WXCallbackActivity.
 */
package com.belrevik.acn.uat.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
