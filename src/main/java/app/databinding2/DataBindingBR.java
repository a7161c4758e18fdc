package app.databinding2;

/**
 * Data-binding variable and property ids of the album module, numbered the way the
 * data-binding compiler numbers BR: _all is 0, the rest in alphabetical order.
 */
public class DataBindingBR {
  public static final int _all = 0;

  /**
   * all is another name for _all, so a change reported with either id refreshes every binding of
   * the object.
   */
  public static final int all = _all;

  /**
   * These numbers must match the ids the binding classes were compiled against; renumbering breaks
   * their property lookups.
   */
  public static final int controlsVisible = 1;

  public static final int data = 2;

  public static final int item = 3;

  public static final int position = 4;

  public static final int presenter = 5;

  /** The id SelectItemBinding takes a change of its observables by: the one they report, _all. */
  public static final int selectState = _all;

  public static final int viewModel = 7;
}
