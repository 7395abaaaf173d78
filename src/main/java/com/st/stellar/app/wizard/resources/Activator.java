package com.st.stellar.app.wizard.resources;

import com.st.stellar.app.wizard.resources.extensions.ResourcesExtensionParser;
import com.st.stellar.extensions.res.handlers.StellarResourceType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * Plug-in activator: holds the resources registry.
 * 
 *
 */
public class Activator extends Plugin {

  /**
   * The started plug-in.
   */
  private static Activator plugin;

  /**
   * Resources read from all extensions, built on first use.
   */
  private List<StellarResourceType> resourcesRegistry;

  /**
   * Start the plug-in.
   * @param context Bundle context
   * @throws Exception On start failure
   */
  @Override
  public void start(BundleContext context) throws Exception {
    super.start(context);
    plugin = this;
  }

  /**
   * Stop the plug-in, releasing the resources' images.
   * @param context Bundle context
   * @throws Exception On stop failure
   */
  @Override
  public void stop(BundleContext context) throws Exception {
    if (resourcesRegistry != null) {
      for (StellarResourceType resource: resourcesRegistry) {
        resource.dispose();
      }
    }
    plugin = null;
    super.stop(context);
  }

  /**
   * @return The started plug-in
   */
  public static Activator getDefault() {
    return plugin;
  }

  /**
   * Get the resources registry, reading every extension on first call.
   * @return List of resources
   */
  public synchronized List<StellarResourceType> getResourcesRegistry() {
    if (resourcesRegistry == null) {
      resourcesRegistry = new ArrayList<StellarResourceType>();
      for (IExtension extension: ResourcesExtensionParser.getResourcesExtensions()) {
        ResourcesExtensionParser.getResources(resourcesRegistry, extension);
      }
    }
    return resourcesRegistry;
  }
}
