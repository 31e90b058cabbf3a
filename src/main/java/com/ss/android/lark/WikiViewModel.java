/*
 * Holds the wiki screen's state in a ViewModel scoped to the activity, so every caller of "of"
 * with that activity shares one instance. setUrl parses the url into a BearUrl and asks the server
 * for that node. Success posts the title and then a load-completed flag; a nonzero code posts a
 * WikiException instead. The action LiveData carry signals between parts of the screen; this class
 * only hands them out.
 */
package com.ss.android.lark;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.ee.bear.contract.NetService;
import com.bytedance.ee.bear.contract.domain.BearUrl;
import com.bytedance.ee.bear.wiki.exception.WikiException;
import com.bytedance.ee.bear.wiki.wikitree.bean.HomePage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The wiki screen's state: the node's url and space, and the node's info loaded from the server.
 * The page's actions (show the tree, reload, go home, sync the tree) are posted here.
 */
public class WikiViewModel extends ViewModel {
    /**
     * The Boolean action LiveData are written by others through the getters, never inside this
     * class.
     */
    private final MutableLiveData<Boolean> wikiTreeAction = new MutableLiveData<>();
    private final MutableLiveData<Boolean> wikiInfoLoadCompleted = new MutableLiveData<>();
    private final MutableLiveData<Boolean> reloadAction = new MutableLiveData<>();
    private final MutableLiveData<Boolean> treeSyncAction = new MutableLiveData<>();
    private final MutableLiveData<Boolean> focusHomeNodeAction = new MutableLiveData<>();
    private final MutableLiveData<String> title = new MutableLiveData<>();
    /**
     * Gets the server's code and msg when a node request answers with a nonzero code.
     */
    private final MutableLiveData<WikiException> wikiException = new MutableLiveData<>();
    private String spaceId;
    private boolean recordStack;
    private HomePage homePage;
    private String url;
    private BearUrl bearUrl;
    /**
     * The node request in flight, disposed when a new url comes or the model is cleared.
     */
    private Disposable loading;

    /**
     * ViewModelProvider keyed by the activity returns the same instance across configuration
     * changes and to each fragment that asks with that activity.
     */
    public static WikiViewModel of(FragmentActivity activity) {
        return new ViewModelProvider(activity).get(WikiViewModel.class);
    }

    public MutableLiveData<Boolean> getWikiTreeActionLiveData() {
        return wikiTreeAction;
    }

    public MutableLiveData<Boolean> getWikiInfoLoadCompletedLiveData() {
        return wikiInfoLoadCompleted;
    }

    public MutableLiveData<Boolean> getLiveReloadAction() {
        return reloadAction;
    }

    public MutableLiveData<Boolean> liveTreeSyncAction() {
        return treeSyncAction;
    }

    public MutableLiveData<Boolean> getLiveFocusHomeNodeAction() {
        return focusHomeNodeAction;
    }

    public MutableLiveData<String> getTitleLiveData() {
        return title;
    }

    public MutableLiveData<WikiException> getLiveWikiException() {
        return wikiException;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public boolean isRecordStack() {
        return recordStack;
    }

    public void setRecordStack(boolean recordStack) {
        this.recordStack = recordStack;
    }

    public HomePage getHomePage() {
        return homePage;
    }

    public void setHomePage(HomePage homePage) {
        this.homePage = homePage;
    }

    public String getUrl() {
        return url;
    }

    public BearUrl getBearUrl() {
        return bearUrl;
    }

    /**
     * Null until a url that parses has been set.
     */
    public String getWikiToken() {
        return bearUrl == null ? null : bearUrl.token;
    }

    /** Shows another node: its info is loaded from the server. */
    public void setUrl(String url) {
        this.url = url;
        // When parsing yields null, bearUrl and getWikiToken become null while url still keeps the
        // new string.
        this.bearUrl = ServiceContext.getService(BearUrlParser.class).parse(url);
        // Disposing the earlier request first keeps its late answer from posting the previous
        // node's title.
        if (loading != null) {
            loading.dispose();
        }
        // An unparsable url stops here: no request is sent and nothing is posted, so the old title
        // stays.
        if (bearUrl == null) {
            return;
        }
        NetService.Request request = new NetService.Request(Uri.parse("/api/wiki/node/").buildUpon()
                .appendQueryParameter("token", bearUrl.token).build().toString());
        // Network or parse failures are only logged; no WikiException is posted for them.
        loading = ServiceContext.getService(NetService.class).withParser(JSON::parseObject).send(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    // A nonzero code posts the exception and leaves the title and completion
                    // untouched.
                    if (answer.getIntValue("code") != 0) {
                        wikiException.setValue(new WikiException(answer.getIntValue("code"), answer.getString("msg")));
                        return;
                    }
                    JSONObject node = answer.getJSONObject("data");
                    // setValue needs the main thread, which observeOn provides.
                    title.setValue(node.getString("title"));
                    // The title is set before completion, so completion observers already see the
                    // new title.
                    wikiInfoLoadCompleted.setValue(true);
                }, throwable -> Logger.error("WikiViewModel", "load wiki info failed", throwable));
    }

    @Override
    protected void onCleared() {
        // Runs when the activity's ViewModelStore is cleared; disposing keeps a late answer from
        // writing to a finished screen.
        if (loading != null) {
            loading.dispose();
        }
    }
}
