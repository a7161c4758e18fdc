/*
 * Declares binding-variable constants: a count of 3 and ALL as 0.
 */
package app.resources3;

public class BindingVariables {
  public static final int BINDING_COUNT = 3;

  public static final int ALL = 0;
}
