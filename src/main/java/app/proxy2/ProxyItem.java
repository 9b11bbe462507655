/*
 * Carries one proxy entry read from JSON through Gson. Its SerializedName annotations map keys
 * such as country_code and time_relock onto the fields. It is Serializable, so it can be passed
 * whole, and exposes read-only getters. ProxyAdapter reads its locked flag, host, port, country
 * code and flag.
 */
package app.proxy2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ProxyItem implements Serializable {

    @SerializedName("locked")
    private boolean locked;
    @SerializedName("host")
    private String host;
    @SerializedName("port")
    private int port;
    @SerializedName("user")
    private String user;
    @SerializedName("pass")
    private String pass;
    @SerializedName("time_relock")
    private int timeRelock;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("country_flag")
    private String countryFlag;
    @SerializedName("flag")
    private String flag;
    @SerializedName("indicator_speed")
    private Integer indicatorSpeed;

    /**
     * Sets only six fields. An item built here has locked false and timeRelock 0, and both flag
     * and indicatorSpeed are null, so ProxyAdapter binds it as unlocked and getFlag returns null.
     */
    public ProxyItem(String host, int port, String user, String pass, String countryCode, String countryFlag) {
        this.host = host;
        this.port = port;
        this.user = user;
        this.pass = pass;
        this.countryCode = countryCode;
        this.countryFlag = countryFlag;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final String getHost() {
        return host;
    }

    public final int getPort() {
        return port;
    }

    public final String getUser() {
        return user;
    }

    public final String getPass() {
        return pass;
    }

    public final int getTimeRelock() {
        return timeRelock;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final String getCountryFlag() {
        return countryFlag;
    }

    public final String getFlag() {
        return flag;
    }
}
