/*
 * Empty public interface that declares no methods and no constants.
 */
package g.a.h;

public interface a_2 {
}
