/*
 * Adapter for the candidate-word grid. setData copies the list and rebuilds a parallel used array;
 * getView builds a centred TextView per word and greys out used ones; clicks on unused words go to
 * the listener. The words list and the used array keep the same length because setData and
 * resetUsed both rebuild used from words.size().
 */
package com.xm.ark.support.functions.idiom_answer.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 候选字：点击选字，选过的字置灰不可再选
 */
public class GridViewAdapter extends BaseAdapter {

    private final List<String> words = new ArrayList<>();

    /**
     * Starts empty, which gives getCount 0, so getView is not reached before setData. Holds one
     * flag per word, set to true once that word is picked.
     */
    private boolean[] used = new boolean[0];

    private OnWordClickListener onWordClickListener;

    public void setData(List<String> data) {
        words.clear();
        if (data != null) {
            words.addAll(data);
        }
        used = new boolean[words.size()];
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions are ignored without error, so a stale index after setData changes
     * nothing.
     */
    public void setUsed(int position, boolean value) {
        if (position >= 0 && position < used.length) {
            used[position] = value;
            notifyDataSetChanged();
        }
    }

    public void resetUsed() {
        used = new boolean[words.size()];
        notifyDataSetChanged();
    }

    public void setOnWordClickListener(OnWordClickListener listener) {
        this.onWordClickListener = listener;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public String getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(22);
            // Converts 56 dp to pixels; for example, 56 × 3.0 = 168 px on a density-3 screen.
            int height = (int) (56 * parent.getResources().getDisplayMetrics().density);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        final boolean wordUsed = used[position];
        textView.setText(words.get(position));
        textView.setTextColor(wordUsed ? Color.LTGRAY : Color.BLACK);
        textView.setEnabled(!wordUsed);
        // The listener re-checks used at click time rather than the captured wordUsed, so a word
        // marked used after binding is still blocked.
        textView.setOnClickListener(v -> {
            if (!used[position] && onWordClickListener != null) {
                onWordClickListener.onWordClick(position, words.get(position));
            }
        });
        return textView;
    }

    public interface OnWordClickListener {
        void onWordClick(int position, String word);
    }
}
