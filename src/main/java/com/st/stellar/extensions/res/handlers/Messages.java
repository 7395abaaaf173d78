/*
 * Loads this package's messages bundle into the static string fields when the class initializes.
 */
package com.st.stellar.extensions.res.handlers;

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
   * Prefix before the URL when image creation fails; the next one is used for unsupported types.
   */
  public static String StellarResourceType_0;
  public static String StellarResourceType_1;
  
  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages() {}
}
