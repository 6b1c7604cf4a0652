package frame

class Settings {
  /**
   * Bit i is 1 once id i has been assigned; the value itself lives in set[i].
   */
  private var values: Int = 0
  private val set = IntArray(10)

  /**
   * Returns the number of settings that have values. This is smaller than the maximum ID if any
   * settings IDs are skipped.
   */
  fun size(): Int = Integer.bitCount(values)

  /**
   * Does not check whether id was assigned: an unassigned id gives 0, and an id outside 0 until 10
   * throws.
   */
  operator fun get(id: Int): Int = set[id]

  /**
   * @param id ids outside 0 until [COUNT] are ignored.
   */
  operator fun set(id: Int, value: Int): Settings {
    if (id >= 0 && id < set.size) {
      values = values or (1 shl id)
      set[id] = value
    }
    return this
  }

  /** Returns true if a value has been assigned for `id`. */
  fun isSet(id: Int): Boolean {
    val bit = 1 shl id
    return values and bit != 0
  }

  fun merge(other: Settings) {
    for (i in 0 until COUNT) {
      // Only ids assigned in other are copied, so ids assigned only here keep their values.
      if (!other.isSet(i)) continue
      set(i, other[i])
    }
  }

  /**
   * -1 means the header table size was never assigned.
   */
  fun getHeaderTableSize(): Int = if ((values and (1 shl HEADER_TABLE_SIZE)) != 0) set[HEADER_TABLE_SIZE] else -1

  fun getMaxConcurrentStreams(): Int {
    return if ((values and (1 shl MAX_CONCURRENT_STREAMS)) != 0) set[MAX_CONCURRENT_STREAMS] else Integer.MAX_VALUE
  }

  fun getMaxFrameSize(defaultValue: Int): Int {
    return if ((values and (1 shl MAX_FRAME_SIZE)) != 0) set[MAX_FRAME_SIZE] else defaultValue
  }

  fun getInitialWindowSize(): Int {
    // 65535 is returned when no initial window size was assigned.
    return if ((values and (1 shl INITIAL_WINDOW_SIZE)) != 0) set[INITIAL_WINDOW_SIZE] else 65535
  }

  companion object {
    internal const val HEADER_TABLE_SIZE = 1
    internal const val MAX_CONCURRENT_STREAMS = 4
    internal const val MAX_FRAME_SIZE = 5
    internal const val INITIAL_WINDOW_SIZE = 7

    /** Total number of settings, including undefined ones. */
    internal const val COUNT = 10
  }
}
