/*
 * Answers a JS bridge request to upload an image and reports the outcome to a JSCallback as a
 * FileResultModel. Upload type 2 is handed to PasteImageHelper.copyToDrive. Every other type runs
 * on an IO thread inside a class-wide lock. There, the offline file named by a docsource URL is
 * looked up, uploaded through a Drive or Docs helper unless it already holds a key for the same
 * doc token, reported to analytics, and its new key is saved back to OfflineFileStore. Each method
 * first asks PatchProxy, using changeQuickRedirect; when that reports isSupported, its result
 * replaces the method body.
 */
package com.bytedance.ee.bear.document.offline.file;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ee.bear.contract.ConnectionService;
import com.bytedance.ee.bear.contract.NetService;
import com.bytedance.ee.bear.document.offline.file.upload.PasteImageHelper;
import com.bytedance.ee.bear.document.offline.file.upload.UploadResult;
import com.bytedance.ee.bear.jsbridge.JSHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.lark.AnalyticService;
import com.ss.android.lark.CommentImageRegistry;
import com.ss.android.lark.DocsFileUploadHelper;
import com.ss.android.lark.DomainService;
import com.ss.android.lark.DriveFileUploadHelper;
import com.ss.android.lark.FileUploadHelper;
import com.ss.android.lark.JSCallback;
import com.ss.android.lark.Logger;
import com.ss.android.lark.OfflineFile;
import com.ss.android.lark.OfflineFileStore;
import com.ss.android.lark.UploadImageAnalytic;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class UploadImageHandler implements JSHandler<FileUploadModel> {
    public DomainService mDomainService;
    public NetService mNetService;
    public AnalyticService mAnalyticService;
    public UploadImageAnalytic mUploadImageAnalytic;
    public ConnectionService mConnectionService;
    public Context mContext;
    /**
     * Shared by every instance and read on each PatchProxy.proxy call; while it is unset, the
     * calls fall through to the normal method bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public UploadImageHandler(Context context, AnalyticService analyticService, NetService netService, DomainService domainService, ConnectionService connectionService) {
        // Keeping the application context means this handler, and the helpers it creates later,
        // never hold on to a shorter-lived context such as an Activity.
        this.mContext = context.getApplicationContext();
        this.mAnalyticService = analyticService;
        this.mNetService = netService;
        this.mDomainService = domainService;
        this.mConnectionService = connectionService;
        // Wraps the same AnalyticService; handle uses it to report each upload that actually goes
        // to the network.
        this.mUploadImageAnalytic = new UploadImageAnalytic(this.mAnalyticService);
    }

    /**
     * Type 1 selects the Drive helper; any other value selects the Docs helper, so type 0 gives
     * DocsFileUploadHelper. A new helper is built on every call.
     */
    private FileUploadHelper createFileUploadHelper(int uploadType, Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(uploadType), context}, this, changeQuickRedirect, false, 7186);
        if (proxy.isSupported) {
            return (FileUploadHelper)proxy.result;
        } else if (uploadType == 1) {
            return new DriveFileUploadHelper(context, this.mAnalyticService, this.mNetService, this.mDomainService);
        } else {
            return new DocsFileUploadHelper(context, this.mAnalyticService, this.mNetService, this.mDomainService);
        }
    }

    /**
     * Returns null when the URL is empty, lacks the docsource file prefix, or has no entry in the
     * store. The full URL is the lookup key.
     */
    private OfflineFile getNeedUploadFile(FileUploadModel fileUploadModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fileUploadModel}, this, changeQuickRedirect, false, 7184);
        if (proxy.isSupported) {
            return (OfflineFile)proxy.result;
        }
        OfflineFile offlineFile = null;
        String fileUrl = fileUploadModel.getFile_url();
        if (!TextUtils.isEmpty(fileUrl) && fileUrl.startsWith("docsource://com.bytedance.net/file/f/")) {
            offlineFile = OfflineFileStore.getInstance().getFile(fileUrl);
        }
        return offlineFile;
    }

    /**
     * Maps 1 to "uploadToDrive", 2 to "copy" and any other value to "uploadToDocs". The string
     * serves only as an analytics label.
     */
    private String getUploadTypeString(int uploadType) {
        if (uploadType != 1) {
            return uploadType != 2 ? "uploadToDocs" : "copy";
        }
        return "uploadToDrive";
    }

    /**
     * With a null throwable, the model is delivered unchanged. On the error path the model is
     * fresh, so the callback sees default fields plus the error message.
     */
    private void onJsCallback(FileResultModel fileResultModel, Throwable th, JSCallback callback) {
        if (!PatchProxy.proxy(new Object[]{fileResultModel, th, callback}, this, changeQuickRedirect, false, 7185).isSupported) {
            if (th != null) {
                fileResultModel.setMessage(th.getMessage());
            }
            callback.onResult(fileResultModel);
        }
    }

    @Override // com.bytedance.ee.bear.jsbridge.JSHandler
    @SuppressLint({"CheckResult"})
    public void handle(FileUploadModel fileUploadModel, JSCallback callback) {
        if (!PatchProxy.proxy(new Object[]{fileUploadModel, callback}, this, changeQuickRedirect, false, 7183).isSupported) {
            Logger.info("UploadImageHandler", "handle()...data = " + fileUploadModel);
            // Null data returns without touching the callback, so the JS side gets no reply at
            // all.
            if (fileUploadModel == null) {
                Logger.info("UploadImageHandler", "data is empty");
                return;
            }
            Observable<FileResultModel> resultStream;
            // The copy stream from PasteImageHelper is subscribed as it comes, with no scheduler
            // switch added here.
            if (fileUploadModel.getUploadType() == 2) {
                resultStream = new PasteImageHelper(this.mContext, this.mAnalyticService, this.mNetService, this.mConnectionService).copyToDrive(fileUploadModel);
            } else {
                // The single emitted item only starts the chain and its value is ignored. The map
                // body runs on an IO thread, because it does blocking store and network work.
                resultStream = Observable.just("").subscribeOn(Schedulers.io()).map(obj -> {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fileUploadModel, obj}, this, changeQuickRedirect, false, 7189);
                    if (proxy.isSupported) {
                        return (FileResultModel) proxy.result;
                    }
                    // Uploads are serialized across all handler instances
                    synchronized (UploadImageHandler.class) {
                        // The model starts with default code and no data, and it is returned this
                        // way when the file is not found.
                        FileResultModel fileResultModel = new FileResultModel();
                        OfflineFile needUploadFile = getNeedUploadFile(fileUploadModel);
                        if (needUploadFile != null) {
                            Logger.info("UploadImageHandler", "uploadFileRecursive()... " + needUploadFile);
                            String uploadKey = needUploadFile.getUploadKey();
                            // A new upload runs when there is no key yet or when the stored file
                            // belongs to another doc token. For example, a file uploaded for token
                            // A with key K returns K for token A without any network call. A
                            // request with token B uploads again and overwrites K.
                            if (TextUtils.isEmpty(uploadKey) || !needUploadFile.getDocToken().equals(fileUploadModel.getToken())) {
                                FileUploadHelper uploadHelper = createFileUploadHelper(fileUploadModel.getUploadType(), this.mContext);
                                // The timing covers only the upload call and is reported as the
                                // elapsed time.
                                long startTime = System.currentTimeMillis();
                                File file = new File(needUploadFile.getPath());
                                UploadResult uploadResult = uploadHelper.upload(fileUploadModel, file, fileUploadModel.getMultiparts());
                                Logger.info("UploadImageHandler", "handle()..uploadResult\uff1a " + uploadResult);
                                // The result code is copied whether the upload succeeded or not.
                                fileResultModel.setCode(uploadResult.getCode());
                                long elapsedTime = System.currentTimeMillis() - startTime;
                                String from;
                                // The label is "comment" only when from equals that exact string;
                                // null or any other value becomes "others".
                                if (TextUtils.equals("comment", fileUploadModel.getFrom())) {
                                    from = "comment";
                                } else {
                                    from = "others";
                                }
                                // This report comes before the success check, so failed uploads
                                // are also reported, with the local file size.
                                this.mUploadImageAnalytic.report(uploadResult.getCode(), uploadResult.getMessage(), from, file.length(), elapsedTime, getUploadTypeString(fileUploadModel.getUploadType()));
                                // Success needs code 0 and a non-empty key. Otherwise the caller
                                // gets only the code, with no data, and the store is left
                                // unchanged.
                                if (uploadResult.getCode() == 0 && !TextUtils.isEmpty(uploadResult.getKey())) {
                                    String key = uploadResult.getKey();
                                    if (TextUtils.equals("comment", fileUploadModel.getFrom())) {
                                        // Only the first uuid is bound. A null or empty array
                                        // skips the uuid binding, but the URL binding below still
                                        // happens.
                                        if (fileUploadModel.getUuids() != null && fileUploadModel.getUuids().length > 0) {
                                            CommentImageRegistry.bindUuid(fileUploadModel.getUuids()[0], key);
                                        }
                                        CommentImageRegistry.bindUrl(key, fileUploadModel.getFile_url());
                                    }
                                    // The same key is stored as both the upload key and the remote
                                    // key. It is persisted so the next request for this URL and
                                    // token takes the reuse branch.
                                    needUploadFile.setUploadKey(key);
                                    needUploadFile.setRemoteKey(key);
                                    OfflineFileStore.getInstance().save(needUploadFile);
                                    fileResultModel.setData(new FileResultModel.Data(key, key, fileUploadModel.getUploadType()));
                                }
                            } else {
                                Logger.info("UploadImageHandler", "handle().. had upload ");
                                // The reuse branch reports success with the stored key and sends
                                // no analytics event.
                                fileResultModel.setCode(0);
                                fileResultModel.setData(new FileResultModel.Data(uploadKey, uploadKey, fileUploadModel.getUploadType()));
                            }
                        } else {
                            // A missing file is not treated as an error: the default model from
                            // above goes to the callback.
                            Logger.info("UploadImageHandler", "handle()..fileModel is null");
                        }
                        return fileResultModel;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
            }
            resultStream.subscribe(fileResultModel -> {
                if (!PatchProxy.proxy(new Object[]{callback, fileResultModel}, this, changeQuickRedirect, false, 7188).isSupported) {
                    onJsCallback(fileResultModel, null, callback);
                }
            }, th -> {
                // Any throwable from the stream, such as one from the upload or the store, becomes
                // a fresh model that carries only the error message.
                if (!PatchProxy.proxy(new Object[]{callback, th}, this, changeQuickRedirect, false, 7187).isSupported) {
                    Logger.error("UploadImageHandler", "throwable = " + th);
                    onJsCallback(new FileResultModel(), th, callback);
                }
            });
        }
    }
}
