/* Stand-in for an R8-renamed interface with no members that the code calls. */
package v3;

public interface d_2 {
}
