package com.st.stellar.extensions.res.handlers;

import com.st.stellar.exceptions.StellarException;

import java.net.URL;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Devices resources handler.
 * 
 *
 */
public class DevicesResourceHandler extends ResourceHandler {

  public static final int PROPERTY_LINE = 0;
  public static final int PROPERTY_BOARD = 1;
  public static final int PROPERTY_FAMILY = 2;
  /**
   * Entry i is the name for PROPERTY_ constant i. getProperty indexes by id, so the order must
   * match.
   */
  public static final String[] SUPPORTED_PROPS = {"line", "board", "family"};

  /**
   * Create an image resource from a given URL.
   * @param url
   * @return The image created
   * @throws StellarException Invalid image URL
   */
  @Override
  public Object create(URL url) throws StellarException {
    // A null URL returns null without loading anything.
    Image image = null;
    try {
      if (url != null) {
        ImageDescriptor desc = ImageDescriptor.createFromURL(url);
        image = desc.createImage();
      }
    } catch (Exception e) {
      throw new StellarException(url.getPath() + ": " + e);
    }
    // A non-null image must be released through dispose.
    return image;
  }

  /**
   * Dispose of a previously created resource.
   * @param resource The image to dispose
   */
  @Override
  public void dispose(Object resource) {
    Assert.isTrue(resource instanceof Image);
    Image image = (Image) resource;
    if (!image.isDisposed()) {
      image.dispose();
    }
  }

  /**
   * Check if a given property is supported.
   * @param name Property name
   * @return True if property is supported
   */
  @Override
  public boolean isPropertySupported(String name) {
    boolean supported = false;
    // Case-sensitive match; a null name gives false.
    for (String p: SUPPORTED_PROPS) {
      if (p.equals(name)) {
        supported = true;
        break;
      }
    }
    return supported;
  }

  /**
   * Get a devices property value.
   * @param id Property identifier
   * @param info Information table
   * @return Property value
   */
  @Override
  public String getProperty(int id, Map<String, String> info) throws StellarException {
    switch (id) {
      case PROPERTY_LINE:
        /* FALLTHROUGH */
      case PROPERTY_BOARD:
        /* FALLTHROUGH */
      case PROPERTY_FAMILY:
        // Returns null when the property is absent from the table.
        return info.get(SUPPORTED_PROPS[id]);
      default:
        throw new StellarException("Unsupported property identifier!");
    }
  }
}
