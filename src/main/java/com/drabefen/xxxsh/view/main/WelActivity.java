/*
 * initDatas reads a per-install UUID from SharedPreferences, creating and saving one on the first
 * launch, and publishes it in Constant.UUID. configViews then sends that id to
 * RegPresenter.insertMerchant, so it depends on initDatas having run first. Both the success
 * callback and the error callback open MainActivity and close this screen, so startup continues
 * whatever the result.
 */
package com.drabefen.xxxsh.view.main;

import android.content.Intent;

import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.base.BaseMainActivity;
import com.drabefen.xxxsh.base.Constant;
import com.drabefen.xxxsh.bean.InsertMerchantBean;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerMainComponent;
import com.drabefen.xxxsh.util.NullStr;
import com.drabefen.xxxsh.util.SharedPreferencesUtil;
import com.drabefen.xxxsh.view.a_contract.RegContract;
import com.drabefen.xxxsh.view.a_presenter.RegPresenter;

import javax.inject.Inject;

/**
 * 启动页：用安装id注册设备（商户），然后进入首页
 */
public class WelActivity extends BaseMainActivity implements RegContract.View {

    private static final String KEY_UUID = "UUID";

    @Inject
    RegPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wel;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Dagger fills mPresenter here; until this runs it is null.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // 安装id只生成一次，之后每次启动都用同一个
        String uuid = SharedPreferencesUtil.getInstance().getString(KEY_UUID);
        // An empty stored value counts as absent, which creates a new random UUID and saves it for
        // later launches.
        if (NullStr.isEmpty(uuid)) {
            uuid = java.util.UUID.randomUUID().toString();
            SharedPreferencesUtil.getInstance().putString(KEY_UUID, uuid);
        }
        Constant.UUID = uuid;
    }

    @Override
    public void configViews() {
        // The view is attached before the request is sent, so the presenter has a view to call
        // back.
        mPresenter.attachView(this);
        mPresenter.insertMerchant(Constant.UUID);
    }

    @Override
    public void showinsertMerchant(InsertMerchantBean bean) {
        toMain();
    }

    @Override
    public void showError(String msg) {
        // 注册失败（如离线）也进入首页，书架沿用上次保存的商户id
        toMain();
    }

    @Override
    public void complete() {

    }

    private void toMain() {
        // finish takes this screen off the back stack, so Back from MainActivity does not return
        // here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where injection never ran.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
