/*
 * Defines a built-in JSON document that lists upgradable firmware entries, and JvmName exposes it
 * to Java through the class DeviceInfoListKt. The document holds one array, deviceInfoList, of
 * four objects: two device types, each with a CN entry and an EN entry. Every object gives
 * devType, language, firmcode, MD5, version, localUrl and serverUrl, and both URL fields are empty
 * in all four.
 */
@file:JvmName("DeviceInfoListKt")

package hik.common.yyrj.businesscommon.entry

/**
 * Because it is const, the value is fixed at compile time and inlined at each use, so changing it
 * means recompiling the callers. The + joins are of string literals only, which keeps the whole
 * value a constant. The indentation and \n characters inside the text are only whitespace to a
 * JSON parser. Within each device type, the CN and EN objects differ only in language and
 * firmcode.
 */
const val DEFAULT_UPGRADABLE_DEVICE_LIST = "{\n" +
        "        \"deviceInfoList\": [\n" +
        "                           {\n" +
        "                               \"devType\": \"DS-2TP23-10VM/W\",\n" +
        "                               \"language\": \"CN\",\n" +
        "                               \"firmcode\": \"00000002000006000000000112f1dc67000000020000000100000002ffffffff0504000200130b0700a40a01\",\n" +
        "                               \"MD5\": \"6fd0535db7f52474184e72032b1d02fd\",\n" +
        "                               \"version\": \"V5.4.2 build191107\",\n" +
        "                               \"localUrl\": \"\",\n" +
        "                               \"serverUrl\": \"\"\n" +
        "                           },\n" +
        "                            {\n" +
        "                            \"devType\": \"DS-2TP23-10VM/W\",\n" +
        "                            \"language\": \"EN\",\n" +
        "                            \"firmcode\": \"00000002000006000000000112f1dc67000000010000000100000002ffffffff0504000200130b0700a40a01\",\n" +
        "                            \"MD5\": \"6fd0535db7f52474184e72032b1d02fd\",\n" +
        "                            \"version\": \"V5.4.2 build191107\",\n" +
        "                            \"localUrl\": \"\",\n" +
        "                            \"serverUrl\": \"\"\n" +
        "                            },\n" +
        "                            {\n" +
        "                            \"devType\": \"DS-2TPH36-10VMW\",\n" +
        "                            \"language\": \"CN\",\n" +
        "                            \"firmcode\": \"00000002000006000000000112f1dc67000000020000000100000002ffffffff0504000200130b0700a40a01\",\n" +
        "                            \"MD5\": \"6fd0535db7f52474184e72032b1d02fd\",\n" +
        "                            \"version\": \"V5.4.2 build191107\",\n" +
        "                            \"localUrl\": \"\",\n" +
        "                            \"serverUrl\": \"\"\n" +
        "                            },\n" +
        "                            {\n" +
        "                            \"devType\": \"DS-2TPH36-10VMW\",\n" +
        "                            \"language\": \"EN\",\n" +
        "                            \"firmcode\": \"00000002000006000000000112f1dc67000000010000000100000002ffffffff0504000200130b0700a40a01\",\n" +
        "                            \"MD5\": \"6fd0535db7f52474184e72032b1d02fd\",\n" +
        "                            \"version\": \"V5.4.2 build191107\",\n" +
        "                            \"localUrl\": \"\",\n" +
        "                            \"serverUrl\": \"\"\n" +
        "                            }\n" +
        "                           ]\n" +
        "    }\n" +
        "\n"
