package com.xm.ark.adcore.base.views.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * SDK 页面的 Activity 基类
 */
public abstract class BaseActivity extends AppCompatActivity {
}
