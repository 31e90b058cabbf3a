/*
 * Shows a wiki document: after checking that the launch intent carries a url, it binds a view
 * model, copies intent extras into it and loads a document fragment for that url. LiveData
 * observers on the view model open the tree panel, record that wiki info loaded, push title
 * changes, reload the fragment, open the home page, delete the current node on two error codes and
 * send tree syncs. The tree panel is created lazily on first show, so each use checks it for null.
 * A new intent for a different target repeats initData and switchWikiNode, and the intent extras
 * survive recreation by being saved under SavedIntent and merged back in onPreCreate.
 */
package com.bytedance.ee.bear.wiki.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.bytedance.ee.bear.contract.AccountService;
import com.bytedance.ee.bear.contract.InfoProvideService;
import com.bytedance.ee.bear.contract.domain.BearUrl;
import com.bytedance.ee.bear.contract.route.parcelable.WikiRouteBean;
import com.bytedance.ee.bear.facade.common.widget.Toast;
import com.bytedance.ee.bear.wiki.exception.WikiException;
import com.bytedance.ee.bear.wiki.mvpframework.WikiBaseActivity;
import com.bytedance.ee.bear.wiki.wikitree.bean.HomePage;
import com.bytedance.ee.feishu.docs.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.lark.DocContainerFragment;
import com.ss.android.lark.DocType;
import com.ss.android.lark.AccountProvider;
import com.ss.android.lark.WikiContainerHelper;
import com.ss.android.lark.CollectionHelper;
import com.ss.android.lark.WikiViewModel;
import com.ss.android.lark.LogMasker;
import com.ss.android.lark.WikiResourceCache;
import com.ss.android.lark.WikiUrlHelper;
import com.ss.android.lark.WikiResourceEntry;
import com.ss.android.lark.BearUrlParser;
import com.ss.android.lark.WikiResourceParser;
import com.ss.android.lark.WikiTreePanelView;
import com.ss.android.lark.ActivityHooks;
import com.ss.android.lark.WikiTreePanel;
import com.ss.android.lark.WikiFeatureConfig;
import com.ss.android.lark.WikiTreeEvents;
import com.ss.android.lark.WikiRouter;
import com.ss.android.lark.WikiOnboardingStore;
import com.ss.android.lark.LogUtil;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class WikiContainerActivity extends WikiBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in initWikiHelper and reset on each switchWikiNode, and it stays null when
     * onDoCreate stops on a bad intent.
     */
    public WikiContainerHelper wikiHelper;
    /**
     * Set by the load-completed observer and not cleared in this class, and showPanelView reads it
     * to decide on onboarding when the tree onboarding feature is off.
     */
    public boolean wikiInfoLoaded;
    /**
     * Null until showPanelView first runs, which is why every method that touches the panel checks
     * it first.
     */
    public WikiTreePanel wikiTreePanel;
    /**
     * Assigned in observeLiveData, so it is still null if onDoCreate finished early on a bad
     * intent, a case treeSync guards against.
     */
    public WikiViewModel viewModel;

    @Override
    public void onDoCreate(Bundle bundle) {
        // The order matters: observeLiveData assigns viewModel, which initData then fills from the
        // intent, and switchWikiNode needs both before it loads the fragment.
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 30815).isSupported) {
            super.onDoCreate(bundle);
            setContentView(R.layout.wiki_container_activity);
            LogUtil.info("Wiki_WikiContainerActivity", "WikiContainerActivity.onDoCreate, version= " + obtainService(InfoProvideService.class).getVersionName());
            // A missing or empty url ends the activity before the helper or view model are set up.
            if (hasBadIntent(getIntent())) {
                LogUtil.warn("Wiki_WikiContainerActivity", "WikiContainerActivity.onDoCreate, bad intent, return. ");
                finish();
                return;
            }
            initWikiHelper();
            observeLiveData();
            initData();
            switchWikiNode(getIntent().getStringExtra("url"));
        }
    }

    public final void observeLiveData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30821).isSupported) {
            // Each observer is tied to this activity's lifecycle, so callbacks stop once it is
            // destroyed.
            this.viewModel = WikiViewModel.of(this);
            this.viewModel.getWikiTreeActionLiveData().observe(this, action -> {
                if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 30842).isSupported) {
                    return;
                }
                LogUtil.info("Wiki_WikiContainerActivity", "WikiContainerActivity.onWikiTreeAction, showPanelView now. ");
                showPanelView();
            });
            this.viewModel.getWikiInfoLoadCompletedLiveData().observe(this, action -> {
                if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 30841).isSupported) {
                    return;
                }
                LogUtil.info("Wiki_WikiContainerActivity", "WikiContainerActivity.onWikiInfoLoadCompleted, hidePanel now. ");
                // Only the flag is recorded here, and showPanelView reads it the next time the
                // panel opens.
                this.wikiInfoLoaded = true;
            });
            this.viewModel.getTitleLiveData().observe(this, title -> {
                if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 30840).isSupported) {
                    return;
                }
                LogUtil.debug("Wiki_WikiContainerActivity", "WikiContainerActivity.onTitleChanged, title= " + LogMasker.mask(title));
                updateWikiTitle(title);
            });
            observeReloadAction();
            observeFocusHomeNodeAction();
            observeWikiException();
            observeTreeSyncAction();
        }
    }

    public final void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30828).isSupported) {
            try {
                // The previous space id is read before it is overwritten so the check below can
                // tell whether the space changed.
                String spaceId = this.viewModel.getSpaceId();
                this.viewModel.setSpaceId(getIntent().getStringExtra("space_id"));
                this.viewModel.setRecordStack(getIntent().getBooleanExtra("record_fragment_stack", false));
                HomePage homePage = getIntent().getParcelableExtra("home_node");
                // With a previous space id of s1 and a new one of s2, the home page and the panel
                // tree are cleared, while a repeated s1 keeps them, and an empty new id always
                // clears them.
                if (TextUtils.isEmpty(this.viewModel.getSpaceId()) || !TextUtils.equals(spaceId, this.viewModel.getSpaceId())) {
                    this.viewModel.setHomePage(null);
                    if (this.wikiTreePanel != null) {
                        this.wikiTreePanel.clearTree();
                    }
                }
                // A home_node extra is applied after any clearing, so it wins even when the space
                // changed.
                if (homePage != null) {
                    LogUtil.info("Wiki_WikiContainerActivity", "WikiContainerActivity.initData, setHomeNode data success, spaceId= " + LogMasker.mask(homePage.getSpaceId()));
                    this.viewModel.setHomePage(homePage);
                }
                LogUtil.info("Wiki_WikiContainerActivity", "WikiContainerActivity.initData, spaceId= " + LogMasker.mask(this.viewModel.getSpaceId()) + " recordStack=" + this.viewModel.isRecordStack());
            } catch (Exception e) {
                LogUtil.error("Wiki_WikiContainerActivity", e);
            }
        }
    }

    public final void initWikiHelper() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30816).isSupported) {
            this.wikiHelper = new WikiContainerHelper(this);
            this.wikiHelper.init();
        }
    }

    public final void observeReloadAction() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30825).isSupported) {
            this.viewModel.getLiveReloadAction().observe(this, action -> {
                if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 30836).isSupported) {
                    return;
                }
                // A reload always passes false, so it replaces the fragment without adding a back
                // stack entry.
                loadFragment(false);
            });
        }
    }

    public final void observeTreeSyncAction() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30822).isSupported) {
            this.viewModel.liveTreeSyncAction().observe(this, action -> {
                if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 30839).isSupported) {
                    return;
                }
                treeSync();
            });
        }
    }

    public final void observeFocusHomeNodeAction() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30824).isSupported) {
            this.viewModel.getLiveFocusHomeNodeAction().observe(this, action -> {
                if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 30837).isSupported) {
                    return;
                }
                // The home page url is built from its wiki token and opened through the router
                // with the current space id, and without a home page only a warning is logged.
                if (this.viewModel.getHomePage() != null) {
                    LogUtil.warn("Wiki_WikiContainerActivity", "WikiContainerActivity.onFocusHomeNodeAction, go to home page. ");
                    WikiRouteBean wikiRouteBean = new WikiRouteBean(this.viewModel.getSpaceId(), false);
                    getServiceContext().getService(WikiRouter.class).open(WikiUrlHelper.buildWikiUrl(getServiceContext(), this.viewModel.getHomePage().getWikiToken()), wikiRouteBean);
                    return;
                }
                LogUtil.warn("Wiki_WikiContainerActivity", "WikiContainerActivity.onFocusHomeNodeAction, homepage is null. ");
            });
        }
    }

    public final void observeWikiException() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30823).isSupported) {
            this.viewModel.getLiveWikiException().observe(this, (WikiException wikiException) -> {
                if (PatchProxy.proxy(new Object[]{wikiException}, this, changeQuickRedirect, false, 30838).isSupported) {
                    return;
                }
                LogUtil.warn("Wiki_WikiContainerActivity", "WikiContainerActivity.onWikiException, e= " + wikiException);
                if (wikiException != null) {
                    int code = wikiException.getCode();
                    // Either of these two codes removes the current node from the panel and
                    // broadcasts the deletion, but only when the panel exists, and any other code
                    // is just logged.
                    if ((code == -8010 || code == -805) && this.wikiTreePanel != null) {
                        LogUtil.info("Wiki_WikiContainerActivity", "WikiContainerActivity.onWikiException, node not exists, delete it, wikiToken=" + LogMasker.mask(this.viewModel.getWikiToken()));
                        this.wikiTreePanel.deleteNode(this.viewModel.getSpaceId(), this.viewModel.getWikiToken());
                        WikiTreeEvents.notifyNodeDeleted(getApplicationContext(), this.viewModel.getSpaceId(), this.viewModel.getWikiToken());
                    }
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    public final void loadDataToCache() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30832).isSupported) {
            // Runs on a background scheduler and raises the thread priority to -1 for the cache
            // read. The old priority is restored when the run ends, also when an exception goes on
            // to the error consumer.
            Flowable.just("").subscribeOn(Schedulers.single()).subscribe(str -> {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 30835).isSupported) {
                    return;
                }
                int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
                android.os.Process.setThreadPriority(-1);
                try {
                    AccountService.Account account = obtainService(AccountProvider.class).getAccount();
                    String url = getIntent().getStringExtra("url");
                    BearUrl bearUrl = obtainService(BearUrlParser.class).parse(url);
                    // An account, a parsed url and a non-empty token are all needed, and otherwise
                    // the block falls through to the end log.
                    if (account != null && bearUrl != null && !TextUtils.isEmpty(bearUrl.token)) {
                        // A tenant id t1 and a user id u1 give t1_u1 with the type key appended
                        // and no separator before it.
                        String cacheKey = account.tenantId + "_" + account.userId + DocType.keyOf(bearUrl.getType());
                        WikiResourceEntry entry = WikiResourceCache.getInstance().load(cacheKey, bearUrl.token);
                        // Missing or empty cached data is only logged, and the data is parsed as a
                        // JSON object only when present.
                        if (entry != null && !TextUtils.isEmpty(entry.getData())) {
                            String parsed = WikiResourceParser.parse(new JSONObject(entry.getData()));
                            WikiResourceCache.getInstance().load(cacheKey, parsed);
                        } else {
                            LogUtil.warn("Wiki_WikiContainerActivity", "WikiContainerActivity.loadDataToCache, get wikiResourceData is null. ");
                        }
                    }
                    LogUtil.info("Wiki_WikiContainerActivity", "WikiContainerActivity.loadDataToCache, end. ");
                } finally {
                    android.os.Process.setThreadPriority(threadPriority);
                }
            }, th -> {
                if (PatchProxy.proxy(new Object[]{th}, null, changeQuickRedirect, true, 30834).isSupported) {
                    return;
                }
                // A failure anywhere in the chain, including a JSON parse error, reaches this
                // consumer and is only logged.
                LogUtil.error("Wiki_WikiContainerActivity", th);
            });
        }
    }

    public final void updateWikiTitle(String title) {
        if (!PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 30826).isSupported) {
            // A null title stops here, so neither the broadcast nor the panel update runs.
            if (title == null) {
                LogUtil.warn("Wiki_WikiContainerActivity", "WikiContainerActivity.updateWikiTitle, wiki title is null");
                return;
            }
            LogUtil.debug("Wiki_WikiContainerActivity", "WikiContainerActivity.updateWikiTitle, title= " + LogMasker.mask(title));
            // The title change is broadcast even when the panel has not been created, and only the
            // panel update depends on it.
            WikiTreeEvents.notifyTitleChanged(getApplication(), this.viewModel.getSpaceId(), this.viewModel.getWikiToken(), title);
            if (this.wikiTreePanel != null) {
                this.wikiTreePanel.updateTitle(this.viewModel.getSpaceId(), this.viewModel.getWikiToken(), title);
            } else {
                LogUtil.info("Wiki_WikiContainerActivity", "WikiContainerActivity.updateWikiTitle, update wiki title, wiki tree panel not opened. ");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 30833).isSupported) {
            super.onActivityResult(requestCode, resultCode, intent);
            if (this.wikiTreePanel != null) {
                // Results are forwarded only once the panel exists, since nothing else here
                // handles them.
                this.wikiTreePanel.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30830).isSupported) {
            // The tree sync runs before super.onDestroy and before the panel is detached, so
            // treeSync can still read the panel's tree.
            treeSync();
            super.onDestroy();
            if (this.wikiTreePanel != null) {
                this.wikiTreePanel.detach();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 30817).isSupported) {
            super.onNewIntent(intent);
            if (intent != null) {
                // A url that points at the document already shown only raises a toast, and the
                // current intent is kept.
                if (WikiUrlHelper.isSameTarget(intent.getStringExtra("url"), WikiViewModel.of(this).getUrl(), getServiceContext().getService(BearUrlParser.class))) {
                    Toast.showMessage(this, getString(R.string.Doc_Doc_LinkToCurrentDoc), android.widget.Toast.LENGTH_SHORT);
                    LogUtil.info("Wiki_WikiContainerActivity", "WikiContainerActivity.onNewIntent, same target link, ignore it. ");
                    return;
                }
                // The intent is replaced before initData because initData reads all its extras
                // through getIntent.
                setIntent(intent);
                String url = getIntent().getStringExtra("url");
                initData();
                switchWikiNode(url);
            }
        }
    }

    @Override
    public void onPreCreate(@Nullable Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 30814).isSupported) {
            super.onPreCreate(bundle);
            Window window = getWindow();
            Parcelable parcelable = null;
            // The window background is set before any content is inflated.
            window.setBackgroundDrawable(new ColorDrawable(ResourcesCompat.getColor(getResources(), R.color.space_kit_n00, null)));
            if (bundle != null) {
                parcelable = bundle.getParcelable("SavedIntent");
            }
            // Restore the extras saved in onSaveInstanceState.
            if (parcelable instanceof Bundle) {
                // The saved extras are merged into the current intent, so the url and space extras
                // are back in place before onDoCreate checks them.
                getIntent().putExtras((Bundle) parcelable);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 30831).isSupported) {
            super.onSaveInstanceState(bundle);
            // Whatever super saved is cleared, so the bundle holds only the intent extras under
            // SavedIntent, which is the key onPreCreate reads.
            bundle.clear();
            bundle.putBundle("SavedIntent", getIntent().getExtras());
        }
    }

    public final void showPanelView() {
        boolean needOnBoarding;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30818).isSupported) {
            LogUtil.info("Wiki_WikiContainerActivity", "WikiContainerActivity.showPanelView, mWikiTreePanel is null= " + (this.wikiTreePanel == null));
            if (this.wikiTreePanel == null) {
                // The panel and its home-page listener are set up once, and later calls only show
                // the existing panel.
                this.wikiTreePanel = new WikiTreePanelView(this, getServiceContext(), this.viewModel);
                this.wikiTreePanel.init();
                this.wikiTreePanel.setOnHomePageChangeListener((HomePage homePage) -> {
                    if (PatchProxy.proxy(new Object[]{homePage}, this, changeQuickRedirect, false, 30843).isSupported) {
                        return;
                    }
                    // With an empty space id in the view model and a home page in space s1, the
                    // equality check fails and the home page is ignored, then the check below
                    // adopts s1 as the space id.
                    if (TextUtils.equals(this.viewModel.getSpaceId(), homePage.getSpaceId())) {
                        this.viewModel.setHomePage(homePage);
                        LogUtil.info("Wiki_WikiContainerActivity", "WikiContainerActivity.onHomePageChange, set homepage success. ");
                    } else {
                        LogUtil.info("Wiki_WikiContainerActivity", "WikiContainerActivity.onHomePageChange, ignore set homepage. ");
                    }
                    if (TextUtils.isEmpty(this.viewModel.getSpaceId())) {
                        LogUtil.info("Wiki_WikiContainerActivity", "WikiContainerActivity.onHomePageChange, set space success. ");
                        this.viewModel.setSpaceId(homePage.getSpaceId());
                        return;
                    }
                    LogUtil.info("Wiki_WikiContainerActivity", "WikiContainerActivity.onHomePageChange, ignore set space id. ");
                });
            }
            // With the feature on, onboarding shows until it is done, and with it off it also
            // waits for wikiInfoLoaded.
            if (WikiFeatureConfig.isTreeOnboardingEnabled()) {
                needOnBoarding = !WikiOnboardingStore.isOnboardingDone();
            } else {
                needOnBoarding = this.wikiInfoLoaded && !WikiOnboardingStore.isOnboardingDone();
            }
            LogUtil.info("Wiki_WikiContainerActivity", "WikiContainerActivity.showPanelView, show panel, needOnBoarding= " + needOnBoarding);
            if (needOnBoarding) {
                this.wikiTreePanel.showWithOnboarding(this.viewModel.getSpaceId(), this.viewModel.getWikiToken());
            } else {
                this.wikiTreePanel.show(this.viewModel.getSpaceId(), this.viewModel.getWikiToken());
            }
        }
    }

    public final void switchWikiNode(String url) {
        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 30819).isSupported) {
            LogUtil.info("Wiki_WikiContainerActivity", "WikiContainerActivity.switchWikiNode. url= " + LogMasker.mask(url));
            // The url is set first because loadFragment builds the new fragment from
            // viewModel.getUrl.
            this.viewModel.setUrl(url);
            if (this.wikiTreePanel != null && this.wikiTreePanel.isShowing()) {
                this.wikiTreePanel.hide();
            }
            if (this.wikiHelper != null) {
                this.wikiHelper.reset();
            }
            // Whether the switch adds a back stack entry comes from the record_fragment_stack
            // extra that initData stored.
            loadFragment(this.viewModel.isRecordStack());
            treeSync();
            if (this.wikiTreePanel != null) {
                // The new node is focused after the fragment load and tree sync, and only when a
                // panel already exists.
                this.wikiTreePanel.focusNode(this.viewModel.getSpaceId(), this.viewModel.getWikiToken());
            }
        }
    }

    public void treeSync() {
        // Nothing is sent until the view model exists and has a parsed url, which also covers a
        // call from onDestroy after a bad-intent finish.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30829).isSupported && this.viewModel != null && this.viewModel.getBearUrl() != null) {
            LogUtil.info("Wiki_WikiContainerActivity", "WikiContainerActivity.treeSync, send tree changed, wikiTreePanel is null= " + (this.wikiTreePanel == null));
            if (this.viewModel != null) {
                // The full tree goes out only when the panel holds the current node, and otherwise
                // the change is sent with a null tree.
                if (this.wikiTreePanel != null && this.wikiTreePanel.containsNode(this.viewModel.getSpaceId(), this.viewModel.getWikiToken())) {
                    WikiTreeEvents.notifyTreeChanged(getApplication(), this.viewModel.getSpaceId(), this.viewModel.getWikiToken(), this.wikiTreePanel.getTree(this.viewModel.getSpaceId()));
                } else {
                    WikiTreeEvents.notifyTreeChanged(getApplication(), this.viewModel.getSpaceId(), this.viewModel.getWikiToken(), null);
                }
            }
        }
    }

    public final void loadFragment(boolean recordStack) {
        if (!PatchProxy.proxy(new Object[]{new Byte(recordStack ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 30820).isSupported) {
            LogUtil.info("Wiki_WikiContainerActivity", "WikiContainerActivity.loadFragment, isRecordStack= " + recordStack);
            // The cache read starts on a background scheduler and runs alongside the fragment
            // setup.
            loadDataToCache();
            DocContainerFragment fragment = DocContainerFragment.newInstance(DocType.WIKI.getName(), this.viewModel.getUrl(), null);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The first fragment is added, and later ones replace it, where recordStack true lets
            // back navigation return to the previous document.
            if (CollectionHelper.isEmpty(getSupportFragmentManager().getFragments())) {
                transaction.add(R.id.wiki_preview_content_fragment, fragment, fragment.getClass().getName());
            } else {
                if (recordStack) {
                    transaction.addToBackStack("wiki_stack");
                }
                transaction.replace(R.id.wiki_preview_content_fragment, fragment, fragment.getClass().getName());
            }
            transaction.commit();
        }
    }

    public final boolean hasBadIntent(@NonNull Intent intent) {
        // A supported patch result supplies the answer, and otherwise a missing or empty url
        // counts as bad.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 30827);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (TextUtils.isEmpty(intent.getStringExtra("url"))) {
            return true;
        } else {
            return false;
        }
    }

    // Lets the stop hook reach the original onStop.
    public void superOnStop() {
        super.onStop();
    }

    @Override
    @NonNull
    public Intent getIntent() {
        // Never returns null: if the platform intent is null, an empty Intent is created and
        // stored so later calls return that same object.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30813);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = super.getIntent();
        if (intent != null) {
            return intent;
        }
        Intent emptyIntent = new Intent();
        setIntent(emptyIntent);
        return emptyIntent;
    }

    // Lets the configuration hook reach the original createConfigurationContext.
    public Context createConfigContext(Configuration configuration) {
        return super.createConfigurationContext(configuration);
    }

    @Override
    public Context createConfigurationContext(Configuration configuration) {
        // Configuration contexts are produced by the hook, and createConfigContext is the route
        // back to the platform call.
        return ActivityHooks.hookCreateConfigurationContext(this, configuration);
    }

    @Override
    public void onStop() {
        // This override does not call super.onStop itself, and superOnStop is the method here that
        // does.
        ActivityHooks.hookOnStop(this);
    }
}
