/*
 * Abstract hook that a subclass implements to record suppressed on assigned.
 */
package playcore.bridge;

/**
 * A way of attaching a suppressed exception to the one it was thrown beside.
 */
public abstract class SuppressionStrategy {

  public abstract void addSuppressed(Throwable assigned, Throwable suppressed);
}
