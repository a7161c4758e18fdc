/*
 * Packs every entry found directly inside a source directory into zip archives named with a
 * millisecond timestamp. The two-argument zipFolder writes one archive and returns its path, or
 * null on bad input or failure. The three-argument zipFolder asks the current
 * ZipFileWithZipOutputStream, before each file, whether it is over a size limit; if so, it
 * finishes that archive and opens a new one. Both zipFolder methods are static synchronized, so
 * they never run at the same time. zipFiles writes one entry to a stream the caller opened,
 * finishes and closes, and it skips subdirectories without recursing.
 */
package com.altelor.send;

import android.util.Log;

import com.altelor.send.other.ZipFileWithZipOutputStream;
import com.altelor.util.ToolUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtil {

    private static final String TAG = "ZipUtil";

    /*
     * create new ZipFileWithZipOutputStream
     */
    private static ZipFileWithZipOutputStream getNewZipOutputStream(String targetDir) {
        // targetFile and zipOutputStream start null so that a failure at any step still returns a
        // wrapper, with whatever was created before the failure.
        File targetFile = null;
        ZipOutputStream zipOutputStream = null;
        try {
            // The name is unique only to the millisecond, so two calls in the same millisecond
            // target the same path and take the delete-and-recreate branch below.
            String zipFileName = targetDir + File.separator + getZipFileName();
            targetFile = new File(zipFileName);
            boolean canCreateZipFile = false;
            if (!targetFile.exists()) {
                canCreateZipFile = targetFile.createNewFile();
                Log.e("zipFolder", "createNewFile::res = " + canCreateZipFile);
            } else {
                // An existing file at the path is deleted so the new archive starts empty; if the
                // delete fails, no stream is opened.
                if (targetFile.delete()) {
                    canCreateZipFile = targetFile.createNewFile();
                    Log.e("zipFolder", "createNewFile::res = " + canCreateZipFile);
                } else {
                    canCreateZipFile = false;
                    Log.e("zipFolder", "delete zipFile failed ");
                }
            }
            // zipOutputStream stays null when creation failed or threw, so callers must check
            // isValid on the returned wrapper before writing.
            if (canCreateZipFile == true) {
                zipOutputStream = new ZipOutputStream(new FileOutputStream(targetFile));
            }
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
        // A wrapper is returned on every path, never null.
        return new ZipFileWithZipOutputStream(targetFile, zipOutputStream);
    }

    private static String getZipFileName() {
        final String ANDROID_ZIP = "android";
        // The pattern gives 17 digits, down to milliseconds. The fixed locale keeps the name
        // independent of the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA);
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append(ANDROID_ZIP).append("_").append(sdf.format(new Date())).append(".zip");
        return nameBuilder.toString();
    }

    /**
     * Returns the absolute path of a logZip or crashZip directory beside file, in file's parent.
     * It creates the directory when it is missing, but a failed mkdirs is only logged, so the
     * returned directory may not exist.
     */
    public static String getZipFilePath(File file, boolean isLogDir) {
        File zipDir = null;
        if(isLogDir){
            zipDir = new File(file.getParent() + "/logZip");
        } else {
        	 zipDir = new File(file.getParent() + "/crashZip");
        }
        if(!zipDir.exists()){
        	boolean succ = zipDir.mkdirs();
        	Log.e(TAG, "file.mkdirs() result:" + succ);
        }
        return zipDir.getAbsolutePath();
    }

    /*
     * check source file path valid
     */
    private static boolean isValidSourceFilePath(String sourceFolderPath) {
        if (ToolUtils.isEmptyCharSequence(sourceFolderPath)) {
            return false;
        }

        // The path is valid only when it names an existing directory with at least one entry;
        // files and subdirectories both count. If list() returns null, the path is treated as
        // invalid.
        boolean isValid = false;
        File sourceFileFolder = new File(sourceFolderPath);
        if (sourceFileFolder.exists() && sourceFileFolder.isDirectory()) {
            String[] fileList = sourceFileFolder.list();
            if (fileList != null && fileList.length > 0) {
                isValid = true;
            }
        }

        return isValid;
    }

    //release zipOutputStream
    private static void releaseZipOutputStream(ZipOutputStream zipOutputStream) {
        if (zipOutputStream != null) {
            try {
                // finish writes the archive's central directory; without it the zip file cannot be
                // read.
                zipOutputStream.finish();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            } finally {
                // close runs in finally, so the file handle is released even when finish throws.
                try {
                    zipOutputStream.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        }
    }

    /*
     * zip a single file of the directory
     */
    private static void zipFiles(String folderPath, String filePath, ZipOutputStream zipOutputStream) {
        Log.d(TAG, "folderPath = " + folderPath + ", filePath = " + filePath);
        // A null stream means no archive could be opened, so the file is silently skipped.
        if (zipOutputStream == null) {
            return;
        }

        File file = new File(folderPath + "/" + filePath);
        // Directories and anything else that is not a regular file are skipped, which keeps the
        // archive flat and one level deep.
        if (file.isFile()) {
            // The entry name is the bare file name, with no folder prefix.
            ZipEntry zipEntry = new ZipEntry(filePath);
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                zipOutputStream.putNextEntry(zipEntry);

                int readNum = 0;
                // The buffer holds 4096 * 256 = 1,048,576 bytes (1 MiB) per read.
                byte[] buffer = new byte[4096 * 256];
                while ((readNum = fileInputStream.read(buffer)) != -1) {
                    zipOutputStream.write(buffer, 0, readNum);
                }

            } catch (FileNotFoundException fileNotFoundException) {
                fileNotFoundException.printStackTrace();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            } finally {
                try {
                    // The entry is closed in finally, so the next putNextEntry can start even
                    // after a read error. Errors are only printed, and the caller goes on to the
                    // next file.
                    zipOutputStream.closeEntry();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }

            }
        }
    }
    /**
     * maxFileSize is passed unchanged to the wrapper's size check. The method returns nothing, so
     * callers find the archives by listing targetFolderPath.
     */
    public synchronized static void zipFolder(String sourceFolderPath, String targetFolderPath, long maxFileSize) {
    	Log.e(TAG, "zipFolder()");
        if (!isValidSourceFilePath(sourceFolderPath)) {
            return;
        }

        if (ToolUtils.isEmptyCharSequence(targetFolderPath)) {
            return;
        }

        // The first archive is opened only after both paths pass their checks, so bad input
        // creates no file.
        ZipFileWithZipOutputStream zipFileWithZipOutputStream = ZipUtil.getNewZipOutputStream(targetFolderPath);

        if (zipFileWithZipOutputStream.isValid()) {
            File sourceFileFolder = new File(sourceFolderPath);
            String[] fileList = sourceFileFolder.list();
            Log.e(TAG, "fileList length: " + (fileList != null ? fileList.length : null));
            if (fileList != null && fileList.length > 0) {
                for (String tempFile : fileList) {
                    Log.e(TAG, "tempFile name:" + tempFile);
                    // The decision uses maxFileSize and the next file's full path. When it is
                    // true, the current archive is finished and a new timestamped one is opened in
                    // the same folder, so one source folder can produce several archives.
                    if (zipFileWithZipOutputStream.isZipFileMoreThanMaxSize(maxFileSize, sourceFolderPath + "/" + tempFile)) {
                        releaseZipOutputStream(zipFileWithZipOutputStream.getZipOutputStream());
                        zipFileWithZipOutputStream = getNewZipOutputStream(targetFolderPath);
                    }
                    // Any file met while no valid stream could be opened is left out of every
                    // archive.
                    if(zipFileWithZipOutputStream.isValid()){
                    	zipFiles(sourceFolderPath, tempFile, zipFileWithZipOutputStream.getZipOutputStream());
                    }
                }

            }
            // The last archive is finished and closed here; releaseZipOutputStream accepts a null
            // stream.
            releaseZipOutputStream(zipFileWithZipOutputStream.getZipOutputStream());
        }
    }
    /**
     * Zip
     *
     * @param srcFolderPath      src folder absolute path
     * @param targetFolderPath   folder the zip file is created in
     */
    public synchronized static String zipFolder(String srcFolderPath, String targetFolderPath) {
        // Null or empty paths return null before any file is touched.
        if ((srcFolderPath == null) || "".equals(srcFolderPath)) {
            return null;
        }

        if ((targetFolderPath == null) || "".equals(targetFolderPath)) {
            return null;
        }

        ZipOutputStream zipOutputStream = null;
        String targetZipFilePath = targetFolderPath + File.separator + getZipFileName();
        try {
            File file = new File(targetZipFilePath);
            if(!file.exists()){
            	boolean canCreateZipFile = file.createNewFile();
            	Log.e("zipFolder", "createNewFile::res = " + canCreateZipFile);
            } else {
            	// An existing regular file at the path is kept and then truncated by
            	// FileOutputStream. A directory at the path is deleted first, which succeeds only
            	// if it is empty.
            	if (file.isDirectory()){
            		if(file.delete()){
            			boolean canCreateZipFile = file.createNewFile();
            			Log.e("zipFolder", "createNewFile::res = " + canCreateZipFile);
            		}
            	}
            }
            zipOutputStream = new ZipOutputStream(new FileOutputStream(file));
            File sourceFileFolder = new File(srcFolderPath);
            // On this return and the empty-list return, the archive file already exists, and the
            // finally block still closes its stream.
            if (!sourceFileFolder.exists()) {
                return null;
            } else {
                String[] fileList = sourceFileFolder.list();
                if (fileList != null && fileList.length > 0) {
                    for (String tempFile : fileList) {
                    	zipFiles(srcFolderPath, tempFile, zipOutputStream);
                    }
                    // finish runs only after every entry has been written; every other exit relies
                    // on close alone.
                    zipOutputStream.finish();
                } else {
                    return null;
                }
            }
        } catch (FileNotFoundException fileNotFoundException) {
            fileNotFoundException.printStackTrace();
            return null;
        } catch (IOException ioException) {
            ioException.printStackTrace();
            return null;
        } finally {
            try {
                if (zipOutputStream != null) {
                	zipOutputStream.close();
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }

        // The returned path is built from targetFolderPath as given, so it is relative if that
        // argument was relative.
        return targetZipFilePath;
    }
}
