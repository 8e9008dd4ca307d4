/* Stand-in for an R8-renamed Sentry callback that is given the scope. */
package io.sentry;

public interface t1_2 {
    void d(s1_2 scope);
}
