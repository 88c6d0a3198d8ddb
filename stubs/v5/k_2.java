package v5;

/** Stand-in for kotlinx.coroutines' CompletableJob. */
public interface k_2 extends p0_2 {
}
