package com.application.pokecardex.util;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts a zip archive (a series' scans) into a folder, keeping the entries' relative paths.
 */
public class Decompress {

    private static final String TAG = "Decompress";

    private final String zipFile;
    private final String location;

    public Decompress(String zipFile, String location) {
        this.zipFile = zipFile;
        this.location = location;
    }

    /**
     * Writes every entry under the destination folder, replacing files of the same name. A read or
     * write error stops the extraction; the entries written so far stay.
     */
    public void unzip() {
        // Made first so the destination folder exists even when the archive has no entries.
        new File(location).mkdirs();
        byte[] buffer = new byte[8192];
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)))) {
            ZipEntry entry;
            // Canonical paths resolve "." and "..". The trailing separator keeps a sibling folder
            // such as "scans2" from matching a base "scans".
            String base = new File(location).getCanonicalPath() + File.separator;
            while ((entry = zin.getNextEntry()) != null) {
                File target = new File(location, entry.getName());
                // An entry such as "../x" resolves outside the destination, so it is skipped and
                // never written.
                if (!target.getCanonicalPath().startsWith(base)) {
                    Log.w(TAG, "skipping entry outside destination: " + entry.getName());
                    zin.closeEntry();
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    File parent = target.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    try (FileOutputStream out = new FileOutputStream(target)) {
                        int count;
                        // Reading stops at -1, the end of the current entry, so each file gets
                        // only its own bytes.
                        while ((count = zin.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                        }
                    }
                }
                zin.closeEntry();
            }
        } catch (IOException e) {
            Log.e(TAG, "unzip " + zipFile, e);
        }
    }
}
