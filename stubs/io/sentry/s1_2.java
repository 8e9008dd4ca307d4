/* Stand-in for the R8-renamed Sentry scope: the user it holds (d). */
package io.sentry;

public final class s1_2 {
    public final Object d;

    public s1_2(Object user) {
        this.d = user;
    }
}
