import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.util.Collections;

/**
 * Rewrites a library jar built against the old support library to AndroidX, as the Android build
 * does with jetifier on. Run by tools/prepare.py: java -cp (jetifier) tools/Jetify.java in.jar out.jar
 */
public class Jetify {
    public static void main(String[] args) {
        // The default config carries jetifier's built-in mapping from support-library names to
        // AndroidX.
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        // args[0] is the input jar and args[1] the output jar; with fewer than two arguments this
        // throws ArrayIndexOutOfBoundsException before any jar is read.
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
