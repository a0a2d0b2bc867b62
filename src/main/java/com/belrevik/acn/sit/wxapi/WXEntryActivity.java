/*
 * Receives WeChat callbacks for this package, inheriting all behavior from Umeng's
 * WXCallbackActivity.
 */
package com.belrevik.acn.sit.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
