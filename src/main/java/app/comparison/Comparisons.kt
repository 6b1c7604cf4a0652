package app.comparison

/**
 * Сравнивает два значения, допускающих null; null меньше любого значения
 */
internal fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int {
  // The identity check comes first, so two nulls compare equal (0).
  return when {
    a === b -> 0
    // A null sorts first; for example, compareNullable(null, 5) returns -1.
    a == null -> -1
    b == null -> 1
    else -> a.compareTo(b)
  }
}

/**
 * Получает заранее определённый компаратор для сортировки
 */
internal fun <T : Comparable<T>> naturalOrder(): Comparator<T> =
  NaturalOrderComparator as Comparator<T>
