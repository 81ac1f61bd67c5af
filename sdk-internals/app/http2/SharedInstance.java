/*
 * Holds one shared INSTANCE created at class load; the class has no state or behavior.
 */
package app.http2;

public final class SharedInstance {
  public static final SharedInstance INSTANCE = new SharedInstance();
}
