/* Stand-in for the R8-renamed Firebase topics subscriber: starts the topics sync (e). */
package se;

public interface i0_2 {
    void e();
}
