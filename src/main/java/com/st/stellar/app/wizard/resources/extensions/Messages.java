/*
 * Fills the static string fields below from this package's messages bundle when the class first
 * loads.
 */
package com.st.stellar.app.wizard.resources.extensions;

import org.eclipse.osgi.util.NLS;

/**
 * Messages.
 * 
 *
 */
@SuppressWarnings("nls")
public class Messages extends NLS {

  private static final String BUNDLE_NAME = Messages.class.getPackageName() + ".messages";

  /**
   * Logged for a duplicate property name; the next one is logged for an unsupported name.
   */
  public static String ResourcesExtensionParser_0;
  public static String ResourcesExtensionParser_1;
  
  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages() {}
}
