/*
 * Finishes a WeChat login that was started elsewhere in the app. The SDK delivers the result to
 * onResp, and a successful auth code is exchanged over HTTP for an access token and openid. Those
 * fetch the user profile, whose JSON is sent to the app's login API. The login result decides
 * whether to open phone binding, show the server message, or save the session and open the main
 * page or the login route. Each failure path toasts and finishes, and the activity also finishes
 * whenever it stops.
 */
package com.belrevik.acn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException;
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber;
import com.evsalor.propertycrm.rebulidcommonutils.bean.WXBean;
import com.evsalor.propertycrm.rebulidcommonutils.entity.WeChatLoginData;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;
import com.evsalor.propertycrm.rebulidcommonutils.http.ServerSetting;
import com.evsalor.propertycrm.rebulidcommonutils.util.GsonUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belrevik.acn.business.ui.page.MainAct;
import com.belrevik.weblibrary.activity.BindingPhoneActivity;

import cz.msebera.android.httpclient.Header;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.URLEncoder;

import org.json.JSONObject;

import timber.log.Timber;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent uses it and so relies on onCreate having run.
     */
    private IWXAPI api;
    /**
     * Holds the last non-null response so onResp can reuse it when handed null.
     */
    private BaseResp resp = null;
    /**
     * Holds the APPID, SECRET and CODE placeholders, which getCodeRequest substitutes by writing
     * the result back into this field.
     */
    private String GetCodeRequest = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";
    private String GetUserInfo = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";
    /**
     * Tracks the login subscription. onDestroy clears and nulls it, and login checks for null so
     * no request starts after destruction.
     */
    private CompositeDisposable savedDisposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument turns off signature checking. handleIntent parses the launching
        // intent and calls onReq or onResp on this handler.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (savedDisposables != null) {
            savedDisposables.clear();
            savedDisposables = null;
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

        if (resp != null) {
            this.resp = resp;
        }

        // A response of type 2 closes the activity without any of the login handling below.
        if (this.resp.getType() == 2) {
            finish();
            return;
        }
        int respCode = this.resp.errCode;
        switch (respCode) {
            // 成功
            case BaseResp.ErrCode.ERR_OK: {
                // The cast assumes a successful response is a SendAuth.Resp carrying the one-time
                // code.
                String code = ((SendAuth.Resp) this.resp).code;
                final String requestUrl = getCodeRequest(code);
                AsyncHttpClient client2 = new AsyncHttpClient();
                // The request goes to whatever ServerSetting.redirect returns for the built link.
                // The callbacks run later, so each of them ends the activity itself.
                client2.get(ServerSetting.redirect(requestUrl), new AsyncHttpResponseHandler() {
                    //如果请求成功
                    @Override
                    public void onSuccess(int arg0, Header[] arg1,
                                          byte[] arg2) {
                        String str = new String(arg2);
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            // getString throws when the body lacks access_token or openid, as in
                            // an error reply; the catch then finishes without a toast.
                            String getToken = jsonObject.getString("access_token");
                            String getOpenid = jsonObject.getString("openid");
                            final String userInfoUrl = splicingUserInfoUrl(getToken, getOpenid);
                            getUserInfo(userInfoUrl);
                        } catch (Exception e) {
                            e.printStackTrace();
                            finish();
                        }

                    }

                    //请求失败时候的回调。
                    @Override
                    public void onFailure(int arg0, Header[] arg1,
                                          byte[] arg2, Throwable arg3) {
                        toast("登录失败~");
                        finish();
                    }
                });
                break;
            }
            // 取消登录
            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                toast("登录已取消~");
                finish();
                break;
            }
            default:
                toast("登录失败~");
                finish();
                break;
        }
    }

    public void toast(String text) {
        Toast.makeText(WXEntryActivity.this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    /**
     * 得到获得code的请求链接
     */

    private String getCodeRequest(String code) {
        GetCodeRequest = GetCodeRequest.replace("APPID", urlEncodeUTF8("WX_APP_ID_PLACEHOLDER"));
        GetCodeRequest = GetCodeRequest.replace("SECRET",
                urlEncodeUTF8("WX_APP_SECRET_PLACEHOLDER"));
        GetCodeRequest = GetCodeRequest.replace("CODE",
                urlEncodeUTF8(code));
        return GetCodeRequest;
    }


    /**
     * 根据access_token和openid获取个人信息
     */

    private void getUserInfo(final String userInfoUrl) {
        AsyncHttpClient client2 = new AsyncHttpClient();
        client2.get(ServerSetting.redirect(userInfoUrl), new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
                String userInfo = new String(arg2);
                try {
                    Timber.d("wx getUserInfo body:" + userInfo);
                    //登录接口
                    login(userInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("登录失败~");
                    finish();
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
                toast("登录失败~");
                finish();
            }
        });

    }

    /**
     * 登录
     */
    private void login(String userInfo){
        // Null means onDestroy already ran, so no request is started.
        if (savedDisposables == null) {
            return;
        }
        Gson gson = new Gson();
        final WXBean wxBean = gson.fromJson(userInfo, WXBean.class);
        Disposable disposable = CommApi.instance().loginAcn(wxBean).subscribeWith(new SimpleSubscriber<WeChatLoginData>(this,true,"") {
            @Override
            protected void onError(ApiException e) {
                toast("登录失败~");
                finish();
            }

            @Override
            public void onNext(WeChatLoginData resp) {
                Timber.d("wx self login result:" + GsonUtils.toJson(resp));
                // 506 opens phone binding with the profile's unionid and 500 shows the server
                // message. Any other code is treated as success and saves the session, and a
                // non-null user category then chooses the main page over the login route.
                if (resp.getCode().equalsIgnoreCase("506")) { //未绑定手机，进入绑定手机页面
                    Intent intent = new Intent(WXEntryActivity.this, BindingPhoneActivity.class);
                    intent.putExtra("unionid", wxBean.getUnionid());
                    startActivity(intent);
                    finish();
                }else if (resp.getCode().equals("500")){
                    toast(resp.getMsg());
                    finish();
                }else {
                    PreferenceHelper.getInstance().saveUserMainParams(resp);
                    if (resp.getData().getUserCategory()!=null){
                        PreferenceHelper.getInstance().putRealLogin(true);
                        PreferenceHelper.getInstance().setUserType(resp.getData().getUserCategory());
                        Intent intent = new Intent(WXEntryActivity.this, MainAct.class);
                        startActivity(intent);
                    }else {
                        ARouter.getInstance().build("/business/LoginAct").navigation();
                    }
                    finish();
                }
            }

        });
        // Registered so that clearing the composite in onDestroy disposes this subscription.
        savedDisposables.add(disposable);
    }

    /**
     * 拼接得到个人信息的URL
     */

    private String splicingUserInfoUrl(String access_token, String openid) {

        GetUserInfo = GetUserInfo.replace("ACCESS_TOKEN",
                urlEncodeUTF8(access_token));
        GetUserInfo = GetUserInfo.replace("OPENID",
                urlEncodeUTF8(openid));

        return GetUserInfo;
    }

    /**
     * URL 使用UTF-8编码字符串，失败时返回原字符串
     */


    private String urlEncodeUTF8(String param) {
        String result = param;
        try {
            result = URLEncoder.encode(param, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }

}
