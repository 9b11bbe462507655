package typing

import com.galtevex.app.global.view.TypeAnimationTextView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launched block that types the view's full text, then runs [afterTyping]. [completion] is
 * the continuation slot of a compiled suspend lambda; launch gives the block its own, so it is
 * not kept.
 */
class TypeTextBlock(
    private val view: TypeAnimationTextView,
    private val afterTyping: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        view.typeFullText()
        afterTyping()
    }
}
