package com.talvitor.carlogbook;

/**
 * A generated class to hold constant values for names used within the project's layout XML
 * resources.
 */
public class BR {
  /**
   * Index zero is the data-binding code for "all properties changed".
   */
  public static final int _all = 0;
}
