package com.xm.ark.support.functions.idiom_answer.core;

import androidx.annotation.NonNull;

import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.support.functions.idiom_answer.controller.IdiomAnswerController;
import com.xm.ark.support.functions.idiom_answer.data.AnswerResultData;
import com.xm.ark.support.functions.idiom_answer.data.HomeDataBean;
import com.xm.ark.support.functions.idiom_answer.data.IdiomSubject;
import com.xm.ark.support.functions.idiom_answer.view.GridViewAdapter;

import java.util.Collections;

public class AnswerMediatorImpl implements IAnswerMediator, GridViewAdapter.OnWordClickListener {

    private ITopicContainer topicContainer;
    private GridViewAdapter adapter;
    private IPage page;

    private IdiomSubject subject;

    // 提交中不再响应选字
    private boolean submitting;

    public AnswerMediatorImpl(ITopicContainer topicContainer, GridViewAdapter adapter, IPage page) {
        this.topicContainer = topicContainer;
        this.adapter = adapter;
        this.page = page;
        adapter.setOnWordClickListener(this);
    }

    @Override
    public void setTopic(IdiomSubject subject) {
        if (topicContainer == null) {
            return;
        }
        this.subject = subject;
        submitting = false;
        topicContainer.setTopic(subject);
        adapter.setData(subject == null || subject.getOptions() == null
                ? Collections.emptyList() : subject.getOptions());
    }

    @Override
    public void onWordClick(int position, String word) {
        if (topicContainer == null || subject == null || submitting) {
            return;
        }
        if (topicContainer.fill(word)) {
            adapter.setUsed(position, true);
        }
        if (topicContainer.isFull()) {
            submit();
        }
    }

    private void submit() {
        submitting = true;
        IdiomAnswerController.getIns(topicContainer.getContext())
                .answer(subject.getId(), topicContainer.getAnswer(), new ICommonRequestListener<AnswerResultData>() {
                    @Override
                    public void onSuccess(AnswerResultData data) {
                        if (page == null) {
                            return;
                        }
                        page.onAnswerSuccess(data);
                        loadNextTopic();
                    }

                    @Override
                    public void onFail(String message) {
                        if (page == null) {
                            return;
                        }
                        // 提交失败：清空重新作答
                        submitting = false;
                        topicContainer.reset();
                        adapter.resetUsed();
                        page.onAnswerFail();
                    }
                });
    }

    private void loadNextTopic() {
        IdiomAnswerController.getIns(topicContainer.getContext()).getHomeData(new ICommonRequestListener<HomeDataBean>() {
            @Override
            public void onSuccess(@NonNull HomeDataBean data) {
                setTopic(data.getIdiomSubject());
            }

            @Override
            public void onFail(String message) {
                if (topicContainer == null) {
                    return;
                }
                submitting = false;
                topicContainer.reset();
                adapter.resetUsed();
            }
        });
    }

    @Override
    public void destroy() {
        topicContainer = null;
        page = null;
        adapter.setOnWordClickListener(null);
    }
}
