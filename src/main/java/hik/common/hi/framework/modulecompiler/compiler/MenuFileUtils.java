/*
 * Writes a comma-joined list of class names to build/outputs/component/component.txt, creating
 * directories and the file as needed. createMenuFile builds the text, the String-path overload
 * picks the output directory, and the File overload makes sure the file exists and then overwrites
 * it. I/O failures are printed and swallowed, so the caller gets no signal that nothing was
 * written.
 */
package hik.common.hi.framework.modulecompiler.compiler;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Set;

public class MenuFileUtils {

    private static final String ENCODE_TYPE = "UTF-8";
    private static final String OUTPUT_PATH = "build/outputs/component/";
    private static final String OUTPUT_PATH_WITH_PREFIX = "/" + OUTPUT_PATH;
    private static final String OUTPUT_NAME = "component.txt";

    /**
     * Returns true when the file already exists or was just created, and false for null or a
     * failed creation.
     */
    private static boolean createFile(File file) {
        if (null == file) {
            return false;
        }
        if (!file.exists()) {
            try {
                return file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            return true;
        }
        return false;
    }


    public static void createMenuFile(Set<String> fileList, String projectPath) {

        // An empty or null set still writes an empty string, replacing any earlier content.
        if (null == fileList || fileList.size() == 0) {
            //没有任何菜单项时也生成空文件
            writeStringToFile("", projectPath);
            return;
        }
        StringBuilder ret = new StringBuilder();
        // Names come out in the Set's own iteration order; null and empty names are skipped.
        for (String className : fileList) {
            if (null != className && !className.equals("")) {
                ret.append(className).append(",");
            }
        }

        // Drops the trailing comma: {"a.B","c.D"} builds "a.B,c.D," and becomes "a.B,c.D". If
        // every name was skipped the length is 0 and nothing is deleted.
        if (ret.length() > 1) {
            ret.deleteCharAt(ret.length() - 1);
        }

        writeStringToFile(ret.toString(), projectPath);
    }

    private static void writeStringToFile(String str, String projectPath) {
        if (projectPath == null || projectPath.equals("")) {
            return;
        }

        File fileRoot = new File(OUTPUT_PATH);


        // The relative path resolves against the working directory; if that absolute path does not
        // contain projectPath, the directory becomes projectPath + "/build/outputs/component/"
        // instead.
        if (!fileRoot.getAbsolutePath().contains(projectPath)) {
            fileRoot = new File(projectPath + OUTPUT_PATH_WITH_PREFIX);
        }

        if (!fileRoot.exists()) {
            // If the directories cannot be created, the method returns without writing anything.
            if (!fileRoot.mkdirs()) {
                return;
            }
        }
        writeStringToFile(str, new File(fileRoot, OUTPUT_NAME));
    }

    private static void writeStringToFile(String str, File file) {
        if (!createFile(file)) {
            return;
        }
        BufferedWriter writer = null;
        try {
            // With append set to false, each call truncates the file, so only the latest list
            // remains.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, false), ENCODE_TYPE));
            writer.write(str);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing flushes the buffer; without it the text could stay in memory and never reach
            // the file.
            if (null != writer) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
