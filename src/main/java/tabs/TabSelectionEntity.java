/*
 * Pairs a selected tab id with a numeric id that the constructor sets to 1. Equality and hashing
 * use both fields, and a null tabId hashes as 0.
 */
package tabs;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionEntity {
    public int id;
    public String tabId;

    public TabSelectionEntity(String str) {
        this.tabId = str;
        // Every new instance starts with id 1; the field stays mutable, and changing it changes
        // equality and hashing.
        this.id = 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabSelectionEntity)) {
            return false;
        }
        TabSelectionEntity other = (TabSelectionEntity) obj;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabId, other.tabId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.id * 31;
        String str = this.tabId;
        return i + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("TabSelectionEntity(id=").append(this.id).append(", tabId=").append(this.tabId).append(')').toString();
    }
}
