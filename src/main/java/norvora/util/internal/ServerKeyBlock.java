package norvora.util.internal;

/**
 * A block of unique IDs from the key server: blockCount IDs starting at
 * firstBlock (reading 100 with 10 blocks requested hands out 100 to 109).
 */
public final class ServerKeyBlock {

  private long next;

  private final long end;

  private final boolean humanReadable;

  /**
   * @param firstBlock the first ID of the block.
   * @param humanReadable whether the key set's IDs are meant to be read by people.
   * @param blockCount how many IDs the block holds.
   */
  public ServerKeyBlock(final long firstBlock, final boolean humanReadable,
    final int blockCount) {
    this.next = firstBlock;
    this.end = firstBlock + blockCount;
    this.humanReadable = humanReadable;
  }

  /**
   * @return true when every ID of the block has been handed out.
   */
  public boolean isEmpty() {
    return next >= end;
  }

  /**
   * @return the next ID of the block.
   */
  public long nextId() {
    return next++;
  }

  /**
   * @return whether the key set's IDs are meant to be read by people.
   */
  public boolean isHumanReadable() {
    return humanReadable;
  }
}
