package com.altelor.send.other;

import java.io.File;
import java.util.zip.ZipOutputStream;

/**
 * One archive being written: its file and the stream into it (null when it could not be opened).
 */
public class ZipFileWithZipOutputStream {
    private final File zipFile;
    private final ZipOutputStream zipOutputStream;

    public ZipFileWithZipOutputStream(File zipFile, ZipOutputStream zipOutputStream) {
        this.zipFile = zipFile;
        this.zipOutputStream = zipOutputStream;
    }

    public boolean isValid() {
        // Either part null means the archive could not be opened; check this before writing.
        return zipFile != null && zipOutputStream != null;
    }

    public ZipOutputStream getZipOutputStream() {
        return zipOutputStream;
    }

    /** Whether adding the file at nextFilePath would take the archive past maxFileSize bytes. */
    public boolean isZipFileMoreThanMaxSize(long maxFileSize, String nextFilePath) {
        // Uses the archive's current length on disk: 900 + 200 > 1000 counts as over. A missing
        // next file counts as 0 bytes, and a null zipFile never counts as over.
        return zipFile != null && zipFile.length() + new File(nextFilePath).length() > maxFileSize;
    }
}
