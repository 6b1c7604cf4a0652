package app.numeric

/** Hulpfuncties voor reeksen gehele getallen met een stapgrootte. */
object IntProgressions {

    /**
     * Geef de afstand tussen twee waarden op basis van de stapgrootte - effectief een (positieve) modulo van ([kern] - [andere]).
     */
    private fun modularDistance(kern: Int, andere: Int, step: Int): Int =
        (kern.positiveMod(step) - andere.positiveMod(step))
            .positiveMod(step)

    /** Geeft het laatste element van de reeks van [start] tot [end] met stapgrootte [step]. */
    fun progressionLastElement(start: Int, end: Int, step: Int): Int {
        return when {
            step > 0 -> when {
                // Steps back from end to the last value reachable from start. Example: start 1,
                // step 3, end 9 gives 9 - 2 = 7 (1, 4, 7); end 10 gives 10.
                start < end -> end - modularDistance(end, start, step)
                else -> end
            }
            step < 0 -> when {
                // An empty or single-element range returns end unchanged, for either step sign.
                start <= end -> end
                else -> end + modularDistance(start, end, -step)
            }
            else -> throw IllegalArgumentException("Step is zero.")
        }
    }

    /**
     * Geef een positieve modulo van een waarde. Verschilt alleen van de %-operator als die een negatieve waarde geeft.
     */
    private fun Int.positiveMod(divisor: Int): Int = (this % divisor).let { if(it < 0) it + divisor else it }
}
