package com.st.stellar.exceptions;

/**
 * Stellar exception.
 * 
 *
 */
public class StellarException extends Exception {

  /**
   * Serialization version.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Create an exception with a message.
   * @param message Error message
   */
  public StellarException(String message) {
    super(message);
  }
}
