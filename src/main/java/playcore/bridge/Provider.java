package playcore.bridge;

/**
 * Provides an instance of type {@link T}.
 */
public interface Provider<T> {

  /**
   * LazyDelegate forwards to this once its delegate is assigned.
   */
  T get();
}
