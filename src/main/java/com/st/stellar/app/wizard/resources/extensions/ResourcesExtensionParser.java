package com.st.stellar.app.wizard.resources.extensions;

import com.st.stellar.exceptions.StellarException;
import com.st.stellar.extensions.res.handlers.StellarResourceType;
import com.st.stellar.utils.LogManager;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.util.NLS;
import org.osgi.framework.Bundle;

/**
 * Resources extension parser.
 * 
 *
 */
public class ResourcesExtensionParser implements IResourcesExtension {

  /**
   * Get all resource extensions from this and other plugins.
   * @return extensions
   */
  public static IExtension[] getResourcesExtensions() {
    // Only valid extensions are returned. A missing extension point gives an empty array, never
    // null.
    ArrayList<IExtension> res= new ArrayList<IExtension>();
    IExtensionRegistry registry = Platform.getExtensionRegistry();
    IExtensionPoint point = registry.getExtensionPoint(IResourcesExtension.STELLAR_RSC_EXTENSION_POINT);
    if (point != null) {
      /*
       * Get all valid extensions.
       */
      IExtension[] extensions = point.getExtensions();
      for (IExtension extension : extensions) {
        if (extension.isValid()) {
          res.add(extension);
        }
      }
    }
    return res.toArray(new IExtension[res.size()]);
  }

  /**
   * Get resources from a provided extension.
   * @param resourcesRegistry
   * @param extension
   */
  public static void getResources(List<StellarResourceType> resourcesRegistry, IExtension extension) {
    // A null extension adds nothing.
    if (extension != null) {
      /*
       * Get configuration elements.
       */
      IConfigurationElement[] configs = extension.getConfigurationElements();
      for (IConfigurationElement config: configs) {
        /*
         * Check identifier for resources element.
         */
        if (config.getName().equals(EXT_RESOURCES)) {
          /*
           * Get resources type.
           */
          String type = config.getAttribute(ATT_TYPE);
          /*
           * Create resources.
           */ 
          createResources(extension, resourcesRegistry, config.getChildren(EXT_RESOURCE), type);
        }
      }
    }
  }

  /**
   * Create resources.
   * @param extension
   * @param list Resources list
   * @param configs Configuration elements
   * @param type Resources type
   */
  private static void createResources(IExtension extension, List<StellarResourceType> list, 
      IConfigurationElement[] configs, String type) {
    // Each resource is built on its own. One that fails to construct, such as an unsupported type
    // or an image that cannot load, is logged and skipped, and the loop goes on.
    for (final IConfigurationElement config: configs) {
      /*
       * Get resource attributes.
       */
      String id = config.getAttribute(ATT_ID);
      String name = config.getAttribute(ATT_NAME);
      String rsc = config.getAttribute(ATT_RSC);
      URL url = null;
      /*
       * Check if a file is provided.
       */
      Bundle bundle = Platform.getBundle(extension.getContributor().getName());
      // Without rsc the URL stays null and no image is created.
      if (rsc != null) {
        url = bundle.getResource(rsc);
      }
      /*
       * Create resource object.
       */
      try {
        StellarResourceType resObject = new StellarResourceType(name, id, type, url);
        if (resObject != null) {
          // Properties are attached after construction. The resource is listed only if the
          // constructor did not throw.
          createInfo(config.getChildren(EXT_PROPERTY), resObject);
          list.add(resObject);
        }
      } catch (StellarException e) {
        LogManager.getLogger().logError(e);
      }
    }
  }

  /**
   * Add resource information to resource objects.
   * @param configs Configuration elements
   * @param resObject StellarResourceType object
   */
  private static void createInfo(IConfigurationElement[] configs, StellarResourceType resObject) {
    // For a duplicate property name, the first value is kept and each later one is logged.
    for (IConfigurationElement config: configs) {
      String name = config.getAttribute(ATT_NAME);
      String value = config.getAttribute(ATT_VALUE);
      Map<String, String> map = resObject.getInfo();
      if (map.containsKey(name)) {
        String msgPattern = Messages.ResourcesExtensionParser_0;
        String[] msgBindings = {
            name,
            resObject.getId()
        };
        String errorMsg = NLS.bind(msgPattern, msgBindings);
        LogManager.getLogger().logError(errorMsg);
      } else {
        /*
         * Check if a valid property name is provided.
         */
        boolean valid = resObject.isPropertySupported(name);
        if (!valid) {
          String msgPattern = Messages.ResourcesExtensionParser_1;
          String[] msgBindings = {
              name,
              resObject.getId()
          };
          String errorMsg = NLS.bind(msgPattern, msgBindings);
          LogManager.getLogger().logError(errorMsg);
        }
        map.put(name, value);
      }
    }
  }
}
