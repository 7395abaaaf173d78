package com.st.stellar.extensions.res.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.st.stellar.app.wizard.resources.extensions.IResourcesExtension;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.osgi.util.NLS;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.wiring.FrameworkWiring;

/**
 * Runs the plug-in in Equinox with a contributor bundle, and reads the resources as a caller does.
 * The bundle's classes are not the test's own copies, so they are called by reflection.
 */
public class StellarResourcesTest {

  /**
   * Eclipse log file of the framework.
   */
  private static final Path LOG = Path.of("target/osgi/eclipse.log");

  /**
   * StellarResources, as loaded by the plug-in bundle.
   */
  private static Class<?> resources;

  /**
   * The board image, which the plug-in releases when it stops.
   */
  private static Object image;

  /**
   * Start Equinox, install the platform bundles, the plug-in and the contributor.
   * @throws Exception On start failure
   */
  @BeforeAll
  static void startHost() throws Exception {
    Files.deleteIfExists(LOG);
    Map<String, String> props = new HashMap<String, String>();
    props.put("osgi.configuration.area", new File("target/osgi/configuration").toURI().toString());
    props.put("osgi.instance.area", new File("target/osgi/workspace").toURI().toString());
    props.put("osgi.logfile", LOG.toAbsolutePath().toString());
    props.put("osgi.clean", "true");
    props.put("eclipse.ignoreApp", "true");
    props.put("osgi.noShutdown", "true");
    EclipseStarter.setInitialProperties(props);
    BundleContext context = EclipseStarter.startup(new String[0], null);
    String framework = new File(EclipseStarter.class.getProtectionDomain().getCodeSource()
        .getLocation().toURI()).getPath();
    for (String entry: System.getProperty("java.class.path").split(File.pathSeparator)) {
      String name = new File(entry).getName();
      if ((name.startsWith("org.eclipse.") || name.startsWith("org.osgi."))
          && !entry.equals(framework)) {
        context.installBundle("reference:file:" + entry);
      }
    }
    context.installBundle("reference:file:" + new File("src/test/resources/contributor").getAbsolutePath());
    Bundle plugin = context.installBundle("reference:file:" + new File("target/classes").getAbsolutePath());
    context.getBundle(0).adapt(FrameworkWiring.class).resolveBundles(null);
    /* Lazy bundles start on first class load, as in the Eclipse host. */
    for (Bundle bundle: context.getBundles()) {
      if (bundle.getHeaders().get("Fragment-Host") == null) {
        bundle.start(Bundle.START_ACTIVATION_POLICY);
      }
    }
    resources = plugin.loadClass(StellarResources.class.getName());
  }

  /**
   * Stop Equinox; the plug-in releases its images.
   * @throws Throwable On stop failure
   */
  @AfterAll
  static void stopHost() throws Throwable {
    EclipseStarter.shutdown();
    assertEquals(true, call(image, "isDisposed"));
  }

