/*
 * Robolectric tests for WikiContainerActivity, each run against a fresh DocServer whose domain is
 * set on DomainService. One test follows a wiki page from first display to recreation. It checks
 * the shown URL, a title delivered by broadcast, a tree panel opened through the view model's live
 * data, and new intents that switch pages onto a named back stack. It also checks a toast for the
 * current page, a deleted node that is broadcast and removed from the tree, and a URL kept across
 * recreation. Another test checks that the activity finishes when no URL is given.
 */
package com.bytedance.ee.bear.wiki.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bytedance.ee.bear.stub.DocServer;
import com.bytedance.ee.bear.wiki.wikitree.bean.HomePage;
import com.bytedance.ee.feishu.docs.R;
import com.ss.android.lark.Await;
import com.ss.android.lark.DocContainerFragment;
import com.ss.android.lark.DomainService;
import com.ss.android.lark.ServiceContext;
import com.ss.android.lark.WikiOnboardingStore;
import com.ss.android.lark.WikiTreeEvents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WikiContainerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DocServer server;

    @Before
    public void startServer() throws Exception {
        server = new DocServer();
        ServiceContext.getService(DomainService.class).setDomain(server.getDomain());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds a launch intent for a wiki token on the server's domain in space1, with
     * record_fragment_stack set to true.
     */
    private Intent open(String token) {
        return new Intent(app, WikiContainerActivity.class).putExtra("url", server.getDomain() + "/wiki/" + token)
                .putExtra("space_id", "space1").putExtra("record_fragment_stack", true);
    }

    private static String shownUrl(WikiContainerActivity activity) {
        // Reads the URL of the DocContainerFragment in the preview container. Any other fragment
        // type there fails the cast.
        return ((DocContainerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.wiki_preview_content_fragment)).getUrl();
    }

    /**
     * Scans every broadcast the app has sent so far and keeps the last one with the given action,
     * or returns null if there is none. Broadcasts build up over the test, so the latest match is
     * the one wanted.
     */
    private Intent lastBroadcast(String action) {
        Intent found = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            found = action.equals(intent.getAction()) ? intent : found;
        }
        return found;
    }

    @Test
    public void wikiPageShowsTitleTreeAndSwitchesNodes() throws Exception {
        ActivityController<WikiContainerActivity> controller = Robolectric.buildActivity(WikiContainerActivity.class,
                open("wikcnPlan").putExtra("home_node", new HomePage("space1", "wikcnHome"))).setup();
        WikiContainerActivity activity = controller.get();
        assertEquals(server.getDomain() + "/wiki/wikcnPlan", shownUrl(activity));
        // The title comes from the server asynchronously, so the test waits for its broadcast
        // first.
        Await.until(() -> lastBroadcast(WikiTreeEvents.ACTION_TITLE_CHANGED) != null);
        assertEquals("Plan", lastBroadcast(WikiTreeEvents.ACTION_TITLE_CHANGED).getStringExtra("title"));
        assertEquals("Plan", activity.getTitle().toString());

        // Setting true on the tree action live data opens the tree panel. Its nodes load from the
        // server, so the test waits for wikcnOld to appear, and onboarding is then marked done.
        activity.viewModel.getWikiTreeActionLiveData().setValue(true);
        Await.until(() -> activity.wikiTreePanel.containsNode("space1", "wikcnOld"));
        assertTrue(activity.wikiTreePanel.isShowing());
        assertTrue(WikiOnboardingStore.isOnboardingDone());

        // A different token replaces the shown page and adds one back stack entry named
        // "wiki_stack". It also closes the tree panel, and the idle runs the fragment transaction.
        activity.onNewIntent(open("wikcnHome"));
        ShadowLooper.idleMainLooper();
        assertEquals(server.getDomain() + "/wiki/wikcnHome", shownUrl(activity));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("wiki_stack", activity.getSupportFragmentManager().getBackStackEntryAt(0).getName());
        assertFalse(activity.wikiTreePanel.isShowing());

        // Opening the page already shown gives a toast and adds no back stack entry.
        activity.onNewIntent(open("wikcnHome"));
        assertEquals("This link leads to the page you are on", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        activity.viewModel.getWikiTreeActionLiveData().setValue(true);
        // Opening wikcnOld makes the view model hold error code -8010 and sends a node-deleted
        // broadcast. Only that node is then removed from the tree, while wikcnPlan stays.
        activity.onNewIntent(open("wikcnOld"));
        Await.until(() -> lastBroadcast(WikiTreeEvents.ACTION_NODE_DELETED) != null);
        assertEquals(-8010, activity.viewModel.getLiveWikiException().getValue().getCode());
        assertFalse(activity.wikiTreePanel.containsNode("space1", "wikcnOld"));
        assertTrue(activity.wikiTreePanel.containsNode("space1", "wikcnPlan"));

        // After recreation, the view model still holds the last requested URL, even though that
        // page failed to load.
        WikiContainerActivity recreated = controller.recreate().get();
        assertEquals(server.getDomain() + "/wiki/wikcnOld", recreated.viewModel.getUrl());
    }

    @Test
    public void wikiWithoutUrlFinishes() {
        // With no url extra, the activity finishes during setup, and it still has a launch intent.
        WikiContainerActivity activity = Robolectric.buildActivity(WikiContainerActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertNotNull(activity.getIntent());
    }
}
