package com.st.stellar.extensions.res.handlers;

import com.st.stellar.exceptions.StellarException;

import java.net.URL;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Boards resources handler.
 * 
 *
 */
public class BoardsResourceHandler extends ResourceHandler {

  public static final int PROPERTY_CPN = 0;
  public static final int PROPERTY_LINE = 1;
  public static final int PROPERTY_DESCRIPTION = 2;
  public static final int PROPERTY_LINK = 3;
  public static final int PROPERTY_FAMILY = 4;
  /**
   * Entry i is the name for PROPERTY_ constant i. getProperty uses the id as the index, so the two
   * must stay in step.
   */
  public static final String[] SUPPORTED_PROPS = {"cpn", "line", "description", "link", "family"};

  /**
   * Create an image resource from a given URL.
   * @param url
   * @return The image created
   * @throws StellarException Invalid image URL
   */
  @Override
  public Object create(URL url) throws StellarException {
    // A null URL returns null. StellarResourceType treats null as an error only when a URL was
    // given.
    Image image = null;
    try {
      if (url != null) {
        ImageDescriptor desc = ImageDescriptor.createFromURL(url);
        // The SWT image created here must later be released through dispose.
        image = desc.createImage();
      }
    } catch (Exception e) {
      // Any load failure is rethrown with the URL path prepended.
      throw new StellarException(url.getPath() + ": " + e);
    }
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
    // The isDisposed check makes a second dispose a no-op.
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
   * Get a boards property value.
   * @param id Property identifier
   * @param info Information table
   * @return Property value
   */
  @Override
  public String getProperty(int id, Map<String, String> info) throws StellarException {
    switch (id) {
      case PROPERTY_CPN:
        /* FALLTHROUGH */
      case PROPERTY_LINE:
        /* FALLTHROUGH */
      case PROPERTY_DESCRIPTION:
        /* FALLTHROUGH */
      case PROPERTY_LINK:
        /* FALLTHROUGH */
      case PROPERTY_FAMILY:
        // Returns null when the property was not declared for this resource.
        return info.get(SUPPORTED_PROPS[id]);
      default:
        throw new StellarException("Unsupported property identifier!");
    }
  }
}
