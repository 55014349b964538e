/*
 * Hosts a multi-page in-app browser in which each page is a HomeFragment held in the static
 * FragmentRegistry.homeFragments list, and WebPageAdapter shows those pages in MyViewPager, so the
 * pager's current item is used as the index of the active page throughout. Toolbar clicks and
 * EventBus events from the pages act on the page at that index, then updateControls syncs the
 * back/forward state and the title. setOverviewMode switches between full screen, where only the
 * current page's WebView runs, and a shrunken overview with all WebViews paused, in which pages
 * are added, picked, deleted or cleared. After a delete or clear, addHomeIfEmpty puts back a fresh
 * page if the list became empty.
 */
package com.solvotor.shortvideo.module.browser;

import android.annotation.SuppressLint;
import android.graphics.Color;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.databinding.FragmentReviewHomeBinding;
import com.solvotor.shortvideo.module.browser.adapter.WebPageAdapter;
import com.solvotor.shortvideo.module.browser.bean.WebFragmentDeleteEvent;
import com.solvotor.shortvideo.module.browser.view.MyViewPager;
import com.obraren.tool.base.fragment.AbstractFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DensityUtils;
import unnamed.UrlLoadEvent;

public class ReviewHomeFragment extends AbstractFragment {
    public static final int START_INDEX = 0;
    @BindView(R.id.ca)
    View anchor;
    @BindView(R.id.axr)
    ImageView backButton;
    @BindView(R.id.dl)
    View bottomBar;
    @BindView(R.id.axt)
    ImageView freshenButton;
    @BindView(R.id.ig)
    LinearLayout indicator;
    @BindView(R.id.axs)
    MyViewPager mViewPager;
    @BindView(R.id.axw)
    View multiButton;
    @BindView(R.id.axx)
    ImageView nextButton;
    /**
     * Created in initView; each change this class makes to FragmentRegistry.homeFragments is
     * followed by notifyDataSetChanged on it before the pager is moved.
     */
    private WebPageAdapter pageAdapter;
    @BindView(com.xm.ark.kuaishoucore.R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.af6)
    TextView queryButton;
    @BindView(R.id.ay0)
    ImageView stopLoading;
    @BindView(R.id.aqe)
    View toolbar;
    @BindView(R.id.axy)
    View webPageControlBackground;
    /**
     * The active page's WebView, used for reload, stop and the title; it is set from the first
     * posted WebView and again each time overview mode is left.
     */
    private WebView webView;
    /**
     * True until a WebView event is taken; addHomeIfEmpty sets it again so that the next page's
     * WebView is adopted.
     */
    private boolean awaitingWebView = true;
    /**
     * True while the pages are shown shrunk; updateControls skips refreshViews in that state.
     */
    private boolean isOverviewMode = false;
    /**
     * Page to return to when leaving the overview, or -1 for none; onWebFragmentDelete shifts it
     * when a page before it is removed.
     */
    private int pendingIndex = -1;

    @Override
    protected void initData() {
    }

    /**
     * A negative index, such as the -1 sentinel, is ignored. The adapter is notified first so that
     * a just-inserted page is already counted when the pager moves to it, because ViewPager clamps
     * or rejects an index beyond the count it knows.
     */
    private void showPage(int index) {
        if (index < 0) {
            return;
        }
        this.pageAdapter.notifyDataSetChanged();
        this.mViewPager.setCurrentItem(index, true);
    }

