package app.geo

/**
 * meters for KM_1 is 1000, while M_250 and M_500 stay 250 and 500.
 */
enum class SearchRadius(val value: Long) {
    KM_1(1),
    M_250(250),
    M_500(500);

    // values up to 1 are kilometres, larger ones are already metres
    val meters get() = value.takeIf { it > 1 } ?: (value * 1000)

    companion object
}
