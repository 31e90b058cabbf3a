package com.bytedance.ee.plugin.stub;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bytedance.ee.plugin.common.ttreader.ITTOfficePlugin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Stand-in for the office renderer behind ITTOfficePlugin (outside: a renderer). Its view is a
 * plain view. openBook reads the file: a spreadsheet's sheet names from its workbook, a CSV as its
 * one sheet, and reports them; the external images that its image relationships name go to the
 * image loader.
 */
public class StandInOfficePlugin implements ITTOfficePlugin {
    private static final Pattern SHEET = Pattern.compile("<sheet [^>]*name=\"([^\"]*)\"");
    private static final Pattern RELATIONSHIP = Pattern.compile("<Relationship\\s[^>]*>");
    private static final Pattern IMAGE_TYPE = Pattern.compile("\\sType=\"[^\"]*/image\"");
    private static final Pattern EXTERNAL_TARGET = Pattern.compile("\\sTarget=\"(https?://[^\"]+)\"");

    @Override
    public TTReaderViewWrapper newTTReaderViewWrapper(Context context) {
        return new Reader(context);
    }

    public static class Reader implements TTReaderViewWrapper {
        private final View view;
        private ReaderListener listener;
        private ImageLoader imageLoader;
        public Uri openedUri;
        public int position = -1;

        Reader(Context context) {
            view = new View(context);
        }

        @Override
        public View getTTReaderView() {
            return view;
        }

        @Override
        public void openBook(Uri uri, String password, String format) {
            File file = new File(uri.getPath());
            openedUri = uri;
            ArrayList<String> sheets = new ArrayList<>();
            List<String> images = new ArrayList<>();
            try {
                if ("csv".equalsIgnoreCase(format)) {
                    if (!file.canRead()) {
                        throw new IOException("cannot read " + file);
                    }
                    sheets.add(file.getName().replaceFirst("\\.[^.]*$", ""));
                } else {
                    try (ZipFile zip = new ZipFile(file)) {
                        for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                            String text = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                            boolean workbook = entry.getName().equals("xl/workbook.xml");
                            Matcher m = (workbook ? SHEET : RELATIONSHIP).matcher(text);
                            while ((workbook || entry.getName().endsWith(".rels")) && m.find()) {
                                Matcher target = EXTERNAL_TARGET.matcher(m.group());
                                if (workbook) {
                                    sheets.add(unescape(m.group(1)));
                                } else if (IMAGE_TYPE.matcher(m.group()).find() && target.find()) {
                                    images.add(unescape(target.group(1)));
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                listener.onError(e.getMessage());
                return;
            }
            listener.onOpened(sheets);
            if (imageLoader != null && !images.isEmpty()) {
                new Thread(() -> images.forEach(imageLoader::loadImage)).start();
            }
        }

        private static String unescape(String xml) {
            return xml.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
        }

        @Override
        public void turnTo(int position) {
            this.position = position;
        }

        @Override
        public void setListener(ReaderListener listener) {
            this.listener = listener;
        }

        @Override
        public void SetImageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }
    }
}
