/*
 * Gson model for a version response, mapping the JSON keys VERSION, IMPORTANCE and FW_VERSION onto
 * the app version, an importance number and the firmware version.
 */
package net.obdatia.pingpong.data;

import com.google.gson.annotations.SerializedName;

public class VersionData {

    //App Version
    @SerializedName("VERSION")
    String appVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * A missing IMPORTANCE key leaves this at 0.
     */
    @SerializedName("IMPORTANCE")
    int importance;

    public int getImportance() {
        return importance;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    //FW_Version
    @SerializedName("FW_VERSION")
    String fwVersion;

    public String getFwVersion() {
        return fwVersion;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }
}
