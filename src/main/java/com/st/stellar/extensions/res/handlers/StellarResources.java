/*
 * Reads the resource registry held by the plugin activator and filters it by type string. The type
 * indices and type strings are re-exported from the extension interface, so
 * SUPPORTED[SUPPORTED_TYPE_SHIELDS] selects the shields type.
 */
package com.st.stellar.extensions.res.handlers;

import com.st.stellar.app.wizard.resources.Activator;
import com.st.stellar.app.wizard.resources.extensions.IResourcesExtension;

import java.util.ArrayList;
import java.util.List;

/**
 * Stellar resources.
 * 
 *
 */
public class StellarResources {

  // List of resources type identifiers.
  public static final int SUPPORTED_TYPE_BOARDS = IResourcesExtension.SUPPORTED_TYPE_BOARDS;
  public static final int SUPPORTED_TYPE_LINES = IResourcesExtension.SUPPORTED_TYPE_LINES;
  public static final int SUPPORTED_TYPE_DEVICES = IResourcesExtension.SUPPORTED_TYPE_DEVICES;
  public static final int SUPPORTED_TYPE_SHIELDS = IResourcesExtension.SUPPORTED_TYPE_SHIELDS;
  public static final int SUPPORTED_TYPE_FAMILIES = IResourcesExtension.SUPPORTED_TYPE_FAMILIES;
  // List of supported resources.
  public static final String[] SUPPORTED = IResourcesExtension.SUPPORTED;
  
  /**
   * Get resources.
   * @return List of resources
   */
  public static List<StellarResourceType> getResources() {
    return Activator.getDefault().getResourcesRegistry();
  }
  
  /**
   * Get resources by type.
   * @param type
   * @return List of resources
   */
  public static List<StellarResourceType> getResourcesByType(String type) {
    // A fresh list is built on each call, so a type that no resource has gives an empty list.
    List<StellarResourceType> list = new ArrayList<StellarResourceType>();
    for (StellarResourceType resource: getResources()) {
      // isSupported returns false for a null type, so the short-circuit keeps getType().equals
      // from throwing on such entries.
      if (resource.isSupported() && (resource.getType().equals(type))) {
        list.add(resource);
      }
    }
    return list;
  }
}
