package com.st.stellar.extensions.res.handlers;

import com.st.stellar.exceptions.StellarException;

import java.net.URL;
import java.util.Map;

/**
 * Resource handler standard interface.
 * 
 *
 */
public abstract class ResourceHandler {

  /**
   * Create a resource.
   * @param url
   * @return Reference to the created resource
   * @throws StellarException Invalid resource URL
   */
  public abstract Object create(URL url) throws StellarException;

  /**
   * Dispose of a previously created resource.
   * @param resource The resource to dispose
   */
  public abstract void dispose(Object resource);

  /**
   * Check if a given property is supported.
   * @param name Property name
   * @return True if property is supported
   */
  public abstract boolean isPropertySupported(String name);

  /**
   * Get a resource property value.
   * @param id Property identifier
   * @param info Information table
   * @return Property value
   * @throws StellarException Invalid property identifier
   */
  public abstract String getProperty(int id, Map<String, String> info) throws StellarException;
}
