// Plain stand-in for the Play asset delivery client's parcel-writing flags (not served), under
// the name oblanex/service/AssetModuleProxy reads: no flags.
package oblanex.service;

public final class ParcelFlags {
    private ParcelFlags() {
    }

    public static final int VALUE = 0;
}
