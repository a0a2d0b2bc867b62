package com.belrevik.im.common.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belrevik.im.common.net.Resource;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Sign-in, sign-out and the local chat data of the chat client, each answered as a LiveData that
 * goes from LOADING to SUCCESS or ERROR.
 */
public class EMClientRepository {

    /**
     * Signs the user in to the chat server; on success the local conversations are loaded and the
     * signed-in user is the data.
     */
    public LiveData<Resource<EaseUser>> loginToServer(String userName, String pwd) {
        MutableLiveData<Resource<EaseUser>> result = new MutableLiveData<>();
        result.postValue(Resource.loading(null));
        EMClient.getInstance().login(userName, pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().chatManager().loadAllConversations();
                result.postValue(Resource.success(new EaseUser(userName)));
            }

            @Override
            public void onError(int code, String error) {
                result.postValue(Resource.error(code, error));
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        return result;
    }

    /**
     * With a user still signed in (the SDK's auto-login), loads the local conversations; else an
     * error.
     */
    public LiveData<Resource<Boolean>> loadAllInfoFromHX() {
        MutableLiveData<Resource<Boolean>> result = new MutableLiveData<>();
        if (EMClient.getInstance().isLoggedInBefore()) {
            EMClient.getInstance().chatManager().loadAllConversations();
            result.postValue(Resource.success(true));
        } else {
            result.postValue(Resource.error(EMError.USER_NOT_LOGIN, "User is not logged in"));
        }
        return result;
    }

    /**
     * Signs out of the chat server; unbindToken also stops the server's pushes to this device.
     */
    public LiveData<Resource<Boolean>> logout(boolean unbindToken) {
        MutableLiveData<Resource<Boolean>> result = new MutableLiveData<>();
        result.postValue(Resource.loading(null));
        EMClient.getInstance().logout(unbindToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                result.postValue(Resource.success(true));
            }

            @Override
            public void onError(int code, String error) {
                result.postValue(Resource.error(code, error));
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        return result;
    }
}
