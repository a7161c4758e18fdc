// Stand-in for the cloud stream library's start parameters (com.oblatix.stream.InitParam).
package com.oblatix.stream;

import com.videogo.openapi.bean.EZAccessToken;

public class InitParam {
    public int iStreamSource, iStreamInhibit, iDevCmdPort, iDevCmdLocalPort, iDevStreamPort, iDevStreamLocalPort;
    public int iChannelNumber, iStreamType, iTtsPort, iCasServerPort, iStunPort, iClnType, iClnIspType;
    public int iVoiceChannelNumber, iStreamTimeOut, iVtmPort, iNetSDKUserId;
    public String szDevIP, szDevLocalIP, szDevSerial, szChnlSerial, szHardwareCode, szTtsIP, szPermanetkey;
    public String szCasServerIP, szStunIP, szVtmIP;
    public String szClientSession;
    public int iP2PVersion;
}
