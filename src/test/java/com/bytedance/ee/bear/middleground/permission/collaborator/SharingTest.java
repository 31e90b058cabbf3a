/*
 * Robolectric tests for the sharing screens, each run against a fresh DocServer whose domain is
 * set on DomainService. The NewSearchUserActivity tests cover its fragment stack: the entrance
 * page at the root, search pages pushed onto the back stack, back presses that pop before
 * finishing, default arguments when extras are missing, and a single entrance page after
 * recreation. The ShareCollaborateView tests cover the avatar list and count loaded from the
 * server, the manage entrances gated by the share bit, the choice of presenter for folders, and
 * the toast on a failed load. Await.until polls until the asynchronous results arrive.
 */
package com.bytedance.ee.bear.middleground.permission.collaborator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ee.bear.middleground.permission.collaborator.search.newsearch.NewSearchUserActivity;
import com.bytedance.ee.bear.middleground.permission.collaborator.sharecollaborate.ShareCollaborateView;
import com.bytedance.ee.bear.middleground_permission_export.model.permissionset.PermSetInfo;
import com.bytedance.ee.bear.share.export.UserInfo;
import com.bytedance.ee.bear.stub.DocServer;
import com.bytedance.ee.feishu.docs.R;
import com.ss.android.lark.Await;
import com.ss.android.lark.CollaboratorAvatarAdapter;
import com.ss.android.lark.DocumentType;
import com.ss.android.lark.DomainService;
import com.ss.android.lark.FolderCollaboratorPresenter;
import com.ss.android.lark.PermSetSearchFragment;
import com.ss.android.lark.PermissionUtils;
import com.ss.android.lark.SearchEntranceFragment;
import com.ss.android.lark.ServiceContext;
import com.ss.android.lark.UserSearchFragment;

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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharingTest {
    private DocServer server;
    /**
     * Tokens passed to the panels' manage callbacks, in call order. It is a field so the lambda
     * built in panel() can append to it.
     */
    private final List<String> managed = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new DocServer();
        // Must run before any activity or view is built in the test, so that their requests go to
        // this server.
        ServiceContext.getService(DomainService.class).setDomain(server.getDomain());
    }

    @After
    public void stopServer() {
        // Stops the server after each test. The next test starts a new one in startServer.
        server.stop();
    }

    /**
     * Takes the last fragment in getFragments order as the page on top. With no fragments, get(-1)
     * throws.
     */
    private static Fragment top(FragmentManager fragmentManager) {
        return fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1);
    }

    @Test
    public void searchPagesPushFindPeopleAndPopBeforeFinishing() throws Exception {
        // Alan Li is passed in as an already added user, which is why his search row later carries
        // the "(added)" suffix.
        ArrayList<UserInfo> users = new ArrayList<>(List.of(new UserInfo("u2", "Alan Li")));
        // Supplies every extra the activity reads: the type, obj_token, permission 5, the added
        // users and the PermSetInfo for the document.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSearchUserActivity.class)
                .putExtra("type", DocumentType.DOC.value).putExtra("obj_token", "doccnShare").putExtra("permission", 5)
                .putParcelableArrayListExtra("users", users).putExtra("doc", new PermSetInfo(DocumentType.DOC.value, "doccnShare"));
        NewSearchUserActivity activity = Robolectric.buildActivity(NewSearchUserActivity.class, intent).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertTrue(top(fragments) instanceof SearchEntranceFragment);

        activity.findViewById(R.id.entrance_user_search).performClick();
        // Fragment transactions are committed asynchronously, so the main looper is idled before
        // the back stack is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, fragments.getBackStackEntryCount());
        View page = top(fragments).getView();
        assertTrue(top(fragments) instanceof UserSearchFragment);
        ((EditText) page.findViewById(R.id.search_input)).setText("al");
        // Typing "al" starts a search on the server. The rows arrive later, so the test waits for
        // exactly two children.
        LinearLayout results = page.findViewById(R.id.search_results);
        Await.until(() -> results.getChildCount() == 2);
        assertEquals("Alice Chen", ((TextView) results.getChildAt(0)).getText().toString());
        assertEquals("Alan Li (added)", ((TextView) results.getChildAt(1)).getText().toString());

        // The first back press pops the search page, taking the back stack from 1 to 0 with the
        // entrance page back on top. Only the second back press finishes the activity.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(0, fragments.getBackStackEntryCount());
        assertTrue(top(fragments) instanceof SearchEntranceFragment);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchWithoutExtrasUsesTheDefaults() {
        // Built with no extras, so every argument below comes from the activity's defaults.
        NewSearchUserActivity activity = Robolectric.buildActivity(NewSearchUserActivity.class).setup().get();
        assertEquals(DocumentType.DOC.value, top(activity.getSupportFragmentManager()).requireArguments().getInt("type"));
        activity.findViewById(R.id.entrance_perm_set_search).performClick();
        ShadowLooper.idleMainLooper();
        Fragment page = top(activity.getSupportFragmentManager());
        assertTrue(page instanceof PermSetSearchFragment);
        PermSetInfo permSetInfo = page.requireArguments().getParcelable("doc");
        assertEquals(DocumentType.DOC.value, permSetInfo.getType());
        // A missing obj_token becomes an empty token, and a missing permission becomes
        // PermissionUtils.getDefaultPermission().
        assertEquals("", permSetInfo.getObjToken());
        assertEquals(PermissionUtils.getDefaultPermission(), page.requireArguments().getInt("permission"));
    }

    @Test
    public void recreatedSearchKeepsOneEntrancePage() {
        // recreate() destroys the activity and rebuilds it from saved state. Exactly one fragment
        // afterwards means the restored entrance page is not joined by a second copy.
        ActivityController<NewSearchUserActivity> controller = Robolectric.buildActivity(NewSearchUserActivity.class).setup().recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    /**
     * Builds the panel in a fresh FragmentActivity, set as its content, and binds it to one
     * document with READ permission. The final callback records the document token in managed
     * whenever the manage action runs.
     */
    private ShareCollaborateView panel(int type, String token, String name, String spaceId) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareCollaborateView view = new ShareCollaborateView(activity);
        activity.setContentView(view);
        view.setDocument(type, token, name, spaceId, "share", PermissionUtils.READ, false, () -> managed.add(token));
        return view;
    }

    @Test
    public void panelShowsTheServersCollaboratorsAndGuardsManaging() throws Exception {
        ShareCollaborateView view = panel(DocumentType.DOC.value, "doccnShare", "Plan", "");
        TextView count = view.findViewById(R.id.shareCollCount);
        RecyclerView list = view.findViewById(R.id.shareCollList);
        // Right after binding, the list holds 4 items. Once the server's collaborators load, the
        // adapter is a CollaboratorAvatarAdapter with 3 items and the count shows "3".
        assertEquals(4, list.getAdapter().getItemCount());
        Await.until(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("3", count.getText().toString());
        assertTrue(list.getAdapter() instanceof CollaboratorAvatarAdapter);
        assertEquals(3, list.getAdapter().getItemCount());

        // READ | SHARE includes the share bit, so the first entrance calls the manage callback
        // with the panel's token.
        view.setPermissionInfo(new PermSetInfo(), PermissionUtils.READ | PermissionUtils.SHARE, 0, false);
        view.findViewById(R.id.shareCollManagerEntrance1).performClick();
        assertEquals(List.of("doccnShare"), managed);
        // With READ alone, the group is dimmed to alpha 0.3, and the second entrance shows a toast
        // naming the document "Plan" instead of calling back, so managed stays at one entry.
        view.setPermissionInfo(new PermSetInfo(), PermissionUtils.READ, 0, false);
        assertEquals(0.3f, view.findViewById(R.id.shareCollGroup).getAlpha(), 0.001f);
        view.findViewById(R.id.shareCollManagerEntrance2).performClick();
        assertEquals("You need permission to share Plan", ShadowToast.getTextOfLatestToast());
        assertEquals(1, managed.size());
    }

    @Test
    public void folderPanelAndFailedLoad() throws Exception {
        ShareCollaborateView folder = panel(DocumentType.FOLDER.value, "fldcnTeam", "Team", "space1");
        // collPresenter is private, so reflection is used to check that a FOLDER type gets a
        // FolderCollaboratorPresenter.
        java.lang.reflect.Field presenter = ShareCollaborateView.class.getDeclaredField("collPresenter");
        presenter.setAccessible(true);
        assertTrue(presenter.get(folder) instanceof FolderCollaboratorPresenter);
        // The folder's count loads asynchronously and must reach "2".
        Await.until(() -> "2".contentEquals(((TextView) folder.findViewById(R.id.shareCollCount)).getText()));

        // The server has no collaborators for this token, so the load fails and the failure toast
        // appears.
        ShareCollaborateView missing = panel(DocumentType.DOC.value, "doccnMissing", "", "");
        Await.until(() -> "Collaborators could not be loaded".equals(ShadowToast.getTextOfLatestToast()));
        missing.setPermissionInfo(new PermSetInfo(), PermissionUtils.READ, 0, false);
        missing.findViewById(R.id.shareCollManagerEntrance1).performClick();
        // The document name is empty here, and the permission toast uses "Document" in its place.
        assertEquals("You need permission to share Document", ShadowToast.getTextOfLatestToast());
    }
}
