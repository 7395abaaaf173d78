package com.st.stellar.extensions.res.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.st.stellar.exceptions.StellarException;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Each handler's property identifiers and names.
 */
public class ResourceHandlersTest {

  /**
   * Check that each id reads the property of the given name, and that the next id is refused.
   * @param handler Handler under test
   * @param names Property names, in the order of the handler's PROPERTY_ ids given
   * @param ids PROPERTY_ ids
   * @throws StellarException On an unsupported id
   */
  private static void assertProperties(ResourceHandler handler, String[] names, int... ids)
      throws StellarException {
    Map<String, String> info = new HashMap<String, String>();
    for (String name: names) {
      info.put(name, "value of " + name);
      assertTrue(handler.isPropertySupported(name), name);
    }
    for (int i = 0; i < ids.length; i++) {
      assertEquals("value of " + names[i], handler.getProperty(ids[i], info));
    }
    assertFalse(handler.isPropertySupported("Family"));
    assertThrows(StellarException.class, () -> handler.getProperty(ids.length, info));
    assertThrows(StellarException.class, () -> handler.getProperty(-1, info));
  }

  /**
   * Handlers map their ids to their names and refuse other ids; families support none.
   * @throws StellarException On an unsupported id
   */
  @Test
  void mapsPropertyIdsToNames() throws StellarException {
    assertProperties(new BoardsResourceHandler(), new String[] {"cpn", "line", "description", "link", "family"},
        BoardsResourceHandler.PROPERTY_CPN, BoardsResourceHandler.PROPERTY_LINE,
        BoardsResourceHandler.PROPERTY_DESCRIPTION, BoardsResourceHandler.PROPERTY_LINK,
        BoardsResourceHandler.PROPERTY_FAMILY);
    assertProperties(new DevicesResourceHandler(), new String[] {"line", "board", "family"},
        DevicesResourceHandler.PROPERTY_LINE, DevicesResourceHandler.PROPERTY_BOARD,
        DevicesResourceHandler.PROPERTY_FAMILY);
    assertProperties(new LinesResourceHandler(), new String[] {"family"}, LinesResourceHandler.PROPERTY_FAMILY);
    assertProperties(new ShieldsResourceHandler(), new String[] {"board"}, ShieldsResourceHandler.PROPERTY_BOARD);
    FamiliesResourceHandler families = new FamiliesResourceHandler();
    assertFalse(families.isPropertySupported("family"));
    assertThrows(StellarException.class, () -> families.getProperty(0, Map.of()));
  }
}
