package playcore.bridge;

/**
 * Simple functional interface to provide an instance of {@link T}.
 */
public interface Supplier<T> {

  /**
   * Nothing here requires the same instance on every call.
   */
  T get();
}
