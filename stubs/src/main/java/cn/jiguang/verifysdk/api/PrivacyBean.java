// Stand-in for JVerification (JiGuang one-click login): one privacy link of the auth page.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    public String name;
    public String url;
    public String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
