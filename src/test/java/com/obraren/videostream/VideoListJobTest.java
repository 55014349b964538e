package com.obraren.videostream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import org.robolectric.RuntimeEnvironment;

import com.obraren.videostream.bean.VideoBean;
import com.obraren.videostream.view.AnswerOption1ClickListener;
import com.obraren.videostream.view.VideoListFragment;
import com.obraren.videostream.view.VideoPlayerAdapter;
import com.obraren.videostream.vm.VideoViewModel;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A page request to the hidden backend posts an empty list; an option is right only when its text is the answer. */
@RunWith(RobolectricTestRunner.class)
public class VideoListJobTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pageRequestFailurePostsEmptyList() {
        VideoViewModel model = new VideoViewModel();
        model.loadNextPage();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.getVideos().getValue().isEmpty());
    }

    @Test
    public void optionIsRightOnlyWhenItIsTheAnswer() {
        List<Integer> pages = new ArrayList<>();
        VideoPlayerEngine.setVideoListListener(new VideoPlayerEngine.VideoListListener() {
            @Override public void onVideoStart(VideoBean videoBean) { }
            @Override public void onVideoPlay(VideoBean videoBean) { }
            @Override public void onVideoLoad(VideoBean videoBean) { }
            @Override public void onVideoStop() { }
            @Override public void onPause() { }
            @Override public void onPageChanged(int index) { pages.add(index); }
        });
        android.content.Context context = RuntimeEnvironment.getApplication();
        VideoBean bean = new VideoBean();
        bean.setAnswer("长城在北京");
        TextView option = new TextView(context);
        option.setText("北京");
        RelativeLayout background = new RelativeLayout(context);
        VideoPlayerAdapter.VideoHolder holder = new VideoPlayerAdapter.VideoHolder(background);

        new AnswerOption1ClickListener(bean, new ImageView(context), new ImageView(context), option, background, holder)
                .onClick(option);
        assertEquals(1, bean.isAnswer());
        assertEquals(List.of(2), pages);

        // an answered item ignores further taps
        new AnswerOption1ClickListener(bean, new ImageView(context), new ImageView(context), option, background, holder)
                .onClick(option);
        assertEquals(List.of(2), pages);

        VideoBean exact = new VideoBean();
        exact.setAnswer("北京");
        new AnswerOption1ClickListener(exact, new ImageView(context), new ImageView(context), option, background, holder)
                .onClick(option);
        assertEquals(List.of(2, 1), pages);
    }

    @Test
    public void questionWithOneOptionBindsWithAnswerShown() {
        VideoPlayerEngine.INSTANCE.release();
        android.content.Context context = RuntimeEnvironment.getApplication();
        VideoBean bean = new VideoBean();
        bean.setQuestionEnable(true);
        bean.setQuestion("哪里?");
        bean.setOptions("北京");
        bean.setAnswer("上海");
        VideoPlayerAdapter adapter = new VideoPlayerAdapter();
        adapter.setShowAnswer(true);
        adapter.replaceVideos(List.of(bean));
        android.widget.FrameLayout parent = new android.widget.FrameLayout(context);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        try {
            adapter.onBindViewHolder(holder, 0);
        } finally {
            adapter.setShowAnswer(false);
        }
        assertEquals(android.view.View.GONE, holder.itemView.findViewById(R.id.iv_ad_img_2).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void resumeAfterTheListIsGoneStartsNothing() {
        List<String> started = new ArrayList<>();
        VideoPlayerEngine.setVideoListListener(new VideoPlayerEngine.VideoListListener() {
            @Override public void onVideoStart(VideoBean videoBean) { started.add(videoBean.getSourceUrl()); }
            @Override public void onVideoPlay(VideoBean videoBean) { }
            @Override public void onVideoLoad(VideoBean videoBean) { }
            @Override public void onVideoStop() { }
            @Override public void onPause() { }
            @Override public void onPageChanged(int index) { }
        });
        VideoPlayerEngine.init();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoPlayerEngine.attachFragment(activity.getSupportFragmentManager(), android.R.id.content, "");
        shadowOf(Looper.getMainLooper()).idle();
        VideoListFragment list = VideoPlayerEngine.INSTANCE.getFragment();
        VideoBean bean = new VideoBean();
        bean.setSourceUrl("http://127.0.0.1:9/v.mp4");
        ((MutableLiveData<List<VideoBean>>) new ViewModelProvider(list).get(VideoViewModel.class).getVideos()).setValue(List.of(bean));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("http://127.0.0.1:9/v.mp4"), started);

        // the list leaves (its view is destroyed and the player released), then its host resumes
        activity.getSupportFragmentManager().beginTransaction().remove(list).commitNow();
        VideoPlayerEngine.INSTANCE.resumeIfPaused();
        assertEquals(1, started.size());
    }
}
