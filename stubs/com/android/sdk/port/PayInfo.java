// Stand-in for the channel SDK: the order that pay is given.
package com.android.sdk.port;

public class PayInfo {
    String cpOrderId;
    String waresname;
    String price;
    String appid;
    String userid;
    String ext;

    public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
    public void setWaresname(String waresname) { this.waresname = waresname; }
    public void setPrice(String price) { this.price = price; }
    public void setAppid(String appid) { this.appid = appid; }
    public void setUserid(String userid) { this.userid = userid; }
    public void setExt(String ext) { this.ext = ext; }
}
