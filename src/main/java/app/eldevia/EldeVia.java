/*
 * Gson-mapped record of one top site with its favicon, URL, name and type, compared and hashed by
 * all four fields.
 */
package app.eldevia;

import com.google.gson.annotations.SerializedName;

import ve.i_2;

public final class EldeVia {
    @SerializedName("favicon")
    private String favicon;
    @SerializedName("siteUrl")
    private String siteUrl;
    @SerializedName("siteName")
    private String siteName;
    @SerializedName("type")
    private String type;

    /**
     * With field hashes f, u, n and t the result is ((f*31+u)*31+n)*31+t; hashCode is called on
     * each field directly, so all four must be non-null here.
     */
    public final int hashCode() {
        return this.type.hashCode() + ((this.favicon.hashCode() * 31 + this.siteUrl.hashCode()) * 31 + this.siteName.hashCode()) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EldeVia(favicon=");
        sb.append(this.favicon);
        sb.append(", siteUrl=");
        sb.append(this.siteUrl);
        sb.append(", siteName=");
        sb.append(this.siteName);
        sb.append(", type=");
        return sb.append(this.type).append(')').toString();
    }

    public final String getFavicon() {
        return this.favicon;
    }

    public final String getSiteName() {
        return this.siteName;
    }

    public final String getSiteUrl() {
        return this.siteUrl;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Two entries are equal only when each of the four fields matches its counterpart under i_2.a,
     * checked in field order.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EldeVia)) {
            return false;
        }
        EldeVia eldeVia = (EldeVia) obj;
        return i_2.a(this.favicon, eldeVia.favicon) && i_2.a(this.siteUrl, eldeVia.siteUrl) && i_2.a(this.siteName, eldeVia.siteName) && i_2.a(this.type, eldeVia.type);
    }
}
