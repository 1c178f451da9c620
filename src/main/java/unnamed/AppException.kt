/*
 * Unchecked exception with an optional message, offering the no-argument and message constructors
 * of RuntimeException.
 */
package unnamed

class AppException : RuntimeException {
    constructor() : super() {}

    constructor(message: String?) : super(message) {}
}
