// Stand-in for UMeng share (not served).
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.umeng.socialize.UMShareAPI;

/**
 * Stand-in for UMeng share's WXCallbackActivity (UMeng share is not served): the activity WeChat
 * returns to after a share. It reads WeChat's answer from the intent, gives its outcome to the
 * pending share ({@link UMShareAPI}) and closes.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras != null) {
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp(extras);
            int resultCode;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                resultCode = RESULT_OK;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                resultCode = RESULT_CANCELED;
            } else {
                resultCode = RESULT_FIRST_USER;
            }
            UMShareAPI.get(this).onActivityResult(UMShareAPI.REQUEST_CODE_SHARE, resultCode, null);
        }
        finish();
    }
}
