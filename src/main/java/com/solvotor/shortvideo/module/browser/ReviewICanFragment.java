/*
 * Hosts a ViewPager of browser tab fragments kept in the static list
 * FragmentRegistry.reviewFragments, where each list index must match the pager position. The
 * screen switches between a full-screen page mode and an overview mode that shrinks the pager so
 * the tabs appear as cards. EventBus events from the web pages (a new WebView, page start,
 * progress, URL loads, card deletion) update the progress bar, title and navigation buttons. One
 * click handler adds tabs (up to six), clears all tabs, goes back or forward, and reloads or stops
 * loading. The current tab and currentWebView are shared by most methods and must always point at
 * a live entry in the list.
 */
package com.solvotor.shortvideo.module.browser;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.databinding.FragmentReviewIcanBinding;
import com.solvotor.shortvideo.module.browser.adapter.WebICanPageAdapter;
import com.solvotor.shortvideo.module.browser.bean.WebFragmentDeleteEvent;
import com.solvotor.shortvideo.module.browser.view.MyViewPager;
import com.obraren.tool.base.fragment.AbstractFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DensityUtils;
import unnamed.UrlLoadEvent;

public class ReviewICanFragment extends AbstractFragment {

    @BindView(R.id.aqe)
    View toolbar;

    @BindView(R.id.ay0)
    ImageView stopLoading;

    @BindView(R.id.ig)
    LinearLayout indicator;

    @BindView(R.id.axs)
    MyViewPager mViewPager;

    @BindView(R.id.axr)
    ImageView backButton;

    @BindView(R.id.axt)
    ImageView freshenButton;

    @BindView(R.id.axw)
    View multiButton;

    @BindView(R.id.af6)
    TextView queryButton;

    @BindView(R.id.axy)
    View webPageControlBackground;

    @BindView(R.id.ca)
    View anchor;

    @BindView(R.id.axx)
    ImageView nextButton;

    @BindView(R.id.dl)
    View bottomBar;

    /**
     * Position given to the first home tab's arguments, both at start-up and when a fresh home tab
     * replaces an emptied list.
     */
    public static final int DEFAULT_PAGE = 0;

    // 保存当前选择的卡片索引
    private int selectedPageIndex = -1;

    /**
     * Created in initView. It must be notified after every change to the shared list so the
     * pager's page count stays in step with it.
     */
    private WebICanPageAdapter pageAdapter;

    // 是否等待接收第一个 WebView
    private boolean webViewPending = true;
    /**
     * True while the cards are shown shrunk. updateNavigationState skips the tab's own visibility
     * update while this is set.
     */
    private boolean overviewMode;
    /**
     * First taken from the onGetWebView event while webViewPending is set. Replaced with the
     * selected tab's WebView each time overview mode ends. Reload, stop and title reads all go
     * through it.
     */
    private WebView currentWebView;

    /**
     * 显示对应的页
     *
     * @param page
     */
    private void showPage(int page) {
        // A negative index means no card is selected (selectedPageIndex is -1), so nothing moves.
        if (page < 0) {
            return;
        }
        // Notifying first lets the pager see newly inserted pages. ViewPager clamps setCurrentItem
        // to the adapter's last known count, so a just-added page could not otherwise be reached.
        pageAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(page, true);
    }

    /**
     * 如果卡片为空，自动添加主页卡片
     */
    private void addHomeIfEmpty() {
        // Reached after clearing all cards or deleting the last one, so the pager is never left
        // without a page.
        if (FragmentRegistry.reviewFragments.size() == 0) {
            // Re-arms onGetWebView so the new home tab's WebView becomes currentWebView.
            webViewPending = true;
            ReviewIcanHomeFragment homeFragment = new ReviewIcanHomeFragment();
            Bundle args = new Bundle();
            args.putInt(StringDecoder.decode(""), DEFAULT_PAGE);
            homeFragment.setArguments(args);
            homeFragment.setOverlayView(toolbar);
            FragmentRegistry.reviewFragments.add(homeFragment);

            pageAdapter.notifyDataSetChanged();
            setOverviewMode(false);
        }
    }

