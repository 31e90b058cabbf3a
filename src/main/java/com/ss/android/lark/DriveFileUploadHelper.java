/*
 * Uploads Drive files through FileUploadHelper and differs from the base only in the
 * /api/box/upload/ path.
 */
package com.ss.android.lark;

import android.content.Context;

import com.bytedance.ee.bear.contract.NetService;

public class DriveFileUploadHelper extends FileUploadHelper {
    public DriveFileUploadHelper(Context context, AnalyticService analyticService, NetService netService, DomainService domainService) {
        super(context, analyticService, netService, domainService);
    }

    @Override
    protected String uploadPath() {
        return "/api/box/upload/";
    }
}
