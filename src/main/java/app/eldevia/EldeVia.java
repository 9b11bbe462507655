package app.eldevia;

import a9.t_2;

import androidx.appcompat.widget.k0_2;

import ve.i_2;

/**
 * Value object with four string fields. Equality and hash both use all four fields.
 */
public final class EldeVia {
    @u8.b_2("favicon")
    private String favicon;
    @u8.b_2("siteUrl")
    private String siteUrl;
    @u8.b_2("siteName")
    private String siteName;
    @u8.b_2("type")
    private String type;

    /**
     * Folds the fields with multiplier 31 in the same order that equals compares them, so equal
     * sites produce equal hashes.
     */
    public final int hashCode() {
        return this.type.hashCode() + t_2.c(this.siteName, t_2.c(this.siteUrl, this.favicon.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = android.support.v4.media.a_2.c("EldeVia(favicon=");
        sb.append(this.favicon);
        sb.append(", siteUrl=");
        sb.append(this.siteUrl);
        sb.append(", siteName=");
        sb.append(this.siteName);
        sb.append(", type=");
        return k0_2.c(sb, this.type, ')');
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
     * Two sites are equal only when favicon, URL, name and type all match.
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
