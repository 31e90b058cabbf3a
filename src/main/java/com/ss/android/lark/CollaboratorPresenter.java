/*
 * Starts loading the collaborator list as soon as it is built. A subclass supplies the server
 * path, and the constructor adds the token and sends the request through the NetService. On the
 * main thread it then hides the skeleton and shows either the users with their total or the
 * failure state. setPermissionInfo enables collaboration only when the permission allows sharing
 * or leader approval is set. release disposes the load, so its callbacks stop reaching the view.
 */
package com.ss.android.lark;

import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bytedance.ee.bear.contract.NetService;
import com.bytedance.ee.bear.middleground_permission_export.model.permissionset.PermSetInfo;
import com.bytedance.ee.bear.share.export.UserInfo;
import com.bytedance.ee.feishu.docs.R;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Loads the collaborators of a document or folder from the doc server into the panel, and decides
 * whether they may be managed.
 */
public abstract class CollaboratorPresenter {
    protected final CollaborateViewContract view;
    private final Disposable loading;

    /**
     * The view must also be a View, because it is cast to carry the delegate as a tag.
     */
    protected CollaboratorPresenter(int docType, String token, CollaborateViewContract view, CollaborateDelegate delegate, Uri.Builder collaboratorsPath) {
        this.view = view;
        // the panel's listeners reach the delegate through the view
        ((View) view).setTag(R.id.share_collaborate_delegate, delegate);
        // The token is appended to the subclass's builder, so the subclass's parameters come
        // first, e.g. ?type=2&token=abc.
        NetService.Request request = new NetService.Request(collaboratorsPath.appendQueryParameter("token", token).build().toString());
        loading = ServiceContext.getService(NetService.class)
                .withParser(data -> JSON.parseObject(data, CollaboratorsResponse.class))
                .send(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.hideSkeleton();
                    // A non-zero code or a missing data block counts as failure, just like a
                    // network or parse error in the handler below.
                    if (response.code != 0 || response.data == null) {
                        view.showLoadFailed();
                    } else {
                        view.showCollaborators(response.data.users, response.data.total);
                    }
                }, throwable -> {
                    Logger.error("CollaboratorPresenter", "load collaborators failed", throwable);
                    view.hideSkeleton();
                    view.showLoadFailed();
                });
    }

    public void setPermissionInfo(PermSetInfo permSetInfo, int permission, int roleType, boolean leaderApprove) {
        view.setCollaborateEnable(PermissionUtils.canShare(permission) || leaderApprove);
    }

    public void release() {
        loading.dispose();
    }

    public static class CollaboratorsResponse extends NetService.Response<Collaborators> {
    }

    public static class Collaborators {
        public ArrayList<UserInfo> users;
        public int total;
    }
}
