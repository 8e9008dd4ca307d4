/* Stand-in for an R8-renamed Sentry evaluator: a value worked out when asked. */
package io.sentry.util;

public final class e_2 {
    public interface a_2 {
        Object a();
    }
}
