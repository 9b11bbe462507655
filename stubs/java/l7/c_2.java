// Plain stand-in for an SDK-internal type of the UMP consent SDK (not served), under the name that
// the R8-merged app/callbacks/DeviceTypeAdapter implements. No member of it is called.
package l7;

public interface c_2 {
}
