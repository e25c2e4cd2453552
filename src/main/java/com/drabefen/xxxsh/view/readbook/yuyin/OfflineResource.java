/*
 * Copies the offline synthesis text model and the voice model for the given voiceType from assets
 * into the app's files directory, and keeps their absolute paths for the engine to read. Both
 * copies happen in the constructor, so an IOException from either one leaves no object.
 */
package com.drabefen.xxxsh.view.readbook.yuyin;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 离线合成的文本模型和声音模型：从 assets 复制到应用目录，引擎按路径读取
 */
public class OfflineResource {
    private String textFilename;
    private String modelFilename;

    public OfflineResource(Context context, String voiceType) throws IOException {
        textFilename = copyAssetsFile(context, "tts_text.dat");
        modelFilename = copyAssetsFile(context, "tts_speech_" + voiceType + ".dat");
    }

    /**
     * Overwrites any existing file of the same name on every call, streaming in 8 KB chunks;
     * try-with-resources closes both streams even if a read or write throws.
     */
    private static String copyAssetsFile(Context context, String name) throws IOException {
        File dest = new File(context.getFilesDir(), name);
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        }
        return dest.getAbsolutePath();
    }

    public String getTextFilename() {
        return textFilename;
    }

    public String getModelFilename() {
        return modelFilename;
    }
}
