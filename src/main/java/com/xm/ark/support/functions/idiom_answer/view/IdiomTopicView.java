/*
 * Horizontal row of square cells, one per character of an IdiomSubject; blank characters become
 * empty tinted cells. setTopic rebuilds the cells and the list of blank indexes. fill writes into
 * the blanks in order, tracked by filledCount, and getAnswer reads them back in the same order.
 * reset empties the blanks but keeps the topic.
 */
package com.xm.ark.support.functions.idiom_answer.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.support.functions.idiom_answer.core.ITopicContainer;
import com.xm.ark.support.functions.idiom_answer.data.IdiomSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * 成语题目：每个字一格，空格依次填入选中的字
 */
public class IdiomTopicView extends LinearLayout implements ITopicContainer {

    private final List<TextView> cells = new ArrayList<>();

    // 待填的格子下标
    private final List<Integer> blanks = new ArrayList<>();

    /**
     * Number of blanks filled so far, from 0 to blanks.size(). It indexes blanks, so it must be
     * reset whenever blanks is rebuilt.
     */
    private int filledCount;

    public IdiomTopicView(Context context) {
        this(context, null);
    }

    public IdiomTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setTopic(IdiomSubject subject) {
        // Clears everything before the null check, so a null subject or word list leaves an empty
        // view on which isFull returns true.
        removeAllViews();
        cells.clear();
        blanks.clear();
        filledCount = 0;
        if (subject == null || subject.getWords() == null) {
            return;
        }
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        List<String> words = subject.getWords();
        for (int i = 0; i < words.size(); i++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(24);
            String word = words.get(i);
            if (TextUtils.isEmpty(word)) {
                blanks.add(i);
                cell.setBackgroundColor(Color.parseColor("#FFF3D6"));
            } else {
                cell.setText(word);
            }
            cells.add(cell);
            addView(cell, new LayoutParams(size, size));
        }
    }

    @Override
    public boolean fill(String word) {
        if (isFull()) {
            return false;
        }
        // For words ["A","","B",""], blanks is [1,3]: the first fill writes cell 1, the second
        // writes cell 3, and isFull is then true.
        cells.get(blanks.get(filledCount)).setText(word);
        filledCount++;
        return true;
    }

    @Override
    public boolean isFull() {
        return filledCount >= blanks.size();
    }

    @Override
    public String getAnswer() {
        StringBuilder answer = new StringBuilder();
        // Only filled blanks are read, so a partly filled topic gives a shorter string.
        for (int i = 0; i < filledCount; i++) {
            answer.append(cells.get(blanks.get(i)).getText());
        }
        return answer.toString();
    }

    @Override
    public void reset() {
        for (int index : blanks) {
            cells.get(index).setText(null);
        }
        filledCount = 0;
    }
}
