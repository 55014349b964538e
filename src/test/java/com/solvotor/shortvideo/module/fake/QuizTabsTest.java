package com.solvotor.shortvideo.module.fake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obrifen.server.ctsdeceit.R;
import com.obrifen.server.ctsdeceit.ServerAnswer;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The quiz tabs open, their requests to the hidden backend fail, and the server's answers build the lists. */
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

    /** The server's page of {@code size} questions, to the model's own callback of {@code load}. */
    private static void answer(AnswerViewModel model, String load, int size) throws Exception {
        StringBuilder configs = new StringBuilder();
        for (int i = 0; i < size; i++) {
            configs.append(i == 0 ? "" : ",").append(String.format(
                    "{\"topic\":\"topic %d\",\"rightAnswer\":\"right %d\",\"wrongAnswer\":\"wrong %d\"}", i, i, i));
        }
        ServerAnswer.feed(model, load + "$1", "{\"code\":200,\"data\":{\"fakeAnswerConfigs\":[" + configs + "]}}");
    }

    @Test
    public void commonSenseFillsPagesFromTheServerAnswer() throws Exception {
        CommonSenseFrg fragment = open(new CommonSenseFrg());
        ViewPager2 pager = fragment.requireView().findViewById(R.id.view_pager);
        assertTrue(pager.isShown());
        assertEquals(0, pager.getAdapter().getItemCount());

        AnswerViewModel model = new ViewModelProvider(fragment).get(AnswerViewModel.class);
        assertEquals(1, model.getPage());
        // the list is built when the server's answer arrives (its rows take hidden colours when laid out)
        answer(model, "loadRecentAnswers", 20);
        assertEquals(20, pager.getAdapter().getItemCount());
    }

    @Test
    public void idiomFillsPagesFromTheServerAnswer() throws Exception {
        IdiomFrg fragment = open(new IdiomFrg());
        ViewPager2 pager = fragment.requireView().findViewById(R.id.view_pager);
        answer(new ViewModelProvider(fragment).get(AnswerViewModel.class), "loadPagedAnswers", 3);
        assertEquals(3, pager.getAdapter().getItemCount());
    }

    @Test
    public void idiomListAppendsPagesStopsOnAnEmptyOneAndRevealsAnswers() throws Exception {
        IdiomXiaomiFrg fragment = open(new IdiomXiaomiFrg());
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_list);
        AnswerViewModel model = new ViewModelProvider(fragment).get(AnswerViewModel.class);
        answer(model, "loadHotAnswers", 5);
        answer(model, "loadHotAnswers", 2);
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue(!model.isNoMoreData());
        answer(model, "loadHotAnswers", 0);
        assertTrue(model.isNoMoreData());

        // tapping a row's answer shows the right answer
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        row.itemView.findViewById(R.id.as3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AnswerResultDialog && dialog.isShowing());
        assertEquals("right 1", ((TextView) dialog.findViewById(R.id.tv_answer_right)).getText().toString());
    }

    @Test
    public void popularScienceShowsTwentyTopics() {
        PopularScienceFrg fragment = open(new PopularScienceFrg());
        RecyclerView list = fragment.requireView().findViewById(R.id.ahb);
        assertEquals(20, list.getAdapter().getItemCount());
    }
}
