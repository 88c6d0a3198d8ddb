package playcore.bridge;

/**
 * A thin wrapper on top of another provider that is set at a later point in time.
 */
public final class LazyDelegate<T> implements Provider<T> {

  public Provider<T> delegate;

  public LazyDelegate() {}


  @Override
  public final T get() {
    Provider<T> delegate = this.delegate;
    // Calling get before delegate is assigned is an error, never a null result.
    if (delegate == null) {
      throw new IllegalStateException();
    }
    return delegate.get();
  }

}
