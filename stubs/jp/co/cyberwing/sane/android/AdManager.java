// Stand-in for the banner SDK's AdManager: keeps the ad id and that loading started.
package jp.co.cyberwing.sane.android;

public class AdManager {
    public String adId;
    public boolean loading;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void startLoadAd() {
        loading = true;
    }
}
