package com.solvotor.shortvideo.module.fake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.module.fake.bean.FakeAnswerBean;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** D8–D11: the quiz tabs open, their requests to the hidden backend fail, and handed data builds the lists. */
@RunWith(RobolectricTestRunner.class)
public class QuizTabsTest {

    @Before
    public void startStore() {
        // the key-value store, as the application starts it
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    private static <F extends Fragment> F open(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    private static FakeAnswerBean page(int size) {
        List<FakeAnswerBean.FakeAnswerConfigsBean> configs = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            FakeAnswerBean.FakeAnswerConfigsBean config = new FakeAnswerBean.FakeAnswerConfigsBean();
            config.setTopic("topic " + i);
            config.setRightAnswer("right " + i);
            config.setWrongAnswer("wrong " + i);
            configs.add(config);
        }
        FakeAnswerBean bean = new FakeAnswerBean();
        bean.setFakeAnswerConfigs(configs);
        return bean;
    }

    @Test
    public void commonSenseFillsPagesFromTheAnswerData() {
        CommonSenseFrg fragment = open(new CommonSenseFrg());
        ViewPager2 pager = fragment.requireView().findViewById(R.id.view_pager);
        assertTrue(pager.isShown());
        assertEquals(0, pager.getAdapter().getItemCount());

        AnswerViewModel model = new ViewModelProvider(fragment).get(AnswerViewModel.class);
        assertEquals(1, model.getPage());
        // the list is built when the data arrives (its rows take hidden colours when laid out)
        model.getRecentAnswers().setValue(page(20));
        assertEquals(20, pager.getAdapter().getItemCount());
    }

    @Test
    public void idiomFillsPagesFromTheAnswerData() {
        IdiomFrg fragment = open(new IdiomFrg());
        ViewPager2 pager = fragment.requireView().findViewById(R.id.view_pager);
        new ViewModelProvider(fragment).get(AnswerViewModel.class).getPagedAnswers().setValue(page(3));
        assertEquals(3, pager.getAdapter().getItemCount());
    }

    @Test
    public void idiomListAppendsPagesAndStopsOnAnEmptyOne() {
        IdiomXiaomiFrg fragment = open(new IdiomXiaomiFrg());
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_list);
        AnswerViewModel model = new ViewModelProvider(fragment).get(AnswerViewModel.class);
        model.getAnswerLiveData().setValue(page(5));
        model.getAnswerLiveData().setValue(page(2));
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue(!model.isNoMoreData());
        model.getAnswerLiveData().setValue(page(0));
        assertTrue(model.isNoMoreData());
    }

    @Test
    public void popularScienceShowsTwentyTopics() {
        PopularScienceFrg fragment = open(new PopularScienceFrg());
        RecyclerView list = fragment.requireView().findViewById(R.id.ahb);
        assertEquals(20, list.getAdapter().getItemCount());
    }
}
