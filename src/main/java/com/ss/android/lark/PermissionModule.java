package com.ss.android.lark;

import android.content.Context;

/**
 * What the permission module takes from the rest of the app.
 */
public class PermissionModule {
    /**
     * One shared Dependency, created when the class loads.
     */
    private static final Dependency DEPENDENCY = new Dependency();

    public static Dependency getDependency() {
        return DEPENDENCY;
    }

    public static class Dependency {
        private final DocumentNameProvider documentNameProvider = new DocumentNameProvider();

        public DocumentNameProvider getDocumentNameProvider() {
            return documentNameProvider;
        }
    }

    public static class DocumentNameProvider {
        /** The generic name of a document type, for documents without a name. */
        public String getDocumentTypeName(Context context, int docType) {
            // The name is read from the type's string resource, in the context's locale.
            return context.getString(DocumentType.of(docType).nameRes);
        }
    }
}
