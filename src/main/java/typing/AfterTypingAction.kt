package typing

/**
 * What runs once the CTA text is fully shown, by the typing or by a tap that ends it: the
 * default action, which has nothing more to do.
 */
object AfterTypingAction : () -> Unit {
    override fun invoke() {
    }
}
