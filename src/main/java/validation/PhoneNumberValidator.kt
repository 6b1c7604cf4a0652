/*
 * Strips whitespace and dashes, then matches the whole string: "06-1234 5678" passes, "(06)
 * 12345678" fails.
 */
package validation

/**
 * Dutch phone numbers: ten digits starting with 0, or the country code (+31 or 0031) followed by
 * nine digits without the 0. Spaces and dashes are ignored.
 */
class PhoneNumberValidator {
    fun isValid(phoneNumber: String): Boolean =
        phoneNumber.replace(Regex("[\\s-]"), "").matches(Regex("(0|\\+31|0031)[1-9][0-9]{8}"))
}
