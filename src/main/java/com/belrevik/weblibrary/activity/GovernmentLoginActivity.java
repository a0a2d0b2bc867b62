/*
 * Signs a user in with account and password and shows the two agreement titles as clickable spans.
 * A login tap first checks the agreement box, then that both trimmed fields are non-empty, then
 * calls CommApi.govLogin. On success the response is stored through PreferenceHelper and the
 * business main route opens. On failure the server message appears under the matching field or as
 * a toast. Text watchers on both fields drive the clear and eye icons and the button background,
 * and the eye icon switches masking through togglePassword.
 */
package com.belrevik.weblibrary.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsalor.propertycrm.rebulidcommonutils.api.CommApi;
import com.evsalor.propertycrm.rebulidcommonutils.api.exception.ApiException;
import com.evsalor.propertycrm.rebulidcommonutils.api.subscriber.SimpleSubscriber;
import com.evsalor.propertycrm.rebulidcommonutils.base.BaseActivity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.req.GovLoginEntity;
import com.evsalor.propertycrm.rebulidcommonutils.entity.resp.GovLoginResp;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;
import com.evsalor.propertycrm.rebulidcommonutils.util.StringUtils;
import com.evsalor.propertycrm.rebulidcommonutils.util.filter.EmojiExcludeFilter;
import com.hjq.toast.ToastUtils;
import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.callback.TextStrClick;

public class GovernmentLoginActivity extends BaseActivity {


    private Button btnLogin;
    private EditText pwdEdit;
    private EditText accountEdit;
    private ImageView  pwdSee;
    private CheckBox agreeCb;
    /**
     * True while the password is shown in plain text; it starts false, so the first tap on the eye
     * icon unmasks the password.
     */
    private boolean defaultEye;
    private ImageView accountClear,pwdClear;
    TextView pwdErrorHint,accountErrorHint;


    public int getLayoutResourceId() {
        return R.layout.activity_governmentlogin;
    }

    @Override
    public void fetchData() {

    }

