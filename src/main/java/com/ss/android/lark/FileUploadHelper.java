/*
 * Base for uploads to the doc server. A subclass names the server path, and upload builds a POST
 * request to it that carries the file. The file name, the model's token and any extra parts go in
 * as query parameters. The NetService's execute returns the parsed UploadResponse directly, and
 * its code, message and key come back as an UploadResult.
 */
package com.ss.android.lark;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.bytedance.ee.bear.contract.NetService;
import com.bytedance.ee.bear.document.offline.file.FileUploadModel;
import com.bytedance.ee.bear.document.offline.file.upload.UploadResult;

import java.io.File;
import java.util.Map;

/**
 * Sends a file to the doc server and returns the server's code, message and key.
 */
public abstract class FileUploadHelper {
    protected final Context context;
    protected final AnalyticService analyticService;
    protected final NetService netService;
    protected final DomainService domainService;

    protected FileUploadHelper(Context context, AnalyticService analyticService, NetService netService, DomainService domainService) {
        this.context = context;
        this.analyticService = analyticService;
        this.netService = netService;
        this.domainService = domainService;
    }

    /** The server path that takes this kind of upload. */
    protected abstract String uploadPath();

    /**
     * Lets whatever the NetService or the parser throws propagate; a reply without a data block
     * still yields a result, with a null key.
     */
    public UploadResult upload(FileUploadModel model, File file, Map<String, String> multiparts) throws Exception {
        Uri.Builder path = Uri.parse(uploadPath()).buildUpon()
                .appendQueryParameter("name", file.getName())
                .appendQueryParameter("token", model.getToken());
        if (multiparts != null) {
            for (Map.Entry<String, String> part : multiparts.entrySet()) {
                // Extra parts follow name and token, e.g. a part mount=x gives
                // ?name=a.png&token=t&mount=x.
                path.appendQueryParameter(part.getKey(), part.getValue());
            }
        }
        NetService.Request request = new NetService.PostRequest<>(path.build().toString());
        request.setFile(file);
        UploadResponse response = netService.withParser(data -> JSON.parseObject(data, UploadResponse.class)).execute(request);
        return new UploadResult(response.code, response.msg, response.data == null ? null : response.data.key);
    }

    public static class UploadResponse extends NetService.Response<UploadData> {
    }

    public static class UploadData {
        public String key;
    }
}
