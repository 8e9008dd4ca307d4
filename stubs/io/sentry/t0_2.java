/* Stand-in for an R8-renamed Sentry interface: a provider of a directory path. */
package io.sentry;

public final class t0_2 {
    public interface b_2 {
        Object c();
    }
}
