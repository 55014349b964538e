/*
 * Turns touches on an ObservableWebView into clicks while returning false, so the web view still
 * gets every event. A state number moves from 0 to 1 on down, to 2 on moves after that, and to 3
 * on any other event or a repeated down.
 */
package com.xm.ark.adcore.ad.view;

import android.view.MotionEvent;
import android.view.View;

class ObservableWebViewClickListener implements View.OnTouchListener {
    final ObservableWebView webView;

    private int touchState;
    private int moveCount;

    ObservableWebViewClickListener(ObservableWebView webView) {
        this.webView = webView;
        touchState = 0;
        moveCount = 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveCount = 0;
                if (touchState == 0) {
                    touchState = 1;
                } else {
                    touchState = 3;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveCount++;
                if (touchState == 1 || touchState == 2) {
                    touchState = 2;
                } else {
                    touchState = 3;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only a gesture in state 2 with more than five MOVE events skips the click; state
                // 3, or three moves, still clicks.
                if (touchState == 2 && moveCount > 5) {
                    touchState = 0;
                } else {
                    touchState = 0;
                    if (webView.clickListener != null) {
                        webView.clickListener.onClick(webView);
                    }
                }
                break;
            default:
                touchState = 3;
                break;
        }

        return false;
    }
}
