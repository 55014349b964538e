package com.xm.ark.support.functions.idiom_answer;

import android.os.Bundle;

import com.xm.ark.base.BaseActivity;
import com.xm.ark.support.R;

/**
 * 成语答题页：承载 IdiomAnswerFragment，启动参数交给 fragment
 */
public class IdiomAnswerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_sdk_idiom_answer);
        IdiomAnswerFragment fragment = IdiomAnswerFragment.newInstance();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.idiom_answer_container, fragment)
                .commitAllowingStateLoss();
    }
}