    /**
     * Refills an empty registry with one page at index 0 and leaves overview mode. awaitingWebView
     * is reset so that the new page's WebView, which is posted later, becomes the active one.
     */
    static void addHomeIfEmpty(ReviewHomeFragment reviewHomeFragment) {
        if (FragmentRegistry.homeFragments.size() == 0) {
            reviewHomeFragment.awaitingWebView = true;
            HomeFragment homeFragment = new HomeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecoder.decode(""), 0);
            homeFragment.setArguments(bundle);
            homeFragment.setTopBar(reviewHomeFragment.toolbar);
            FragmentRegistry.homeFragments.add(homeFragment);
            reviewHomeFragment.pageAdapter.notifyDataSetChanged();
            reviewHomeFragment.setOverviewMode(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated so that no bus events reach this fragment
        // after its views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Mode 0 enters overview; any other value returns to full screen. Entering pauses every page's
     * WebView and timers, then slides the pager up by 40dp and scales it to 0.67 over 400 ms.
     * Leaving resets the pager at once with a zero-length animation.
     */
    private void setOverviewMode(int mode) {
        if (mode == 0) {
            this.isOverviewMode = true;
            for (HomeFragment next : FragmentRegistry.homeFragments) {
                next.getWebView().onPause();
                next.getWebView().pauseTimers();
            }
            // Only the stored active WebView changes layer type here; leaving overview sets it
            // back to LAYER_TYPE_NONE.
            this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            this.mViewPager.setFullScreen(false);
            this.mViewPager.clearAnimation();
            this.anchor.setBackgroundColor(-13027015);
            this.mViewPager.animate().translationY(-DensityUtils.dp2px(getContext(), 40.0f)).scaleX(0.67f).scaleY(0.67f).setDuration(400L).start();
            this.webPageControlBackground.setVisibility(View.VISIBLE);
            this.toolbar.setVisibility(View.INVISIBLE);
            this.bottomBar.setVisibility(View.INVISIBLE);
            this.indicator.setVisibility(View.VISIBLE);
            return;
        }
        // Re-selects the current item after notifying the adapter, so the pager reflects any pages
        // added or removed while in overview.
        showPage(this.mViewPager.getCurrentItem());
        // The active WebView is read from the current page again, since a different page may be
        // current now than when overview was entered.
        this.webView = FragmentRegistry.homeFragments.get(this.mViewPager.getCurrentItem()).getWebView();
        this.webView.setLayerType(View.LAYER_TYPE_NONE, null);
        this.isOverviewMode = false;
        // Only the current page's WebView is resumed with its timers; every other page is paused.
        for (HomeFragment homeFragment : FragmentRegistry.homeFragments) {
            if (FragmentRegistry.homeFragments.get(this.mViewPager.getCurrentItem()).equals(homeFragment)) {
                this.webView.onResume();
                this.webView.resumeTimers();
            } else {
                homeFragment.getWebView().onPause();
                homeFragment.getWebView().pauseTimers();
            }
        }
        this.mViewPager.setFullScreen(true);
        this.mViewPager.clearAnimation();
        this.anchor.setBackgroundColor(Color.WHITE);
        this.mViewPager.animate().translationY(0.0f).scaleX(1.0f).scaleY(1.0f).setDuration(0L).start();
        this.webPageControlBackground.setVisibility(View.INVISIBLE);
        // The toolbar stays hidden while the current page shows its home content.
        if (!FragmentRegistry.homeFragments.get(this.mViewPager.getCurrentItem()).isHomeShown()) {
            this.toolbar.setVisibility(View.VISIBLE);
        }
        this.bottomBar.setVisibility(View.VISIBLE);
        this.indicator.setVisibility(View.INVISIBLE);
        // Runs last so that the button states and the title come from the newly chosen WebView.
        updateControls();
    }

    @Override
    public void initView() {
        // The list is static, so it is cleared here to hold only this new first page, with index
        // 0, when the adapter is built.
        FragmentRegistry.homeFragments.clear();
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(""), 0);
        homeFragment.setArguments(bundle);
        homeFragment.setTopBar(this.toolbar);
        FragmentRegistry.homeFragments.add(homeFragment);
        this.mViewPager.getCurrentItem();
        this.mViewPager.setOnLayoutClickListener(new MyViewPager.OnLayoutClickListener() {
            @Override
            public void onLayoutClick() {
                // A layout click makes the current item the pending page and restores full-screen
                // mode on it.
                ReviewHomeFragment.this.pendingIndex = ReviewHomeFragment.this.mViewPager.getCurrentItem();
                ReviewHomeFragment.this.setOverviewMode(1);
            }
        });
        ((ViewGroup) this.mViewPager.getParent()).setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint({"ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return ReviewHomeFragment.this.mViewPager.dispatchTouchEvent(motionEvent);
            }
        });
        this.mViewPager.setPageMargin(DensityUtils.dp2px(getContext(), 45.0f));
        this.pageAdapter = new WebPageAdapter(getChildFragmentManager());
        this.mViewPager.setAdapter(this.pageAdapter);
        // Keeps up to three pages attached on each side of the current one, so their fragments are
        // not torn down on each swipe.
        this.mViewPager.setOffscreenPageLimit(3);
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
            }
        });
        // Both stay disabled until updateControls reads the current page's history.
        this.backButton.setEnabled(false);
        this.nextButton.setEnabled(false);
    }

    @Override
    protected ViewBinding createBinding(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentReviewHomeBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.dn, viewGroup, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWebView(WebView webView) {
        // Only the first WebView posted while awaitingWebView is true is taken; later ones are
        // ignored until the flag is set again.
        if (this.awaitingWebView) {
            this.webView = webView;
            this.awaitingWebView = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageStarted(String url) {
        // Each String posted on the bus starts the loading state: the progress bar is shown, back
        // and forward are disabled, and reload is swapped for stop.
        this.progressBar.setVisibility(View.VISIBLE);
        this.backButton.setEnabled(false);
        this.nextButton.setEnabled(false);
        this.freshenButton.setVisibility(View.INVISIBLE);
        this.stopLoading.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressChanged(Integer progress) {
        // The title in queryButton follows the active WebView and is rewritten only when it
        // differs; this needs webView to be set already.
        if (!TextUtils.equals(this.queryButton.getText(), this.webView.getTitle())) {
            this.queryButton.setText(this.webView.getTitle());
        }
        // Progress above 80 counts as loaded. For example, 85 sets the bar to 0, swaps stop for
        // reload and refreshes the controls, while 60 (or any value up to 80) just sets the bar to
        // that value.
        if (progress.intValue() > 80) {
            this.progressBar.setProgress(0);
            this.freshenButton.setVisibility(View.VISIBLE);
            this.stopLoading.setVisibility(View.INVISIBLE);
            updateControls();
            return;
        }
        this.progressBar.setProgress(progress.intValue());
    }

    @Subscribe
    public void onUrlLoadEvent(UrlLoadEvent urlLoadEvent) {
        FragmentRegistry.homeFragments.get(this.mViewPager.getCurrentItem()).onUrlLoadEvent(urlLoadEvent);
    }

    @Override
    public boolean onBackPressed() {
        // Delegates to the current page and returns its result unchanged.
        return FragmentRegistry.homeFragments.get(this.mViewPager.getCurrentItem()).onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebFragmentDelete(WebFragmentDeleteEvent webFragmentDeleteEvent) {
        // The sign of distance sets the direction: a positive value slides the page from distance
        // to 2500 px, while zero or a negative value slides it to -2500 px.
        int distance = webFragmentDeleteEvent.getDistance();
        int deleteDistance = distance > 0 ? 2500 : -2500;
        // The current page is the one being deleted. If it was pendingIndex, there is no page left
        // to return to; if it sat before pendingIndex, that index drops by one. For example,
        // current 1 with pending 3 gives pending 2.
        if (this.mViewPager.getCurrentItem() == this.pendingIndex) {
            this.pendingIndex = -1;
        } else if (this.mViewPager.getCurrentItem() < this.pendingIndex) {
            this.pendingIndex--;
        }
        View bottomContainer = FragmentRegistry.homeFragments.get(this.mViewPager.getCurrentItem()).getBottomContainer();
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, distance, deleteDistance);
        translateAnimation.setDuration(400L);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal waits for the 400 ms animation and uses the current item at that moment:
                // its views are cleared and its WebView is destroyed before it leaves the list.
                FragmentRegistry.homeFragments.get(ReviewHomeFragment.this.mViewPager.getCurrentItem()).getBottomContainer().removeAllViews();
                FragmentRegistry.homeFragments.get(ReviewHomeFragment.this.mViewPager.getCurrentItem()).getWebView().destroy();
                FragmentRegistry.homeFragments.remove(ReviewHomeFragment.this.mViewPager.getCurrentItem());
                // The adapter is notified before addHomeIfEmpty, so a list emptied by this delete
                // is refilled with a fresh page.
                ReviewHomeFragment.this.pageAdapter.notifyDataSetChanged();
                ReviewHomeFragment.addHomeIfEmpty(ReviewHomeFragment.this);
                FragmentRegistry.homeFragments.size();
                ReviewHomeFragment.this.mViewPager.getCurrentItem();
            }
        });
        bottomContainer.startAnimation(translateAnimation);
    }

    /**
     * A single handler for all toolbar and overview buttons; most cases act on the page at the
     * pager's current item.
     */
    @OnClick({R.id.axr, R.id.axt, R.id.axx, R.id.axw, R.id.o_, R.id.axs, R.id.c2, R.id.c1, R.id.c3, R.id.ay0})
    @SuppressLint({"NonConstantResourceId"})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.axr:
                FragmentRegistry.homeFragments.get(this.mViewPager.getCurrentItem()).goBack();
                updateControls();
                break;
            case R.id.axt:
                // Reload and stop act on the stored active WebView rather than looking up the
                // current page.
                this.webView.reload();
                break;
            case R.id.axw:
                setOverviewMode(0);
                break;
            case R.id.axx:
                FragmentRegistry.homeFragments.get(this.mViewPager.getCurrentItem()).goForward();
                updateControls();
                break;
            case R.id.ay0:
                this.webView.stopLoading();
                break;
            case R.id.c1:
                // At most six pages can be open at once
                if (FragmentRegistry.homeFragments.size() >= 6) {
                    Toast.makeText(getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    // A new page goes right after the current one. With current item 1 it is
                    // inserted at 2, the old page 2 moves to 3, and its arguments carry that
                    // index.
                    HomeFragment homeFragment = new HomeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt(StringDecoder.decode(""), this.mViewPager.getCurrentItem() + 1);
                    homeFragment.setArguments(bundle);
                    homeFragment.setTopBar(this.toolbar);
                    FragmentRegistry.homeFragments.add(this.mViewPager.getCurrentItem() + 1, homeFragment);
                    this.pageAdapter.notifyDataSetChanged();
                    FragmentRegistry.homeFragments.size();
                    this.mViewPager.getCurrentItem();
                    // The new page becomes the pending and shown page, and full-screen mode is
                    // restored on it.
                    this.pendingIndex = this.mViewPager.getCurrentItem() + 1;
                    showPage(this.pendingIndex);
                    setOverviewMode(1);
                    break;
                }
            case R.id.c2:
                // Returns from the overview to pendingIndex when one is set; otherwise it stays on
                // whatever page is current.
                if (this.pendingIndex >= 0) {
                    showPage(this.pendingIndex);
                }
                setOverviewMode(1);
                break;
            case R.id.c3:
                // Clears all pages: the pager fades out over 400 ms, then every page's views are
                // cleared and its WebView destroyed, the list is emptied, and addHomeIfEmpty puts
                // back a single fresh page.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(400L);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        for (HomeFragment homeFragment2 : FragmentRegistry.homeFragments) {
                            homeFragment2.getBottomContainer().removeAllViews();
                            homeFragment2.getWebView().destroy();
                        }
                        FragmentRegistry.homeFragments.clear();
                        ReviewHomeFragment.addHomeIfEmpty(ReviewHomeFragment.this);
                        FragmentRegistry.homeFragments.size();
                        ReviewHomeFragment.this.mViewPager.getCurrentItem();
                    }
                });
                this.mViewPager.startAnimation(alphaAnimation);
                break;
            case R.id.o_:
                FragmentRegistry.homeFragments.get(this.mViewPager.getCurrentItem()).closeWeb();
                updateControls();
                break;
            default:
                break;
        }
        // Every case breaks to this line, so each click is reported to the Sensors analytics
        // helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Back and forward follow the current page's canGoBack and canNavigateForward. refreshViews on
     * the page runs only outside overview mode, and the title is synced from webView, which must
     * already be set.
     */
    public void updateControls() {
        HomeFragment homeFragment = FragmentRegistry.homeFragments.get(this.mViewPager.getCurrentItem());
        if (!homeFragment.canGoBack()) {
            this.backButton.setEnabled(false);
        } else {
            this.backButton.setEnabled(true);
        }
        if (!homeFragment.canNavigateForward()) {
            this.nextButton.setEnabled(false);
        } else {
            this.nextButton.setEnabled(true);
        }
        if (!this.isOverviewMode) {
            homeFragment.refreshViews();
        }
        if (!TextUtils.equals(this.queryButton.getText(), this.webView.getTitle())) {
            this.queryButton.setText(this.webView.getTitle());
        }
    }
}
