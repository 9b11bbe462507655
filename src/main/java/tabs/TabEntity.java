/*
 * Mutable record of one browser tab: its id, url, title, position, flags, preview file name and
 * source tab id. Equality and hashing cover all nine fields, so two entities with the same id but
 * a different url or position are unequal. An entity stored in a hash-based collection must not be
 * mutated afterwards. withDeletable returns a copy with only the deletable flag replaced.
 */
package tabs;

import kotlin.jvm.internal.Intrinsics;

public final class TabEntity {
    public boolean deletable;
    public boolean skipHome;
    public String sourceTabId;
    /**
     * Only this field is checked non-null; url, title, preview file and source tab id may all be
     * null.
     */
    public String tabId;
    public String tabPreviewFile;
    /**
     * Ordering index; AddTabRunnable gives a new tab the last entry's position plus one.
     */
    public int position;
    public String title;
    public String url;
    public boolean viewed;

    public TabEntity(String str, String str2, String str3, boolean z, boolean z2, int i, String str4, String str5, boolean z3) {
        Intrinsics.checkNotNullParameter(str, "tabId");
        this.tabId = str;
        this.url = str2;
        this.title = str3;
        this.skipHome = z;
        this.viewed = z2;
        this.position = i;
        this.tabPreviewFile = str4;
        this.sourceTabId = str5;
        this.deletable = z3;
    }

    /**
     * Short form for new tabs: the preview file is null and deletable is false, and the last
     * argument becomes the source tab id.
     */
    public TabEntity(String str, String str2, String str3, boolean z, boolean z2, int i, String str4) {
        this(str, str2, str3, z, z2, i, null, str4, false);
    }

    /**
     * Builds a new instance instead of setting the field, so the original entity stays unchanged
     * for any other holder.
     */
    public static TabEntity withDeletable(TabEntity tabEntity, boolean z) {
        String str = tabEntity.tabId;
        String str2 = tabEntity.url;
        String str3 = tabEntity.title;
        boolean z2 = tabEntity.skipHome;
        boolean z3 = tabEntity.viewed;
        int i = tabEntity.position;
        String str4 = tabEntity.tabPreviewFile;
        String str5 = tabEntity.sourceTabId;
        Intrinsics.checkNotNullParameter(str, "tabId");
        return new TabEntity(str, str2, str3, z2, z3, i, str4, str5, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabEntity)) {
            return false;
        }
        TabEntity other = (TabEntity) obj;
        if (!Intrinsics.areEqual(this.tabId, other.tabId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (this.skipHome != other.skipHome || this.viewed != other.viewed || this.position != other.position) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabPreviewFile, other.tabPreviewFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceTabId, other.sourceTabId)) {
            return false;
        }
        return this.deletable == other.deletable;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals compares them, multiplying by 31 at each step;
        // a null string adds 0 and a boolean adds 1 or 0. This keeps the hash consistent with
        // equals, and int overflow simply wraps.
        int hashCode = this.tabId.hashCode() * 31;
        String str = this.url;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.title;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        int i4 = (hashCode3 + (this.skipHome ? 1 : 0)) * 31;
        int hashCode4 = (((i4 + (this.viewed ? 1 : 0)) * 31) + this.position) * 31;
        String str3 = this.tabPreviewFile;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.sourceTabId;
        int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        return hashCode6 + (this.deletable ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, in Kotlin data-class style.
        return new StringBuilder("TabEntity(tabId=").append(this.tabId).append(", url=").append(this.url)
                .append(", title=").append(this.title).append(", skipHome=").append(this.skipHome).append(", viewed=").append(this.viewed)
                .append(", position=").append(this.position).append(", tabPreviewFile=").append(this.tabPreviewFile).append(", sourceTabId=")
                .append(this.sourceTabId).append(", deletable=").append(this.deletable).append(')').toString();
    }
}
