package v5;

/** Stand-in for kotlinx.coroutines' CoroutineScope. */
public interface t_2 {
}
