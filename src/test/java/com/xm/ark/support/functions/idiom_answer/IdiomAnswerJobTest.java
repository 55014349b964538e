package com.xm.ark.support.functions.idiom_answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obrifen.server.ctsdeceit.LooperWait;

import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.launch.LaunchParams;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetRequestErrorListener;
import com.xm.ark.base.net.NetResponseListener;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.net.ServerAnswer;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.idiom_answer.controller.IdiomAnswerController;
import com.xm.ark.support.functions.idiom_answer.view.IdiomTopicView;
import com.xm.ark.support.functions.idiom_answer.view.result_dialog.IdiomResultDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The idiom answer page shows its topic area and asks for the home data; the request fails
 * (blank address) and the page tells the user.
 */
@RunWith(RobolectricTestRunner.class)
public class IdiomAnswerJobTest {

    @Test
    public void answerPageOpensAndReportsTheFailedHomeData() throws Exception {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IdiomAnswerFragment page = IdiomAnswerFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertNotNull(page.getView().findViewById(R.id.topics_view));
        LooperWait.idleUntil(() -> ShadowToast.getLatestToast() != null, 25, 5000);
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(page.isAdded());
    }

    /** Hands the server's answer to the last idiom request queued, where the network layer delivers it. */
    private static void answer(List<Request<?>> queued, String json) throws Exception {
        Field listener = NetRequest.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        for (int i = queued.size() - 1; i >= 0; i--) {
            if (queued.get(i).getErrorListener() instanceof NetRequestErrorListener) {
                NetRequest request = ((NetRequestErrorListener) queued.get(i).getErrorListener()).request;
                if (listener.get(request).getClass().getName().startsWith(IdiomAnswerController.class.getName())) {
                    queued.get(i).cancel();
                    new NetResponseListener(request, "").onResponse(new JSONObject(json));
                    return;
                }
            }
        }
        throw new AssertionError("no idiom request queued");
    }

    /** The idiom launch handler's intent opens the game page; a served question shows, and answering opens the result. */
    @Test
    public void handlerIntentOpensGameAndAnswerShowsResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServerAnswer.userService(app); // the result view asks the user service, which an earlier page may have made app-less
        List<Request<?>> queued = new CopyOnWriteArrayList<>();
        RequestQueue.RequestEventListener recorder = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                queued.add(request);
            }
        };
        NetWorker.getRequestQueue(app).addRequestEventListener(recorder);
        // the intent as IdiomLaunchHandler builds it from the protocol's params
        Intent intent = new Intent();
        LaunchParams.putJsonExtras(intent, new JSONObject().put("from", "task"));
        LaunchParams.putExtras(intent, "", null);
        ModuleService.getService(ISupportService.class).launchIdiomAnswer(app, intent);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(IdiomAnswerActivity.class.getName(), started.getComponent().getClassName());
        IdiomAnswerActivity page = Robolectric.buildActivity(IdiomAnswerActivity.class, started).setup().get();
        assertEquals("task", page.getSupportFragmentManager().findFragmentById(R.id.idiom_answer_container)
                .requireArguments().getString("from"));

        answer(queued, "{\"idiomSubject\":{\"id\":7,\"words\":[\"一\",\"\",\"两\",\"得\"],\"options\":[\"举\",\"石\"]}}");
        ShadowLooper.idleMainLooper();
        TextView blank = (TextView) ((IdiomTopicView) page.findViewById(R.id.topics_view)).getChildAt(1);
        GridView options = page.findViewById(R.id.chose_text_container);
        assertEquals(2, options.getAdapter().getCount());
        options.getAdapter().getView(0, null, options).performClick();
        assertEquals("举", blank.getText().toString());

        answer(queued, "{\"answerStatus\":true,\"awardCoin\":30}");
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof IdiomResultDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        NetWorker.getRequestQueue(app).removeRequestEventListener(recorder);
    }
}
