package playcore.bridge;

/**
 * Implementation of {@link SuppressionStrategy} using {@link Throwable#addSuppressed}.
 */
public final class ThrowableSuppressor extends SuppressionStrategy {

  @Override
  public final void addSuppressed(Throwable assigned, Throwable suppressed) {
    // Throwable.addSuppressed throws on null or on self suppression.
    assigned.addSuppressed(suppressed);
  }
}
