/*
 * Copies an image that is already stored under a file token into the object named by the model's
 * type and token, using a backend copy request, and then checks that the copy can be read before
 * it reports success. copyToDrive sends the JSON body from buildCopyRequest, and CopyResultParser
 * turns the reply into a map from source token to new token. The first map step picks the new
 * token for the model's drive token, and the second fetches that file and builds the
 * FileResultModel. Null input or no connection ends early with an unfilled result instead of an
 * error.
 */
package com.bytedance.ee.bear.document.offline.file.upload;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.ee.bear.contract.ConnectionService;
import com.bytedance.ee.bear.contract.NetService;
import com.bytedance.ee.bear.document.offline.file.FileResultModel;
import com.bytedance.ee.bear.document.offline.file.FileUploadModel;
import com.bytedance.ee.util.io.NonProguard;
import com.ss.android.lark.AnalyticService;
import com.ss.android.lark.DriveFileManager;
import com.ss.android.lark.FileTypes;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.Map;

/**
 * 粘贴图片：通过后端接口将图片复制到 Drive，再确认复制后的文件可用
 */
public class PasteImageHelper {

    public NetService netService;

    public ConnectionService connectionService;

    public Context context;

    public AnalyticService analyticService;

    public PasteImageHelper(Context context, AnalyticService analyticService, NetService netService, ConnectionService connectionService) {
        this.context = context;
        this.analyticService = analyticService;
        this.netService = netService;
        this.connectionService = connectionService;
    }

    /**
     * Emits one FileResultModel. It holds data and code 0 only when the copied file was fetched
     * and had readable bytes; otherwise it is a new, unfilled model, so callers check the code
     * rather than waiting for onError.
     */
    public Observable<FileResultModel> copyToDrive(FileUploadModel docFileModel){
        // getNetworkInfo is checked for null before isConnected is called, and no request is sent
        // when either check fails.
        if (docFileModel == null || connectionService.getNetworkInfo() == null || !connectionService.getNetworkInfo().isConnected()) {
            return Observable.just(new FileResultModel());
        }
        //复制图片，获取token
        NetService.Request request = new NetService.PostRequest<>("/api/image/copy_to.v3/");
        request.setMethod(1);
        request.setBody(buildCopyRequest(docFileModel));
        return netService.withParser(new CopyResultParser()).send(request)
                //根据返回数据获取token
                .map(response -> {
                    // The reply maps each source token to its copy, and the request lists only the
                    // model's drive token, so only that key is looked up. A null data, a null map,
                    // an empty drive token or a missing key all give an empty string, which still
                    // goes to the fetch step.
                    if (response.getData() != null) {
                        Map<String, String> tokens = response.getData().getToken();
                        if (tokens != null) {
                            String tempToken = docFileModel.getDriveToken();
                            if (!TextUtils.isEmpty(tempToken) && tokens.containsKey(tempToken)) {
                                return tokens.get(tempToken);
                            }
                        }
                    }
                    return "";
                }).observeOn(Schedulers.single())
                //根据token获取文件
                .map(fromToken -> {
                    // The observeOn(Schedulers.single()) above moves this step, with its blocking
                    // fetch and stream check, onto RxJava's one shared background thread, so
                    // fetches from all calls run one at a time.
                    FileResultModel fileResultModel = new FileResultModel();
                    DriveFileManager.Result ret = DriveFileManager.getInstance().fetchFile(FileTypes.Type.IMG, fromToken,
                            docFileModel.getMountNodeToken(),
                            docFileModel.getMountPoint(), null);

                    // A missing stream or one reporting no available bytes counts as failure, so
                    // the empty result without a code is returned. The stream is closed either way.
                    try (InputStream stream = ret == null ? null : ret.getStream()) {
                        if (stream == null || stream.available() <= 0) {
                            return fileResultModel;
                        }
                    }
                    // Both token slots of the data hold the new copy's token, and the upload type
                    // is carried over from the request model.
                    fileResultModel.setData(new FileResultModel.Data(fromToken, fromToken, docFileModel.getUploadType()));
                    fileResultModel.setCode(0);
                    return fileResultModel;
                });
    }

    /**
     * Builds an object with "files" set to a one-element array holding the drive token and "dest"
     * holding obj_type and obj_token; for drive token "t1" the array is ["t1"]. Because only one
     * file is listed, copyToDrive reads back a single key.
     */
    public final String buildCopyRequest(FileUploadModel docFileModel) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("obj_type", docFileModel.getObjType());
        jsonObject.put("obj_token", docFileModel.getToken());

        JSONObject request = new JSONObject();
        JSONArray array = new JSONArray();
        array.add(0, docFileModel.getDriveToken());
        request.put("files", array);
        request.put("dest", jsonObject);
        return request.toJSONString();
    }

    /**
     * Payload of the copy reply; fastjson fills the token map from the reply's "token" field
     * through the public field or its setter.
     */
    private static class InnerData implements NonProguard {
        public Map<String, String> token;

        public Map<String, String> getToken() {
            return token;
        }

        public void setToken(Map<String, String> token) {
            this.token = token;
        }
    }

    /**
     * The empty subclass fixes the generic argument, so JSON.parseObject can resolve InnerData for
     * the data field despite type erasure.
     */
    private static class CopyResponse extends NetService.Response<InnerData> {
    }

    private static class CopyResultParser implements NetService.Parser<CopyResponse> {

        @Override
        public CopyResponse parse(String data) throws NetService.ParseException {
            // Malformed JSON surfaces as fastjson's own runtime exception rather than
            // ParseException, and RxJava then delivers it to onError.
            return JSON.parseObject(data, CopyResponse.class);
        }
    }
}
