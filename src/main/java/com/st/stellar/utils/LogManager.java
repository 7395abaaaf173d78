package com.st.stellar.utils;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;

/**
 * Log manager: writes to this plug-in's Eclipse log.
 * 
 *
 */
public class LogManager {

  /**
   * The only logger.
   */
  private static final LogManager LOGGER = new LogManager();

  /**
   * Eclipse log of the bundle that holds this class.
   */
  private final ILog log = Platform.getLog(LogManager.class);

  /**
   * @return The logger
   */
  public static LogManager getLogger() {
    return LOGGER;
  }

  /**
   * Log an error entry for an exception.
   * @param e The exception
   */
  public void logError(Throwable e) {
    log.error(e.getMessage(), e);
  }

  /**
   * Log an error entry with a message.
   * @param message Error message
   */
  public void logError(String message) {
    log.error(message);
  }
}
