package com.st.stellar.extensions.res.handlers;

import com.st.stellar.app.wizard.resources.extensions.IResourcesExtension;
import com.st.stellar.exceptions.StellarException;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Stellar resource type.
 * 
 *
 */
public class StellarResourceType {

  /**
   * Resource name.
   */
  private String name;
  
  /**
   * Resource identifier.
   */
  private String id;
  
  /**
   * Resource type.
   */
  private String type;
  
  /**
   * Resource URL.
   */
  private URL url;
  
  /**
   * Resource object.
   */
  private Object resource;
  
  /**
   * Stellar resource information table.
   */
  private Map<String, String> info = new HashMap<String, String>();
  
  /**
   * Resource handler.
   */
  private ResourceHandler handler = null;
  
  /**
   * Create a StellarResourceType object without any attribute set.
   * @throws StellarException Unsupported resource type
   */
  public StellarResourceType() throws StellarException {
    // Type is still null here, so isSupported is false and this constructor always throws.
    create();
  }
  
  /**
   * Create a StellarResourceType object passing name, identifier, type, and URL.
   * @param name Resource name
   * @param id Resource identifier
   * @param type Resource type
   * @param url Resource URL
   */
  public StellarResourceType(String name, String id, String type, URL url) throws StellarException {
    this.name = name;
    this.id = id;
    this.type = type;
    this.url = url;
    create();
  }
  
  /**
   * Check if current resource is supported.
   * 
   * @return True if resource is supported.
   */
  public boolean isSupported() {
    // Exact, case-sensitive match; a null type gives false.
    for (String type: IResourcesExtension.SUPPORTED) {
      if (type.equals(this.type)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Create Stellar resource.
   * @throws StellarException Invalid resource URL.
   */
  private void create() throws StellarException {
    /*
     * Check if resource is supported.
     */
    if (isSupported()) {
      // Boards, lines and families load an image when a URL is given. A null result then becomes
      // an exception.
      if (type.equals(IResourcesExtension.SUPPORTED[IResourcesExtension.SUPPORTED_TYPE_BOARDS])) {
        handler = new BoardsResourceHandler();
        if (url != null) {
          resource = handler.create(url);
          if (resource == null) {
            throw new StellarException(Messages.StellarResourceType_0 + url);
          }
        }
        return;
      }
      if (type.equals(IResourcesExtension.SUPPORTED[IResourcesExtension.SUPPORTED_TYPE_LINES])) {
        handler = new LinesResourceHandler();
        if (url != null) {
          resource = handler.create(url);
          if (resource == null) {
            throw new StellarException(Messages.StellarResourceType_0 + url);
          }
        }
        return;
      }
      // Devices and shields never load an image, even with a URL; resource stays null.
      if (type.equals(IResourcesExtension.SUPPORTED[IResourcesExtension.SUPPORTED_TYPE_DEVICES])) {
        handler = new DevicesResourceHandler();
        return;
      }
      if (type.equals(IResourcesExtension.SUPPORTED[IResourcesExtension.SUPPORTED_TYPE_SHIELDS])) {
        handler = new ShieldsResourceHandler();
        return;
      }
      if (type.equals(IResourcesExtension.SUPPORTED[IResourcesExtension.SUPPORTED_TYPE_FAMILIES])) {
        handler = new FamiliesResourceHandler();
        if (url != null) {
          resource = handler.create(url);
          if (resource == null) {
            throw new StellarException(Messages.StellarResourceType_0 + url);
          }
        }
        return;
      }
    }
    /*
     * If resource is not supported, throw exception.
     */
    throw new StellarException(Messages.StellarResourceType_1);
  }

  public void dispose() {
    /* Devices, shields and resources without a URL hold no image. */
    if (resource != null) {
      handler.dispose(resource);
    }
  }
  
  /**
   * @return Name of the resource
   */
  public String getName() {
    return name;
  }

  /**
   * @param name Resource name to set
   */
  public void setName(String name) {
    this.name = name;
  }
  
  /**
   * @return ID of the resource
   */
  public String getId() {
    return id;
  }
  
  /**
   * @param id Resource ID to set
   */
  public void setId(String id) {
    this.id = id;
  }
  
  /**
   * @return Type of the resource
   */
  public String getType() {
    return type;
  }
  
  /**
   * @param type Resources type to set
   */
  public void setType(String type) {
    // Does not re-run create, so the handler and image stay those of the previous type.
    this.type = type;
  }

  /**
   * @return The resource object
   */
  public Object getResource() {
    return resource;
  }
  
  /**
   * Set the resource object.
   * @param resource
   * @throws StellarException Invalid resource type
   */
  public void setResource(Object resource) throws StellarException {
    /*
     * If a resource is already held and a handler has been already set,
     * dispose of it through the handler, then recreate the resource.
     */
    if ((this.resource != null) && (this.handler != null)) {
      this.handler.dispose(this.resource);
    }
    this.resource = resource;
    // Re-runs create for the current type and URL. This replaces the handler and, where a URL is
    // set, loads a new image.
    create();
  }
  
  /**
   * Check if a given property is supported.
   * @param name Property name
   * @return True if property is supported
   */
  public boolean isPropertySupported(String name) {
    // The handler is set whenever construction succeeded.
    return handler.isPropertySupported(name);
  }
  
  /**
   * Use this method to get specific property values starting from their identifiers.
   * @param id Property identifier
   * @return Property value
   * @throws StellarException Invalid property identifier
   */
  public String getProperty(int id) throws StellarException {
    // The id is the handler's PROPERTY_ constant, not an index into SUPPORTED.
    return handler.getProperty(id, info);
  }
  
  /**
   * @return The information table
   */
  public Map<String, String> getInfo() {
    // Returns the live table, not a copy; the parser fills it through this reference.
    return info;
  }
}
