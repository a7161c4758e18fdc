// Stand-in for the vendor network SDK (com.hikvision.netsdk), which no registry serves.
package com.hikvision.netsdk;

/** What a live view asks for. */
public class NET_DVR_CLIENTINFO {
    public int lChannel;
    public int lLinkMode;
    public String sMultiCastIP;
}
