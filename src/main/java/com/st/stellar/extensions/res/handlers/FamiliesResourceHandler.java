package com.st.stellar.extensions.res.handlers;

import com.st.stellar.exceptions.StellarException;

import java.net.URL;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Families resources handler.
 * 
 *
 */
public class FamiliesResourceHandler extends ResourceHandler {

  /**
   * Create an image resource from a given URL.
   * @param url
   * @return The image created
   * @throws StellarException Invalid image URL
   */
  @Override
  public Object create(URL url) throws StellarException {
    // A null URL returns null; otherwise the loaded SWT image must be released through dispose.
    Image image = null;
    try {
      if (url != null) {
        ImageDescriptor desc = ImageDescriptor.createFromURL(url);
        image = desc.createImage();
      }
    } catch (Exception e) {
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
    // Families declare no properties, so the parser logs every property given for a family. It
    // still stores them.
    return false;
  }

  /**
   * Get a families property value.
   * @param id Property identifier
   * @param info Information table
   * @return Property value
   */
  @Override
  public String getProperty(int id, Map<String, String> info) throws StellarException {
    // Always throws, whatever the id.
    throw new StellarException("Unsupported property identifier!");
  }
}
