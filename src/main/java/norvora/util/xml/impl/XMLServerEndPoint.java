package norvora.util.xml.impl;

/**
 * One XML print server a client may connect to: its host, port and the weight
 * that decides how often it is chosen among several.
 */
public class XMLServerEndPoint {

  /** The host name or address. */
  private final String host;

  /** The port. */
  private final int port;

  /** The share of jobs this server gets; 0 when not weighted. */
  private float weight;

  /**
   * Creates an end point.
   *
   * @param host the host name or address.
   * @param port the port.
   * @param weight the share of jobs this server gets, or 0 when not weighted.
   */
  public XMLServerEndPoint(final String host, final int port,
    final float weight) {
    this.host = host;
    this.port = port;
    this.weight = weight;
  }

  /**
   * @return the host name or address.
   */
  public String getHost() {
    return host;
  }

  /**
   * @return the port.
   */
  public int getPort() {
    return port;
  }

  /**
   * @return the share of jobs this server gets; 0 when not weighted.
   */
  public float getWeight() {
    return weight;
  }

  /**
   * @param weight the share of jobs this server gets.
   */
  public void setWeight(final float weight) {
    this.weight = weight;
  }
}
