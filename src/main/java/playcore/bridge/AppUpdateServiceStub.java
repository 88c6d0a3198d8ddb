package playcore.bridge;

import ipcstub.StubBase;

/**
 * An abstract stub for a  {@link AppUpdateService}.
 */
public abstract class AppUpdateServiceStub extends StubBase implements AppUpdateService {

  public static final int VERSION = 0;
  /**
   * Abstract, so subclasses must implement the AppUpdateService methods.
   */
  protected AppUpdateServiceStub() {
    super(null, 0);
  }
}