  /**
   * Call a public method by name.
   * @param target Object, or a class for a static method
   * @param name Method name
   * @param args Arguments
   * @return The result
   * @throws Throwable What the method throws
   */
  private static Object call(Object target, String name, Object... args) throws Throwable {
    Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
    for (Method method: type.getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == args.length) {
        try {
          return method.invoke(target instanceof Class ? null : target, args);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(name);
  }

  /**
   * @param list Resources
   * @return Their ids, in order
   * @throws Throwable On call failure
   */
  private static List<Object> ids(List<?> list) throws Throwable {
    List<Object> ids = new ArrayList<Object>();
    for (Object resource: list) {
      ids.add(call(resource, "getId"));
    }
    return ids;
  }

  /**
   * @param id Resource id
   * @return The resource with that id
   * @throws Throwable On call failure
   */
  private static Object resource(String id) throws Throwable {
    List<?> list = (List<?>) call(resources, "getResources");
    return list.get(ids(list).indexOf(id));
  }

  /**
   * Every contributed resource of a supported type is listed, with its image.
   * @throws Throwable On failure
   */
  @Test
  void readsAllContributedResources() throws Throwable {
    List<?> list = (List<?>) call(resources, "getResources");
    assertEquals(List.of("board.a", "board.b", "device.a", "family.a"), ids(list));
    Object board = list.get(0);
    assertEquals("Board A", call(board, "getName"));
    assertEquals(IResourcesExtension.SUPPORTED[IResourcesExtension.SUPPORTED_TYPE_BOARDS],
        call(board, "getType"));
    assertEquals("Device A", call(list.get(2), "getName"));
    assertEquals(Map.of("family", "family.a"), call(list.get(2), "getInfo"));
    image = call(board, "getResource");
    assertEquals("org.eclipse.swt.graphics.Image", image.getClass().getName());
    Object bounds = call(image, "getBounds");
    assertEquals(3, bounds.getClass().getField("width").get(bounds));
    assertEquals(2, bounds.getClass().getField("height").get(bounds));
    assertNull(call(list.get(1), "getResource"));
  }

  /**
   * Only the resources of the type asked for come back.
   * @throws Throwable On failure
   */
  @Test
  void filtersByType() throws Throwable {
    String boards = StellarResources.SUPPORTED[StellarResources.SUPPORTED_TYPE_BOARDS];
    assertEquals(List.of("board.a", "board.b"), ids((List<?>) call(resources, "getResourcesByType", boards)));
    String shields = StellarResources.SUPPORTED[StellarResources.SUPPORTED_TYPE_SHIELDS];
    assertEquals(List.of(), call(resources, "getResourcesByType", shields));
  }

  /**
   * Properties are read by the handler of each resource's type.
   * @throws Throwable On failure
   */
  @Test
  void readsPropertiesThroughHandlers() throws Throwable {
    assertEquals("CPN-A", call(resource("board.a"), "getProperty", BoardsResourceHandler.PROPERTY_CPN));
    assertNull(call(resource("board.a"), "getProperty", BoardsResourceHandler.PROPERTY_LINK));
    assertEquals("https://example.com/b",
        call(resource("board.b"), "getProperty", BoardsResourceHandler.PROPERTY_LINK));
    assertEquals("family.a",
        call(resource("device.a"), "getProperty", DevicesResourceHandler.PROPERTY_FAMILY));
    Throwable error = null;
    try {
      call(resource("family.a"), "getProperty", 0);
    } catch (Throwable e) {
      error = e;
    }
    assertEquals("com.st.stellar.exceptions.StellarException", error.getClass().getName());
  }

  /**
   * Contribution mistakes are logged; the resource is skipped or its first values kept.
   * @throws Throwable On failure
   */
  @Test
  void logsContributionMistakes() throws Throwable {
    Map<?, ?> info = (Map<?, ?>) call(resource("board.a"), "getInfo");
    assertEquals("CPN-A", info.get("cpn"));
    assertEquals("blue", info.get("color"));
    String log = Files.readString(LOG);
    assertTrue(log.contains(NLS.bind(
        com.st.stellar.app.wizard.resources.extensions.Messages.ResourcesExtensionParser_0,
        "cpn", "board.a")), log);
    assertTrue(log.contains(NLS.bind(
        com.st.stellar.app.wizard.resources.extensions.Messages.ResourcesExtensionParser_1,
        "color", "board.a")), log);
    assertTrue(log.contains(Messages.StellarResourceType_1), log);
  }

  /**
   * A resource without an image disposes quietly; a new image replaces and releases the held one.
   * @throws Throwable On failure
   */
  @Test
  void releasesTheHeldImage() throws Throwable {
    call(resource("device.a"), "dispose");
    Constructor<?> create = resources.getClassLoader().loadClass(StellarResourceType.class.getName())
        .getConstructor(String.class, String.class, String.class, URL.class);
    URL png = new File("src/test/resources/contributor/board.png").toURI().toURL();
    String boards = StellarResources.SUPPORTED[StellarResources.SUPPORTED_TYPE_BOARDS];
    Object board = create.newInstance("Board", "board", boards, png);
    Object held = call(board, "getResource");
    Object given = call(create.newInstance("Given", "given", boards, png), "getResource");
    call(board, "setResource", given);
    assertEquals(true, call(held, "isDisposed"));
    assertEquals(false, call(given, "isDisposed"));
  }
}
