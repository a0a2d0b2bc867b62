/*
 * View model for IM login and logout. It exposes repository LiveData through its own observables,
 * so a screen can observe one stable object while each login or logout call supplies a new
 * repository request.
 */
package com.belrevik.im.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.hyphenate.easeui.domain.EaseUser;
import com.belrevik.im.common.livedatas.SingleSourceLiveData;
import com.belrevik.im.common.net.Resource;
import com.belrevik.im.common.repositories.EMClientRepository;

public class LoginIMViewModel extends AndroidViewModel {

    private EMClientRepository mRepository;
    private MediatorLiveData<Resource<EaseUser>> loginObservable;
    private SingleSourceLiveData<Resource<Boolean>> logoutObservable;

    public LoginIMViewModel(@NonNull Application application) {
        super(application);
        mRepository = new EMClientRepository();
        loginObservable = new MediatorLiveData<>();
        logoutObservable = new SingleSourceLiveData<>();
    }

    public void login(String username, String pwd) {
        // Each call adds the repository's LiveData as another source of loginObservable and
        // forwards every value it emits unchanged.
        LiveData<Resource<EaseUser>> source = mRepository.loginToServer(username, pwd);
        loginObservable.addSource(source, new Observer<Resource<EaseUser>>() {
            @Override
            public void onChanged(@Nullable Resource<EaseUser> easeUserResource) {
                loginObservable.setValue(easeUserResource);
            }
        });
    }

    public LiveData<Resource<EaseUser>> getLoginObservable() {
        return loginObservable;
    }

    /**
     * This is not stored in a field: each call returns the result of a new loadAllInfoFromHX call.
     */
    public LiveData<Resource<Boolean>> getLoginData() {
        return mRepository.loadAllInfoFromHX();
    }

    public LiveData<Resource<Boolean>> getLogoutObservable() {
        return logoutObservable;
    }

    public void logout(boolean unbindToken) {
        LiveData<Resource<Boolean>> source = mRepository.logout(unbindToken);
        // The logout request's LiveData becomes the source behind the stable object returned by
        // getLogoutObservable.
        logoutObservable.setSource(source);
    }
}
