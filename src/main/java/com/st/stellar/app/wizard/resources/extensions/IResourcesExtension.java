package com.st.stellar.app.wizard.resources.extensions;

/**
 * Resources extension interface.
 * 
 *
 */
public interface IResourcesExtension {

  /**
   * Extension point ID
   */
  public static final String STELLAR_RSC_EXTENSION_POINT = "com.st.stellar.resources"; //$NON-NLS-1$
  
  /*
   * Extension point XMLs elements and attributes
   */
  public static final String EXT_RESOURCES = "resources"; //$NON-NLS-1$
  /**
   * Element and attribute names must match the extension point schema exactly;
   * ResourcesExtensionParser looks them up by these strings.
   */
  public static final String EXT_RESOURCE = "resource"; //$NON-NLS-1$
  public static final String EXT_PROPERTY = "property"; //$NON-NLS-1$
  public static final String ATT_ID = "id"; //$NON-NLS-1$
  public static final String ATT_NAME = "name"; //$NON-NLS-1$
  public static final String ATT_VALUE = "value"; //$NON-NLS-1$
  public static final String ATT_TYPE = "type"; //$NON-NLS-1$
  /**
   * Path resolved inside the bundle that contributes the extension.
   */
  public static final String ATT_RSC = "rsc"; //$NON-NLS-1$

  /**
   * Supported resources.
   */
  // Boards.
  public static final int SUPPORTED_TYPE_BOARDS = 0;

  // ST lines.
  public static final int SUPPORTED_TYPE_LINES = 1;
  
  // Devices.
  public static final int SUPPORTED_TYPE_DEVICES = 2;
  
  // Expansion boards.
  public static final int SUPPORTED_TYPE_SHIELDS = 3;
  
  // ST families.
  public static final int SUPPORTED_TYPE_FAMILIES = 4;
  /**
   * Indexed by the SUPPORTED_TYPE_ constants above, so entry order must match them.
   * StellarResourceType compares a resource's type attribute against these exact strings, and any
   * other value is rejected.
   */
  public static final String[] SUPPORTED = {
      "com.st.stellar.boards.resource", //$NON-NLS-1$
      "com.st.stellar.lines.resource", //$NON-NLS-1$
      "com.st.stellar.devices.resource", //$NON-NLS-1$
      "com.st.stellar.shields.resource", //$NON-NLS-1$
      "com.st.stellar.families.resource" //$NON-NLS-1$
  };
}
