/*
 * Maps the server's numeric document type to an enum carrying its display string; FOLDER and
 * SHARE_FOLDERS share one string.
 */
package com.ss.android.lark;

import com.bytedance.ee.feishu.docs.R;

public enum DocumentType {
    FOLDER(0, R.string.doc_type_folder),
    SHARE_FOLDERS(1, R.string.doc_type_folder),
    DOC(2, R.string.doc_type_doc);

    public final int value;
    public final int nameRes;

    DocumentType(int value, int nameRes) {
        this.value = value;
        this.nameRes = nameRes;
    }

    public static DocumentType of(int value) {
        for (DocumentType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        // Unknown values fall back to DOC, so of(7) gives DOC and the result is never null.
        return DOC;
    }
}
