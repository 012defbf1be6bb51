// Stand-in for the Polyv VOD SDK: PolyvADMatterVO, an advert of a video (the stand-in player shows none).
package com.easefun.polyvsdk.vo;

public class PolyvADMatterVO {
    private String addrUrl;

    public String getAddrUrl() {
        return addrUrl;
    }
}
