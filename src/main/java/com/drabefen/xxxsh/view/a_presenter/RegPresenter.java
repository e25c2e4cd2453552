/*
 * Registers the device through Api.insertMerchant. On a successful reply it stores the returned id
 * as the user_id in ReadSettingManager and then passes the reply to the view. The request runs on
 * Schedulers.io() and its callbacks run on the Android main thread. ShuJiaPresenter and
 * Tab1Presenter read that stored user_id when they build their own requests.
 */
package com.drabefen.xxxsh.view.a_presenter;

import android.os.Build;

import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.base.RxPresenter;
import com.drabefen.xxxsh.bean.InsertMerchantBean;
import com.drabefen.xxxsh.util.AppUtils;
import com.drabefen.xxxsh.util.DeviceUtils;
import com.drabefen.xxxsh.view.a_contract.RegContract;
import com.drabefen.xxxsh.view.readbook.ReadSettingManager;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegPresenter extends RxPresenter<RegContract.View> implements RegContract.Presenter<RegContract.View> {

    private Api api;

    @Inject
    public RegPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void insertMerchant(final String Code) {
        // SerialNo is the value DeviceUtils.getIMEI returns for the application context, and
        // LoginMobile is the device model string from Build.MODEL.
        String SerialNo = DeviceUtils.getIMEI(AppUtils.getAppContext());
        String Sources = "1";
        String LoginMobile = Build.MODEL;
        Subscription rxSubscription = api.insertMerchant(SerialNo, Code, Sources, LoginMobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InsertMerchantBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("");
                    }

                    @Override
                    public void onNext(InsertMerchantBean data) {
                        // A reply that fails success() is dropped with no view call. On success
                        // the id is stored before showinsertMerchant, so the view can already read
                        // the new user_id in that callback.
                        if (success(data)) {
                            ReadSettingManager.getInstance().setuser_id(data.getData());
                            mView.showinsertMerchant(data);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
