package com.altelor.util;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Small helpers of the log sender: the empty check and the status code of the log server's answer.
 */
public class ToolUtils {

    public static boolean isEmptyCharSequence(CharSequence text) {
        // Null and length 0 are empty; a string of spaces is not.
        return text == null || text.length() == 0;
    }

    /**
     * The text of the answer's first code element (for example "200" from
     * {@code <Response><Code>200</Code></Response>}); "" when the answer holds none or isn't XML.
     */
    public static String parseXml(String xml) {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            // A null answer throws here and ends in "".
            parser.setInput(new StringReader(xml));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // The tag name matches ignoring case, so Code and code both count, and the first
                // match wins.
                if (event == XmlPullParser.START_TAG && "code".equalsIgnoreCase(parser.getName())) {
                    // nextText throws if the element holds child elements; the catch then returns
                    // "".
                    return parser.nextText().trim();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
