/*
 * Uploads document files through FileUploadHelper and differs from the base only in sending them
 * to /api/file/upload/.
 */
package com.ss.android.lark;

import android.content.Context;

import com.bytedance.ee.bear.contract.NetService;

public class DocsFileUploadHelper extends FileUploadHelper {
    public DocsFileUploadHelper(Context context, AnalyticService analyticService, NetService netService, DomainService domainService) {
        super(context, analyticService, netService, domainService);
    }

    @Override
    protected String uploadPath() {
        return "/api/file/upload/";
    }
}