    private void setOverviewMode(boolean overviewMode) {
        // Entering overview pauses every tab's WebView and its timers. The current WebView is
        // drawn in a software layer while it is scaled.
        if (overviewMode) {
            this.overviewMode = true;
            for (ReviewIcanHomeFragment fragment : FragmentRegistry.reviewFragments) {
                fragment.getWebView().onPause();
                fragment.getWebView().pauseTimers();
            }
            currentWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            mViewPager.setFullScreen(false);
            mViewPager.clearAnimation();
            anchor.setBackgroundColor(0xFF393939);
            // Shrinks the pager to 67% and lifts it by 40dp over 400ms. Together with the 45dp
            // page margin, this lets neighbouring cards show beside the current one.
            mViewPager.animate().translationY(-DensityUtils.dp2px(getContext(), 40f)).scaleX(0.67f).scaleY(0.67f).setDuration(400).start();
            webPageControlBackground.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.INVISIBLE);
            bottomBar.setVisibility(View.INVISIBLE);
            indicator.setVisibility(View.VISIBLE);
        } else {
            // Leaving overview re-selects the pager's current item, then takes that tab's WebView
            // as currentWebView. This relies on list index and pager position being equal.
            showPage(mViewPager.getCurrentItem());
            currentWebView = FragmentRegistry.reviewFragments.get(mViewPager.getCurrentItem()).getWebView();
            currentWebView.setLayerType(View.LAYER_TYPE_NONE, null);
            this.overviewMode = false;
            // Only the selected tab is resumed; all the others are paused again.
            for (ReviewIcanHomeFragment fragment : FragmentRegistry.reviewFragments) {
                if (FragmentRegistry.reviewFragments.get(mViewPager.getCurrentItem()).equals(fragment)) {
                    currentWebView.onResume();
                } else {
                    fragment.getWebView().onPause();
                    fragment.getWebView().pauseTimers();
                }
            }
            // WebView.pauseTimers acts on all WebViews at once, so timers paused for the other
            // tabs in the loop must be resumed here, after the loop.
            currentWebView.resumeTimers();
            mViewPager.setFullScreen(true);
            mViewPager.clearAnimation();
            anchor.setBackgroundColor(0xFFFFFFFF);
            // A duration of 0 snaps the pager back to full size without animating.
            mViewPager.animate().translationY(0).scaleX(1).scaleY(1).setDuration(0).start();
            webPageControlBackground.setVisibility(View.INVISIBLE);
            // The toolbar comes back only if the tab reports no inner view is shown.
            if(!FragmentRegistry.reviewFragments.get(mViewPager.getCurrentItem()).isInnerShown()){
                toolbar.setVisibility(View.VISIBLE);
            }
            bottomBar.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.INVISIBLE);
            updateNavigationState();
        }
    }


    @Override
    public void initView() {
        if (getActivity() != null) {
            DensityUtils.setStatusBarMode(getActivity(),false);
        }
        // The list is static and outlives this fragment, so it is emptied before the single home
        // tab is added.
        FragmentRegistry.reviewFragments.clear();
        ReviewIcanHomeFragment homeFragment = new ReviewIcanHomeFragment();
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(""), DEFAULT_PAGE);
        homeFragment.setArguments(args);
        homeFragment.setOverlayView(toolbar);
        // The toolbar's own back control forwards to the current tab's back handling.
        toolbar.findViewById(R.id.r1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentRegistry.reviewFragments.get(mViewPager.getCurrentItem()).onBackPressed();
            }
        });
        FragmentRegistry.reviewFragments.add(homeFragment);
        int currentPageIndex = mViewPager.getCurrentItem();
        // Tapping a card in overview makes it the selected card and returns to full-screen mode.
        mViewPager.setOnLayoutClickListener(new MyViewPager.OnLayoutClickListener() {
            @Override
            public void onLayoutClick() {
                selectedPageIndex = mViewPager.getCurrentItem();
                setOverviewMode(false);
            }
        });
        ((ViewGroup) mViewPager.getParent()).setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });
        mViewPager.setPageMargin(DensityUtils.dp2px(getContext(), 45));
        pageAdapter = new WebICanPageAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pageAdapter);
        // Keeps three pages on each side of the current one attached, so nearby tabs keep their
        // views while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Both buttons stay off until updateNavigationState learns the current tab's history.
        backButton.setEnabled(false);
        nextButton.setEnabled(false);
    }

    @Override
    protected ViewBinding createViewBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentReviewIcanBinding.inflate(inflater, container, false);
    }

    @Override
    public boolean onBackPressed() {
        // Back handling is left to the current tab, and its result is returned.
        return FragmentRegistry.reviewFragments.get(mViewPager.getCurrentItem()).onBackPressed();
    }

    @Override
    protected void initData() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWebView(WebView webView){
        // Only the first WebView after the flag is set is kept. Later ones are ignored until
        // addHomeIfEmpty sets the flag again.
        if(webViewPending){
            currentWebView = webView;
            webViewPending = false;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageStarted(String url){
        // While a page loads, navigation is disabled and the refresh button is swapped for the
        // stop button.
        progressBar.setVisibility(View.VISIBLE);
        backButton.setEnabled(false);
        nextButton.setEnabled(false);
        freshenButton.setVisibility(View.INVISIBLE);
        stopLoading.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressChanged(Integer newProgress){
        // The title shown in the query field is kept in sync with the current page on each update.
        if(!TextUtils.equals(queryButton.getText(), currentWebView.getTitle())){
            queryButton.setText(currentWebView.getTitle());
        }
        // Progress above 80 is treated as finished. For example, 85 resets the bar to 0, brings
        // back refresh and rechecks navigation, while 50 just sets the bar to 50.
        if(newProgress > 80){
            progressBar.setProgress(0);
            freshenButton.setVisibility(View.VISIBLE);
            stopLoading.setVisibility(View.INVISIBLE);
            updateNavigationState();
        }else{
            progressBar.setProgress(newProgress);
        }
    }


    /**
     * No thread mode is given, so EventBus delivers this on the posting thread. The event is
     * forwarded to the current tab.
     */
    @Subscribe
    public void onUrlLoadEvent(UrlLoadEvent urlLoadEvent){
        FragmentRegistry.reviewFragments.get(mViewPager.getCurrentItem()).onUrlLoadEvent(urlLoadEvent);
    }

    @BindView(com.xm.ark.kuaishoucore.R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.c1, R.id.c2, R.id.c3, R.id.o_, R.id.axr, R.id.axt, R.id.axw, R.id.axx, R.id.ay0, 2131364081})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.o_:
                // Closes the current tab's page, then refreshes the buttons for whatever is shown
                // next.
                FragmentRegistry.reviewFragments.get(mViewPager.getCurrentItem()).closeWeb();
                updateNavigationState();
                break;
            case R.id.c1:
                // 添加页
                if (FragmentRegistry.reviewFragments.size() >= 6) {
                    Toast.makeText(getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                    return;
                }
                ReviewIcanHomeFragment reviewFragment = new ReviewIcanHomeFragment();
                Bundle args1 = new Bundle();
                // The new card goes right after the current one. For example, with current card 1
                // it is inserted at 2, later cards shift up by one, and card 2 is then shown full
                // screen.
                args1.putInt(StringDecoder.decode(""), mViewPager.getCurrentItem() + 1);
                reviewFragment.setArguments(args1);
                reviewFragment.setOverlayView(toolbar);
                FragmentRegistry.reviewFragments.add(mViewPager.getCurrentItem() + 1, reviewFragment);
                pageAdapter.notifyDataSetChanged();
                int size = FragmentRegistry.reviewFragments.size();
                int currentItem = mViewPager.getCurrentItem();
                selectedPageIndex = mViewPager.getCurrentItem() + 1;
                showPage(selectedPageIndex);
                setOverviewMode(false);
                break;
            case R.id.c2:
                // 完成
                if (selectedPageIndex >= 0) {
                    showPage(selectedPageIndex);
                }
                setOverviewMode(false);
                break;
            case R.id.c3:
                // 清除全部页
                AlphaAnimation deleteAll = new AlphaAnimation(1, 0);
                deleteAll.setDuration(400);
                deleteAll.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        for (ReviewIcanHomeFragment fragment : FragmentRegistry.reviewFragments) {
                            fragment.getContainerLayout().removeAllViews();
                            fragment.getWebView().destroy();
                        }
                        FragmentRegistry.reviewFragments.clear();
                        addHomeIfEmpty();
                        int size = FragmentRegistry.reviewFragments.size();
                        int currentItem = mViewPager.getCurrentItem();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                mViewPager.startAnimation(deleteAll);
                break;
            case R.id.axr:
                // Moves the current tab back, then recomputes which navigation buttons are
                // enabled.
                FragmentRegistry.reviewFragments.get(mViewPager.getCurrentItem()).goBack();
                updateNavigationState();
                // 后退按钮
                break;
            case R.id.axw:
                // 全景按钮
                setOverviewMode(true);
                break;
            case R.id.axx:
                FragmentRegistry.reviewFragments.get(mViewPager.getCurrentItem()).goForward();
                updateNavigationState();
                // 前进按钮
                break;
            case R.id.axt:
                // Acts on currentWebView rather than looking up the tab by pager position.
                currentWebView.reload();
                break;
            case R.id.ay0:
                currentWebView.stopLoading();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebFragmentDelete(WebFragmentDeleteEvent event) {
        int dragDistanceInt = event.getDragDistance();
        // The card flies off in the drag direction. For example, a drag of 300 animates its y
        // offset from 300 to 2500, and any drag of 0 or less goes to -2500.
        int absDragDistance = 2500;
        int deleteDistance = (dragDistanceInt > 0) ? absDragDistance : -absDragDistance;
        // Keeps selectedPageIndex pointing at the same card after removal. Deleting the selected
        // card clears it to -1; deleting card 1 while card 3 is selected turns it into 2.
        if (mViewPager.getCurrentItem() == selectedPageIndex) {
            selectedPageIndex = -1;
        } else if (mViewPager.getCurrentItem() < selectedPageIndex) {
            selectedPageIndex--;
        }

        View v = FragmentRegistry.reviewFragments.get(mViewPager.getCurrentItem()).getContainerLayout();
        TranslateAnimation delete = new TranslateAnimation(0, 0, dragDistanceInt, deleteDistance);
        delete.setDuration(400);
        delete.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The current item is read again when the animation ends. Its views are removed
                // and its WebView destroyed before the entry leaves the list.
                FragmentRegistry.reviewFragments.get(mViewPager.getCurrentItem()).getContainerLayout().removeAllViews();
                FragmentRegistry.reviewFragments.get(mViewPager.getCurrentItem()).getWebView().destroy();
                FragmentRegistry.reviewFragments.remove(mViewPager.getCurrentItem());
                pageAdapter.notifyDataSetChanged();
                // If that was the last card, a new home tab is added so the pager is not left
                // empty.
                addHomeIfEmpty();
                int size = FragmentRegistry.reviewFragments.size();
                int currentItem = mViewPager.getCurrentItem();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(delete);
    }

    public void updateNavigationState() {
        ReviewIcanHomeFragment fragment = FragmentRegistry.reviewFragments.get(mViewPager.getCurrentItem());
        // Back is enabled exactly when the tab can go back, and forward exactly when canNavigate
        // is true.
        if (!fragment.canGoBack()) {
            backButton.setEnabled(false);
        } else {
            backButton.setEnabled(true);
        }

        if (!fragment.canNavigate()) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }

        // In overview the tab's own visibility is left alone, since the cards are being shown
        // shrunk.
        if (!overviewMode){
            fragment.updateVisibility();
        }
        if(!TextUtils.equals(queryButton.getText(), currentWebView.getTitle())){
            queryButton.setText(currentWebView.getTitle());
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout by resource id and binds the @BindView fields to it. Those fields
        // can be used only after this returns.
        View root = inflater.inflate(2131558562, container, false);
        ButterKnife.bind(this, root);
        return root;
    }
}
