package oblanex.service;

/**
 * Base class for stub implementation of the aidl interface.
 */
public abstract class AssetModuleStub
    extends BinderStub
    implements AssetModuleService
{

  public static final int NONE = 0;

  /**
   * Subclasses implement the AssetModuleService methods; this base passes null to BinderStub.
   */
  protected AssetModuleStub()
  {
    super(null);
  }
}