    public void initView() {
        findViewById(R.id.phoneBack).setOnClickListener((View v) -> {
                finish();
        });
        TextView tv_agreement_content = findViewById(R.id.tv_agreement_content);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("已阅读并同意《平台服务协议》和《隐私政策》");
        // The span offsets are fixed positions in this 21-character string. The range 7 to 14
        // covers characters 7 through 13, the first bracketed title plus its closing bracket. The
        // range 16 to 21 covers the second title and its closing bracket. Any change to the text
        // must update both pairs.
        stringBuilder.setSpan(new TextStrClick(GovernmentLoginActivity.this,
                        Color.parseColor("#26508E"), "https://res-cloud.example/acn/#/ACN/agreement?title=平台服务协议"), 7, 14,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new TextStrClick(GovernmentLoginActivity.this,
                        Color.parseColor("#26508E"), "https://res-cloud.example/acn/#/ACN/agreement?title=隐私政策"), 16, 21,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement_content.setText(stringBuilder);
        // Without LinkMovementMethod, the clickable spans in a TextView do not react to taps.
        tv_agreement_content.setMovementMethod(LinkMovementMethod.getInstance());


        pwdErrorHint = findViewById(R.id.tv_password_hint);
        accountErrorHint = findViewById(R.id.tv_account_hint);
        agreeCb = findViewById(R.id.cb_agree);
        btnLogin = findViewById(R.id.btn_login);
        // accountEdit and pwdEdit are assigned further down in initView; this lambda only reads
        // them when the button is tapped, after they are set.
        btnLogin.setOnClickListener((View v) -> {
            String account = accountEdit.getText()
                    .toString()
                    .trim();
            String pwd = pwdEdit.getText()
                    .toString()
                    .trim();
            // The agreement check comes before the empty-field check, so an unchecked box is
            // reported even when both fields are empty.
            if (!agreeCb.isChecked()) {
                ToastUtils.show("请先勾选同意后再进行登录");
                return;
            }

            if (!StringUtils.isEmpty(account) && !StringUtils.isEmpty(pwd)) {
                // Hides hints left by an earlier failed attempt before sending the new request.
                pwdErrorHint.setVisibility(View.INVISIBLE);
                accountErrorHint.setVisibility(View.INVISIBLE);
                GovLoginEntity govLoginEntity=new GovLoginEntity();
                govLoginEntity.setAccount(account);
                govLoginEntity.setPassword(pwd);
                addDispose(CommApi.instance().govLogin(govLoginEntity).subscribeWith(new SimpleSubscriber<GovLoginResp>(GovernmentLoginActivity.this,true, "") {


                    @Override
                    protected void onError(ApiException e) {
                        // The message is routed by substring. One containing the word for password
                        // goes under the password field. Otherwise, one containing the word for
                        // account goes under the account field. Anything else becomes a toast, and
                        // a message containing both words lands on the password hint.
                        String apiMsg = e.getMsg();
                        if (apiMsg.contains("密码")) {
                            pwdErrorHint.setVisibility(View.VISIBLE);
                            pwdErrorHint.setText(apiMsg);
                        } else if (apiMsg.contains("账号")) {
                            accountErrorHint.setVisibility(View.VISIBLE);
                            accountErrorHint.setText(apiMsg);
                        } else {
                            ToastUtils.show(apiMsg);
                        }
                    }

                    @Override
                    public void onNext(GovLoginResp t) {
                        // Stores the response, marks the session as a real login and records the
                        // user category before opening the business main route.
                        PreferenceHelper.getInstance()
                                .saveUserMainParams(t);
                        PreferenceHelper.getInstance()
                                .putRealLogin(true);
                        PreferenceHelper.getInstance()
                                .setUserType(t.getUserCategory());
                        ARouter.getInstance().build("/business/BusinessMainActivity").navigation();

                    }
                }));

            } else {

                ToastUtils.show("账号或密码不能为空");
            }


        });
        pwdEdit = findViewById(R.id.et_password);
        pwdEdit.setFilters(new InputFilter[]{new EmojiExcludeFilter()});

        accountEdit = findViewById(R.id.et_account);
        accountEdit.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        accountClear=findViewById(R.id.img_account_clear);
        accountClear.setOnClickListener(v->accountEdit.setText(""));
        pwdClear=findViewById(R.id.img_password_clear);
        pwdClear.setOnClickListener(v->pwdEdit.setText(""));
        pwdSee =findViewById(R.id.img_password_see);
        pwdSee.setOnClickListener(v->{
            // togglePassword receives the new state before defaultEye flips. Starting from false,
            // it is called with true to unmask, then defaultEye becomes true and the see icon is
            // set.
            togglePassword(!defaultEye);
            defaultEye=!defaultEye;
            if(defaultEye){
                //设置EditText文本为可见的
                pwdSee.setImageResource(R.mipmap.icon_pwd_see);
            }else{
                //设置EditText文本为隐藏的
                pwdSee.setImageResource(R.mipmap.icon_pwd_notsee);
            }
        });
        accountEdit.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the clear icon's space in the layout, unlike the GONE used by
                // the password watcher.
                accountClear.setVisibility(s!=null&&s.toString().length()>0?View.VISIBLE:View.INVISIBLE);
                // Each watcher also checks the other field, so shape_codebtn_redbg is used only
                // when both are non-empty, whichever was typed last. The button stays clickable
                // either way, and the click handler repeats the checks on trimmed text.
                if (s != null && s.toString().length() > 0 && !StringUtils.isEmpty(pwdEdit.getText().toString())) {
                    btnLogin.setBackgroundResource(R.drawable.shape_codebtn_redbg);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.shape_codebtn_gerybg);
                }
            }
        });
        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The eye and clear icons appear only while the password has text.
                pwdSee.setVisibility(s!=null&&s.toString().length()>0?View.VISIBLE:View.GONE);
                pwdClear.setVisibility(s!=null&&s.toString().length()>0?View.VISIBLE:View.GONE);
                if (s != null && s.toString().length() > 0 && !StringUtils.isEmpty(accountEdit.getText().toString())) {
                    btnLogin.setBackgroundResource(R.drawable.shape_codebtn_redbg);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.shape_codebtn_gerybg);
                }
            }
        });
    }



    private void togglePassword(boolean isVisi) {
        // setInputType can move the cursor, so the selection is read first and restored
        // afterwards.
        int index_end = pwdEdit.getSelectionEnd();
        int index_start = pwdEdit.getSelectionStart();
        int inputType = InputType.TYPE_CLASS_TEXT;
        // The variation must be combined with TYPE_CLASS_TEXT: VISIBLE_PASSWORD shows the
        // characters and PASSWORD masks them.
        if (isVisi) {
            inputType = inputType | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        } else {
            inputType = inputType | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        pwdEdit.setInputType(inputType);
        pwdEdit.setSelection(index_start, index_end);
    }
}
