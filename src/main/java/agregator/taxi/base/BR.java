/*
 * Integer ids used by setVariable and property-change calls; 0 (_all) means a whole observable
 * changed.
 */
package agregator.taxi.base;

public class BR {
  public static final int _all = 0;

  /**
   * Shares value 1 with viewModel, so either name matches the same id.
   */
  public static final int bindingViewModel = 1;

  // The bindings' setViewModel notifies id 1 under this name.
  public static final int viewModel = 1;

  public static final int checkViewModel = 2;

  public static final int error = 3;

  public static final int hint = 4;

  public static final int requestViewModel = 5;

  public static final int selectedIndex = 6;

  public static final int smsViewModel = 7;

  public static final int spinnerInputObservable = 8;

  public static final int sumViewModel = 9;
}
