package com.st.stellar.example;

import com.st.stellar.extensions.res.handlers.BoardsResourceHandler;
import com.st.stellar.extensions.res.handlers.DevicesResourceHandler;
import com.st.stellar.extensions.res.handlers.LinesResourceHandler;
import com.st.stellar.extensions.res.handlers.ShieldsResourceHandler;
import com.st.stellar.extensions.res.handlers.StellarResourceType;
import com.st.stellar.extensions.res.handlers.StellarResources;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Example application: prints every contributed resource, by type.
 * 
 *
 */
public class ResourcesApplication implements IApplication {

  /**
   * Property identifiers of each type, indexed like StellarResources.SUPPORTED.
   */
  private static final int[][] PROPERTY_IDS = {
      {BoardsResourceHandler.PROPERTY_CPN, BoardsResourceHandler.PROPERTY_LINE,
          BoardsResourceHandler.PROPERTY_DESCRIPTION, BoardsResourceHandler.PROPERTY_LINK,
          BoardsResourceHandler.PROPERTY_FAMILY},
      {LinesResourceHandler.PROPERTY_FAMILY},
      {DevicesResourceHandler.PROPERTY_LINE, DevicesResourceHandler.PROPERTY_BOARD,
          DevicesResourceHandler.PROPERTY_FAMILY},
      {ShieldsResourceHandler.PROPERTY_BOARD},
      {}
  };

  /**
   * Property names of each type, indexed by property identifier.
   */
  private static final String[][] PROPERTY_NAMES = {
      BoardsResourceHandler.SUPPORTED_PROPS,
      LinesResourceHandler.SUPPORTED_PROPS,
      DevicesResourceHandler.SUPPORTED_PROPS,
      ShieldsResourceHandler.SUPPORTED_PROPS,
      {}
  };

  /**
   * Print the resources of each supported type.
   * @param context Application context
   * @return Exit code
   * @throws Exception On a property read failure
   */
  @Override
  public Object start(IApplicationContext context) throws Exception {
    for (int type = 0; type < StellarResources.SUPPORTED.length; type++) {
      System.out.println(StellarResources.SUPPORTED[type]);
      for (StellarResourceType resource: StellarResources.getResourcesByType(StellarResources.SUPPORTED[type])) {
        String image = "";
        if (resource.getResource() instanceof Image) {
          Rectangle bounds = ((Image) resource.getResource()).getBounds();
          image = "  image " + bounds.width + "x" + bounds.height;
        }
        System.out.println("  " + resource.getId() + "  " + resource.getName() + image);
        for (int id: PROPERTY_IDS[type]) {
          System.out.println("    " + PROPERTY_NAMES[type][id] + " = " + resource.getProperty(id));
        }
      }
    }
    return IApplication.EXIT_OK;
  }

  /**
   * Nothing to stop: the application returns when it has printed.
   */
  @Override
  public void stop() {
    /* Nothing to do. */
  }
}
