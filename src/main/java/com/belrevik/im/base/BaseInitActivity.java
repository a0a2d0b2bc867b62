/*
 * Fixes the order in which a screen is set up. onCreate inflates the layout from getLayoutId, then
 * calls initSystemFit, initIntent with the launching intent, initView, initListener and initData
 * in turn, so subclasses override only the hooks they need.
 */
package com.belrevik.im.base;

import android.content.Intent;
import android.os.Bundle;

public abstract class BaseInitActivity extends BaseActivity{
    /**
     * 获取布局id
     *
     * @return int
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before any hook runs, so initView can already look up its views.
        setContentView(getLayoutId());
        initSystemFit();
        initIntent(getIntent());
        initView(savedInstanceState);
        initListener();
        initData();
    }

    /**
     * 配置沉浸或非沉浸式状态栏
     */
    protected void initSystemFit(){
        setFitSystemForTheme(true);
    }

    /**
     * 解析数据
     *
     * @param intent intent
     */
    protected void initIntent(Intent intent){}

    /**
     * 初始化布局控件
     *
     * @param savedInstanceState savedInstanceState
     */
    protected void initView(Bundle savedInstanceState){}

    /**
     * 添加事件
     */
    protected void initListener(){}

    /**
     * 加载数据
     */
    protected void initData(){}

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
