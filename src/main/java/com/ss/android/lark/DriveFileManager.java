/*
 * Fetches a Drive file from /api/file/fetch/ through the NetService and returns it fully read into
 * memory. The type's enum name and the token are always sent; the mount node token and mount point
 * are sent only when given. An IO failure is logged and returns null rather than throwing, so
 * callers must check the result.
 */
package com.ss.android.lark;

import android.net.Uri;

import com.bytedance.ee.bear.contract.NetService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Downloads Drive files by token from the doc server.
 */
public class DriveFileManager {
    private static final DriveFileManager INSTANCE = new DriveFileManager();

    public static DriveFileManager getInstance() {
        return INSTANCE;
    }

    /** The file's content, or null when it cannot be fetched. */
    public Result fetchFile(FileTypes.Type type, String token, String mountNodeToken, String mountPoint, Object listener) {
        // For example, IMG with token t1 gives /api/file/fetch/?type=IMG&token=t1.
        Uri.Builder path = Uri.parse("/api/file/fetch/").buildUpon()
                .appendQueryParameter("type", type.name())
                .appendQueryParameter("token", token);
        if (mountNodeToken != null) {
            path.appendQueryParameter("mount_node_token", mountNodeToken);
        }
        if (mountPoint != null) {
            path.appendQueryParameter("mount_point", mountPoint);
        }
        // try-with-resources closes the connection stream, so the whole body is copied first and
        // the Result wraps that in-memory copy.
        try (InputStream in = ServiceContext.getService(NetService.class).open(new NetService.Request(path.build().toString()))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return new Result(new ByteArrayInputStream(out.toByteArray()));
        } catch (IOException e) {
            Logger.logException("DriveFileManager", "fetch failed, token=" + token, e);
            return null;
        }
    }

    public static class Result {
        private final InputStream stream;

        public Result(InputStream stream) {
            this.stream = stream;
        }

        public InputStream getStream() {
            return stream;
        }
    }
}
